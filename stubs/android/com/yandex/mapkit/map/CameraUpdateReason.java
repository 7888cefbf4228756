// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CameraUpdateReason: who moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    GESTURES, APPLICATION
}
