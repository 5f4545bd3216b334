/*
 * Exercises adapters that take an integer kind to pick the call they forward, one kind at a time.
 * Each step asserts a visible side effect: removed handler callbacks, stopped file observation, a
 * filled prompt result, easing values, appended builder text, view padding, platform values and
 * accumulated JSON. The tests share no state; each builds its own handler, view, builder, JSON
 * object or files.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.webkit.JsPromptResult;
import android.window.*;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.core.MulticastFileObserver;
import app.adapters.TransitionInterpolatorAdapter;
import app.compat.PlatformCompat;
import app.insets.WindowInsetsListener;
import io.flutter.plugins.webviewflutter.ResultCompat;
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi.WebChromeClientImpl;
import java.io.*;
import java.util.*;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.android.*;
import org.apache.commons.io.*;
import org.apache.commons.io.b;
import org.apache.commons.io.c;
import org.apache.commons.io.input.ObservableInputStream;
import org.chromium.net.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Test
    public void disposeAndFunctionKindsReachTheirTargets() {
        // Robolectric keeps the main looper paused, so both callbacks posted below with a
        // one-second delay are still queued when the adapters run. hasCallbacks can then show
        // whether each one was removed.
        Handler handler = new Handler(Looper.getMainLooper());
        HandlerContext context = new HandlerContext(handler, null);
        Runnable task = () -> { };
        HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1 resume =
                new HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1(null);
        handler.postDelayed(task, 1000);
        handler.postDelayed(resume, 1000);
        // Kind 0 of DisposeAdapter gets the plain Runnable and kind 0 of SwitchingFunction1Adapter
        // gets the resume runnable. The line after next checks that both are gone from the
        // handler.
        new DisposeAdapter(0, context, task).dispose();
        new SwitchingFunction1Adapter(0, context, resume).invoke(new Throwable());
        assertFalse(handler.hasCallbacks(task) || handler.hasCallbacks(resume));
        String path = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        Function1<Object, Object> listener = name -> null;
        // Observation starts first, so the isObserved check can only pass if dispose with kind 1
        // stopped it for this path and listener.
        MulticastFileObserver.Companion.observe(path, listener);
        new DisposeAdapter(1, path, listener).dispose();
        assertFalse(MulticastFileObserver.Companion.isObserved(path));

        JsPromptResult prompt = new JsPromptResult(r -> { });
        // The value wrapped by ResultCompat.success is expected to become the prompt's string
        // result.
        new SwitchingFunction1Adapter(1, new WebChromeClientImpl(null), prompt).invoke(ResultCompat.success("typed"));
        assertEquals("typed", prompt.getStringResult());
        // Kind 2: only the first value equal to second answers false, across calls sharing the ref.
        SwitchingFunction1Adapter firstMatch = new SwitchingFunction1Adapter(2, new Ref.BooleanRef(), "b");
        // Trace for a, b, c, b: a differs and gives true, and the first b matches and gives false.
        // c gives true, and the second b also gives true because the shared BooleanRef already
        // holds the earlier match.
        List<Object> kept = new ArrayList<>();
        for (String s : new String[]{"a", "b", "c", "b"}) {
            kept.add(firstMatch.invoke(s));
        }
        assertEquals(List.of(true, false, true, true), kept);
    }

    @Test
    public void easingsAndStringHelpers() {
        // Kind 23 picks its easing; an unlisted kind falls back to the smoothstep.
        assertEquals(0.0625f, new TransitionInterpolatorAdapter(23).getInterpolation(0.25f), 1e-3f);
        // Smoothstep 3t² − 2t³ at t = 0.25 gives 0.1875 − 0.03125 = 0.15625.
        assertEquals(0.15625f, new TransitionInterpolatorAdapter(29).getInterpolation(0.25f), 1e-3f);
        assertEquals(10f, TransitionInterpolatorAdapter.lerp(5, 2, 3, 1), 0f);
        // One builder is passed through the next three calls, so each expected string holds every
        // earlier append. The int follows its string, appendBoth adds its two strings in argument
        // order, and appendChar writes the char before the string.
        StringBuilder builder = new StringBuilder("<");
        assertEquals("<x7", TransitionInterpolatorAdapter.appendIntAndString(builder, "x", 7));
        assertEquals("<x7ab", TransitionInterpolatorAdapter.appendBoth("a", "b", builder));
        assertEquals("<x7ab-y", TransitionInterpolatorAdapter.appendChar(builder, '-', "y"));
        // The three string arguments become prefix, separator and suffix around the two ints.
        assertEquals("(3,4)", TransitionInterpolatorAdapter.buildIntPair(3, 4, "(", ",", ")").toString());
        assertEquals("c", TransitionInterpolatorAdapter.buildChecked("a", "n", "b", "m", "c").toString());
    }

    @Test
    public void insetsPaddingAndPlatformCalls() {
        // The system bars report 20 pixels at the top and 48 at the bottom.
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.systemBars(), android.graphics.Insets.of(0, 20, 0, 48)).build());
        View view = new View(RuntimeEnvironment.getApplication());
        view.setPadding(1, 2, 3, 4);
        // With first argument 16 and mode 0, only the bottom padding changes, to 48 + 16 = 64.
        // Left, top and right keep 1, 2 and 3.
        new WindowInsetsListener(16, 0).onApplyWindowInsets(view, insets);
        assertEquals(List.of(1, 2, 3, 64), List.of(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom()));
        // With 60 and mode 1 the expected bottom padding is exactly 60, not 60 added to the
        // 48-pixel inset.
        new WindowInsetsListener(60, 1).onApplyWindowInsets(view, insets);
        assertEquals(60, view.getPaddingBottom());

        assertEquals(4096L, PlatformCompat.createPackageInfoFlags().getValue());
        Uri uri = Uri.parse("content://x/1");
        // The extra's key is written out in full, so the helper must read this exact key for the
        // lookup to return the Uri.
        Intent intent = new Intent().putExtra("androidx.browser.customtabs.extra.CONTEXT_IMAGE_DATA_URI", uri);
        assertSame(uri, PlatformCompat.getContextImageDataUri(intent));
        int[] priority = {0};
        // This minimal dispatcher only records the priority it is given, so the assertion below
        // checks the value the helper chose.
        PlatformCompat.registerBackCallback(new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback c) { priority[0] = p; }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback c) { }
        }, new androidx.appcompat.app.b(() -> { }));
        assertEquals(1_000_000, priority[0]);
    }

    @Test
    public void jsonPatchesAndCommonsIoCallbacks() throws Exception {
        JSONObject json = new JSONObject();
        new org.chromium.net.c(new QuicOptions(Map.of("idle", 5)), 0).applyTo(json);
        new org.chromium.net.c(new ConnectionMigrationOptions(Map.of("migrate", true)), 1).applyTo(json);
        new org.chromium.net.c(new DnsOptions(Map.of("stale", false)), 2).applyTo(json);
        assertEquals("{\"QUIC\":{\"idle\":5,\"migrate\":true},\"AsyncDNS\":{\"stale\":false}}", json.toString());

        assertTrue(new b(FileSystem.WINDOWS, 0).test(':'));
        assertTrue(new b(Set.of(7), 1).test(7));

        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "d");
        // mkdirs creates both d and d/sub, so d is not empty when it is passed on.
        new File(dir, "sub").mkdirs();
        new c(0).accept(dir);
        assertFalse(dir.exists());
        assertThrows(IllegalArgumentException.class, () -> new c(1).accept(null));
        // One-element arrays let the anonymous classes record results, because locals they capture
        // must be effectively final.
        boolean[] closed = {false};
        new c(4).accept(new ObservableInputStream.Observer() {
            public void a() { closed[0] = true; }
        });
        // flush and close each write one marker letter, so the final text shows which of the two
        // was called and in what order.
        StringWriter flushed = new StringWriter() {
            public void flush() { write("f"); }
            public void close() { write("c"); }
        };
        new c(5).accept(flushed);
        new c(9).accept(flushed);
        assertTrue(closed[0]);
        assertEquals("cf", flushed.toString());
    }
}
