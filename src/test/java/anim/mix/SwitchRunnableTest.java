/*
 * Robolectric tests drive SwitchRunnable, whose integer kind picks what it does with a target and
 * an argument. The first test runs kinds 0 to 21, 23 to 26 and 99 against real or stub targets,
 * adds callback results to one shared log, and then checks that log in order along with side
 * effects on the pool, view, job service, texture, player, tasks, stream and context. The second
 * test drives kind 22 through registered image-format handlers, and the third runs kind 27 on its
 * own thread, waiting on a latch.
 */
package anim.mix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.graphics.*;
import android.media.MediaFormat;
import android.net.*;
import android.view.View;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.*;
import androidx.webkit.*;
import androidx.window.embedding.ExtensionEmbeddingBackend.SplitListenerWrapper;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper;
import com.fluttercandies.flutter_image_compress.core.CompressListHandler;
import com.fluttercandies.flutter_image_compress.exception.CompressError;
import com.fluttercandies.flutter_image_compress.format.FormatRegister;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.*;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.llfbandit.record.record.RecordConfig;
import com.llfbandit.record.record.container.IContainerWriter;
import com.llfbandit.record.record.encoder.IEncoder;
import com.llfbandit.record.record.format.Format;
import com.llfbandit.record.record.recorder.*;
import com.llfbandit.record.record.stream.RecorderRecordStreamHandler;
import com.tencent.qgame.animplayer.*;
import com.tencent.qgame.animplayer.file.IFileContainer;
import com.tencent.qgame.animplayer.mix.*;
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;
import io.flutter.plugin.common.*;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.concurrent.*;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.chromium.base.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every callback in the first test; the closing equality check pins down its exact
     * order.
     */
    private final List<Object> log = new ArrayList<>();

    private static void run(int kind, Object target, Object argument) {
        new SwitchRunnable(kind, target, argument).run();
    }

    /**
     * A Flutter event sink that logs each success event and ignores errors; the connectivity
     * receiver and the record stream handler both use it.
     */
    private final EventChannel.EventSink sink = new EventChannel.EventSink() {
        public void success(Object event) { log.add(event); }
        public void error(String code, String message, Object details) { }
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // Kind 0 is expected to pass the resource to the plugin's click listener.
        MixAnimPlugin plugin = new MixAnimPlugin(new AnimView(app));
        plugin.resourceClickListener = log::add;
        Resource resource = new Resource(new Src("s", Src.SrcType.TXT, "t"));
        run(0, plugin, resource);
        TrustedWebActivityServiceConnectionPool pool = new TrustedWebActivityServiceConnectionPool();
        Uri origin = Uri.parse("https://a.test");
        // Connecting first gives kind 1 a live connection to drop, which the final isConnected
        // check confirms.
        pool.connect(origin, "p");
        run(1, pool, origin);
        View view = new View(app);
        // Kind 2 is expected to apply the GONE transition to the view in the array.
        run(2, new ViewTransition(View.GONE, 0.5f), new View[]{view});
        // Kinds 3 to 7 hand the argument to the callback the target holds, and the log expects
        // each to arrive as the same object.
        run(3, new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) { log.add(typeface); }
            public void onFontRetrievalFailed(int reason) { }
        }, Typeface.DEFAULT);
        WebViewStartUpResult startUp = () -> 7L;
        run(4, (WebViewCompat.WebViewStartUpCallback) log::add, startUp);
        ArrayList<Object> splits = new ArrayList<>(List.of("split"));
        run(5, new SplitListenerWrapper(log::add), splits);
        WindowLayoutInfo layout = new WindowLayoutInfo(List.of());
        run(6, new WindowLayoutChangeCallbackWrapper(log::add), layout);
        Violation violation = new Violation("v") { };
        run(7, new FragmentStrictMode.Policy(log::add), violation);
        // Kind 8 with a plain string target is expected to throw the same violation, so it adds
        // nothing to the log.
        assertSame(violation, assertThrows(Violation.class, () -> run(8, "Frag", violation)));
        // The service is created through Robolectric so its shadow can tell whether the job was
        // finished.
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        run(9, service, new JobParameters(null, "n", 1, null, null, null, 0, false, false, false, null, null, null));
        // The listener logs the name it is handed, so audio must appear in the log right after the
        // violation.
        run(10, new AudioRendererEventListener.EventDispatcher(new AudioRendererEventListener() {
            public void f(String name) { log.add(name); }
            public void t(com.google.android.exoplayer2.Format f, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation e) { }
        }), "audio");
        // Kind 11 is expected to report TYPE_MOBILE to the wrapped listener.
        run(11, new NetworkTypeObserver(app), new com.google.android.exoplayer2.upstream.c(log::add));
        VideoRendererEventListener.EventDispatcher video = new VideoRendererEventListener.EventDispatcher(
                new VideoRendererEventListener() {
                    public void c(String name) { log.add(name); }
                    public void l(Exception e) { log.add(e); }
                    public void m(VideoSize size) { log.add(size); }
                });
        // Kinds 12 to 14 reach one video dispatcher with a size, a decoder name and an error, and
        // the log expects them in that order.
        VideoSize size = new VideoSize(640);
        Exception failure = new Exception();
        run(12, video, size);
        run(13, video, "dec");
        run(14, video, failure);
        SphericalGLSurfaceView spherical = new SphericalGLSurfaceView();
        // The listener added here is expected to receive spherical.h, and after kind 15
        // spherical.g should be the same texture object.
        spherical.a.add(log::add);
        SurfaceTexture texture = new SurfaceTexture(0);
        run(15, spherical, texture);
        AudioPlayer audio = new AudioPlayer();
        // A one-byte in-memory file shared by the audio player and the hard decoder.
        IFileContainer file = () -> new ByteArrayInputStream(new byte[]{1});
        run(16, audio, file);
        AnimView anim = new AnimView(app);
        anim.setAnimListener(new IAnimListener() {
            public void onVideoStart() { log.add("start"); }
            public void onVideoComplete() { log.add("complete"); }
            public void onFailed(int type, String message) { }
        });
        // Kind 17 is expected to make the anim listener record start and then complete.
        run(17, new HardDecoder(anim), file);
        ConnectivityBroadcastReceiver receiver = new ConnectivityBroadcastReceiver(null);
        // With the sink set, kind 18 is expected to send its argument, here the splits list, to
        // the sink.
        receiver.b = sink;
        run(18, receiver, splits);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // Kinds 19 and 20 are expected to complete these task sources; the end checks read a state
        // from the first and the name named from the second.
        run(19, "app", done);
        TaskCompletionSource<String> named = new TaskCompletionSource<>();
        run(20, new FirebaseApp("named", null), named);
        run(21, new JavaScriptChannel("ch", (ch, message) -> log.add(message)), "js");
        ReadAheadInputStream ahead = new ReadAheadInputStream(new ByteArrayInputStream(new byte[]{4, 5}));
        // After kind 23 runs, the final check expects two bytes to still be available from the
        // stream.
        run(23, ahead, new byte[2]);
        run(24, (Callback<Object>) log::add, "cb");
        // Kind 25 is expected to set ContextUtils.applicationContext to the app.
        run(25, app, app.getSharedPreferences("p", 0));
        // Kind 26 is expected to detach this user data, which logs detached.
        run(26, new UnownedUserDataHost(), new UnownedUserData() {
            public void onDetachedFromHost(UnownedUserDataHost host) { log.add("detached"); }
        });
        RecorderRecordStreamHandler stream = new RecorderRecordStreamHandler();
        // This first kind 99 call runs before any sink is set, so only the second chunk appears at
        // the end of the log.
        run(99, stream, new byte[]{1});
        stream.a = sink;
        byte[] chunk = {2};
        run(99, stream, chunk);

        spherical.h.release();
        assertEquals(List.of(resource, Typeface.DEFAULT, startUp, splits, layout, violation, "audio",
                ConnectivityManager.TYPE_MOBILE, size, "dec", failure, spherical.h, "start", "complete", splits,
                "js", "cb", "detached", chunk), log);
        assertFalse(pool.isConnected(origin));
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(shadowOf(service).getIsJobFinished());
        assertSame(texture, spherical.g);
        assertTrue(audio.isPlaying());
        assertTrue(done.getTask().p());
        assertEquals("named", named.getTask().l());
        assertEquals(2, ahead.available());
        assertSame(app, ContextUtils.applicationContext);
    }

    // A JPEG holding only an EXIF block whose orientation tag is 6 (rotate 90).
    private static final byte[] ROTATED_JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0,
            0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * The fifth argument, 90, is the requested rotation, and format sits in the seventh slot; each
     * answer or error code with its message goes to the log.
     */
    private void compress(int format) {
        List<Object> args = Arrays.asList(ROTATED_JPEG, 100, 200, 80, 90, true, format, false, 1);
        run(22, new CompressListHandler(new MethodCall("compressWithList", args), new MethodChannel.Result() {
            public void success(Object result) { log.add(result); }
            public void error(String code, String message, Object details) { log.add(code + ": " + message); }
            public void notImplemented() { }
        }), app);
    }

    @Test
    public void compressSwapsSidesForExifQuarterTurnsAndAnswersBytesOrErrors() {
        // Format 1 writes width, height and rotation as single bytes, so its answer shows what the
        // handler received; format 2 always fails, and format 3 has no handler at all.
        FormatRegister.b.put(1, (context, data, out, width, height, quality, rotate, keepExif, sample) ->
                out.write(new byte[]{(byte) width, (byte) height, (byte) rotate}));
        FormatRegister.b.put(2, (context, data, out, width, height, quality, rotate, keepExif, sample) -> {
            throw new CompressError("bad pixels");
        });
        compress(1);
        compress(2);
        compress(3);
        // The sides come out swapped, 200 by 100, because the EXIF orientation adds a quarter turn
        // to the requested 90, giving 180; these values sit in bytes, so 200 and 180 need casts.
        assertArrayEquals(new byte[]{(byte) 200, 100, (byte) 180}, (byte[]) log.get(0));
        // Errors are answered with the codes encode_failed and unsupported_format, in call order.
        assertEquals(List.of("encode_failed: bad pixels", "unsupported_format: No handler for format=3"),
                log.subList(1, 3));
    }

    @Test
    public void recordThreadEncodesChunksUntilStoppedAndCountsDownItsLatch() throws Exception {
        // A one-slot array lets the encoder reach its thread, which is created only after the
        // encoder.
        RecordThread[] thread = new RecordThread[1];
        IEncoder encoder = new IEncoder() {
            // Each chunk logs its length; with started and recording already logged, the second
            // chunk makes four entries and sets the thread's c to false, which the test expects to
            // end the loop with no further entries.
            public void b(byte[] pcm) { if (log.add(pcm.length) && log.size() == 4) thread[0].c.set(false); }
            public void c() { log.add("started"); }
        };
        thread[0] = new RecordThread(new RecordConfig("/x", 16000, 1), new Format() {
            public IContainerWriter d(String path) { return null; }
            public kotlin.Pair<IEncoder, MediaFormat> e(RecordConfig config, RecordThread t) {
                return new kotlin.Pair<>(encoder, MediaFormat.createAudioFormat("audio/raw", 16000, 1));
            }
        }, new OnAudioRecordListener() {
            public void a(Exception e) { log.add(e); }
            public void f() { }
            public void h() { log.add("recording"); }
        });
        // Kind 27 is expected to count this latch down when recording ends, so the wait limits the
        // test to five seconds.
        CountDownLatch latch = new CountDownLatch(1);
        Thread worker = new Thread(new SwitchRunnable(27, thread[0], latch));
        worker.start();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        // Waits up to five seconds for the worker to finish before the log is read.
        worker.join(5000);
        assertEquals(List.of("started", "recording"), log.subList(0, 2));
        assertTrue((Integer) log.get(2) > 0);
        assertEquals(4, log.size());
        // The thread's h is expected to be null once recording has stopped.
        assertNull(thread[0].h);
    }
}
