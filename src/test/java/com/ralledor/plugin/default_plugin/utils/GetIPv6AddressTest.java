package com.ralledor.plugin.default_plugin.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetIPv6AddressTest {
    @Test
    public void refreshStoresTheFilteredAddressOnceTheMainThreadIsIdle() {
        GetIPv6Address.ipv6Address = "unset";
        GetIPv6Address.refreshIPv6Address();
        shadowOf(Looper.getMainLooper()).idle();
        String address = GetIPv6Address.ipv6Address;
        assertEquals(GetIPv6Address.fetchIPv6Address(), address);
        // The host's interfaces decide which branch is taken; either way the filter's rules hold.
        if (!address.equals("0.0.0.0")) {
            String[] groups = address.split(":");
            assertFalse(address.contains("%"));
            assertTrue(groups.length == 6 || groups.length == 8);
            assertFalse(groups[0].contains("fe") || groups[0].contains("fc"));
        }
    }
}
