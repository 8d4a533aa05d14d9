/*
 * Holds one coupon record as a serializable bean whose sixteen fields all carry @Expose, so a Gson
 * instance set to handle only exposed fields still reads and writes every one of them. The
 * constructor presets the id, name and price; setters or Gson deserialization may overwrite them.
 * toString flattens every field into one line for logging.
 */
package com.solnorix.plugincommons.auth;

import com.google.gson.annotations.Expose;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.math.BigDecimal;

public class ResultCouponInfoModel implements Serializable {
    @Expose
    private String actionineId;
    @Expose
    private String couponId;
    @Expose
    private String name;
    @Expose
    private BigDecimal price;
    /**
     * Held as BigDecimal so a decimal amount stays exact instead of being rounded the way a double
     * would be.
     */
    @Expose
    private long beginTime;
    @Expose
    private long endTime;
    @Expose
    private long consumeTime;
    @Expose
    private int useScene;
    @Expose
    private String useLimit;
    @Expose
    private String couponWeek;
    @Expose
    private String limitDate;
    @Expose
    private String suiteTime;
    @Expose
    private int couponCanBack;
    @Expose
    private String desc;
    @Expose
    private String couponDesc;
    @Expose
    private int status;

    /**
     * Presets three fields and leaves the rest null or zero; Gson calls this no-argument
     * constructor when it exists, so a JSON object missing couponId, name or price keeps these
     * presets.
     */
    public ResultCouponInfoModel() {
        // AppMethodBeat.i and o bracket the method body for Matrix method tracing, and both calls
        // carry the same id so the trace can pair entry with exit.
        AppMethodBeat.i(509848);
        couponId = "456";
        name = "优惠券";
        // 3.5 is exactly representable as a double, so this gives exactly 3.5; a value such as 0.1
        // passed to the same constructor would carry the double's binary rounding error into the
        // result.
        price = new BigDecimal(3.5);
        AppMethodBeat.o(509848);
    }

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

    @Override
    public String toString() {
        AppMethodBeat.i(509849);
        // String fields are wrapped in single quotes and numeric ones are not; a null field prints
        // as the text null rather than failing.
        String stringBuilder = "ReturnGouponInfoModel{"
                + "actionineId='" + actionineId + '\''
                + ", couponId='" + couponId + '\''
                + ", name='" + name + '\''
                + ", price=" + price
                + ", beginTime=" + beginTime
                + ", endTime=" + endTime
                + ", consumeTime=" + consumeTime
                + ", useScene=" + useScene
                + ", useLimit='" + useLimit + '\''
                + ", couponWeek='" + couponWeek + '\''
                + ", limitDate='" + limitDate + '\''
                + ", suiteTime='" + suiteTime + '\''
                + ", couponCanBack=" + couponCanBack
                + ", desc='" + desc + '\''
                + ", couponDesc='" + couponDesc + '\''
                + ", status=" + status
                + '}';
        AppMethodBeat.o(509849);
        return stringBuilder;
    }
}
