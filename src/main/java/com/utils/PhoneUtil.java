package com.utils;

/**
 * Phone number display helpers.
 */
public class PhoneUtil {

    /** Masks the middle 4 digits: 13800000000 becomes 138****0000. */
    public static String convertPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
