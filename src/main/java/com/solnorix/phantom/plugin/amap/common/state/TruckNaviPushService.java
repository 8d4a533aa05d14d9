package com.solnorix.phantom.plugin.amap.common.state;

import com.solnorix.phantom.communication.PhantomService;

/**
 * The truck navigation's push service, offered to the host and other plug-ins as a communication
 * service.
 */
@PhantomService(name = "com.solnorix.phantom.plugin.amap/TruckNaviPushService", version = 1)
public class TruckNaviPushService {
}
