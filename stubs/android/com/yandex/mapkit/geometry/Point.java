// Stand-in for Yandex MapKit's com.yandex.mapkit.geometry.Point (not served by any registry here):
// a place on the map, as the app uses it.
package com.yandex.mapkit.geometry;

public class Point {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
