// Stand-in for Cronet's CronetUrlRequest: a request whose completion b marks and reports to its callback.
package org.chromium.net.impl;

public final class CronetUrlRequest {
    public boolean done;
    private final Runnable onDone;

    public CronetUrlRequest(Runnable onDone) {
        this.onDone = onDone;
    }

    public static void b(CronetUrlRequest request) {
        request.done = true;
        request.onDone.run();
    }
}
