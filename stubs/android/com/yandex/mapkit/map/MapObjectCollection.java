// Stand-in for Yandex MapKit's com.yandex.mapkit.map.MapObjectCollection: the marks on a map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection {
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();

    /**
     * Unlike MapKit, which draws each added placemark on the map, this stub only keeps it in a
     * list that nothing reads.
     */
    public PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point);
        placemarks.add(placemark);
        return placemark;
    }

    public void clear() {
        placemarks.clear();
    }
}
