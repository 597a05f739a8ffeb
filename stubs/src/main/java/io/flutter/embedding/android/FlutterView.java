/* Stand-in for Flutter's FlutterView: the plain page an engine shows, as no Dart UI runs: the route it was
   opened at, centred. */
package io.flutter.embedding.android;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private final TextView routeView;
    private FlutterEngine attachedEngine;

    public FlutterView(Context context) {
        super(context);
        routeView = new TextView(context);
        routeView.setGravity(Gravity.CENTER);
        addView(routeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        attachedEngine = engine;
        routeView.setText(engine.getInitialRoute());
    }

    public void detachFromFlutterEngine() {
        attachedEngine = null;
        routeView.setText(null);
    }

}
