/*
 * Checks that XssUtil.checkXSS finds script elements whatever their case, attributes or line
 * breaks, and ignores plain formatting tags. It also checks that replaceXSS swaps a script for a
 * marker while keeping safe markup.
 */
package com.sn.util.js;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class XssUtilTest {

    @Test
    void checkXSSFindsScriptTag() {
        assertTrue(XssUtil.checkXSS("a<SCRIPT>alert(1)</script>b"));
        assertFalse(XssUtil.checkXSS("<b>bold</b>"));
        assertTrue(XssUtil.checkXSS("<script type=\"text/javascript\">var a = 1;</script>"));
        assertTrue(XssUtil.checkXSS("<script>\nvar a = 1;\n</script>"));
    }

    @Test
    void checkXSSIsFalseForEmptyValues() {
        assertFalse(XssUtil.checkXSS(null));
        assertFalse(XssUtil.checkXSS(""));
        // The literal four-letter text null counts as an empty value, just like a real null.
        assertFalse(XssUtil.checkXSS("null"));
    }

    @Test
    void replaceXSSCleansThroughJsoup() {
        assertEquals("###此处脚本已被系统禁止###<b>x</b>", XssUtil.replaceXSS("<script>alert(1)</script><b>x</b>"));
        assertNull(XssUtil.replaceXSS(null));
    }
}
