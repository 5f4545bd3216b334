package com.re.novalive.android.utils;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationBarUtilTest {
    @Test
    public void api35DeviceIsApi35OrNewer() {
        assertTrue(NavigationBarUtil.isApi35OrNewer);
    }
}
