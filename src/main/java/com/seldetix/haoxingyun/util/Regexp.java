package com.seldetix.haoxingyun.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.seldetix.haoxingyun.App;

/**
 * Null-safe display helpers and input checks.
 */
public class Regexp {

    /**
     * The value unchanged, null as "".
     */
    public static String checkNone(String str) {
        return str == null ? "" : str;
    }

    public static String checkStr(String str) {
        return checkNone(str);
    }

    public static String checkCard(String card) {
        return checkNone(card);
    }

    public static String checkPhone(String phone) {
        return checkNone(phone);
    }

    /**
     * A distance in metres as an integer string: null/empty as "0", decimals cut off.
     */
    public static String checkZone(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "0";
        }
        int dot = distance.indexOf('.');
        if (dot == 0) {
            return "0";
        }
        return dot > 0 ? distance.substring(0, dot) : distance;
    }

    /**
     * 11-digit mobile number starting with 1.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * Mainland plate, upper case: province character, letter, then 5 (6 for new-energy) letters or
     * digits, the last possibly 挂/学/警/港/澳.
     */
    public static boolean checkCarNumber(String carNumber) {
        return carNumber != null
                && carNumber.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]");
    }

    public static boolean checkEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * Non-negative number with at most two decimals.
     */
    public static boolean isOnlyPointNumber(String number) {
        return number != null && number.matches("\\d+(\\.\\d{1,2})?");
    }

    public static String getVerName() {
        try {
            return App.getContext().getPackageManager()
                    .getPackageInfo(App.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
