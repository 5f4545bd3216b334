/*
 * Defers one of many unrelated callback calls behind a single Runnable type, selected by the
 * integer kind given at construction. Each branch of run casts target and argument to the types
 * that branch needs, then either delegates to a static or member call or runs inline logic. Kind
 * 15 swaps a SphericalGLSurfaceView's texture and surface, kind 22 compresses image bytes and
 * reports the outcome through its CompressListHandler, and kind 27 is a recording loop that reads
 * PCM data into an encoder. All work happens on whichever thread invokes run.
 */
package anim.mix

import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.view.Surface
import android.view.View

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend

import com.fluttercandies.flutter_image_compress.ImageCompressPlugin
import com.fluttercandies.flutter_image_compress.core.CompressListHandler
import com.fluttercandies.flutter_image_compress.core.ResultHandler
import com.fluttercandies.flutter_image_compress.exception.CompressError
import com.fluttercandies.flutter_image_compress.format.FormatRegister
import com.fluttercandies.flutter_image_compress.handle.FormatHandler
import com.fluttercandies.flutter_image_compress.logger.a
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.llfbandit.record.record.PCMReader
import com.llfbandit.record.record.encoder.IEncoder
import com.llfbandit.record.record.recorder.RecordThread
import com.llfbandit.record.record.stream.RecorderRecordStreamHandler
import com.tencent.qgame.animplayer.AudioPlayer
import com.tencent.qgame.animplayer.HardDecoder
import com.tencent.qgame.animplayer.file.IFileContainer
import com.tencent.qgame.animplayer.mix.MixAnimPlugin
import com.tencent.qgame.animplayer.mix.Resource

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.flutter.plugins.webviewflutter.JavaScriptChannel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import org.apache.commons.io.input.ReadAheadInputStream
import org.chromium.base.Callback
import org.chromium.base.ContextUtils
import org.chromium.base.UnownedUserData
import org.chromium.base.UnownedUserDataHost

/**
 * Nothing is checked at construction; a target or argument of the wrong type for its kind fails
 * with ClassCastException only when run is called.
 */
class SwitchRunnable(private val kind: Int,private val target: Any?,private val argument: Any?):Runnable{
    override fun run() {
        // Any kind outside 0 to 27, negatives included, falls to the else branch and is treated as
        // a RecorderRecordStreamHandler.
        when(kind){
            0 -> MixAnimPlugin.d(target as MixAnimPlugin, argument as Resource)
            1 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            2 -> ViewTransition.a(target as ViewTransition, argument as Array<View>)
            3 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            4 -> WebViewCompat.d(target as WebViewCompat.WebViewStartUpCallback, argument as WebViewStartUpResult)
            5 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, argument as ArrayList<*>)
            6 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, argument as WindowLayoutInfo)
            7 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
            8 -> FragmentStrictMode.a(target as String, argument as Violation)
            // Passing false to jobFinished reports the job as done without asking for it to be
            // rescheduled.
            9 -> (target as JobInfoSchedulerService)
                .jobFinished(argument as JobParameters,false)
            10 ->
                (target as AudioRendererEventListener.EventDispatcher).b.f(argument as String)
            11 -> {
                // The observer's value is read when run executes, not when this runnable is built.
                val observer = target as NetworkTypeObserver
                (argument as com.google.android.exoplayer2.upstream.c).a(observer.c())
            }
            12 -> (target as VideoRendererEventListener.EventDispatcher).b.m(argument as VideoSize)
            13 -> (target as VideoRendererEventListener.EventDispatcher).b.c(argument as String)
            14 -> (target as VideoRendererEventListener.EventDispatcher).b.l(argument as Exception)
            // The old texture and surface are captured before g and h are overwritten, and they
            // are released only after every listener in a has been given the new surface; on the
            // first swap both are null and nothing is released.
            15 -> (target as SphericalGLSurfaceView).run {
                val oldTexture = g
                val oldSurface = h
                val surface = Surface(argument as SurfaceTexture)
                this.g = argument
                this.h = surface
                for (listener in a) {
                    listener.x(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            16 -> AudioPlayer.a(target as AudioPlayer, argument as IFileContainer)
            17 -> HardDecoder.b(target as HardDecoder, argument as IFileContainer)
            18 -> (target as ConnectivityBroadcastReceiver).run {
                b.success(argument as ArrayList<*>)
            }
            // Here argument is passed first and target second, the reverse of most delegating
            // branches.
            19 -> FlutterFirebaseCorePlugin.m(argument as TaskCompletionSource<Void?>,target as String)
            20 -> FlutterFirebasePluginRegistry.b(target as FirebaseApp,argument as TaskCompletionSource<String>)
            21 -> JavaScriptChannel.a(target as JavaScriptChannel, argument as String)
            // The CompressListHandler is both the source of the call arguments and the sink for
            // the result: success goes to it.a and every failure goes to ResultHandler.b.
            22 -> (target as CompressListHandler).let {
                val context = argument as Context
                val call = it.f
                val errorMsg = "compress failed"
                val result = it
                // Expects at least nine arguments in this order; a shorter list or a wrong type
                // throws here, outside the try, so no error result is sent.
                val args: List<Any?> = call.arguments as List<Any?>
                val data = args[0] as ByteArray
                var srcWidth = args[1] as Int
                var srcHeight = args[2] as Int
                val quality = args[3] as Int
                val rotate = args[4] as Int

                val autoCorrectionAngle = args[5] as Boolean
                val formatCode = args[6] as Int
                val keepExif = args[7] as Boolean
                val inSampleSize = args[8] as Int

                // Stays 0 when auto correction is off or the EXIF data can't be read.
                var exifRotate = 0
                if (autoCorrectionAngle) {
                    try {
                        exifRotate = ExifInterface(ByteArrayInputStream(data)).rotationDegrees
                    } catch (e: Exception) {
                        // unreadable EXIF keeps the angle at 0
                    }
                }

                // Only quarter turns swap the size: 4000 by 3000 with EXIF 90 becomes width 3000
                // and height 4000, while 180 keeps 4000 by 3000.
                if (exifRotate == 90 || exifRotate == 270) {
                    // swap width and height
                    srcHeight = srcWidth.also {
                        srcWidth = srcHeight
                    }
                }

                // Returns null for a format code with no registered handler, which is answered
                // with the error code unsupported_format.
                val handler: FormatHandler? = FormatRegister.b.get(formatCode)

                if (handler == null) {
                    "No support format.".a()
                    ResultHandler.b(result, "unsupported_format",
                        "No handler for format=$formatCode")
                } else {
                    // The angles are added without wrapping: rotate 270 with EXIF 180 passes 450
                    // to the handler.
                    val totalRotate = rotate + exifRotate

                    val os = ByteArrayOutputStream()
                    // CompressError maps to encode_failed and any other exception to unknown; a
                    // null message falls back to compress failed.
                    try {
                        handler.a(
                            context, data, os,
                            srcWidth, srcHeight,
                            quality, totalRotate, keepExif, inSampleSize
                        )
                        // Reached only when the handler returns without throwing, so success and
                        // error are never both reported.
                        it.a(os.toByteArray())
                    } catch (e: CompressError) {
                        e.message.a()
                        if (ImageCompressPlugin.d) {
                            e.printStackTrace()
                        }
                        ResultHandler.b(result, "encode_failed", e.message ?: errorMsg)
                    } catch (e: Exception) {
                        if (ImageCompressPlugin.d) {
                            e.printStackTrace()
                        }
                        ResultHandler.b(result, "unknown", e.message ?: errorMsg)
                    } finally {
                        os.close()
                    }
                }
            }
            23 -> ReadAheadInputStream.a(target as ReadAheadInputStream, argument as ByteArray)
            24 -> Callback.a(target as Callback<Any?>, argument)
            25 -> ContextUtils.a(target as Context, argument as SharedPreferences)
            26 -> UnownedUserDataHost.a(target as UnownedUserDataHost, argument as UnownedUserData)
            // The latch is counted down once after setup and again in finally, so a caller waiting
            // on it is released even if setup throws; counting down an already open latch changes
            // nothing.
            27 -> (target as RecordThread).run {
                val countDownLatch = argument as CountDownLatch
                var reader: PCMReader? = null
                var encoder: IEncoder? = null
                try {
                    // The encoder and the audio format come from one call, and the reader is built
                    // with that format.
                    val (createdEncoder, format) = d().e(a, this)
                    reader = PCMReader(a, format)
                    reader.b_3.startRecording()
                    encoder = createdEncoder
                    encoder.c()
                    // These fields are set before the latch opens, so a thread released by the
                    // latch sees them already in place.
                    h = reader
                    c.set(true)
                    d.set(false)
                    e.release()

                    b.h()
                    countDownLatch.countDown()
                    // Each pass either reads and encodes one buffer or, when g is set and d is
                    // true, calls b.f() and then waits on e before checking c() again.
                    while (c()) {
                        if (g == null || !d.get()) {
                            val buf = reader.a()

                            // Skip empty reads
                            if (buf.size == 0) continue

                            encoder.b(buf)
                        } else {
                            b.f()

                            // Block until the pause semaphore is released
                            e.acquire()
                        }
                    }
                } catch (ex: Exception) {
                    // Failures are handed to b.a and not rethrown, so the finally block still runs
                    // cleanup.
                    b.a(ex)
                } finally {
                    countDownLatch.countDown()

                    // reader and encoder may still be null here if setup failed partway.
                    h = null
                    e(reader, encoder)
                }
            }
            else -> (target as RecorderRecordStreamHandler).run {
                // When a is null the bytes are dropped without any result.
                val data = argument as ByteArray
                a?.success(data)
            }
        }
    }
}
