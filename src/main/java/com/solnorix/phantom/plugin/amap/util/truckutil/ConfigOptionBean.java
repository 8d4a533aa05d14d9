/*
 * Element of TruckConfigUtil's option lists, for example the label "3轴" with the value "3"; both
 * fields are public and mutable.
 */
package com.solnorix.phantom.plugin.amap.util.truckutil;

/**
 * 车辆配置的一个选项：显示的名称和保存的值
 */
public class ConfigOptionBean {
    public String optionName;
    public String optionValue;

    public ConfigOptionBean(String optionName, String optionValue) {
        this.optionName = optionName;
        this.optionValue = optionValue;
    }
}
