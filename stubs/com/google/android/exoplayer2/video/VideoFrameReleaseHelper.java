// Stand-in for ExoPlayer's VideoFrameReleaseHelper: holds the display's vsync duration (k) and offset (l) in ns.
package com.google.android.exoplayer2.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    public long k;
    public long l;

    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}
