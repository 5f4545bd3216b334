// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process, served only as an AAR): the app's lifecycle, following its started and resumed activities.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private Application application;
    private int started;
    private int resumed;

    /** Follows the activities of the running application, counting those already running at the first call. */
    public static LifecycleOwner get() {
        INSTANCE.attach(ActivityThread.currentApplication());
        return INSTANCE;
    }

    private synchronized void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        started = 0;
        resumed = 0;
        countRunning();
        app.registerActivityLifecycleCallbacks(this);
        update();
    }

    // The library is set up at process start; the activities started and resumed before the first call are
    // read from the process's activity records.
    private void countRunning() {
        try {
            ActivityThread thread = ActivityThread.currentActivityThread();
            Field records = ActivityThread.class.getDeclaredField("mActivities");
            Field stopped = Activity.class.getDeclaredField("mStopped");
            records.setAccessible(true);
            stopped.setAccessible(true);
            for (Object token : ((Map<?, ?>) records.get(thread)).keySet()) {
                Activity activity = thread.getActivity((IBinder) token);
                if (activity != null && !activity.isDestroyed() && !stopped.getBoolean(activity)) {
                    started++;
                    resumed += activity.isResumed() ? 1 : 0;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Without the records only activities started from now on are followed.
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void update() {
        lifecycle.moveTo(resumed > 0 ? Lifecycle.State.RESUMED
                : started > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        update();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        update();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A pause or stop changes the state at once here, while the library holds back ON_PAUSE
        // and ON_STOP for 700 ms so that an activity recreated by a configuration change does not
        // send the app to the background.
        resumed = Math.max(0, resumed - 1);
        update();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        update();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private final class ProcessLifecycle extends Lifecycle {

        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private final Map<LifecycleObserver, State> reached = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (observers.containsKey(observer)) {
                return;
            }
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
            reached.put(observer, State.INITIALIZED);
            step(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
            reached.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void moveTo(State target) {
            state = target;
            // Observers are stepped in the order they were added, whichever way the state moves,
            // whereas the library's LifecycleRegistry hands downward events to the most recently
            // added observer first.
            for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
                step(observer);
            }
        }

        // Hands the observer each event between the state it has seen and the current one.
        private void step(LifecycleObserver observer) {
            State seen;
            while ((seen = reached.get(observer)) != null && seen != state) {
                Event event = seen.compareTo(state) < 0 ? Event.upFrom(seen) : Event.downFrom(seen);
                reached.put(observer, event.getTargetState());
                observers.get(observer).onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
