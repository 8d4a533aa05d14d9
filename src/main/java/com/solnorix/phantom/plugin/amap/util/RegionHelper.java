/*
 * Forwards city extraction and region lookups to a RegionService fetched once from the
 * communication service manager when the class initializes.
 */
package com.solnorix.phantom.plugin.amap.util;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.host.region.Region;
import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.plugin.amap.base.osgi.RegionService;

public final class RegionHelper {
    public final static RegionService regionService;

    static {
        AppMethodBeat.i(518879);
        regionService = (RegionService) CommunicationServiceManager.getService("RegionService", RegionService.class);
        // A missing service aborts class initialization. The NullPointerException surfaces as
        // ExceptionInInitializerError on first use, and later uses of the class fail with
        // NoClassDefFoundError.
        if (regionService == null) {
            NullPointerException exp = new NullPointerException("RegionService can't null");
            AppMethodBeat.o(518879);
            throw exp;
        }
        AppMethodBeat.o(518879);
    }

    public static Region extractCity(String address) {
        AppMethodBeat.i(518877);
        Region region = regionService.extractCity(address);
        AppMethodBeat.o(518877);
        return region;
    }

    public static Region getRegion(String cityName) {
        AppMethodBeat.i(518878);
        Region region = regionService.getRegion(cityName);
        AppMethodBeat.o(518878);
        return region;
    }
}
