// Stand-in for Play services Tasks' CancellationTokenSource: cancels the token it hands out.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() {
        return token;
    }

    /** Cancels the token: tasks made with it that have not completed are canceled. */
    public void a() {
        token.cancel();
    }
}
