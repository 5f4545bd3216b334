/*
 * Implements many library callback interfaces in one class, where each method casts the stored
 * target to the type that callback needs and hands the work to it. Only construct, execute and
 * onComplete read kind to choose a branch; the other methods ignore it. Both target and kind are
 * fixed at construction, so one instance gives the same answer every time it is called. If target
 * is not the type a method expects, the cast throws ClassCastException before any work is done.
 */
package app.adapters

import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.util.ViewUtils
import java.lang.reflect.Constructor
import java.util.concurrent.Callable
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream

/**
 * Callback adapter for many library interfaces. [target] is the object the
 * callbacks work on; [kind] selects the behaviour where one interface method
 * has several.
 */
class SwitchingCallbackAdapter(
    val target: Any?,
    val kind: Int,
    ) : ViewUtils.ViewVisitor, InputConnectionCompat.OnCommitContentListener,
    WebViewCompat.WebViewStartUpCallback, SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<AnalyticsListener>, BinarySearchSeeker.SeekTimestampConverter,
    VideoFrameReleaseHelper.DisplayHelper.Listener, ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Transformer<Any?, Any?>,
    ObjectConstructor<Any?>, OnCompleteListener<Any?>, IOFunction<ThresholdingOutputStream, Any?> {
    /**
     * The time argument is discarded, the list becomes target and kind is fixed at 7, which
     * matches no branch value in construct, execute or onComplete, so those methods take their
     * else cases.
     */
    constructor(time: AnalyticsListener.EventTime?, list: List<*>?) : this(list, kind = 7)

    /**
     * Converts microseconds to a sample index as timeUs times sampleRate over one million, clamped
     * to 0..totalSamples-1, and multiplying before dividing keeps sub-second precision. Example:
     * 2,000,000 us at 44,100 Hz gives 88,200, which clamps to 49,999 when there are 50,000
     * samples.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Encodes the event to a String, logs the name of event.a at debug level, and returns the
     * encoded text as UTF-8 bytes.
     */
    override fun apply(input: Any?): Any? {
        val event = input as SessionEvent
        val encoded = SessionEvents.b.encode(event)
        Log.d("FirebaseSessions", "Session Event Type: " + event.a.name)
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * The completed task passed in is not read; the result is the Task that the target Callable
     * returns, and a result of another type fails the cast.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call() as Task<*>
    }

    /**
     * The provider's value is cast to CrashlyticsNativeComponent before it is set, so a provider
     * of any other type throws here after the log line has already been written.
     */
    override fun handle(provider: Provider<Any?>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.b.b("Crashlytics native component now available.", null)
        proxy.b.set(provider.get() as CrashlyticsNativeComponent)
    }

    /**
     * Kind 14 treats target as a Class and every other kind treats it as a Constructor, so the
     * kind must match the object passed in.
     */
    override fun construct(): Any? {
        return when (kind) {
            14 -> ConstructorConstructor.k(target as Class<*>)
            else -> ConstructorConstructor.l(target as Constructor<*>)
        }
    }

    /**
     * Ignores the container and returns the same stored target on every call.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    /**
     * Ignores the stream and returns the stored target, cast to
     * UnsynchronizedByteArrayOutputStream.
     */
    override fun d(stream: ThresholdingOutputStream): Any? {
        return target as UnsynchronizedByteArrayOutputStream
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            // Example: a 60 Hz display gives 1E9 / 60, truncated to 16,666,666; l then becomes
            // 16,666,666 * 80 / 100 = 13,333,332 with integer division.
            helper.k = (1E09 / display.refreshRate).toLong()
            // Offset is 80% of the vsync duration.
            helper.l = helper.k * 80L / 100L
            // Returning here means the fallback below runs only when no display is given.
            return
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Without a display, k and l both receive the same fixed negative constant instead of a
        // computed value.
        helper.k = -9223372036854775807L
        helper.l = -9223372036854775807L
    }

    /**
     * Kinds 3 and 4 return the target's own result, while kind 5 and the default run only for
     * their effects and return null.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> return (target as ClientHealthMetricsStore).h()
            4 -> return (target as EventStore).cleanUp()
            5 -> {
                (target as Uploader).i.a()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // c.a is called with 1 once for each element of b.u(), in iteration order; an
                // empty collection makes the loop do nothing.
                for (context in initializer.b.u()) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // The listener receives no call.
    }

    /**
     * Treats target as the View and passes the Boolean from InputConnectionCompat.a back
     * unchanged.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * Kind 16 reports success with null and does not look at the task; kind 17 and every other
     * kind pass the task on, with target as a void result or a typed result.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            16 -> (target as MethodChannel.Result).success(null)
            17 -> FlutterFirebaseCorePlugin.h(target as GeneratedAndroidFirebaseCore.VoidResult, task)
            else -> FlutterFirebaseCorePlugin.o(target as GeneratedAndroidFirebaseCore.Result<*>, task)
        }
    }

    override fun onSuccess(result: WebViewStartUpResult) {
        WebViewCompat.c(target as WebViewCompat.WebViewStartUpCallback, result)
    }

    /**
     * Target must be an array of Class objects; the answer for each visited view comes from
     * ViewUtils.a.
     */
    override fun run(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        return ViewUtils.a(target as Array<Class<*>>, view)
    }
}
