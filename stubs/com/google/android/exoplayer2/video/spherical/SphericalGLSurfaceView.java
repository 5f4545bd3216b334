// Stand-in for ExoPlayer's SphericalGLSurfaceView: its current texture (g) and surface (h), and the surface listeners (a).
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView {
    public final CopyOnWriteArrayList<VideoSurfaceListener> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;

    public interface VideoSurfaceListener {
        /** A new video surface was created. */
        void x(Surface surface);
    }
}
