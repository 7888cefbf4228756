// Stand-in for Yandex MapKit's com.yandex.mapkit.map.Map: the camera and the marks. A move is at
// once finished, and the camera listeners hear of it as MapKit tells them.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class Map {
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final List<CameraListener> cameraListeners = new ArrayList<>();

    /**
     * Stores no position, unlike MapKit's Map, whose getCameraPosition gives it back; here only
     * the listeners hear of it.
     */
    public void move(CameraPosition position) {
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }
}
