package com.mb.lib.nav.lib.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Field initializers supply the defaults when Gson leaves a key out: vehicleLength is "", and
 * vehicleAxis and truckType are -1. The other strings stay null.
 */
public class VehicleInfo implements Serializable {

    public static final int MAX_VEHICLE_AXIS = 6;
    /**
     * carType 0小车 1货车 5多选都是货车
     */
    @SerializedName("carType")
    public String carType;

    /**
     * 产生系统的车辆id
     */
    public String id;

    /**
     * sptl跳转车辆列表折叠展示用到的字段  车辆id
     */
    public String vehicleId;
    /**
     * 车辆的车牌
     */
    @SerializedName("plateNumber")
    public String plateNumber;

    /**
     * 车牌类型
     * 1-普通蓝牌
     * 2-黄牌车
     * 3-新能源车
     */
    @SerializedName("plateNumberType")
    public String plateNumberType;

    /**
     * 车辆长度
     */
    @SerializedName("vehicleLength")
    public String vehicleLength = "";

    /**
     * 整车重量
     */
    @SerializedName("totalWeight")
    public String totalWeight;

    /**
     * 载重时（吨、方）
     */
    @SerializedName("load")
    public String load;

    /**
     * 车辆宽度
     */
    @SerializedName("vehicleWidth")
    public String vehicleWidth;

    @SerializedName("vehicleHeight")
    public String vehicleHeight;

    /**
     * 车辆轴数
     */
    @SerializedName("vehicleAxis")
    public int vehicleAxis = -1;

    /**
     * 双车选 新增字段    selCarType
     * [0,1]     isDangerous
     * 危险品等级 [0,1,2,3]   dangerousDegree
     * <p>
     * 危化品类型：     dangerousGoodsType
     * 1—车辆类型 ( "carType":   “0”：小车    “1”：货车 ;  "carType":”5” 多种类型)
     * 2—isDangerous  危化品货：（是：1； 否：0）    "isDangerous":    "1",
     * 3—dangerousDegree 危化品等级（0;1;2;3）
     * 4— dangerousGoodsType 危化品类型： 0汽油 1柴油  2液化石油气 3液化天然气 4甲醇 5乙醇  （拓展字段）
     * 值拼接样式：     selCarType
     * 1 ---- 3 ---- 4  ：   1-1-1
     * 1---- 0 ---- 5  :    1-0-2
     */
    public String selCarType;

    /**
     * -1 means no type was given; TruckInfoAsk.convertToAsk copies it into size as is.
     */
    @SerializedName("truckType")
    public int truckType = -1;

    /**
     * Same rule as Vehicle.isSmallCar: only "0" is a small car, so "5" counts as a truck.
     */
    public boolean isSmallCar() {
        return TextUtils.equals("0", carType);
    }
}
