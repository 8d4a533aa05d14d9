/*
 * Each implementation returns a fixed module name that receivers compare to tell events apart.
 */
package com.mb.lib.shortdistance.nav.util.event;

/**
 * An event of the short-distance navigation on the event bus; its module tells receivers what it
 * carries.
 */
public interface IShortDistanceEvent {
    String EventMoudle();
}
