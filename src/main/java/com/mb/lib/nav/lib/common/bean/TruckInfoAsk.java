/*
 * Holds a truck's plate, type code, width, height, length, load, total weight and axle count so
 * they can be passed between Android components as a Parcelable. convertToAsk builds one from a
 * VehicleInfo. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so any field added or moved must be changed in both places.
 */
package com.mb.lib.nav.lib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TruckInfoAsk implements Parcelable {

    /**
     * 车牌
     */
    public String vehicleId;

    /**
     * 0:小车 1-6：货车
     */
    public int size=-1;

    /**
     * 车宽
     */
    public String width;

    /**
     * 车高
     */
    public String height;

    /**
     * 车长
     */
    public String length;

    /**
     * 载重
     */
    public String load;

    /**
     * 最大载重（载重+自重）
     */
    public String weight;

    /**
     * 车轴数
     */
    public int axisNums;

    /**
     * The read order must match writeToParcel exactly: weight comes before axisNums and load comes
     * last, which differs from the order the fields are declared in.
     */
    protected TruckInfoAsk(Parcel in) {
        vehicleId = in.readString();
        size = in.readInt();
        width = in.readString();
        height = in.readString();
        length = in.readString();
        weight = in.readString();
        axisNums = in.readInt();
        load = in.readString();
    }

    /**
     * Android rebuilds instances from a parcel through CREATOR, which hands the parcel to the
     * constructor above.
     */
    public static final Creator<TruckInfoAsk> CREATOR = new Creator<TruckInfoAsk>() {
        @Override
        public TruckInfoAsk createFromParcel(Parcel in) {
            return new TruckInfoAsk(in);
        }

        @Override
        public TruckInfoAsk[] newArray(int size) {
            return new TruckInfoAsk[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vehicleId);
        dest.writeInt(size);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(length);
        dest.writeString(weight);
        dest.writeInt(axisNums);
        dest.writeString(load);
    }

    public TruckInfoAsk() {
    }

    /**
     * Maps plateNumber to vehicleId, truckType to size, totalWeight to weight and vehicleAxis to
     * axisNums; the other fields copy across by matching meaning.
     */
    public static TruckInfoAsk convertToAsk(VehicleInfo truckInfo) {
        TruckInfoAsk i = new TruckInfoAsk();
        i.vehicleId = truckInfo == null ? "" : truckInfo.plateNumber;
        // A null source gives size 1 and axisNums 1 with empty strings elsewhere, while a non-null
        // source copies truckType as is, which stays -1 unless it was set.
        i.size = truckInfo == null ? 1 : truckInfo.truckType;
        i.width = truckInfo == null ? "" : truckInfo.vehicleWidth;
        i.height = truckInfo == null ? "" : truckInfo.vehicleHeight;
        i.length = truckInfo == null ? "" : truckInfo.vehicleLength;
        i.load = truckInfo == null ? "" : truckInfo.load;
        i.weight = truckInfo == null ? "" : truckInfo.totalWeight;
        i.axisNums = truckInfo == null ? 1 : truckInfo.vehicleAxis;
        return i;
    }
}
