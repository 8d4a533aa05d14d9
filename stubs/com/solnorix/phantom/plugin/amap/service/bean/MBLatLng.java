/** Stand-in for the map plug-in's API: a point in latitude and longitude (degrees). */
package com.solnorix.phantom.plugin.amap.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MBLatLng implements Parcelable {
    public double latitude;
    public double longitude;

    public MBLatLng() {
    }

    public MBLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The point (0, 0), which callers use when no real point is known. */
    public static MBLatLng createDefaultLatLng() {
        return new MBLatLng(0, 0);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MBLatLng)) return false;
        MBLatLng other = (MBLatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(latitude);
        long b = Double.doubleToLongBits(longitude);
        return (int) (a ^ (a >>> 32)) * 31 + (int) (b ^ (b >>> 32));
    }

    @Override
    public String toString() {
        return "MBLatLng(" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<MBLatLng> CREATOR = new Creator<MBLatLng>() {
        @Override
        public MBLatLng createFromParcel(Parcel in) {
            return new MBLatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public MBLatLng[] newArray(int size) {
            return new MBLatLng[size];
        }
    };
}
