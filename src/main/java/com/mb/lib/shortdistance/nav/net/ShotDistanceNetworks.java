/*
 * Looks up the "shortdistance" module on each call and returns its network service.
 */
package com.mb.lib.shortdistance.nav.net;

import com.mb.framework.MBModule;
import com.mb.lib.network.service.MBNetwork;

public class ShotDistanceNetworks {

    public static MBNetwork getNetwork() {
        return MBModule.of("shortdistance").network();
    }
}
