/*
 * Serves two fixed option lists, plate types and axle counts, as shared instances that getConfig
 * picks by type code, and inserts a space into plate numbers for display.
 */
package com.solnorix.phantom.plugin.amap.util.truckutil;

import java.util.Arrays;
import java.util.List;

/**
 * 车辆配置项：车牌类型和车轴数的可选项，车牌号的显示格式
 */
public class TruckConfigUtil {

    /** 选项类型：2 车轴数，3 车牌类型 */
    public static final int TYPE_AXIS = 2;
    public static final int TYPE_PLATE = 3;

    /**
     * Arrays.asList gives a fixed-size list, so options can't be added or removed, though each
     * entry's public fields can still change; every caller shares this one instance.
     */
    private static final OptionConfig PLATE_TYPES = new OptionConfig(Arrays.asList(
            new ConfigOptionBean("蓝牌", "1"),
            new ConfigOptionBean("黄牌", "2"),
            new ConfigOptionBean("黄绿牌", "3"),
            new ConfigOptionBean("绿牌", "4")));

    /**
     * Each value is the axle count itself, from 2 to 6.
     */
    private static final OptionConfig AXES = new OptionConfig(Arrays.asList(
            new ConfigOptionBean("2轴", "2"),
            new ConfigOptionBean("3轴", "3"),
            new ConfigOptionBean("4轴", "4"),
            new ConfigOptionBean("5轴", "5"),
            new ConfigOptionBean("6轴", "6")));

    public static class OptionConfig {
        public final List<ConfigOptionBean> options;

        OptionConfig(List<ConfigOptionBean> options) {
            this.options = options;
        }
    }

    public static OptionConfig getPlateTypeConfig() {
        return PLATE_TYPES;
    }

    public static OptionConfig getAxisConfig() {
        return AXES;
    }

    /** 按类型取选项：2 车轴数，3 车牌类型，其余为空 */
    public static OptionConfig getConfig(int type) {
        // For example, getConfig(2) gives AXES, getConfig(3) gives PLATE_TYPES, and 0 or any other
        // number gives null, so callers must check the result.
        return type == TYPE_AXIS ? AXES : type == TYPE_PLATE ? PLATE_TYPES : null;
    }

    /**
     * 省份简称和发牌机关代号之后加一个空格，如 "京A12345" 显示为 "京A 12345"
     */
    public static String formatPlateNumber(String plateNumber) {
        // Null, and text of two chars or fewer, come back as given; for example, "京A" stays "京A".
        if (plateNumber == null || plateNumber.length() <= 2) {
            return plateNumber;
        }
        // The split is by UTF-16 chars, whatever they are, so "京B1" gives "京B 1".
        return plateNumber.substring(0, 2) + " " + plateNumber.substring(2);
    }
}
