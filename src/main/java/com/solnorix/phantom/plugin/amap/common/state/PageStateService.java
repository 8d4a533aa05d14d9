package com.solnorix.phantom.plugin.amap.common.state;

import com.solnorix.phantom.communication.PhantomService;

/**
 * The plug-in's page state, offered to the host and other plug-ins as a communication service.
 */
@PhantomService(name = "com.solnorix.phantom.plugin.amap/PageStateService", version = 1)
public class PageStateService {
}
