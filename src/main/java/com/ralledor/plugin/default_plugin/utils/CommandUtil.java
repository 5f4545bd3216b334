/*
 * Runs shell commands and reads system properties. execShell starts sh, feeds it one command,
 * waits for it and returns its standard output through readStream, or null on any exception.
 * execWithTimeout runs execShell on a single-thread executor and returns an AsyncCallResult
 * holding the output or the exception. The instance is reached through SingletonHolder.INSTANCE.
 */
package com.ralledor.plugin.default_plugin.utils;

import android.annotation.SuppressLint;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 执行命令行的工具类
 */
public class CommandUtil {

    public static String execShell(String shellCmd) {
        Process process = null;
        BufferedInputStream successStream = null;
        BufferedOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            os = new BufferedOutputStream(process.getOutputStream());
            successStream = new BufferedInputStream(process.getInputStream());
            os.write(shellCmd.getBytes());
            os.write('\n');
            os.flush();
            // Closing stdin ends sh's input, so sh exits after the one command and waitFor can
            // return.
            os.close();
            process.waitFor();
            // Only standard output is returned; error output is not read.
            return readStream(successStream);
        } catch (Exception e) {
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (successStream != null) {
                try {
                    successStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key)  {
        try {
            // SystemProperties is reached by reflection and its static get(String) is invoked with
            // a null receiver; a missing class or method, or any other failure, gives null.
            Method getMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) getMethod.invoke(null, key);
            if (value != null) {
                return value;
            }
        } catch (Throwable e) {
            // ignored
        }
        return null;
    }

    public static String readStream(BufferedInputStream is) {
        byte[] buf = new byte[512];
        StringBuilder exeSb = new StringBuilder();
        int len = 0;
        try {
            // 只有读满缓冲区时才继续读取
            do {
                // The loop goes on only while a read fills all 512 bytes, so reads of 512, 512 and
                // 76 bytes stop after the third; a read of -1 also ends it.
                len = is.read(buf);
                if (len > 0) {
                    exeSb.append(new String(buf, 0, len));
                }
            } while (len >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exeSb.toString();
    }


    public final ThreadPools.AsyncCallResult execWithTimeout(final String command){
        /**
         * 超时任务
         */
        long timeout = 200;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        final Callable<Object> commandTask = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return execShell(command);
            }
        };
        ExecutorService singleService = Executors.newSingleThreadExecutor();
        Future<Object> future = singleService.submit(commandTask);
        // shutdown only blocks new submissions; the task already submitted keeps running.
        singleService.shutdown();
        ThreadPools.AsyncCallResult result=new ThreadPools.AsyncCallResult<>();
        // future.get waits at most 200 ms. On success the output is returned at once, and it may
        // be null if execShell failed.
        try {
            //先定义1个特定长度的计时器，然后倒计时开始。
            result.result=future.get(timeout,timeUnit);
            return result;
        } catch (ExecutionException e) {
            e.printStackTrace();
            result.exception=e;
        } catch (InterruptedException e) {
            e.printStackTrace();
            result.exception=e;
        } catch (TimeoutException e) {
            e.printStackTrace();
            result.exception=e;
        }
        // After a failure the caller waits up to one more second for the task to end, then calls
        // shutdownNow.
        try {
            //阻塞到定时器到一定时间后，执行关闭
            if(!singleService.awaitTermination(1, TimeUnit.SECONDS)){
                singleService.shutdownNow();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }


    private CommandUtil(){

    }

    public static class SingletonHolder{

        public static final CommandUtil INSTANCE=new CommandUtil();

        private SingletonHolder(){

        }

    }


}
