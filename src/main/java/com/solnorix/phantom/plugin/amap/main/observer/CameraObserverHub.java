/*
 * Keeps camera-change listeners keyed by task id and passes each new camera position to every
 * listener present in the map. The shared hub comes from getInstance. Registering an id that is
 * already present replaces its listener, and unregister drops it. notifyCameraChanged hands the
 * same MBCameraPosition object to each listener.
 */
package com.solnorix.phantom.plugin.amap.main.observer;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;

import java.util.WeakHashMap;

/**
 * 地图相机事件中枢
 */
public class CameraObserverHub {

    // 相机位置变化监听器集合
    private final WeakHashMap<Integer, CameraChangeListener> observers;

    // 单例实例
    private static final class CameraObserverHubHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and JVM class
         * initialisation runs only once, so the shared hub is created lazily.
         */
        static final CameraObserverHub INSTANCE;

        static {
            AppMethodBeat.i(517722);
            INSTANCE = new CameraObserverHub();
            AppMethodBeat.o(517722);
        }
    }

    public static CameraObserverHub getInstance() {
        return CameraObserverHubHolder.INSTANCE;
    }

    public CameraObserverHub() {
        AppMethodBeat.i(519401);
        observers = new WeakHashMap<>();
        AppMethodBeat.o(519401);
    }

    public void register(int taskId, CameraChangeListener listener) {
        AppMethodBeat.i(519402);
        observers.put(taskId, listener);
        AppMethodBeat.o(519402);
    }

    public void unregister(int taskId) {
        AppMethodBeat.i(519403);
        if (observers.containsKey(taskId)) {
            observers.remove(taskId);
        }
        AppMethodBeat.o(519403);
    }

    public void notifyCameraChanged(MBCameraPosition cameraPosition) {
        AppMethodBeat.i(519404);
        // Listeners must not register or unregister during this loop, because changing the map
        // while its key set is being iterated throws ConcurrentModificationException.
        for (Integer id : observers.keySet()) {
            CameraChangeListener observer = observers.get(id);
            if (observer != null) {
                observer.onCameraChanged(cameraPosition);
            }

        }
        AppMethodBeat.o(519404);
    }

    public interface CameraChangeListener {
        void onCameraChanged(MBCameraPosition cameraPosition);
    }
}
