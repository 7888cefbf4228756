// Stand-in for Yandex MapKit's com.yandex.mapkit.mapview.MapView, which no registry here serves: an
// empty FrameLayout in the map's place. The app's layouts only place it; no map is drawn.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
