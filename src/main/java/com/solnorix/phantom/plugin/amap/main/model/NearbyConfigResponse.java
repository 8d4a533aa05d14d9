/*
 * Serializable wrapper holding a list of NearlyConfigEntity strategies; the list stays null until
 * assigned.
 */
package com.solnorix.phantom.plugin.amap.main.model;

import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 附近信息配置类
 */
public class NearbyConfigResponse implements Serializable {

    public List<NearlyConfigEntity> strategies;
}
