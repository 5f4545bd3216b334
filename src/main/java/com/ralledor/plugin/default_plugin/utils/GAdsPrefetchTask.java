/*
 * Fetches the Google Play advertising ID on a background thread and hands it to an optional
 * callback on the main thread. The Context is held weakly: if it is gone when the task starts
 * nothing is fetched, and if it is gone afterwards no callback runs. Any exception yields null.
 */
package com.ralledor.plugin.default_plugin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@SuppressLint("StaticFieldLeak")
public class GAdsPrefetchTask {
    public final WeakReference<Context> contextRef;

    // 构造函数，传入Context对象（例如当前Activity）
    public GAdsPrefetchTask(Context context) {
        contextRef = new WeakReference<>(context);
    }

    // 该方法用于获取Google Play的广告ID
    public final void fetchAdvertisingId(@Nullable final GAdsPrefetchCallback callback) {
        // 在后台线程池中获取广告ID
        Executors.newCachedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                if (context != null) {
                    // 在后台线程进行IO操作
                    // 提高当前线程优先级
                    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                    // latv stays 0 unless info.b is true; it is only logged and never reaches the
                    // callback.
                    int latv = 0;
                    String aaid = null;
                    try {
                        // 使用AdvertisingIdClient类中的getAdvertisingIdInfo()方法来获取广告ID
                        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        // When info.b is true the ID is reported as an empty string; otherwise
                        // info.a is used.
                        if (info.b) {
                            aaid = "";
                            latv = 1;
                        } else {
                            aaid = info.a;
                        }
                    } catch (IOException e) {
                        // 如果出现IO异常，返回null
                        e.printStackTrace();
                        // Both catch branches leave aaid null, so the callback receives null on
                        // failure.
                        aaid = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        aaid = null;
                    }

                    // 切换回主线程，执行回调方法
                    if (contextRef != null && contextRef.get() != null) {
                        // The context is checked again after the blocking call, as it may have
                        // been collected meanwhile.
                        if (callback != null) {
                            // 将结果传递给回调对象
                            Log.d("GAdsPrefetchTask", "latv === " + latv);
                            // A final copy lets the main-thread Runnable capture the value.
                            final String advertisingId = aaid;
                            Log.d("GAdsPrefetchTask", "aaid === " + advertisingId);

                            // Posting through the main executor keeps onResult off the worker
                            // thread.
                            final Executor mainExecutor = ContextCompat.getMainExecutor(contextRef.get());
                            mainExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResult(advertisingId);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    // 定义回调接口
    public interface GAdsPrefetchCallback {
        /**
         * Receives the ID, an empty string when info.b was true, or null on failure.
         */
        void onResult(String advertisingId);
    }
}
