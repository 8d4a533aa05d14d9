/*
 * Turns route distances in meters and durations in seconds into display text. formatDistance picks
 * kilometers or meters and records that choice in a static flag, which callers read through
 * isMeterUnit. The flag is global, so it has to be read right after the formatDistance call it
 * describes. formatDuration selects one of three string resources and fills it with values from
 * the private helpers.
 */
package com.mb.lib.shortdistance.nav.util;

import android.content.Context;
import android.text.style.AbsoluteSizeSpan;

import com.mb.lib.shortdistance.nav.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.text.DecimalFormat;

/**
 * 格式化距离/时长
 */
public class NavTextFormatter {

  /**
   * Overwritten on every formatDistance call: true only when the last result was in meters.
   */
  private static boolean meterUnit = false;

  private static AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);

  public static String formatDistance(double dis) {
    AppMethodBeat.i(503433);
    meterUnit = false;
    // Examples, using DecimalFormat's default half-even rounding: 150000 m gives "150"; 56789 m
    // gives 56.789 and "56.8"; 1234 m gives "1.23"; 800 m gives "800" with meterUnit set.
    double d = dis / 1000;
    if (d >= 100) {
      DecimalFormat decimalFormat = new DecimalFormat("0");
      String result = decimalFormat.format(d);
      AppMethodBeat.o(503433);
      return result;
    } else if (d >= 10) {
      DecimalFormat decimalFormat = new DecimalFormat("#.#");
      String result = decimalFormat.format(d);
      AppMethodBeat.o(503433);
      return result;
    } else if (d >= 1) {
      DecimalFormat decimalFormat = new DecimalFormat("#.##");
      String result = decimalFormat.format(d);
      AppMethodBeat.o(503433);
      return result;
    } else {
      meterUnit = true;
      DecimalFormat decimalFormat = new DecimalFormat("0");
      String result = decimalFormat.format((double) dis);
      AppMethodBeat.o(503433);
      return result;
    }
  }

  public static boolean isMeterUnit() {
    return meterUnit;
  }

  public static String formatDuration(Context context, long durationSeconds) {
    AppMethodBeat.i(503434);
    String result;
    // A zero or negative duration is shown as 0 minutes instead of as seconds.
    if (durationSeconds <= 0) {
      result = context.getString(R.string.short_nav_comm_tv_navi_duration_m, 0);
    } else {
      // Examples: 45 s has 0 whole minutes and shows 45 seconds; 90 s shows ceil(1.5) = 2 minutes;
      // 3725 s is 62 minutes and shows 1 hour 2 minutes, with the leftover seconds dropped.
      long minutes = durationSeconds / 60;
      if (minutes == 0) {
        result = context.getString(R.string.short_nav_comm_tv_navi_duration_s, getSeconds(durationSeconds));
      } else if (1 <= minutes && minutes < 60) {
        result = context.getString(R.string.short_nav_comm_tv_navi_duration_m, getRoundedMinutes(durationSeconds));
      } else if (minutes >= 60) {
        result = context.getString(R.string.short_nav_comm_tv_navi_duration_hm, getHours(durationSeconds), getMinutesRemainder(durationSeconds));
      } else {
        result = "";
      }
    }
    AppMethodBeat.o(503434);
    return result;
  }

  /**
   * 获取秒
   *
   * @param seconds total seconds
   * @return Seconds
   */
  private static int getSeconds(long seconds) {
    return (int) (seconds % 60);
  }

  /**
   * 获取分钟（总分钟数按60取余）
   *
   * @param seconds total seconds
   * @return Minutes
   */
  private static int getMinutesRemainder(long seconds) {
    return (int) (seconds / 60 % 60);
  }

  private static int getRoundedMinutes(long seconds) {
    AppMethodBeat.i(503435);
    // Rounds up, so 61 s shows as 2 minutes, and any value from 60 to 3599 s shows at least 1
    // minute.
    int result = (int) Math.ceil(seconds / 60.f);
    AppMethodBeat.o(503435);
    return result;
  }

  /**
   * 获取小时
   *
   * @param seconds total seconds
   * @return Hours
   */
  private static int getHours(long seconds) {
    return (int) (seconds / (60 * 60));
  }
}
