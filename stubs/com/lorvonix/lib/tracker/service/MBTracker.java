/** Stand-in for the host's event tracker (MBTracker): records the events it is given in memory (readable by a test) and logs them through android.util.Log. */
package com.lorvonix.lib.tracker.service;

import android.util.Log;

import com.lorvonix.lib.tracker.service.tracker.model.LogLevel;
import com.lorvonix.lib.tracker.service.tracker.model.Metric;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracker of one module. Each call (tap, exposure, monitor, error, errorWithStack, log, pageView)
 * starts an {@link Event}; its builder methods add the region and parameters, and
 * {@link Event#track()} records it: it is logged under the tag "MBTracker" and kept in memory,
 * where {@link #getTrackedEvents()} reads the latest {@value #MAX_KEPT} events.
 */
public class MBTracker {

    private static final String TAG = "MBTracker";

    /** How many tracked events are kept; older ones are dropped first. */
    public static final int MAX_KEPT = 1000;

    private static final List<Event> TRACKED = new ArrayList<>();

    private final TrackerModuleInfo moduleInfo;

    protected MBTracker(TrackerModuleInfo moduleInfo) {
        this.moduleInfo = moduleInfo;
    }

    public static MBTracker create(TrackerModuleInfo moduleInfo) {
        return new MBTracker(moduleInfo);
    }

    public TrackerModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    /** A tap on an element of a page. */
    public Event tap(String page, String elementId) {
        Event event = new Event(Event.Type.TAP);
        event.page = page;
        event.elementId = elementId;
        return event;
    }

    /** An element of a page was shown. */
    public Event exposure(String page, String elementId) {
        Event event = new Event(Event.Type.EXPOSURE);
        event.page = page;
        event.elementId = elementId;
        return event;
    }

    /** A page was viewed. */
    public Event pageView(String page) {
        Event event = new Event(Event.Type.PAGE_VIEW);
        event.page = page;
        return event;
    }

    /** A metric value. */
    public Event monitor(Metric metric) {
        Event event = new Event(Event.Type.MONITOR);
        event.metric = metric;
        return event;
    }

    /** An error, grouped under its tag, with its feature (what failed) and detail. */
    public Event error(String tag, String feature, String detail) {
        Event event = new Event(Event.Type.ERROR);
        event.tag = tag;
        event.feature = feature;
        event.detail = detail;
        return event;
    }

    /** An error as {@link #error}, with the stack of the calling thread. */
    public Event errorWithStack(String tag, String feature, String detail) {
        Event event = error(tag, feature, detail);
        event.stack = Log.getStackTraceString(new Throwable("tracked at"));
        return event;
    }

    /** A log line at a level. */
    public Event log(LogLevel level, String message) {
        Event event = new Event(Event.Type.LOG);
        event.level = level;
        event.message = message;
        return event;
    }

    /** The tracked events, oldest first (a copy). */
    public static List<Event> getTrackedEvents() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }

    /** Forgets every tracked event. */
    public static void clearTrackedEvents() {
        synchronized (TRACKED) {
            TRACKED.clear();
        }
    }

    private static void record(Event event) {
        synchronized (TRACKED) {
            TRACKED.add(event);
            while (TRACKED.size() > MAX_KEPT) {
                TRACKED.remove(0);
            }
        }
        int priority;
        if (event.type == Event.Type.ERROR) {
            priority = Log.ERROR;
        } else if (event.type == Event.Type.LOG && event.level != null) {
            priority = event.level.getPriority();
        } else {
            priority = Log.INFO;
        }
        Log.println(priority, TAG, event.toString());
    }

    /** One event of this tracker's module, built by chained calls and recorded by {@link #track()}. */
    public final class Event {

        public enum Type { TAP, EXPOSURE, PAGE_VIEW, MONITOR, ERROR, LOG }

        private final Type type;
        private String page;
        private String elementId;
        private String region;
        private Metric metric;
        private String tag;
        private String feature;
        private String detail;
        private String stack;
        private LogLevel level;
        private String message;
        private final Map<String, Object> params = new LinkedHashMap<>();

        private Event(Type type) {
            this.type = type;
        }

        public Event region(String region) {
            this.region = region;
            return this;
        }

        /** Adds every entry of the map; a null map adds nothing. */
        public Event param(Map<String, ?> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Event param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /** Records the event (each call records it once more). */
        public void track() {
            record(this);
        }

        public Type getType() {
            return type;
        }

        public TrackerModuleInfo getModuleInfo() {
            return moduleInfo;
        }

        public String getPage() {
            return page;
        }

        public String getElementId() {
            return elementId;
        }

        public String getRegion() {
            return region;
        }

        public Metric getMetric() {
            return metric;
        }

        public String getTag() {
            return tag;
        }

        public String getFeature() {
            return feature;
        }

        public String getDetail() {
            return detail;
        }

        public String getStack() {
            return stack;
        }

        public LogLevel getLevel() {
            return level;
        }

        public String getMessage() {
            return message;
        }

        public Map<String, Object> getParams() {
            return Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(type).append(" module=").append(moduleInfo);
            append(sb, "page", page);
            append(sb, "element", elementId);
            append(sb, "region", region);
            append(sb, "metric", metric);
            append(sb, "tag", tag);
            append(sb, "feature", feature);
            append(sb, "detail", detail);
            append(sb, "level", level);
            append(sb, "message", message);
            if (!params.isEmpty()) {
                sb.append(" params=").append(params);
            }
            return sb.toString();
        }

        private void append(StringBuilder sb, String name, Object value) {
            if (value != null) {
                sb.append(' ').append(name).append('=').append(value);
            }
        }
    }
}
