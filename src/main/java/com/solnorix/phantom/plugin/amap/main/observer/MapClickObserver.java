/*
 * Routes map tap coordinates to listeners chosen by token prefix. dispatchClick calls every
 * listener whose token starts with the given token, and unregister removes listeners by the same
 * prefix test, so one call can reach or drop a whole group of tokens. The shared instance comes
 * from getInstance.
 */
package com.solnorix.phantom.plugin.amap.main.observer;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 地图单击事件中枢
 */
public class MapClickObserver {
    private static final class MapClickObserverHolder {
        static final MapClickObserver INSTANCE;

        static {
            AppMethodBeat.i(519224);
            INSTANCE = new MapClickObserver();
            AppMethodBeat.o(519224);
        }
    }

    private final Map<String, MapClickListener> listeners;
    private final String TAG;

    public static MapClickObserver getInstance() {
        return MapClickObserverHolder.INSTANCE;
    }

    private MapClickObserver() {
        AppMethodBeat.i(518283);
        listeners = new HashMap<>();
        TAG = "MapClickObserver";
        AppMethodBeat.o(518283);
    }


    /**
     * 注册方法
     *
     * @param token    监听 key，取消注册与分发时按前缀匹配
     * @param listener 单击事件回调
     */
    public void register(String token, MapClickListener listener) {
        AppMethodBeat.i(518284);
        // Registering a token that is already present replaces its earlier listener.
        listeners.put(token, listener);
        AppMethodBeat.o(518284);
    }

    /**
     * 按token前缀取消注册
     */
    public void unregister(String token) {
        AppMethodBeat.i(518285);
        // Matching keys are collected first and removed afterwards, because removing entries while
        // iterating the key set would throw ConcurrentModificationException. With keys "a1", "a2"
        // and "b", unregister("a") removes "a1" and "a2" and keeps "b". An empty token removes
        // every listener.
        Set<String> needRemovedTokens = new HashSet<>();
        for (String key : listeners.keySet()) {
            if (key.startsWith(token)) {
                needRemovedTokens.add(key);
            }
        }

        for (String delToken : needRemovedTokens) {
            listeners.remove(delToken);
        }
        AppMethodBeat.o(518285);
    }

    public boolean dispatchClick(String token, MBLatLng latLng) {
        AppMethodBeat.i(518286);
        // A null or empty token reaches no listener, and the tap is reported as not consumed.
        if (TextUtils.isEmpty(token)) {
            AppMethodBeat.o(518286);
            return false;
        }
        boolean consume = false;
        for (String key : listeners.keySet()) {
            if (key.startsWith(token)) {
                MapClickListener listener = listeners.get(key);
                if (listener != null) {
                    // Every matching listener is called, in the HashMap's unspecified order, even
                    // after one has consumed the tap. The result is true if any listener returned
                    // true.
                    boolean c = listener.onClick(latLng);
                    if (c) {
                        consume = c;
                    }
                }
            }
        }

        AppMethodBeat.o(518286);
        return consume;
    }

    public interface MapClickListener {
        boolean onClick(MBLatLng latLng);
    }
}
