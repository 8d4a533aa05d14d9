/*
 * Models a coupon with integer constants for type, usage scene and status, and gives it a natural
 * ordering for sorting coupon lists. Ordering first ranks status groups, usable before expired
 * before used, with every other status last; only inside one group does it break ties by time. The
 * receiver's status picks the tie rule: usable by earliest end time, expired by latest end time,
 * used by latest consume time.
 */
package com.solnorix.plugincommons.coupnon;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.math.BigDecimal;

public class Coupon implements Serializable, Comparable {

    /**
     * No field here stores a type, so these values are only passed around by callers.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_COUPON = 1;
    public static final int TYPE_LOTTERY = 2;

    /**
     * Each zero-valued ALL constant equals the default of an unset int field, so a new Coupon
     * reads as USE_SCENE_ALL and STATUS_ALL until a setter runs.
     */
    public static final int USE_SCENE_ALL = 0;
    /** 停车券*/
    public static final int USE_SCENE_PARKING = 1;
    /** 酒店券*/
    public static final int USE_SCENE_HOTEL = 2;
    /** 餐饮券*/
    public static final int USE_SCENE_RESTAURANT = 3;
    public static final int USE_SCENE_SECURIED_TRANSACTION = 4;
    /** 话费券*/
    public static final int USE_SCENE_COMMUNICATION_FEE = 5;
    /** 礼品券*/
    public static final int USE_SCENE_GIFT = 6;
    /** 超市券*/
    public static final int USE_SCENE_STORE = 7;

    public static final int STATUS_ALL = 0;
    /**
     * 可用券
     */
    public static final int STATUS_USABLE = 1;
    /**
     * 已用券
     */
    public static final int STATUS_USED = 2;
    /**
     * 过期券
     */
    public static final int STATUS_EXPIRED = 3;
    /**
     * 活动已结束
     */
    public static final int STATUS_CAMPAIGN_END = 4;

    private String actionineId;
    private String couponId;
    private String name;

    private BigDecimal price;

    private long beginTime;
    private long endTime;

    private long consumeTime;

    private int useScene;

    private String useLimit;

    private String couponWeek;
    private String limitDate;
    private String suiteTime;

    private int couponCanBack;

    private String desc;
    private String couponDesc;

    /**
     * Expected to hold a STATUS_* value; setStatus does not check it, and any value outside
     * usable, used and expired sorts last.
     */
    private int status;


    public String getActionineId() {
        return actionineId;
    }

    public void setActionineId(String actionineId) {
        this.actionineId = actionineId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public int getUseScene() {
        return useScene;
    }

    public void setUseScene(int useScene) {
        this.useScene = useScene;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    public String getCouponWeek() {
        return couponWeek;
    }

    public void setCouponWeek(String couponWeek) {
        this.couponWeek = couponWeek;
    }

    public String getLimitDate() {
        return limitDate;
    }

    public void setLimitDate(String limitDate) {
        this.limitDate = limitDate;
    }

    public String getSuiteTime() {
        return suiteTime;
    }

    public void setSuiteTime(String suiteTime) {
        this.suiteTime = suiteTime;
    }

    public int getCouponCanBack() {
        return couponCanBack;
    }

    public void setCouponCanBack(int couponCanBack) {
        this.couponCanBack = couponCanBack;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Raw Comparable entry point: a non-Coupon argument throws ClassCastException, and a null one
     * throws NullPointerException inside the typed overload.
     */
    @Override
    public int compareTo(Object another) {
        AppMethodBeat.i(509760);
        int compareTo = this.compareTo((Coupon) another);
        AppMethodBeat.o(509760);
        return compareTo;
    }

    public int compareTo(Coupon another) {
        AppMethodBeat.i(509759);
        // Groups are compared by mapped rank rather than raw status, because the constants are
        // numbered used 2 and expired 3 while the display order puts expired first.
        int sortOrderCompare = compare(this.getSortOrder(), another.getSortOrder());
        if (sortOrderCompare != 0) {
            AppMethodBeat.o(509759);
            return sortOrderCompare;
        }

        // Both coupons are in the same group here, so switching on this coupon's status is enough;
        // a group with no case, such as STATUS_ALL or STATUS_CAMPAIGN_END, treats every pair as
        // equal.
        switch (status) {
            case Coupon.STATUS_USABLE:
                AppMethodBeat.o(509759);
                return compare(this.endTime, another.endTime);
            case Coupon.STATUS_EXPIRED:
                // Negating reverses the order: end times 100 and 200 give -(-1) = 1, so the
                // later-ending expired coupon sorts first.
                int compare = -compare(this.endTime, another.endTime);
                AppMethodBeat.o(509759);
                return compare;
            case Coupon.STATUS_USED:
                int compare1 = -compare(this.consumeTime, another.consumeTime);
                AppMethodBeat.o(509759);
                return compare1;
        }
        AppMethodBeat.o(509759);
        return 0;
    }


    /**
     * Maps status to a display rank; every unlisted status shares Integer.MAX_VALUE so those
     * coupons end up after all ranked ones.
     */
    private int getSortOrder() {
        switch (status) {
            case Coupon.STATUS_USABLE:
                return 0;
            case Coupon.STATUS_USED:
                return 2;
            case Coupon.STATUS_EXPIRED:
                return 1;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Returns only -1, 0 or 1 instead of subtracting, so huge or opposite-signed values cannot
     * overflow and negating the result is always valid.
     */
    private static int compare(int lhs, int rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    private static int compare(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
