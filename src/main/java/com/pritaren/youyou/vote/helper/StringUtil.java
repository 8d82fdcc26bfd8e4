package com.pritaren.youyou.vote.helper;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. Callers pass a non-null string.
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone.matches("1\\d{10}");
    }
}
