/*
 * Plain data holder for one loading or unloading place: its name, short and full address, and
 * coordinates.
 */
package com.solnorix.phantom.plugin.amap.navigation.bean;

/**
 * 装卸货地址条目：typeValue 1 装货、2 卸货；nameIsFull 0 表示地址名称不完整
 */
public class LoadItemBean {
    public int typeValue;
    public int nameIsFull;
    public String loadName;
    public String addressNotDetail;
    public String addressDetail;
    public double lat;
    public double lng;
}
