/** Stand-in for the config center service, reached through ApiManager. */
package com.lorvonix.biz.configcenter.service;

/** Remote configuration by group and key. */
public interface MBConfigService {

    /** The value of key in group, or defaultValue when there is none. */
    String getConfig(String group, String key, String defaultValue);
}
