/*
 * Formats navigation figures for display. Distances in metres become kilometre or metre strings,
 * and durations in seconds become plain or size-spanned text from string resources. Epoch millis
 * become an arrival-time label with an optional day prefix. formatDistance writes the static
 * sub1km flag that isSub1km reads, so the flag describes only the latest formatDistance call and
 * must be read after it.
 */
package com.mb.lib.nav.lib.common.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;

import com.mb.lib.nav.lib.common.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {

    private static boolean sub1km;
    /**
     * One shared 20dip size span; the true argument makes the size device-independent rather than
     * pixels.
     */
    private static AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(20, true);

    public static String formatSeconds(long millis) {
        DecimalFormat df = new DecimalFormat("0.##");
        // Takes milliseconds but shows seconds with up to two decimals: 1234 gives "1.23" and 2000
        // gives "2".
        return df.format(millis / 1000f);
    }

    public static String formatKilometers(double distance) {
        double kilometers = distance / 1000;
        DecimalFormat df;
        // At 100 km and above no decimals are shown: 123456 m gives "123", while 5432 m gives
        // "5.43".
        if (kilometers >= 100) {
            df = new DecimalFormat("0");
        } else {
            df = new DecimalFormat("0.00");
        }
        return df.format(kilometers);
    }

    public static String formatDistance(double distance) {
        sub1km = false;
        double kilometers = distance / 1000;
        DecimalFormat df;
        // Precision shrinks as distance grows: 5432 m gives "5.43", 12345 m gives "12.3" and
        // 150000 m gives "150". Under 1 km the metres are returned whole (850 gives "850") and
        // sub1km is set.
        if (kilometers >= 100) {
            df = new DecimalFormat("0");
        } else if (kilometers >= 10) {
            df = new DecimalFormat("#.#");
        } else if (kilometers >= 1) {
            df = new DecimalFormat("#.##");
        } else {
            sub1km = true;
            df = new DecimalFormat("0");
            return df.format(distance);
        }
        return df.format(kilometers);
    }

    public static boolean isSub1km() {
        return sub1km;
    }

    /**
     * total is in seconds. 45 shows 45 seconds. 61 falls in the minute branch and rounds up to 2.
     * 3725 is 62 minutes, so it shows 1 hour and 2 minutes.
     */
    public static String formatDurationText(Context context, long total) {
        String text = "";
        if (total <= 0) {
            text = context.getString(R.string.nav_comm_duration_m, 0);
        } else {
            long minutes = total / 60;
            if (minutes == 0) {
                text = context.getString(R.string.nav_comm_duration_s, getSecondsPart(total));
            } else if (minutes >= 1 && minutes < 60) {
                text = context.getString(R.string.nav_comm_duration_m, getMinutesCeil(total));
            } else if (minutes >= 60) {
                text = context.getString(R.string.nav_comm_duration_hm, getHoursPart(total), getMinutesPart(total));
            }
        }
        return text;
    }

    public static SpannableStringBuilder formatDurationSpan(Context context, long total) {
        SpannableStringBuilder span = new SpannableStringBuilder();

        if (total <= 0) {
            String text = context.getString(R.string.nav_comm_tv_navi_duration_m, 0);
            span.append(text);
            // Sizes only the first character, the single digit 0.
            span.setSpan(smallSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            long minutes = total / 60;
            if (minutes == 0) {
                String text = context.getString(R.string.nav_comm_tv_navi_duration_s, getSecondsPart(total));
                span.append(text);
                // Covers all but the last character of the text.
                span.setSpan(smallSizeSpan, 0, text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (minutes >= 1 && minutes < 60) {
                int minutesCeil = getMinutesCeil(total);
                String text = context.getString(R.string.nav_comm_tv_navi_duration_m, minutesCeil);
                span.append(text);
                // wrap gives a fresh span object on each call, so the shared size span can be
                // applied to two ranges in the hour branch; setting the same object twice on one
                // builder would only move it.
                span.setSpan(CharacterStyle.wrap(smallSizeSpan), 0, String.valueOf(minutesCeil).length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (minutes >= 60) {
                String text = context.getString(R.string.nav_comm_tv_navi_duration_hm,
                        getHoursPart(total), getMinutesPart(total));
                span.append(text);
                span.setSpan(CharacterStyle.wrap(smallSizeSpan), 0,
                        String.valueOf(getHoursPart(total)).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The second range starts two characters past the hour digits and stops before the
                // final character.
                span.setSpan(CharacterStyle.wrap(smallSizeSpan), String.valueOf(getHoursPart(total)).length() + 2,
                        text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static String formatArrivalTime(long millis) {
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        String datePart = "";
        if (current.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            // Within the same year, today (0) and yesterday (1) get no prefix, tomorrow (-1) gets
            // "明天", and any other day gets the weekday name. Across a year boundary only HH:mm is
            // shown, so an arrival just after New Year's midnight has no prefix.
            switch (current.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR)) {
                case 0:
                case 1:
                    break;
                case -1:
                    datePart = "明天";
                    break;
                default:
                    datePart = getWeekdayName(millis);
            }
        }
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String timePart = format.format(date);

        if (!TextUtils.isEmpty(datePart)) {
            return datePart + " " + timePart;
        } else {
            return timePart;
        }
    }

    public static String getWeekdayName(long millis) {
        Calendar target = Calendar.getInstance();
        target.setTime(new Date(millis));
        String weekdayName;
        switch (target.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekdayName = "星期日";
                break;
            case Calendar.MONDAY:
                weekdayName = "星期一";
                break;
            case Calendar.TUESDAY:
                weekdayName = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekdayName = "星期三";
                break;
            case Calendar.THURSDAY:
                weekdayName = "星期四";
                break;
            case Calendar.FRIDAY:
                weekdayName = "星期五";
                break;
            case Calendar.SATURDAY:
            // Any value outside the six cases above also maps to Saturday.
            default:
                weekdayName = "星期六";
                break;
        }
        return weekdayName;
    }

    private static int getSecondsPart(long total) {
        return (int) (total % 60);
    }

    private static int getMinutesPart(long total) {
        return (int) ((total / 60) % 60);
    }

    /**
     * Rounds partial minutes up: 61 gives 2, and 120 gives 2.
     */
    private static int getMinutesCeil(long total) {
        return (int) Math.ceil(total / 60f);
    }

    private static int getHoursPart(long total) {
        return (int) (total / (60 * 60));
    }
}
