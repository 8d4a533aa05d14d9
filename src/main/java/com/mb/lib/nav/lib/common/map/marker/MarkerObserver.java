/*
 * Process-wide registry that forwards a tapped map marker to listeners stored under string keys.
 * dispatchMarker offers the marker to every listener and returns true if any of them returned
 * true.
 */
package com.mb.lib.nav.lib.common.map.marker;

import com.mb.lib.nav.lib.base.log.NavLog;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;

import java.util.WeakHashMap;

public class MarkerObserver {

    /**
     * The iteration order of this map is unspecified, so listeners run in no fixed order.
     */
    private final WeakHashMap<String, MarkerListener> listeners;

    public MarkerObserver() {
        listeners = new WeakHashMap<>();
    }

    public static MarkerObserver getInstance() {
        return MarkerObserverHolder.instance;
    }

    public void register(String key, MarkerListener listener) {
        listeners.put(key, listener);
    }


    public void unregister(String key) {
        if (listeners.containsKey(key)) {
            listeners.remove(key);
        }
    }

    public boolean dispatchMarker(IMapMarker marker) {
        boolean result = false;
        // Every listener is called even after one returns true, and the result stays true once
        // set, e.g. false, true, false gives true.
        for (String s : listeners.keySet()) {
            MarkerListener l = listeners.get(s);
            if (l != null) {
                boolean r = l.handle(marker);
                NavLog.logVerbose("key: " + s + " , listener = " + l + " , return =" + r, "myamap-MarkerObserver");
                if (!result) {
                    result = r;
                }

            }
        }

        return result;
    }

    /**
     * @param marker
     * @return true 表示自己处理了此次返回, 除了处理还包含拦截的意思, false 表示不处理此次返回, 返回 false 时继续分发此点击事件, 除了不处理还包含不拦截的意思
     */
    public interface MarkerListener {
        boolean handle(IMapMarker marker);
    }

    private static final class MarkerObserverHolder {
        static final MarkerObserver instance = new MarkerObserver();
    }
}
