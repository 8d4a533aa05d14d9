/*
 * Binds five WheelViews to numeric adapters for year, month, day, hour and minute, and joins their
 * current positions into a year-month-day hour:minute string. Each NumberAdapter maps a wheel
 * index to first plus index, so the stored startYear is what turns the year wheel's index back
 * into a year. The day wheel always holds 31 entries; getSelectedTime clamps the day to the chosen
 * month's length rather than resizing the wheel.
 */
package com.lorvonix.lib.ui.pickerview.d;

import com.lorvonix.lib.ui.pickerview.a.WheelAdapter;
import com.lorvonix.lib.ui.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class WheelDateTimePicker {
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private int startYear;

    /**
     * Shared static formatter with the same field order as getSelectedTime's output, using the
     * default locale.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Fills the five wheels: years startYear to endYear, months 1-12, days 1-31, hours 0-23 and
     * minutes 0-59.
     */
    public WheelDateTimePicker(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel,
                               WheelView hourWheel, WheelView minuteWheel, int startYear, int endYear) {
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.startYear = startYear;
        yearWheel.setAdapter(new NumberAdapter(startYear, endYear));
        monthWheel.setAdapter(new NumberAdapter(1, 12));
        dayWheel.setAdapter(new NumberAdapter(1, 31));
        hourWheel.setAdapter(new NumberAdapter(0, 23));
        minuteWheel.setAdapter(new NumberAdapter(0, 59));
    }


    /**
     * Wheel indices start at 0, so the year adds startYear and the month and day add 1. The day is
     * capped at the month's last day. Fields are not zero-padded, unlike dateFormat's MM, dd, HH
     * and mm.
     */
    public String getSelectedTime(){
        StringBuffer buffer = new StringBuffer();
        int year = yearWheel.getCurrentItem()+startYear;
        int month = monthWheel.getCurrentItem()+1;
        // GregorianCalendar months are zero-based, hence month - 1. Example: a non-leap February
        // gives 28, so day index 30 (day 31) becomes 28; April gives 30.
        int maxDay = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        buffer.append(year);
        buffer.append("-");
        buffer.append(month);
        buffer.append("-");
        buffer.append(Math.min(dayWheel.getCurrentItem()+1, maxDay));
        buffer.append(" ");
        // Hour and minute wheels start at 0, so the index is the value itself.
        buffer.append(hourWheel.getCurrentItem());
        buffer.append(":");
        buffer.append(minuteWheel.getCurrentItem());
        return buffer.toString();
    }

    private static class NumberAdapter implements WheelAdapter<Integer> {
        private final int first;
        private final int last;

        NumberAdapter(int first, int last) {
            this.first = first;
            this.last = last;
        }

        @Override
        public int getItemCount() {
            // Inclusive range: (1, 12) gives 12 items and (0, 59) gives 60.
            return last - first + 1;
        }

        @Override
        public Integer getItem(int index) {
            return first + index;
        }

        @Override
        public int indexOf(Integer o) {
            // Inverse of getItem; a value outside first to last gives an index outside the wheel's
            // range.
            return o - first;
        }
    }
}
