/*
 * A route request bundled as a Parcelable: coordinate type, start, end and via points, and truck
 * info. Each nested Parcelable is written through its own code.
 */
package com.mb.lib.nav.lib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A route request handed to another page: its points (coordinate system) and the truck. */
public class ResultModel implements Parcelable {
    public String coordinateType;
    public Point startPoint;
    public Point endPoint;
    public List<Point> viapoints;
    public TruckInfoAsk truckInfo;

    public ResultModel() {
    }

    /**
     * Must read in the same order writeToParcel writes. A null startPoint, endPoint or truckInfo
     * comes back as null.
     */
    protected ResultModel(Parcel in) {
        coordinateType = in.readString();
        startPoint = in.readParcelable(Point.class.getClassLoader());
        endPoint = in.readParcelable(Point.class.getClassLoader());
        // writeTypedList writes a null list as -1, and createTypedArrayList turns that back into
        // null, so an absent via list stays null.
        viapoints = in.createTypedArrayList(Point.CREATOR);
        truckInfo = in.readParcelable(TruckInfoAsk.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coordinateType);
        dest.writeParcelable(startPoint, flags);
        dest.writeParcelable(endPoint, flags);
        dest.writeTypedList(viapoints);
        dest.writeParcelable(truckInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel(in);
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
