package com.solnorix.phantom.plugin.amap.common.model;

import java.io.Serializable;

/**
 * 物流园: the extra of such a POI; its rows show only the POI's own fields and tags.
 */
public class LogisticPark implements Serializable {
}
