/*
 * Checks that AssetMediaDataSource's private initDataSource answers -1 when the named asset does
 * not exist in the application's assets.
 */
package com.zego.ve;

import static org.junit.Assert.*;

import android.content.Context;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetMediaDataSourceTest {
    @Test
    public void initDataSourceAnswersMinusOneForAnAssetItCannotOpen() throws Exception {
        // The native player reaches this private method by reflection, as this test does.
        Method init = AssetMediaDataSource.class.getDeclaredMethod("initDataSource", Context.class, String.class);
        // setAccessible lets the private method be invoked; invoke boxes the int answer, which is
        // then compared with -1.
        init.setAccessible(true);
        assertEquals(-1, init.invoke(new AssetMediaDataSource(), RuntimeEnvironment.getApplication(), "missing.mp4"));
    }
}
