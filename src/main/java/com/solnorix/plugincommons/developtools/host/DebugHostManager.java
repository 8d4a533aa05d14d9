/*
 * Loads the built-in host tables from string resources when the class loads: debug_hosts becomes a
 * default table, and the numbered debug_hosts_dev_N resources become named tables kept in resource
 * order. It also stores a per-package local host string in preferences. Saving that string makes
 * HostProvider rebuild its debug table, which prefers the saved string over the resource. The
 * static block runs on first use of the class, so AppContext must already hold a context by then.
 */
package com.solnorix.plugincommons.developtools.host;

import android.content.Context;
import android.content.res.Resources;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.plugincommons.http.HostProvider;
import com.solnorix.plugincommons.http.HostTable;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.io.PreferenceStore;
import com.solnorix.utils.text.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 维护内置的Host
 */
public class DebugHostManager {

    // dev hosts
    private static final Map<String, HostTable> hosts = new LinkedHashMap<>();

    // 一个默认的维护debugHost属性
    public static final HostTable defaultTable;

    static {
        AppMethodBeat.i(509752);
        Context context = AppContext.getContext();
        String defaultHosts = readDebugHosts(context);
        // This table is parsed once; later changes to the resource or to preferences do not
        // rebuild it.
        defaultTable = new HostTable(defaultHosts);

        loadDevHosts(context);
        AppMethodBeat.o(509752);
    }

    public static String getLocalHost() {
        AppMethodBeat.i(509744);
        Context context = AppContext.getContext();
        if (context == null || context.getApplicationInfo() == null) {
            AppMethodBeat.o(509744);
            return null;
        }
        // The key is built from the package name, so each app stores its own value; an unset value
        // reads back as the empty string.
        String key = "GasLocalHost" + context.getApplicationInfo().packageName;
        String localHost = PreferenceStore.getInstance(context).getString(key, "");
        AppMethodBeat.o(509744);
        return localHost;
    }

    public static void setLocalHost(String localHost) {
        AppMethodBeat.i(509745);
        Context context = AppContext.getContext();
        if (context == null || context.getApplicationInfo() == null || StringUtil.isEmpty(localHost)) {
            AppMethodBeat.o(509745);
            return;
        }
        String key = "GasLocalHost" + context.getApplicationInfo().packageName;
        PreferenceStore.getInstance(context).putString(key, localHost);
        // The reload happens after the write, so HostProvider's debug table reads this value first
        // and switches to the new hosts in place.
        HostProvider.reloadDebugHosts();
        AppMethodBeat.o(509745);
    }

    public static HostTable getHostTable(String name) {
        AppMethodBeat.i(509746);
        HostTable hostTable = hosts.get(name);
        AppMethodBeat.o(509746);
        return hostTable;
    }

    public static String getHost(String hostName, String type) {
        AppMethodBeat.i(509747);
        HostTable hostTable = hosts.get(hostName);
        if (hostTable == null) {
            AppMethodBeat.o(509747);
            return null;
        }
        String host = hostTable.getHost(type);
        AppMethodBeat.o(509747);
        return host;
    }

    public static List<String> getHostNames() {
        AppMethodBeat.i(509748);
        // This is a copy of the keys in insertion order, so position N in the list is
        // debug_hosts_dev_N, because loadDevHosts is the only code that fills the map.
        List<String> names = new ArrayList<>(hosts.keySet());
        AppMethodBeat.o(509748);
        return names;
    }

    private static String readDebugHosts(Context context) {
        AppMethodBeat.i(509749);
        Resources resources = context.getResources();
        int debugHostsId = resources.getIdentifier("debug_hosts", "string", context.getPackageName());

        String debugHosts = context.getResources().getString(debugHostsId);
        AppMethodBeat.o(509749);
        return debugHosts;
    }

    private static void loadDevHosts(Context context) {
        AppMethodBeat.i(509750);
        hosts.clear();

        // Probes debug_hosts_dev_0, _1 and onward, and stops at the first name that is missing or
        // empty: with _0, _1 and _3 defined, only _0 and _1 are loaded.
        int i = 0;
        while (true) {
            String key = "debug_hosts_dev_" + i;
            String value = readHostResource(context, key);
            if (StringUtil.isEmpty(value)) {
                break;
            }
            hosts.put(key, new HostTable(value));

            i++;
        }
        AppMethodBeat.o(509750);
    }

    private static String readHostResource(Context context, String hostName) {
        AppMethodBeat.i(509751);
        Resources resources = context.getResources();
        String value;
        // getIdentifier yields 0 for an unknown name and getString then throws, so an absent
        // resource lands in the catch and returns null, which ends the loop in loadDevHosts.
        try {
            int resId = resources.getIdentifier(hostName, "string", context.getPackageName());
            value = context.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("DebugHostManager", "no dev host,please config debug_host_dev !!!!");
            AppMethodBeat.o(509751);
            return null;
        }
        AppMethodBeat.o(509751);
        return value;
    }

    /** The built-in QA host of each type: the default table, read from debug_hosts. */
    public static class HostTypeResolver {
        public static String getQaHost(String type) {
            return defaultTable.getHost(type);
        }
    }
}
