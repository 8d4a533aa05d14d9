/**
 * Stand-in for the map plug-in's API: the stored route and guidance settings. The four route
 * preferences are each 0 or their own flag value (avoid congestion 1, avoid tolls 2, no highway 4,
 * highway first 8), so their sum is the strategy type the callers send and receive. The route
 * strategy is the engine's code of those preferences (10 + their sum, as strategyConvert gives).
 */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBNaviSettingData {
    public enum MapMode { AUTO, DAY, NIGHT }

    public static final int AVOID_CONGESTION = 1;
    public static final int AVOID_CHARGE = 2;
    public static final int NO_HIGHWAY = 4;
    public static final int HIGHWAY = 8;

    public byte mAvoidCongestionPre;
    public byte mAvoidChargePre;
    public byte mNoHighWayPre;
    public byte mHighWayPre;
    /** Take the vehicle's load into account (weight limits). */
    public boolean mSetVehicleLoadSwitch = true;
    /** Avoid restricted areas. */
    public boolean mAvoidRestriction = true;
    /** 0: heading up, 1: north up. */
    public int mNaviMode;
    /** 0: muted, 1: short prompts, 2: detailed prompts. */
    public int mBroadcastMode = 2;
    public MapMode mDayNightMode = MapMode.AUTO;
    /** 0: follow the sensor, 1: portrait, 2: landscape. */
    public int mScreenOrientation;
    public int navVoiceControl;
    public int carType;

    /** Sets the four route preferences from a strategy type (sum of the flag values) or route strategy (10 + it). */
    public void setDefaultPreference(int strategyType) {
        strategyType = strategyType >= 10 ? strategyType - 10 : strategyType;
        mAvoidCongestionPre = (byte) (strategyType & AVOID_CONGESTION);
        mAvoidChargePre = (byte) (strategyType & AVOID_CHARGE);
        mNoHighWayPre = (byte) (strategyType & NO_HIGHWAY);
        mHighWayPre = (byte) (strategyType & HIGHWAY);
    }

    /** The strategy type the four route preferences add up to. */
    public int getDefaultPreference() {
        return mAvoidCongestionPre + mAvoidChargePre + mNoHighWayPre + mHighWayPre;
    }

    public boolean isAvoidCongestion() {
        return mAvoidCongestionPre != 0;
    }

    public boolean isAvoidCharge() {
        return mAvoidChargePre != 0;
    }

    public boolean isNoHighWay() {
        return mNoHighWayPre != 0;
    }

    public boolean isHightWay() {
        return mHighWayPre != 0;
    }

    public int getNavRouteStrategy() {
        return 10 + getDefaultPreference();
    }

    public void setNavRouteStrategy(int navRouteStrategy) {
        setDefaultPreference(navRouteStrategy);
    }
}
