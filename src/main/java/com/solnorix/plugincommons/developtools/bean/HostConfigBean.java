/*
 * Plain mutable pair; both strings stay null until they are set.
 */
package com.solnorix.plugincommons.developtools.bean;

/**
 * One row of the host editor: a host type and the host chosen for it.
 */
public class HostConfigBean {
    public String hostType;
    public String hostData;
}
