/*
 * commonLog() starts a fresh CommonLog on each call. Its setters fill the page, element id,
 * parameters and the tap-or-view choice. enqueue() uses that choice to pick the tracker's exposure
 * or tap event, attaches all parameters and tracks it.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.util;

import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an element event (a tap, or a view of an element) of the app module and hands it to the
 * tracker on enqueue().
 */
public final class YmmLogger {

    private YmmLogger() {
    }

    public static CommonLog commonLog() {
        return new CommonLog();
    }

    public static final class CommonLog {
        private String page;
        private String elementId;
        private boolean view;
        /**
         * A later param() with the same key replaces the earlier value.
         */
        private final Map<String, Object> params = new HashMap<>();

        public CommonLog page(String page) {
            this.page = page;
            return this;
        }

        public CommonLog elementId(String elementId) {
            this.elementId = elementId;
            return this;
        }

        public CommonLog param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CommonLog tap() {
            view = false;
            return this;
        }

        public CommonLog view() {
            view = true;
            return this;
        }

        public void enqueue() {
            // If neither tap() nor view() was called, view stays false and the event is a tap.
            MBTracker tracker = MBTracker.create(TrackerModuleInfo.APP_MODULE);
            (view ? tracker.exposure(page, elementId) : tracker.tap(page, elementId)).param(params).track();
        }
    }
}
