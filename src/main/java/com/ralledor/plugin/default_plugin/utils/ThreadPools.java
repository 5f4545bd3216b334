/*
 * Defines a generic holder that pairs a result value with an exception from an asynchronous call.
 */
package com.ralledor.plugin.default_plugin.utils;

/**
 * @Description: 執行緒池（ThreadPools）工具
 */
public class ThreadPools {

    public static class AsyncCallResult<R> {
        public R result;
        public Exception exception;
    }
}
