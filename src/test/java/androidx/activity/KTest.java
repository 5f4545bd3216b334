/*
 * A Robolectric test builds three objects of class k with different constructor arguments, runs
 * each, and watches one shared list for what reaches an activity-result callback, a profile-writer
 * callback and a DRM session listener. The single assertion at the end pins down both the values
 * and their order, so the steps must stay in this sequence.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KTest {
    /**
     * Collects every observed outcome in arrival order, which the closing equality check depends
     * on.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void eachKindReachesItsTarget() {
        // The registry is built on a Robolectric activity so it has a real activity to launch
        // against.
        ComponentActivity$activityResultRegistry$1 registry = new ComponentActivity$activityResultRegistry$1(
                Robolectric.buildActivity(ComponentActivity.class).get());
        ActivityResultContract<Void, Object> contract = new ActivityResultContract<Void, Object>() {
            public Intent createIntent(Context context, Void input) {
                return new Intent();
            }

            public Object parseResult(int resultCode, Intent intent) {
                // Encodes the result code and whether the send-intent-exception extra is present,
                // so 0 true in the expected list means result code 0 with that extra attached.
                return resultCode + " " + intent.hasExtra(
                        ComponentActivity$activityResultRegistry$1.EXTRA_SEND_INTENT_EXCEPTION);
            }

            // A non-null synchronous result makes the registry deliver ready without launching an
            // intent, and it is the first entry the callback should receive.
            public SynchronousResult<Object> getSynchronousResult(Context context, Void input) {
                return new SynchronousResult<>("ready");
            }
        };
        registry.register(5, contract, got::add);
        registry.onLaunch(5, contract, null);
        // Drains the main looper so that anything posted during onLaunch reaches got before later
        // steps add their entries.
        ShadowLooper.idleMainLooper();
        new k(5, registry, 1, new IntentSender.SendIntentException("gone")).run();
        // The expected entry 7 written shows the writer callback receiving 7 as its code and
        // written as its data.
        new k(7, new DeviceProfileWriter((code, data) -> got.add(code + " " + data)), 2, "written").run();

        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId();
        // Only onDrmSessionAcquired records anything, and the test expects window index 3, the
        // very same period object and state 4.
        new k(new DrmSessionEventListener.EventDispatcher(3, period), new DrmSessionEventListener() {
            public void W(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
            }

            public void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
                got.add(windowIndex + " " + (mediaPeriodId == period) + " " + state);
            }
        }, 4).run();
        assertEquals(List.of("ready", "0 true", "7 written", "3 true 4"), got);
    }
}
