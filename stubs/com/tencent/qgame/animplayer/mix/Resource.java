// Stand-in for the VAP animation player's mix Resource: what a placeholder holds, as handed to the app.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public final class Resource {
    public final String id;
    public final Src.SrcType type;
    public final String tag;
    public final Bitmap bitmap;
    public final String txt;

    public Resource(Src src) {
        this.id = src.srcId;
        this.type = src.srcType;
        this.tag = src.srcTag;
        this.bitmap = src.bitmap;
        this.txt = src.txt;
    }
}
