/*
 * Common contract for map events: each reports its module name string.
 */
package com.mb.lib.nav.lib.common.event;

public interface IMapEvent {
	public String EventMoudle();
}
