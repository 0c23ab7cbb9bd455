/*
 * Sanitises HTML in three passes: script elements become a marker text, img tags containing
 * "error" (such as an onerror attribute) become another marker, and jsoup then filters the result
 * against its basic-with-images safelist without pretty printing.
 */
package com.sn.util.jsoap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

public class JsoupUtil {

    private static final Safelist basicWithImages = Safelist.basicWithImages();

    private static final Document.OutputSettings outputSettings = new Document.OutputSettings().prettyPrint(false);

    public static String clean(String content) {
        // 清理script标签
        content = cleanScript(content);
        content = cleanImg(content);
        return content;
    }

    private static String cleanScript(String content) {
        Pattern scriptPattern = Pattern.compile("<script(.*?)>(.*?)</script>", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
        Matcher matcher = scriptPattern.matcher(content);

        while (matcher.find()) {
            // String.replace swaps every copy of the matched text, while the matcher keeps
            // scanning the original input, so later matches are still found.
            content = content.replace(matcher.group(), "###此处脚本已被系统禁止###");
        }
        return content;
    }

    private static String cleanImg(String content) {
        Pattern imgPattern = Pattern.compile("<img(.*?)>", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
        Matcher matcher = imgPattern.matcher(content);

        while (matcher.find()) {
            String group = matcher.group(0);
            if(group.toLowerCase().contains("error")){
                content = content.replace(group, "###此处图片已被系统禁止###");
            }
        }

        // 使用 JSoup 清理 HTML 内容
        return Jsoup.clean(content, "", basicWithImages, outputSettings);
    }
}
