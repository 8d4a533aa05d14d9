/*
 * Contract for supplying a name string; TrackerManager implements it.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.trip;

public interface NameProvider {

    String getName();
}
