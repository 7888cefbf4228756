// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CameraPosition: where the map looks (the
// stand-in draws nothing, so only the target is kept).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class CameraPosition {
    private final Point target;

    /**
     * Zoom, azimuth and tilt are dropped here, while MapKit's CameraPosition keeps them.
     */
    public CameraPosition(Point target, float zoom, float azimuth, float tilt) {
        this.target = target;
    }

    public Point getTarget() {
        return target;
    }
}
