// Stand-in for androidx.window's WindowAreaPresentationSessionCallback: told when a presentation on another display area starts and ends.
package androidx.window.area;

public interface WindowAreaPresentationSessionCallback {
    void onSessionStarted();

    /** t is null when the session closed normally. */
    void onSessionEnded(Throwable t);
}
