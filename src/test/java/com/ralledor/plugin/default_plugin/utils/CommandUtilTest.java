package com.ralledor.plugin.default_plugin.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandUtilTest {
    @Test
    public void execShellAnswersTheCommandsOutput() {
        assertEquals("hello", CommandUtil.execShell("echo hello").trim());
    }
}
