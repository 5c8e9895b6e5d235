/*
 * Validates text formats with precompiled patterns; null input never matches.
 */
package com.zk.frame.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class VerificationUtils {
    /**
     * Mainland China mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String phone) {
        // matches() requires the whole string to fit: "13812345678" passes, while "12812345678"
        // and "+8613812345678" fail.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
