/*
 * Holds one navigation address (name, latitude, longitude, type flags and an address type string)
 * that can travel through a Parcel and be turned into a map Point. writeToParcel and the Parcel
 * constructor handle the six fields in one shared order, and CREATOR rebuilds instances through
 * that constructor. Methods that call AppMethodBeat.i call AppMethodBeat.o with the same id before
 * returning.
 */
package com.mb.lib.nav.biz.calculate.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mb.lib.nav.lib.common.bean.Point;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

public class NavAddress implements Parcelable {
    public String name;
    public double lat;
    public double lon;
    public int type;
    public int nameIsFull;
    public String addressType;

    /**
     * Builds a fresh Point with the name and an MBLatLng from lat and lon. The marker name and
     * load-cargo flag are filled only when addressType is non-empty: then type 1 gives isLoadCargo
     * true and any other type gives false. A null or empty addressType yields markerName "" and
     * false whatever type holds.
     */
    public Point convertToPoint() {
        AppMethodBeat.i(514849);
        Point point = new Point();
        point.name = name;
        point.latlng = new MBLatLng(lat, lon);
        if (!TextUtils.isEmpty(addressType)) {
            point.markerName = addressType;
            point.isLoadCargo = type == 1;
        } else {
            point.markerName = "";
            point.isLoadCargo = false;
        }
        AppMethodBeat.o(514849);
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(514850);
        // Field order here must match the reads in the Parcel constructor exactly; swapping two
        // writes would shift every later value read back.
        dest.writeString(this.name);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.type);
        dest.writeInt(this.nameIsFull);
        dest.writeString(this.addressType);
        AppMethodBeat.o(514850);
    }

    protected NavAddress(Parcel in) {
        AppMethodBeat.i(514851);
        this.name = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.type = in.readInt();
        this.nameIsFull = in.readInt();
        this.addressType = in.readString();
        AppMethodBeat.o(514851);
    }

    public static final Parcelable.Creator<NavAddress> CREATOR = new Parcelable.Creator<NavAddress>() {
        @Override
        public NavAddress createFromParcel(Parcel source) {
            AppMethodBeat.i(514732);
            NavAddress navAddress = new NavAddress(source);
            AppMethodBeat.o(514732);
            return navAddress;
        }

        @Override
        public NavAddress[] newArray(int size) {
            AppMethodBeat.i(514733);
            NavAddress[] navAddresses = new NavAddress[size];
            AppMethodBeat.o(514733);
            return navAddresses;
        }
    };
}
