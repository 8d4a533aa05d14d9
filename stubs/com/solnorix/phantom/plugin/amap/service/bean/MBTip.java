/** Stand-in for the map plug-in's API: a search suggestion (name, district, ad code, address, point). */
package com.solnorix.phantom.plugin.amap.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MBTip implements Parcelable {
    private String name;
    private String district;
    private String adCode;
    private String address;
    private MBLatLng point;

    public MBTip() {
    }

    protected MBTip(Parcel in) {
        name = in.readString();
        district = in.readString();
        adCode = in.readString();
        address = in.readString();
        point = in.readParcelable(MBLatLng.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public MBLatLng getPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(adCode);
        dest.writeString(address);
        dest.writeParcelable(point, flags);
    }

    public static final Creator<MBTip> CREATOR = new Creator<MBTip>() {
        @Override
        public MBTip createFromParcel(Parcel in) {
            return new MBTip(in);
        }

        @Override
        public MBTip[] newArray(int size) {
            return new MBTip[size];
        }
    };
}
