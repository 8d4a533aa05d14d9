/*
 * Serves the host table the app uses: a debug table and a release table are built once from string
 * resources when the class loads, and debugMode picks which one getHosts returns. The debug table
 * prefers a local host string saved through DebugHostManager over the debug_hosts resource.
 * reloadDebugHosts rebuilds that choice and copies it into the existing debug table, so callers
 * already holding the table see the change.
 */
package com.solnorix.plugincommons.http;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.plugincommons.developtools.host.DebugHostManager;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.text.StringUtil;

public class HostProvider {

    /**
     * Public and mutable; flipping it changes which table later getHosts calls return, without
     * rebuilding either table.
     */
    public static boolean debugMode = true;

    private static final HostTable debugHosts;
    private static final HostTable releaseHosts;

    static {
        AppMethodBeat.i(509886);
        Context context = AppContext.getContext();
        // 初始化对应的HostTable
        debugHosts = createDebugHosts(context);
        releaseHosts = createReleaseHosts(context);
        AppMethodBeat.o(509886);
    }

    public static HostTable getHosts() {
        return debugMode ? debugHosts : releaseHosts;
    }

    public static void reloadDebugHosts() {
        AppMethodBeat.i(509881);
        HostTable reloaded = createDebugHosts(AppContext.getContext());
        // The field is final, so the new entries are copied into the same object instead of
        // replacing the reference.
        debugHosts.replaceAll(reloaded.getHostMap());
        AppMethodBeat.o(509881);
    }

    private static HostTable createDebugHosts(Context context) {
        AppMethodBeat.i(509882);
        String localHost = DebugHostManager.getLocalHost();
        // A non-empty saved local host wins; the debug_hosts resource is only the fallback.
        if (StringUtil.isNotEmpty(localHost)) {
            LogUtil.i("HostProvider", String.format("init debug localHost %s", localHost));
            HostTable localTable = new HostTable(localHost);
            AppMethodBeat.o(509882);
            return localTable;
        }

        String hostsStr = context.getResources().getString(getDebugHostsResId(context));
        LogUtil.i("HostProvider", String.format("init debug host %s", hostsStr));
        HostTable debugTable = new HostTable(hostsStr);
        AppMethodBeat.o(509882);
        return debugTable;
    }

    private static int getDebugHostsResId(Context context) {
        AppMethodBeat.i(509883);
        // Looked up by name in the running app's package, so each app supplies its own debug_hosts
        // string.
        int resId = context.getResources().getIdentifier("debug_hosts", "string", context.getPackageName());
        AppMethodBeat.o(509883);
        return resId;
    }

    private static HostTable createReleaseHosts(Context context) {
        AppMethodBeat.i(509884);
        final String hostsStr = context.getResources().getString(getReleaseHostsResId(context));
        LogUtil.i("HostProvider", String.format("init release host %s", hostsStr));
        HostTable releaseTable = new HostTable(hostsStr);
        AppMethodBeat.o(509884);
        return releaseTable;
    }

    private static int getReleaseHostsResId(Context context) {
        AppMethodBeat.i(509885);
        int resId = context.getResources().getIdentifier("release_hosts", "string", context.getPackageName());
        AppMethodBeat.o(509885);
        return resId;
    }
}
