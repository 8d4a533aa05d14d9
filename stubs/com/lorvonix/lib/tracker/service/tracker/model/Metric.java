/** Stand-in for the host tracker's metric (Metric): a named value of a kind (e.g. "Gauge") with string tags. */
package com.lorvonix.lib.tracker.service.tracker.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A metric to hand to {@code MBTracker.monitor}: name, type, value and the tags appended to it. */
public class Metric {

    private final String name;
    private final String type;
    private final double value;
    private final Map<String, String> tags = new LinkedHashMap<>();

    private Metric(String name, String type, double value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public static Metric create(String name, String type, double value) {
        return new Metric(name, type, value);
    }

    /** Adds (or replaces) a tag; gives the metric back for chaining. */
    public Metric appendTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public Map<String, String> getTags() {
        return Collections.unmodifiableMap(tags);
    }

    @Override
    public String toString() {
        return "Metric{name=" + name + ", type=" + type + ", value=" + value + ", tags=" + tags + "}";
    }
}
