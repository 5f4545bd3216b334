// Stand-in for Chromium base's UnownedUserData: data attached to a host it does not own, told when it is detached.
package org.chromium.base;

public interface UnownedUserData {
    default void onDetachedFromHost(UnownedUserDataHost host) {
    }
}
