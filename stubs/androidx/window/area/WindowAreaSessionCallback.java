// Stand-in for androidx.window's WindowAreaSessionCallback: told when a window-area (rear display) session starts and ends.
package androidx.window.area;

public interface WindowAreaSessionCallback {
    void onSessionStarted();

    /** t is null when the session closed normally. */
    void onSessionEnded(Throwable t);
}
