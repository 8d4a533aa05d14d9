/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): what the stand-in map views
 * keep of the markers, polylines, polygons and circles drawn on them. Removing one takes it off
 * its view's list.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import com.solnorix.phantom.plugin.amap.service.bean.MBCircleOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolygonOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBCircle;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class Overlays {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private Overlays() {
    }

    /** The list an overlay belongs to, so that remove() can take it off. */
    abstract static class Item {
        final String id;
        final List<? super Item> owner;
        boolean visible = true;
        float zIndex;

        Item(String prefix, List<? super Item> owner) {
            this.id = prefix + NEXT_ID.getAndIncrement();
            this.owner = owner;
        }

        public String getId() {
            return id;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setzIndex(float zIndex) {
            this.zIndex = zIndex;
        }

        /**
         * Removing here only takes the item off its view's list, and setVisible, setzIndex and the
         * other setters only change stored fields, unlike AMap overlays, which are erased or
         * redrawn on the map.
         */
        public void remove() {
            synchronized (owner) {
                owner.remove(this);
            }
        }
    }

    public static final class Marker extends Item implements IMapMarker {
        public final MBMarkerOptions options;
        private Object object;

        Marker(MBMarkerOptions options, List<? super Item> owner) {
            super("Marker", owner);
            this.options = options;
            this.zIndex = options.zIndex;
        }

        @Override
        public MBLatLng getPosition() {
            return options.mbLatLng;
        }

        @Override
        public Object getObject() {
            return object;
        }

        @Override
        public void setObject(Object object) {
            this.object = object;
        }
    }

    public static final class Polyline extends Item implements IMapPolyline {
        public final MBPolylineOptions options;
        private float width;
        private int color;

        Polyline(MBPolylineOptions options, List<? super Item> owner) {
            super("Polyline", owner);
            this.options = options;
            this.width = options.width;
            this.color = options.color;
            this.zIndex = options.zIndex;
        }

        @Override
        public List<MBLatLng> getPoints() {
            return new ArrayList<>(options.points);
        }

        @Override
        public float getWidth() {
            return width;
        }

        @Override
        public void setWidth(float width) {
            this.width = width;
        }

        @Override
        public int getColor() {
            return color;
        }

        @Override
        public void setColor(int color) {
            this.color = color;
        }
    }

    public static final class Polygon extends Item implements IMapPolygon {
        public final MBPolygonOptions options;
        private int fillColor;
        private int strokeColor;
        private float strokeWidth;

        Polygon(MBPolygonOptions options, List<? super Item> owner) {
            super("Polygon", owner);
            this.options = options;
            this.fillColor = options.fillColor;
            this.strokeColor = options.strokeColor;
            this.strokeWidth = options.strokeWidth;
            this.zIndex = options.zIndex;
        }

        @Override
        public List<MBLatLng> getPoints() {
            return new ArrayList<>(options.points);
        }

        @Override
        public int getFillColor() {
            return fillColor;
        }

        @Override
        public void setFillColor(int color) {
            this.fillColor = color;
        }

        public int getStrokeColor() {
            return strokeColor;
        }

        @Override
        public void setStrokeColor(int color) {
            this.strokeColor = color;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        @Override
        public void setStrokeWidth(float width) {
            this.strokeWidth = width;
        }
    }

    public static final class Circle extends Item implements IMBCircle {
        public final MBCircleOptions options;
        private MBLatLng center;

        Circle(MBCircleOptions options, List<? super Item> owner) {
            super("Circle", owner);
            this.options = options;
            this.center = options.centerTarget;
            this.zIndex = options.zIndex;
        }

        public MBLatLng getCenter() {
            return center;
        }

        @Override
        public void setCenter(MBLatLng center) {
            this.center = center;
        }
    }
}
