/*
 * Describes one traffic restriction rule with its city, area, line, time span, ring position and
 * policy name, plus a selection flag. Two rules are equal only when the argument's id is non-empty
 * and equals this one's id. A rule whose id is null or empty never equals anything, not even
 * itself.
 */
package com.mb.lib.nav.lib.common.bean.restrict;

import android.text.TextUtils;

import java.io.Serializable;

public class RestrictionRule implements Serializable {

    /**
     * 车型
     */
    public int ruleType;

    /**
     * 解限原因
     */
    public String desc;

    /**
     * 城市
     */
    public String city;

    public String area;

    /**
     * 限行范围
     */
    public String line;

    /**
     * 时间段
     */
    public String time;

    /**
     * 是否在某环处 0-环内，1-环上，2-环外
     */
    public int ring;

    public String title;

    public String summary;

    public String regionId;

    public String adcode;

    public String centerPoint;

    /**
     *  禁行车型
     */
    public String policyName;

    /**
     * 自增id 服务器用
     */
    public String id;

    /**
     * 是否被选中
     */
    public boolean isSelected;

    public long createTime;

    public long referId;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RestrictionRule) {
            RestrictionRule item = (RestrictionRule) obj;
            // Only the argument's id is checked for emptiness; if this.id is null while item.id is
            // set, equals returns false.
            if (!TextUtils.isEmpty(item.id) && item.id.equals(this.id)) {
                return true;
            }
        }
        return false;
    }
}
