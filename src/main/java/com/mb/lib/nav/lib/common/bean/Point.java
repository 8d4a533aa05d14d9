/*
 * A route place that can pass between pages as a Parcelable. It keeps both an MBLatLng and
 * separate lat and lon values; the constructors fill them together, but they are independent
 * afterwards.
 */
package com.mb.lib.nav.lib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

/**
 * A named place of a route (start, way point or end). markerName is the label its marker shows
 * (empty for the plain icon) and isLoadCargo marks a loading place. The way point it was drawn as
 * (passWayPoint) is not carried through a Parcel.
 */
public class Point implements Parcelable {
    public String name;
    public MBLatLng latlng;
    public double lat;
    public double lon;
    public String markerName;
    public boolean isLoadCargo;
    public boolean isEnd;
    public PassWayPoint passWayPoint;

    public Point() {
    }

    /**
     * A null latlng leaves lat and lon at 0.0.
     */
    public Point(String name, MBLatLng latlng) {
        this.name = name;
        this.latlng = latlng;
        if (latlng != null) {
            this.lat = latlng.latitude;
            this.lon = latlng.longitude;
        }
    }

    public Point(String name, double lat, double lon) {
        this(name, new MBLatLng(lat, lon));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to one must be
     * mirrored in the other, or later fields are read from the wrong bytes.
     */
    protected Point(Parcel in) {
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        latlng = in.readParcelable(MBLatLng.class.getClassLoader());
        markerName = in.readString();
        // Each boolean travels as one byte: 1 for true, 0 for false.
        isLoadCargo = in.readByte() != 0;
        isEnd = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        // A null latlng is written as null and read back as null.
        dest.writeParcelable(latlng, flags);
        dest.writeString(markerName);
        dest.writeByte((byte) (isLoadCargo ? 1 : 0));
        dest.writeByte((byte) (isEnd ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
