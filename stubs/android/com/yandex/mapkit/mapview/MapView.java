// Stand-in for Yandex MapKit's com.yandex.mapkit.mapview.MapView, which no registry here serves: an
// empty FrameLayout in the map's place that holds the map's camera and marks (Map); no map is drawn.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;

public class MapView extends FrameLayout {
    private final Map map = new Map();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Map getMap() {
        return map;
    }
}
