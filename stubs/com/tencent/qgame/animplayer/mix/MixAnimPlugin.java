// Stand-in for the VAP animation player's MixAnimPlugin: the placeholders of an animation, filled through the app's fetch hook.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

import anim.mix.MixFunction;

import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.file.IFileContainer;
import com.tencent.qgame.animplayer.inter.IFetchResource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MixAnimPlugin {
    public interface OnResourceClickListener {
        void onClick(Resource resource);
    }

    public final AnimView player;
    /** The placeholders whose content has arrived, by srcId. */
    public final Map<String, Src> srcMap = new LinkedHashMap<>();
    public volatile OnResourceClickListener resourceClickListener;
    public volatile IFetchResource resourceRequest;

    public MixAnimPlugin(AnimView player) {
        this.player = player;
    }

    /**
     * With a fetch hook set, takes the placeholders from the "src" list of the animation's "vapc" box (none without
     * one) and asks the hook for each one's content: a text for srcType "txt", an image otherwise. The answer comes
     * back through MixFunction (a or b). A config that is no JSON fails as unreadable.
     */
    public void fetchResources(IFileContainer container) throws IOException {
        IFetchResource fetch = resourceRequest;
        srcMap.clear();
        if (fetch == null) {
            return;
        }
        try (InputStream in = container.open()) {
            byte[] head = new byte[8];
            while (in.readNBytes(head, 0, 8) == 8) {
                int size = ByteBuffer.wrap(head).getInt() - 8;
                if (new String(head, 4, 4, StandardCharsets.US_ASCII).equals("vapc")) {
                    fetch(fetch, new JSONObject(new String(in.readNBytes(size), StandardCharsets.UTF_8)).optJSONArray("src"));
                    return;
                }
                in.skipNBytes(size);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void fetch(IFetchResource fetch, JSONArray list) throws JSONException {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject json = list.getJSONObject(i);
            boolean text = "txt".equals(json.getString("srcType"));
            Src src = new Src(json.getString("srcId"), text ? Src.SrcType.TXT : Src.SrcType.IMG, json.optString("srcTag"));
            if (text) {
                fetch.fetchText(new Resource(src), new MixFunction(src, this, 1));
            } else {
                fetch.fetchImage(new Resource(src), new MixFunction(src, this, 0));
            }
        }
    }

    /** The text fetched for src arrived: it fills the placeholder, which joins the plugin. */
    public static Object a(Src src, MixAnimPlugin plugin, String text) {
        src.txt = text;
        plugin.srcMap.put(src.srcId, src);
        return Unit.INSTANCE;
    }

    /** The image fetched for src arrived: it fills the placeholder, which joins the plugin. */
    public static Object b(Src src, MixAnimPlugin plugin, Bitmap bitmap) {
        src.bitmap = bitmap;
        plugin.srcMap.put(src.srcId, src);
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
