/** Stand-in for the host tracker's page interface (IPage): a page known by its tracking alias. */
package com.lorvonix.lib.tracker.service.pub;

/** A page with a tracking alias (null when it has none). */
public interface IPage {

    String getPageAlias();
}
