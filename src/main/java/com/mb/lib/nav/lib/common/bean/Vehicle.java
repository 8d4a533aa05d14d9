package com.mb.lib.nav.lib.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Holds carType as a string code plus separate Truck and Car records, which carry the same set of
 * fields.
 */
public class Vehicle implements Serializable{
    /**
     * carType 0小车 1货车 5多选都是货车
     */
    public String carType;
    public boolean isPop;
    /**
     * Truck and Car must stay Serializable, otherwise serializing a Vehicle that holds one throws
     * NotSerializableException.
     */
    public Truck truck;
    public Car car;

    /**
     * Same fields as Truck. Sizes are floats here, while VehicleInfo keeps them as strings.
     */
    public static class Car implements Serializable {
        public String id;
        /**
         * 车牌
         */
        public String plateNumber;
        /**
         * 车牌类型
         * 1-普通蓝牌
         * 2-黄牌车
         * 3-新能源车
         */
        public String plateNumberType;
        /**
         * 车辆类型
         * '''货车参数'''
         *    0-仅货车使用（小车0） , > 0 表示 1-货车
         */
        public String carType;
        /**
         * 1-轻微
         * 3-轻型
         * 2-中型
         * 5-微型（公里）
         * 4-重型
         * 6-中小型（公里）
         * 7-大型（公里）
         * 8-其他（公里）
         * '''货车载重'''
         */
        public int gaodeType;
        public int axis;
        public float load;
        public float height;
        public float width;
        public float weight;
        public float length;
        /**
         * 2货车危险品：0\1
         * 3危险品等级: 0\1\2\3
         * 4危化品类型: 0汽油 1柴油  2液化石油气 3液化天然气 4甲醇 5乙醇  （拓展字段）
         */
        public String selCarType;
    }

    public static class Truck implements Serializable {
        public String id;
        /**
         * 车牌
         */
        public String plateNumber;
        /**
         * 车牌类型
         * 1-普通蓝牌
         * 2-黄牌车
         * 3-新能源车
         */
        public String plateNumberType;
        /**
         * 车辆类型
         * '''货车参数'''
         *    0-仅货车使用（小车0） , > 0 表示 1-货车
         */
        public String carType;
        /**
         * 1-轻微
         * 3-轻型
         * 2-中型
         * 5-微型（公里）
         * 4-重型
         * 6-中小型（公里）
         * 7-大型（公里）
         * 8-其他（公里）
         * '''货车载重'''
         */
        public int gaodeType;
        public int axis;
        public float load;
        public float height;
        public float width;
        public float weight;
        public float length;
        /**
         * 2货车危险品：0\1
         * 3危险品等级: 0\1\2\3
         * 4危化品类型: 0汽油 1柴油  2液化石油气 3液化天然气 4甲醇 5乙醇  （拓展字段）
         */
        public String selCarType;

    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Only the exact string "0" counts as a small car; null, empty, "1" or "5" all give false.
     */
    public boolean isSmallCar() {
        return TextUtils.equals("0", carType);
    }

}
