package task.dispatch;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.util.Consumer;
import androidx.webkit.WebViewCompat;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import app.adapters.SwitchingCallbackAdapter;

import com.bumptech.glide.request.FutureTarget;
import com.fluttercandies.image_editor.core.ResultHandler;
import com.fluttercandies.photo_manager.core.PhotoManager;
import com.fluttercandies.photo_manager.util.LogUtils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.llfbandit.record.record.container.IContainerWriter;
import com.llfbandit.record.record.encoder.MediaCodecEncoder;
import com.ralledor.plugin.default_plugin.KeepAliveService;

import dev.fluttercommunity.plus.connectivity.Connectivity;
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.github.ponnamkarthik.toast.fluttertoast.MethodCallHandlerImpl;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.commons.io.function.IORunnable;
import org.chromium.base.BundleUtils;
import org.chromium.base.Flag;
import org.chromium.net.impl.CronetUrlRequest;
import org.chromium.net.impl.JavaUploadDataSinkBase;

/**
 * Runs one of several posted actions on its target, selected by kind.
 */
public final class DispatchTask implements Runnable {
    /**
     * Picks the branch. target must have the type that branch casts to, or run() ends in
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every Throwable, checked or not, leaves run() unchanged through sneakyThrow. Nothing is
        // swallowed here.
        try {
            switch (kind) {
                case 0: {
                    // When no toast exists yet, nothing is shown.
                    final Toast toast = ((MethodCallHandlerImpl) target).b;
                    if (toast != null) {
                        toast.show();
                    }
                    break;
                }
                case 1:
                    Carousel.a((Carousel) target);
                    break;
                case 2:
                    WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) target);
                    break;
                case 3:
                    WindowAreaControllerImpl.b((WindowAreaPresentationSessionCallback) target);
                    break;
                case 4:
                    WindowAreaControllerImpl.a((WindowAreaSessionCallback) target);
                    break;
                case 5:
                    WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) target);
                    break;
                case 6:
                    ExtensionWindowBackendApi0.a((Consumer) target);
                    break;
                case 7:
                    Future future = (FutureTarget) target;
                    ExecutorService executor = PhotoManager.d;
                    // Cancelled targets are skipped. get() blocks until the load completes, and
                    // its failures are only logged, so this branch never throws.
                    if (!future.isCancelled()) {
                        try {
                            future.get();
                        } catch (Exception e) {
                            LogUtils.error(e);
                        }
                    }
                    break;
                case 8:
                    WorkInitializer workInitializer = (WorkInitializer) target;
                    workInitializer.d.b(new SwitchingCallbackAdapter(workInitializer, 6));
                    break;
                case 9:
                    MediaCodecEncoder encoder = (MediaCodecEncoder) target;
                    MediaFormat format = encoder.c;
                    // 16-bit PCM: bytes per microsecond
                    encoder.j = 16 / 8.0f * format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) * 1.0E-6f;
                    MediaCodec mediaCodec = null;
                    try {
                        mediaCodec = MediaCodec.createByCodecName(encoder.e);
                        MediaCodecEncoder.AudioRecorderCodecCallback audioRecorderCodecCallback = encoder.new AudioRecorderCodecCallback();
                        Handler handler = new Handler(encoder.getLooper());
                        // The callback must be set before configure to run the codec
                        // asynchronously, and the handler decides which thread gets the callbacks.
                        mediaCodec.setCallback(audioRecorderCodecCallback, handler);
                        // CONFIGURE_FLAG_ENCODE opens the codec as an encoder rather than a decoder.
                        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        mediaCodec.start();
                        IContainerWriter containerWriter = encoder.b.d(encoder.a.a);
                        // g and h are assigned only after start and writer creation both succeed.
                        // After a failure they keep their earlier values.
                        encoder.g = mediaCodec;
                        encoder.h = containerWriter;
                    } catch (Exception e) {
                        if (mediaCodec != null) {
                            mediaCodec.release();
                        }
                        encoder.v = true;
                        encoder.e();
                        encoder.d.b(e);
                    }
                    break;
                case 10: {
                    final KeepAliveService service = (KeepAliveService) target;
                    int classInit = KeepAliveService.DEFAULT_FLAG;
                    Log.d("KeepAliveService", "High priority startForeground");
                    service.startForegroundSafely();
                    break;
                }
                case 11:
                    ConnectivityBroadcastReceiver connectivityBroadcastReceiver = (ConnectivityBroadcastReceiver) target;
                    EventChannel.EventSink eventSink = connectivityBroadcastReceiver.b;
                    Connectivity connectivity = connectivityBroadcastReceiver.a;
                    ConnectivityManager connectivityManager = connectivity.a;
                    // getActiveNetwork() returns null when no network is active, and that null is
                    // passed on.
                    eventSink.success(Connectivity.a(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                    break;
                case 12:
                    PlatformViewsController.b((PlatformViewsController) target);
                    break;
                case 13:
                    FlutterFirebasePluginRegistry.a((TaskCompletionSource) target);
                    break;
                case 14: {
                    MethodChannel.Result result = ((ResultHandler) target).a;
                    if (result != null) {
                        // Answers only when a result is still held.
                        result.notImplemented();
                    }
                    break;
                }
                case 15: {
                    MethodChannel.Result result = (MethodChannel.Result) target;
                    Handler resultHandler = com.fluttercandies.photo_manager.util.ResultHandler.d;
                    result.notImplemented();
                    break;
                }
                case 16:
                    ((IORunnable) target).run();
                    break;
                case 17:
                    BundleUtils.a((Boolean) target);
                    break;
                case 18:
                    Flag.a((HashMap) target);
                    break;
                case 19:
                    CronetUrlRequest.b((CronetUrlRequest) target);
                    break;
                default:
                    // Every kind outside 0 to 19 lands here.
                    JavaUploadDataSinkBase.g((JavaUploadDataSinkBase) target);
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. This throw only ends the path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable leaves with its own type and
        // is never wrapped.
        throw (T) thrown;
    }
}
