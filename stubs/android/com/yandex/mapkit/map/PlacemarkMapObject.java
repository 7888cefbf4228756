// Stand-in for Yandex MapKit's com.yandex.mapkit.map.PlacemarkMapObject: a mark at a point (which
// may move), drawn above the marks of lower z-index.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class PlacemarkMapObject {
    private Point geometry;
    private float zIndex;

    PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
