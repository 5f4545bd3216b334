// Stand-in for ExoPlayer's VideoSize: a video's size; a is the width.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public final int a;

    public VideoSize(int width) {
        this.a = width;
    }
}
