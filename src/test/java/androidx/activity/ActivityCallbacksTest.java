package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityCallbacksTest {
    public static class TestActivity extends ComponentActivity {
        int menus;
        OnBackInvokedCallback back;

        @Override
        public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
            return new OnBackInvokedDispatcher() {
                public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                    back = callback;
                }

                public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
                }
            };
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menus++;
            return true;
        }
    }

    @Test
    public void runnablesAndObserverReachMenuAndBackHandling() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        int[] backs = {0};
        e_2 observer = new e_2(activity, new OnBackPressedDispatcher(() -> backs[0]++));
        observer.onStateChanged(null, Lifecycle.Event.ON_START);
        assertNull(activity.back);
        observer.onStateChanged(null, Lifecycle.Event.ON_CREATE);
        activity.back.onBackInvoked();
        assertEquals(1, backs[0]);
        int menus = activity.menus;
        new c(activity, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.menus > menus);
        assertFalse(activity.isFinishing());
        new c(activity, 1).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pipHintListenersSendTheViewRectangleOnChange() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        view.layout(0, 0, 40, 30);
        List<Object> sent = new ArrayList<>();
        n layout = new n(sent::add);
        layout.onLayoutChange(view, 0, 0, 40, 30, 0, 0, 40, 30);
        assertTrue(sent.isEmpty());
        layout.onLayoutChange(view, 0, 0, 40, 30, 0, 0, 20, 30);
        new o(sent::add, view).onScrollChanged();
        assertEquals(2, sent.size());
        assertEquals(40, ((Rect) sent.get(0)).width());
        assertEquals(sent.get(0), sent.get(1));
    }
}
