/*
 * Wraps an MBTip search result with a result type, a distance, a history marker and a go-there
 * click flag, and carries it between components through Parcelable. Name, district, adcode,
 * address and point are read from the wrapped tip, so the tip must be set before those getters
 * run. The no-argument constructor creates an empty tip, while the two-argument constructor stores
 * the given tip as passed. The SerializedName annotations fix the JSON keys Gson uses for the
 * annotated fields.
 */
package com.solnorix.phantom.plugin.amap.search.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBTip;

public class ResultTip implements Parcelable {

    @SerializedName("mType")
    private String mType;

    @SerializedName("mDistance")
    private float mDistance;

    @SerializedName("mTip")
    private MBTip mbTip;

    /**
     * Without an annotation Gson uses the field name itself as the key; the flag is also written
     * to the parcel.
     */
    private boolean clickGoThere;

    @SerializedName("isHistory")
    private String isHistory;

    public MBTip getMbTip() {
        return mbTip;
    }

    public void setMbTip(MBTip mbTip) {
        this.mbTip = mbTip;
    }

    public boolean isClickGoThere() {
        return clickGoThere;
    }

    public void setClickGoThere(boolean clickGoThere) {
        this.clickGoThere = clickGoThere;
    }

    public ResultTip() {
        AppMethodBeat.i(518887);
        mbTip = new MBTip();
        AppMethodBeat.o(518887);
    }

    public ResultTip(String type, MBTip tip) {
        mbTip = tip;
        mType = type;
    }

    public MBLatLng getPoint() {
        AppMethodBeat.i(518888);
        MBLatLng latLng = mbTip.getPoint();
        AppMethodBeat.o(518888);
        return latLng;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setDistance(float distance) {
        mDistance = distance;
    }

    public void setName(String name) {
        AppMethodBeat.i(518889);
        mbTip.setName(name);
        AppMethodBeat.o(518889);
    }

    public String getName() {
        AppMethodBeat.i(518890);
        String name = mbTip.getName();
        AppMethodBeat.o(518890);
        return name;
    }

    public String getDistrict() {
        AppMethodBeat.i(518891);
        String district = mbTip.getDistrict();
        AppMethodBeat.o(518891);
        return district;
    }

    public String getAdcode() {
        AppMethodBeat.i(518892);
        String adCode = mbTip.getAdCode();
        AppMethodBeat.o(518892);
        return adCode;
    }

    public String getAddress() {
        AppMethodBeat.i(518893);
        String address = mbTip.getAddress();
        AppMethodBeat.o(518893);
        return address;
    }

    public String getType() {
        return mType;
    }

    public float getDistance() {
        return mDistance;
    }

    /**
     * Equality depends only on the name: two results with the same name are equal whatever their
     * type, distance or coordinates, and comparing with a result whose name is empty or null
     * returns false.
     */
    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(518894);
        if (obj instanceof ResultTip) {
            ResultTip resultTip = (ResultTip) obj;
            if (resultTip != null && !TextUtils.isEmpty(resultTip.getName())) {
                boolean result = resultTip.getName().equals(getName());
                AppMethodBeat.o(518894);
                return result;
            }
            AppMethodBeat.o(518894);
            return false;
        } else {
            AppMethodBeat.o(518894);
            return false;
        }
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(String isHistory) {
        this.isHistory = isHistory;
    }

    /**
     * Fields are written in the order type, distance, tip, history, click flag, and the Parcel
     * constructor must read them back in exactly this order; the boolean travels as a byte, 1 for
     * true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(518895);
        dest.writeString(this.mType);
        dest.writeFloat(this.mDistance);
        dest.writeParcelable(this.mbTip, flags);
        dest.writeString(this.isHistory);
        dest.writeByte(this.clickGoThere ? (byte) 1 : (byte) 0);
        AppMethodBeat.o(518895);
    }

    protected ResultTip(Parcel in) {
        AppMethodBeat.i(518896);
        this.mType = in.readString();
        this.mDistance = in.readFloat();
        // The MBTip class loader lets the nested parcelable be resolved when it is rebuilt.
        this.mbTip = in.readParcelable(MBTip.class.getClassLoader());
        this.isHistory = in.readString();
        this.clickGoThere = in.readByte() != 0;
        AppMethodBeat.o(518896);
    }

    /**
     * Android's Parcelable contract needs this static CREATOR; createFromParcel delegates to the
     * Parcel constructor and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ResultTip> CREATOR = new Creator<ResultTip>() {
        @Override
        public ResultTip createFromParcel(Parcel source) {
            AppMethodBeat.i(519104);
            AppMethodBeat.i(519102);
            ResultTip resultTip = new ResultTip(source);
            AppMethodBeat.o(519102);
            AppMethodBeat.o(519104);
            return resultTip;
        }

        @Override
        public ResultTip[] newArray(int size) {
            AppMethodBeat.i(519103);
            ResultTip[] tips = new ResultTip[size];
            AppMethodBeat.o(519103);
            return tips;
        }
    };
}
