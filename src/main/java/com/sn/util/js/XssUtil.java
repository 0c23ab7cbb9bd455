/*
 * Flags and strips script markup in strings: checkXSS only reports a match, while replaceXSS
 * rewrites the text through JsoupUtil.clean.
 */
package com.sn.util.js;

import com.sn.util.jsoap.JsoupUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * XSS工具類
 *
 */
public class XssUtil {

    /**
     * 檢查字符串中是否含有script標籤
     *
     * @param value 要檢查的字符串值
     * @return 含有script標籤時返回true
     */
    public static boolean checkXSS(String value) {

        // The literal text "null" is treated like a missing value, so it never counts as script.
        if (value == null || value.isEmpty() || value.equals("null")) {
            return false;
        } else {
            // A match needs both tags, in any case and across lines: "<SCRIPT>x</script>" matches,
            // a lone "<script>" does not.
            Pattern scriptPattern = Pattern.compile("<script(.*?)>(.*?)</script>"
                    , Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher scriptm = scriptPattern.matcher(value);
            if (scriptm.find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 替換HTML元字符
     *
     * @param value 要替換的字符串值
     * @return 替換后的字符串
     */
    public static String replaceXSS(String value) {
        // Null is passed through, since the cleaner's regex matcher would fail on it.
        if (value != null) {
            value = JsoupUtil.clean(value);
        }
        return value;
    }
}
