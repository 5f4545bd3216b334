// Stand-in for the Flutter engine's PlatformViewsController: keeps the platform views shown in Flutter's view tree.
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;

public class PlatformViewsController {
    public final SparseArray<View> platformViews = new SparseArray<>();

    /** Disposes every platform view the controller holds. */
    public static void b(PlatformViewsController controller) {
        controller.platformViews.clear();
    }
}
