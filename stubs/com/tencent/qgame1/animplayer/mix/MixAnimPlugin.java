// Stand-in for the VAP animation player's MixAnimPlugin: the placeholders of an animation, filled by the app.
package com.tencent.qgame1.animplayer.mix;

import android.graphics.Bitmap;

import com.tencent.qgame1.animplayer.AnimView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class MixAnimPlugin {
    public interface OnResourceClickListener {
        void onClick(Resource resource);
    }

    public final AnimView player;
    /** Placeholders by srcId. */
    public final Map<String, Src> srcMap = new LinkedHashMap<>();
    public volatile OnResourceClickListener resourceClickListener;

    public MixAnimPlugin(AnimView player) {
        this.player = player;
    }

    /** Adds a placeholder. */
    public void addSrc(Src src) {
        srcMap.put(src.srcId, src);
    }

    /** The text fetched for src arrived: it fills the placeholder, which joins the plugin. */
    public static Object a(Src src, MixAnimPlugin plugin, String text) {
        src.txt = text;
        plugin.addSrc(src);
        return Unit.INSTANCE;
    }

    /** The image fetched for src arrived: it fills the placeholder, which joins the plugin. */
    public static Object b(Src src, MixAnimPlugin plugin, Bitmap bitmap) {
        src.bitmap = bitmap;
        plugin.addSrc(src);
        return Unit.INSTANCE;
    }

    /** A Resource for each placeholder, in the order they were added. */
    public static Object c(MixAnimPlugin plugin) {
        List<Resource> resources = new ArrayList<>();
        for (Src src : plugin.srcMap.values()) {
            resources.add(new Resource(src));
        }
        return resources;
    }

    /** The resource was clicked: hands it to the click listener. */
    public static void d(MixAnimPlugin plugin, Resource resource) {
        OnResourceClickListener listener = plugin.resourceClickListener;
        if (listener != null) {
            listener.onClick(resource);
        }
    }
}
