/*
 * Feeds JsoupUtil.clean a script, an image with an onerror handler, a plain image and a paragraph
 * with onclick. It then checks that markers replace the dangerous parts while the safe tags
 * survive.
 */
package com.sn.util.jsoap;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class JsoupUtilTest {

    @Test
    void cleanMarksScriptsAndErrorImagesAndKeepsSafeHtml() {
        String html = "<script type=\"text/javascript\">alert(1)</script>"
                + "<img src=x onerror=alert(2)>"
                + "<img src=\"http://example.com/a.png\">"
                + "<p onclick=\"alert(3)\">hi</p>";
        String clean = JsoupUtil.clean(html);
        assertTrue(clean.contains("###此处脚本已被系统禁止###"), clean);
        assertTrue(clean.contains("###此处图片已被系统禁止###"), clean);
        assertTrue(clean.contains("<img src=\"http://example.com/a.png\">"), clean);
        assertTrue(clean.contains("<p>hi</p>"), clean);
        // The script body and both event handlers must all be gone, so the text alert may not
        // appear anywhere in the output.
        assertFalse(clean.contains("alert"), clean);
    }
}
