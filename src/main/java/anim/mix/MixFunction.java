package anim.mix;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.MixAnimPlugin;
import com.tencent.qgame.animplayer.mix.Src;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a bitmap or string result for a source to the mix plugin.
 */
public final class MixFunction implements Function1 {

    /**
     * 0 treats the value as a Bitmap and any other kind treats it as a String. A value of the
     * wrong type fails with ClassCastException.
     */
    public final int kind;
    public final Src src;
    public final MixAnimPlugin plugin;

    public MixFunction(Src src, MixAnimPlugin plugin, int kind) {
        this.kind = kind;
        this.src = src;
        this.plugin = plugin;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return MixAnimPlugin.b(src, plugin, (Bitmap) value);
            case 1:
            default:
                // Kind 1 and every unknown kind share this branch.
                return MixAnimPlugin.a(src, plugin, (String) value);
        }
    }
}
