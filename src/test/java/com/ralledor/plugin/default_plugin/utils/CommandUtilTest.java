/*
 * Runs real shell commands from the test JVM to check that execShell returns a command's full
 * output, that execWithTimeout returns either the output or a TimeoutException, and that system
 * properties can be read.
 */
package com.ralledor.plugin.default_plugin.utils;

import static org.junit.Assert.*;

import android.os.Build;

import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandUtilTest {
    @Test
    public void execShellAnswersTheCommandsWholeOutput() {
        // trim removes echo's trailing newline.
        assertEquals("hello", CommandUtil.execShell("echo hello").trim());
        // 1092 bytes: more than one 512-byte chunk
        assertEquals(1092, CommandUtil.execShell("seq 1 300").length());
        // A null command gives null instead of throwing.
        assertNull(CommandUtil.execShell(null));
    }

    @Test
    public void execWithTimeoutGivesTheOutputOrATimeout() {
        CommandUtil util = CommandUtil.SingletonHolder.INSTANCE;
        CommandUtil.execShell("true"); // warm up process start-up before the 200 ms limit applies
        ThreadPools.AsyncCallResult fast = util.execWithTimeout("echo fast");
        assertEquals("fast", ((String) fast.result).trim());
        assertNull(fast.exception);

        // Sleeping 3 s exceeds the limit, so no output is returned and the failure is reported as
        // a TimeoutException in the result.
        ThreadPools.AsyncCallResult slow = util.execWithTimeout("sleep 3");
        assertNull(slow.result);
        assertTrue(slow.exception instanceof TimeoutException);
    }

    @Test
    public void getSystemPropertyReadsThePlatformProperty() {
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), CommandUtil.getSystemProperty("ro.build.version.sdk"));
    }
}
