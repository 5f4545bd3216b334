// Stand-in for the VAP animation player's IFetchResource: the app's hook that gives each placeholder its image or text.
package com.tencent.qgame.animplayer.inter;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFetchResource {
    /** Answers the image of an image placeholder through result (null: none). */
    void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result);

    /** Answers the text of a text placeholder through result (null: none). */
    void fetchText(Resource resource, Function1<? super String, Unit> result);
}
