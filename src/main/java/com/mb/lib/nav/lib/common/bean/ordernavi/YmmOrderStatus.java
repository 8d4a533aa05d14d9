/*
 * Holds an order's status code, display texts, buttons and typed addresses, filled from JSON.
 * getAddress picks the addresses that matter for the current stage, while getLoadAddress and
 * getUnloadAddress look up a single address by its type. Equality compares only status, so two
 * instances with different texts or addresses count as equal.
 */
package com.mb.lib.nav.lib.common.bean.ordernavi;

import com.google.gson.annotations.SerializedName;
import com.solnorix.utils.collections.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YmmOrderStatus implements Serializable {
    //  状态描述
    // -1:未知  1:已接单,待装货  2:正在装货  3:开始送货  4:正在卸货  5:已到达-待确认卸货  6:已送达-已完成

    public int status;
    public String statusDesc;
    /**
     * The JSON key bottomButtonName is read into buttonName.
     */
    @SerializedName("bottomButtonName")
    public String buttonName;
    public String tips;
    public String toast;
    public List<Address> address;
    public List<Button> buttons;

    public static class Address implements Serializable {
        /**
         * Values of Address.type that mark a loading point and an unloading point, compared with
         * equals in the lookups below.
         */
        public static final String LOAD = "start";
        public static final String UNLOAD = "end";

        public String name;
        public double lat;
        public double lon;
        public String type;

    }

    public static class Button implements Serializable {
        public String buttonName;
        public String buttonUrl;
        public Map<String, Object> param;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YmmOrderStatus that = (YmmOrderStatus) o;
        return status == that.status;
    }

    @Override
    public String toString() {
        return "YmmOrderStatus{" +
                "status=" + status +
                ", statusDesc='" + statusDesc + '\'' +
                ", buttonName='" + buttonName + '\'' +
                ", tips='" + tips + '\'' +
                ", toast='" + toast + '\'' +
                ", address=" + address +
                ", buttons=" + buttons +
                '}';
    }

    /**
     * 获得地址：按当前状态取第一个装货地或卸货地
     */
    public List<Address> getAddress() {
        // Always returns a new list, never null, which is empty when address is null or empty.
        List<Address> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(address)) {
            return result;
        }
        switch (status) {
            // UNKNOWN returns every address, the two loading stages return the first start
            // address, and the four unloading stages return the first end address. Any other code,
            // such as 0, matches no case and yields an empty list.
            case YMMOrderNavStatus.UNKNOWN:
                result.addAll(address);
                break;
            case YMMOrderNavStatus.GO_LOAD:
            case YMMOrderNavStatus.LOADING:
                // The loop variable shadows the field inside the loop, and break stops at the
                // first match, so at most one address is added.
                for (Address address : address) {
                    if (Address.LOAD.equals(address.type)) {
                        result.add(address);
                        break;
                    }
                }
                break;
            case YMMOrderNavStatus.GO_UNLOAD:
            case YMMOrderNavStatus.UNLOADING:
            case YMMOrderNavStatus.UNLOADED_AUTO:
            case YMMOrderNavStatus.COMPLETED:
                for (Address address : address) {
                    if (Address.UNLOAD.equals(address.type)) {
                        result.add(address);
                        break;
                    }
                }
                break;

        }
        return result;
    }

    /**
     * Unlike getAddress, the loop keeps going and keeps the last match. For types [start, end,
     * start] it returns the third entry, and it returns null when nothing matches or the list is
     * empty.
     */
    public Address getLoadAddress() {
        if (CollectionUtils.isEmpty(this.address)) {
            return null;
        }
        Address result = null;
        for (Address address : address) {
            if (Address.LOAD.equals(address.type)) {
                result = address;
            }
        }
        return result;
    }

    /**
     * Same lookup as getLoadAddress but for the end type, so the last matching entry wins and null
     * means none was found.
     */
    public Address getUnloadAddress() {
        if (CollectionUtils.isEmpty(this.address)) {
            return null;
        }
        Address result = null;
        for (Address address : address) {
            if (Address.UNLOAD.equals(address.type)) {
                result = address;
            }
        }
        return result;
    }
}
