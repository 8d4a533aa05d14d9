package com.lorvonix.lib.ui.pickerview.d;

import com.lorvonix.lib.ui.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class WheelDateTimePicker {
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private int startYear;

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    /**
     * Wheel indices start at 0, so the year adds startYear and the month and day add 1. Fields are
     * not zero-padded, unlike dateFormat's MM, dd, HH and mm.
     */
    public String getSelectedTime(){
        StringBuffer buffer = new StringBuffer();
        buffer.append(yearWheel.getCurrentItem()+startYear);
        buffer.append("-");
        buffer.append(monthWheel.getCurrentItem()+1);
        buffer.append("-");
        buffer.append(dayWheel.getCurrentItem()+1);
        buffer.append(" ");
        buffer.append(hourWheel.getCurrentItem());
        buffer.append(":");
        buffer.append(minuteWheel.getCurrentItem());
        return buffer.toString();
    }
}
