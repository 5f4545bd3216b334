// Stand-in for the VAP animation player's mix Src: one placeholder of the animation filled with an image or a text.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public final class Src {
    public enum SrcType { IMG, TXT }

    public final String srcId;
    public final SrcType srcType;
    /** The key the app fills the placeholder by. */
    public final String srcTag;
    public volatile Bitmap bitmap;
    public volatile String txt;

    public Src(String srcId, SrcType srcType, String srcTag) {
        this.srcId = srcId;
        this.srcType = srcType;
        this.srcTag = srcTag;
    }
}
