// Stand-in for Chromium base's UnownedUserDataHost: the host of UnownedUserData; a tells data it is detached from the host.
package org.chromium.base;

public final class UnownedUserDataHost {
    public static void a(UnownedUserDataHost host, UnownedUserData data) {
        data.onDetachedFromHost(host);
    }
}
