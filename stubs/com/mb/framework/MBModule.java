/** Stand-in for the host framework's business module (MBModule): one per name, giving the module's tracker, key-value stores, router, network and core business objects. */
package com.mb.framework;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lorvonix.lib.storage.service.KVStorage;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;
import com.lorvonix.lib.xavier.ModuleRouter;
import com.mb.lib.network.service.MBNetwork;
import com.solnorix.utils.AppContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A business module of the host, by name. {@link #of} gives the module of a name (made on first
 * use, the same one afterwards); {@link #register} does the same and keeps the Application that
 * the modules' stores use. Each module has one tracker, one router, one network, one key-value
 * store per store name (SharedPreferences file "module.store") and one core business object per
 * class ({@link #getCoreBiz}).
 */
public final class MBModule {

    private static final String TAG = "MBModule";

    private static final Map<String, MBModule> MODULES = new ConcurrentHashMap<>();
    private static final Set<String> ALLOWED_MODULES = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static volatile Application application;

    private final String name;
    private final Map<String, KVStorage> storages = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> coreBizs = new ConcurrentHashMap<>();
    private volatile MBTracker tracker;
    private volatile ModuleRouter router;
    private volatile MBNetwork network;

    private MBModule(String name) {
        this.name = name;
    }

    /** Registers the module of this name for the application and gives it. */
    public static MBModule register(Application app, String name) {
        if (app != null) {
            application = app;
        }
        return of(name);
    }

    /** The module of this name, made on first use. */
    public static MBModule of(String name) {
        if (name == null) {
            throw new IllegalArgumentException("module name is null");
        }
        MBModule module = MODULES.get(name);
        if (module == null) {
            MBModule made = new MBModule(name);
            module = MODULES.putIfAbsent(name, made);
            if (module == null) {
                module = made;
            }
        }
        return module;
    }

    /** Adds module names to the modules that are allowed to run. */
    public static void addAllowedModules(List<String> names) {
        if (names != null) {
            for (String n : names) {
                if (n != null) {
                    ALLOWED_MODULES.add(n);
                }
            }
        }
    }

    /** Whether the module name was added with {@link #addAllowedModules}. */
    public static boolean isAllowedModule(String name) {
        return name != null && ALLOWED_MODULES.contains(name);
    }

    public String getName() {
        return name;
    }

    public MBTracker tracker() {
        MBTracker t = tracker;
        if (t == null) {
            synchronized (this) {
                if (tracker == null) {
                    tracker = MBTracker.create(new TrackerModuleInfo(name));
                }
                t = tracker;
            }
        }
        return t;
    }

    /** The module's key-value store of this name. */
    public KVStorage kvStorage(String storeName) {
        KVStorage storage = storages.get(storeName);
        if (storage == null) {
            synchronized (storages) {
                storage = storages.get(storeName);
                if (storage == null) {
                    storage = new KVStorage(context(), name + "." + storeName);
                    storages.put(storeName, storage);
                }
            }
        }
        return storage;
    }

    public ModuleRouter router() {
        ModuleRouter r = router;
        if (r == null) {
            synchronized (this) {
                if (router == null) {
                    router = new ModuleRouter();
                }
                r = router;
            }
        }
        return r;
    }

    public MBNetwork network() {
        MBNetwork n = network;
        if (n == null) {
            synchronized (this) {
                if (network == null) {
                    network = new MBNetwork(name);
                }
                n = network;
            }
        }
        return n;
    }

    /**
     * The module's core business object of this class, made on first use through its public
     * constructor taking the module name, else its public no-arg constructor; null when the class
     * has neither (an interface, or an abstract class).
     */
    @SuppressWarnings("unchecked")
    public <T> T getCoreBiz(Class<T> type) {
        Object biz = coreBizs.get(type);
        if (biz == null) {
            synchronized (coreBizs) {
                biz = coreBizs.get(type);
                if (biz == null) {
                    biz = make(type);
                    if (biz == null) {
                        return null;
                    }
                    coreBizs.put(type, biz);
                }
            }
        }
        return (T) biz;
    }

    private <T> T make(Class<T> type) {
        if (type.isInterface() || java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            Log.w(TAG, name + ": core biz " + type.getName() + " can't be made");
            return null;
        }
        try {
            Constructor<T> withName;
            try {
                withName = type.getConstructor(String.class);
            } catch (NoSuchMethodException e) {
                withName = null;
            }
            if (withName != null) {
                return withName.newInstance(name);
            }
            return type.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            Log.w(TAG, name + ": core biz " + type.getName() + " has no public constructor to use");
            return null;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("making core biz " + type.getName() + " failed", cause);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("making core biz " + type.getName() + " failed", e);
        }
    }

    private Context context() {
        Context context = application;
        if (context == null) {
            context = AppContext.getContext();
        }
        if (context == null) {
            throw new IllegalStateException("module " + name + ": no application registered and no application context set");
        }
        return context;
    }
}
