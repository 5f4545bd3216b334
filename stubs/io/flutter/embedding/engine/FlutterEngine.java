// Stand-in for the Flutter engine: attaches added plugins to itself and to its activity, and forwards activity results.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;

/**
 * Unlike the library's engine, this stub loads no native Flutter code and runs no Dart; it only
 * keeps the plugin registry and one activity binding, and takes activity attachment and activity
 * or permission results on the engine itself rather than through an activity control surface.
 */
public class FlutterEngine implements PluginRegistry {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterRenderer renderer = new FlutterRenderer();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private Binding activityBinding;

    public FlutterEngine(Context context) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor, renderer);
    }

    public PluginRegistry getPlugins() {
        return this;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    /** Adds a plugin once per class and attaches it to the engine and, if there is one, the activity. */
    @Override
    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    @Override
    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.containsKey(pluginClass);
    }

    @Override
    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    public void attachToActivity(Activity activity) {
        detachFromActivity();
        activityBinding = new Binding(activity);
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    /**
     * Here destroying only detaches and drops the plugins, while the library's engine also
     * releases its native resources.
     */
    public void destroy() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }

    /** Hands a permission result to every registered listener; true when one handled it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        if (activityBinding != null) {
            for (RequestPermissionsResultListener listener : new ArrayList<>(activityBinding.permissionListeners)) {
                handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
            }
        }
        return handled;
    }

    /** Hands an activity result to every registered listener; true when one handled it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        if (activityBinding != null) {
            for (ActivityResultListener listener : new ArrayList<>(activityBinding.resultListeners)) {
                handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
            }
        }
        return handled;
    }

    private static final class Binding implements ActivityPluginBinding {
        final Activity activity;
        final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
        final List<ActivityResultListener> resultListeners = new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
        }

        public void removeRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.remove(listener);
        }

        public void addActivityResultListener(ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        public void removeActivityResultListener(ActivityResultListener listener) {
            resultListeners.remove(listener);
        }
    }
}
