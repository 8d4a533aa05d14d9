package com.solnorix.phantom.plugin.amap.common.model;

import java.io.Serializable;

/**
 * 服务区、修车等其他商户: the extra of such a POI; its rows show only the POI's own fields and tags.
 */
public class BusiPoiCommon implements Serializable {
}
