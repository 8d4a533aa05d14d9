/*
 * Serializable, mutable point-of-interest record of public fields: coordinates, name and address,
 * tags, display state such as distance and selection, and a generic extra payload typed by T.
 */
package com.mb.lib.nav.biz.poi;

import java.io.Serializable;
import java.util.List;

public class AbsPoi<T> implements Serializable {
    public String channel;

    public String type;

    public double lon;

    public double lat;

    public String name;

    public String address;

    public String id;

    public String isPartner;

    //Amap
    public String amapTypeDes;

    //Amap
    public String amapTypeCode;

    public String image;

    public String description;

    /**
     * Java serialization of this object succeeds only when the runtime value held here is itself
     * serializable.
     */
    public T extra;

    public List<String> bizTags;

    public int position;

    public int sortNumber;

    public float distance;

    public String referId;

    public boolean isSelect;

}
