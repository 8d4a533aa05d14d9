/*
 * Map event tied to a route id and carrying a forbidden-type code; its module name is the shared
 * static string returned by EventMoudle.
 */
package com.mb.lib.nav.lib.common.event;

public class ForbiddenEvent implements IMapEvent {

    public static String moudleName = "ForbiddenEvent";

    public static final int FORBIDDEN_DEFAULT = -1;
    public static final int FORBIDDEN_HAS_START = 0;
    public static final int FORBIDDEN_HAS_END = 1;
    public static final int FORBIDDEN_NO_START_END = 2;

    public String routeId;

    /**
     * Stays FORBIDDEN_DEFAULT (-1) when the one-argument constructor is used; the two-argument
     * constructor stores any int without a range check.
     */
    public int forbiddenType = FORBIDDEN_DEFAULT;

    /**
     * 禁行事件需要所属的routeID
     */
    public ForbiddenEvent(String routeID) {
        super();
        this.routeId = routeID;
    }


    public ForbiddenEvent(String routeID, int type) {
        super();
        this.routeId = routeID;
        this.forbiddenType = type;
    }

    @Override
    public String EventMoudle() {
        return moudleName;
    }
}
