package com.seldetix.haoxingyun.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Display times are "yyyy-MM-dd HH:mm:ss" in the device time zone; day values are
 * zero-padded "yyyy-MM-dd".
 */
public class GetDay {
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Server time formats accepted by GMTTransfer besides epoch millis: ISO-8601 with offset or
     * "Z", and Date.toString / RFC 1123 GMT strings.
     */
    private static final String[] SERVER_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "EEE MMM dd HH:mm:ss zzz yyyy", "EEE, dd MMM yyyy HH:mm:ss zzz"};

    /**
     * Server timestamp to display text: "" for null/empty, the input itself when no format fits.
     */
    public static String GMTTransfer(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        if (time.matches("\\d{12,}")) {
            return out.format(new Date(Long.parseLong(time)));
        }
        for (String pattern : SERVER_FORMATS) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
            in.setLenient(false);
            try {
                return out.format(in.parse(time));
            } catch (ParseException ignored) {
            }
        }
        return time;
    }

    /**
     * Epoch millis (as sent by the IM server) to display text; null gives "".
     */
    public static String millToDate(String mill) {
        return GMTTransfer(mill);
    }

    /**
     * The day 3 months after the given yyyy-MM-dd day.
     */
    public static String inner3Month(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DAY, Locale.getDefault()).parse(day));
        } catch (ParseException e) {
            return day;
        }
        calendar.add(Calendar.MONTH, 3);
        return format(calendar);
    }

    public static String innerToday3Month() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return format(calendar);
    }

    public static String innerToday12Month() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -12);
        return format(calendar);
    }

    public static String getToday() {
        return format(Calendar.getInstance());
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(DAY, Locale.getDefault()).format(calendar.getTime());
    }
}
