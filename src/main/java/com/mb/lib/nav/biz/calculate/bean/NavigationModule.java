/*
 * Describes a route-calculation request as a Parcelable: start and end Points, waypoints, source,
 * display and routing flags, and an ExtraInfo that can carry the same endpoints as NavAddress
 * values. ExtraInfo's getters convert its NavAddress fields into Points through
 * NavAddress.convertToPoint, and JumpConfig holds a link and button title nested inside ExtraInfo.
 * Each of the three classes writes and reads its fields in one fixed order, so a class's Parcel
 * constructor and writeToParcel must change together. Nested Parcelables go through
 * writeParcelable so that their own CREATORs rebuild them.
 */
package com.mb.lib.nav.biz.calculate.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mb.lib.nav.lib.common.bean.Point;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationModule implements Parcelable {

    /**
     * Only this exact value disables address editing in isEnableEditAddress; any other string,
     * including null, leaves editing enabled.
     */
    public static final String DEFAULT_DISABLE_STR = "0";

    /**
     * start, end and wayPoints form the Point-based route; ExtraInfo can hold the same endpoints
     * in NavAddress form, and nothing in this class copies one into the other.
     */
    public Point start;
    public Point end;
    public List<Point> wayPoints;
    public String source;
    public ExtraInfo extra;
    /**
     * 起点类型
     */
    public int sType;
    public String sAddressType;
    /**
     * 终点类型
     */
    public int eType;
    public String eAddressType;
    /**
     * 终点是否使用全称
     */
    public int eNameIsFull = 1;
    /**
     * 起点是否使用全称
     */
    public int sNameIsFull = 1;
    /**
     * 是否需要弹层
     * 0 : 不弹层; 1: 弹层
     */
    public int needPopTips = 1;
    /**
     * 地图类型
     */
    public String mMapType;
    /**
     * 货车类型，默认 -1
     */
    public int truckType = -1;
    /**
     * 是否支持多路线规划;0:不支持,1:支持，默认支持
     */
    public String multipleRoute = "1";
    /**
     * 是否可以编辑线路规划起点和终点
     * 0:不可编辑，其他值可编辑，默认 "1"
     */
    public String enableEditAddress = "1";
    /**
     * 禁行区弹层 1:自动弹出，0:不弹出
     */
    public int autoShowForbiddenZonePop;
    /**
     * 路线偏好
     */
    public int strategyType;
    /**
     * 1:展示预估费用 0:不展示
     */
    public int showEstimateCost;
    /**
     * 算路偏好天气 0:默认多云 1:默认雨雪
     */
    public int showWeatherDefault;
    /**
     * 导航底部配置按钮
     */
    public String bottomConfigBtnName;
    public String bottomConfigBtnJumpUrl;

    public String cargoId;
    public String orderId;

    /**
     * true:可编辑
     * false:不可编辑
     */
    public boolean isEnableEditAddress() {
        AppMethodBeat.i(513879);
        // The constant sits on the left of equals, so a null enableEditAddress counts as editable
        // instead of throwing; "0" gives false, while "1" or "2" give true.
        boolean enable = !DEFAULT_DISABLE_STR.equals(enableEditAddress);
        AppMethodBeat.o(513879);
        return enable;
    }

    /**
     * Keeps the field defaults (full-name flags 1, needPopTips 1, truckType -1, multipleRoute "1",
     * enableEditAddress "1"); the Parcel constructor overwrites every one of them with parcel
     * values.
     */
    public NavigationModule() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Point and ExtraInfo are loaded
     * with their own class loaders so readParcelable can find their CREATORs.
     */
    protected NavigationModule(Parcel in) {
        AppMethodBeat.i(513881);
        start = in.readParcelable(Point.class.getClassLoader());
        end = in.readParcelable(Point.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // wayPoints can come back null as well as empty.
        wayPoints = in.createTypedArrayList(Point.CREATOR);
        source = in.readString();
        extra = in.readParcelable(ExtraInfo.class.getClassLoader());
        sType = in.readInt();
        sAddressType = in.readString();
        eType = in.readInt();
        eAddressType = in.readString();
        eNameIsFull = in.readInt();
        sNameIsFull = in.readInt();
        needPopTips = in.readInt();
        mMapType = in.readString();
        truckType = in.readInt();
        multipleRoute = in.readString();
        enableEditAddress = in.readString();
        autoShowForbiddenZonePop = in.readInt();
        strategyType = in.readInt();
        showEstimateCost = in.readInt();
        showWeatherDefault = in.readInt();
        bottomConfigBtnName = in.readString();
        bottomConfigBtnJumpUrl = in.readString();
        cargoId = in.readString();
        orderId = in.readString();
        AppMethodBeat.o(513881);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(513880);
        // Write order must mirror the Parcel constructor; a new field has to be added at the same
        // position in both methods.
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeTypedList(wayPoints);
        dest.writeString(source);
        dest.writeParcelable(extra, flags);
        dest.writeInt(sType);
        dest.writeString(sAddressType);
        dest.writeInt(eType);
        dest.writeString(eAddressType);
        dest.writeInt(eNameIsFull);
        dest.writeInt(sNameIsFull);
        dest.writeInt(needPopTips);
        dest.writeString(mMapType);
        dest.writeInt(truckType);
        dest.writeString(multipleRoute);
        dest.writeString(enableEditAddress);
        dest.writeInt(autoShowForbiddenZonePop);
        dest.writeInt(strategyType);
        dest.writeInt(showEstimateCost);
        dest.writeInt(showWeatherDefault);
        dest.writeString(bottomConfigBtnName);
        dest.writeString(bottomConfigBtnJumpUrl);
        dest.writeString(cargoId);
        dest.writeString(orderId);
        AppMethodBeat.o(513880);
    }

    public static final Creator<NavigationModule> CREATOR = new Creator<NavigationModule>() {
        @Override
        public NavigationModule createFromParcel(Parcel in) {
            AppMethodBeat.i(514162);
            NavigationModule module = new NavigationModule(in);
            AppMethodBeat.o(514162);
            return module;
        }

        @Override
        public NavigationModule[] newArray(int size) {
            AppMethodBeat.i(514163);
            NavigationModule[] modules = new NavigationModule[size];
            AppMethodBeat.o(514163);
            return modules;
        }
    };

    /**
     * Alternate carrier for the endpoints and via points as NavAddress values, plus
     * end-of-navigation jump settings; its getters build new Points on each call.
     */
    public static class ExtraInfo implements Parcelable {
        /**
         * 是否在页面底部展示去目的地按钮
         */
        public int innerShowGoDestBtn = 1;
        /**
         * 终点是否使用全称
         */
        public int eNameIsFull = 1;
        public List<NavAddress> viapoints;
        public NavAddress startPoint;
        public NavAddress endPoint;
        /**
         * 起点是否使用全称
         */
        public int sNameIsFull = 1;
        /**
         * 是否需要弹层
         * 0 : 不弹层; 1: 弹层
         */
        public int needPopTips = 1;
        /**
         * 起点类型
         */
        public int sType;
        public String sAddressType;
        /**
         * 终点类型
         */
        public int eType;
        public String eAddressType;
        public JumpConfig endNaviJumpConfig;

        /**
         * 是否显示途经点
         * 1:展示 0:不展示
         */
        public int showViapoints = 1;


        public ExtraInfo() {
        }

        /**
         * Returns null when startPoint is absent; otherwise a new Point on every call, so changing
         * the result does not alter startPoint.
         */
        public Point getStart() {
            AppMethodBeat.i(513750);
            Point point = null;
            if (startPoint != null)
                point = startPoint.convertToPoint();
            AppMethodBeat.o(513750);
            return point;
        }

        /**
         * Same rule as getStart, applied to endPoint.
         */
        public Point getEnd() {
            AppMethodBeat.i(513751);
            Point point = null;
            if (endPoint != null)
                point = endPoint.convertToPoint();
            AppMethodBeat.o(513751);
            return point;
        }

        /**
         * Always returns a new, non-null list in the original order with null entries skipped;
         * three via points with one null give two Points.
         */
        public List<Point> getPointList() {
            AppMethodBeat.i(513752);
            List<Point> pointList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(viapoints)) {
                for (NavAddress point : viapoints) {
                    if (point == null)
                        continue;
                    pointList.add(point.convertToPoint());
                }
            }
            AppMethodBeat.o(513752);
            return pointList;
        }

        /**
         * Mirrors writeToParcel field by field; startPoint, endPoint and endNaviJumpConfig come
         * back null when null was written, and viapoints can come back null likewise.
         */
        protected ExtraInfo(Parcel in) {
            AppMethodBeat.i(513754);
            innerShowGoDestBtn = in.readInt();
            eNameIsFull = in.readInt();
            viapoints = in.createTypedArrayList(NavAddress.CREATOR);
            startPoint = in.readParcelable(NavAddress.class.getClassLoader());
            endPoint = in.readParcelable(NavAddress.class.getClassLoader());
            sNameIsFull = in.readInt();
            needPopTips = in.readInt();
            sType = in.readInt();
            sAddressType = in.readString();
            eType = in.readInt();
            eAddressType = in.readString();
            endNaviJumpConfig = in.readParcelable(JumpConfig.class.getClassLoader());
            showViapoints = in.readInt();
            AppMethodBeat.o(513754);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            AppMethodBeat.i(513753);
            dest.writeInt(innerShowGoDestBtn);
            dest.writeInt(eNameIsFull);
            dest.writeTypedList(viapoints);
            dest.writeParcelable(startPoint, flags);
            dest.writeParcelable(endPoint, flags);
            dest.writeInt(sNameIsFull);
            dest.writeInt(needPopTips);
            dest.writeInt(sType);
            dest.writeString(sAddressType);
            dest.writeInt(eType);
            dest.writeString(eAddressType);
            dest.writeParcelable(endNaviJumpConfig, flags);
            dest.writeInt(showViapoints);
            AppMethodBeat.o(513753);
        }

        public static final Creator<ExtraInfo> CREATOR = new Creator<ExtraInfo>() {
            @Override
            public ExtraInfo createFromParcel(Parcel in) {
                AppMethodBeat.i(514090);
                ExtraInfo info = new ExtraInfo(in);
                AppMethodBeat.o(514090);
                return info;
            }

            @Override
            public ExtraInfo[] newArray(int size) {
                AppMethodBeat.i(514091);
                ExtraInfo[] infos = new ExtraInfo[size];
                AppMethodBeat.o(514091);
                return infos;
            }
        };
    }

    /**
     * Holds a jump link and its button title, always parcelled in the order jumpUrl then
     * buttonTitle.
     */
    public static class JumpConfig implements Parcelable {
        public String jumpUrl;
        public String buttonTitle;

        public JumpConfig() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            AppMethodBeat.i(514132);
            dest.writeString(jumpUrl);
            dest.writeString(buttonTitle);
            AppMethodBeat.o(514132);
        }

        protected JumpConfig(Parcel in) {
            AppMethodBeat.i(514133);
            jumpUrl = in.readString();
            buttonTitle = in.readString();
            AppMethodBeat.o(514133);
        }

        public static final Creator<JumpConfig> CREATOR = new Creator<JumpConfig>() {
            @Override
            public JumpConfig createFromParcel(Parcel in) {
                AppMethodBeat.i(514122);
                JumpConfig jumpConfig = new JumpConfig(in);
                AppMethodBeat.o(514122);
                return jumpConfig;
            }

            @Override
            public JumpConfig[] newArray(int size) {
                AppMethodBeat.i(514123);
                JumpConfig[] jumpConfigs = new JumpConfig[size];
                AppMethodBeat.o(514123);
                return jumpConfigs;
            }
        };
    }
}
