/*
 * Empty generic type that RouterUtil accepts in its signature.
 */
package com.solnorix.phantom.plugin.amap.base.osgi;

public abstract class ResultCallback<T> {
}
