/*
 * Builds a language tag such as "zh-CN" from the default locale.
 */
package com.pridador.xianxingzhe.util;

import java.util.Locale;

/**
 * 语言工具
 */
public class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * 当前语言，作 Accept-Language 请求头用，如 "zh-CN"
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // Without a country, only the language code is returned, e.g. "en" rather than "en-".
        if (country == null || country.length() == 0) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + country;
    }
}
