/*
 * Exercises the animation-view plugin over its method channel: create builds a player for a file,
 * fills its image and text sources from the given lists, answers a texture id and forwards the
 * player's events to Dart on a channel named after channelId. dispose frees a texture, destroying
 * the engine frees every one, and any other method is not implemented. Private plugin state is
 * read by reflection to check the sources and textures.
 */
package com.tencent.lucky.external_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import com.re.novalive.android.DartSide;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.mix.Src;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VapViewPluginTest {
    private static final String CHANNEL = "flutter_vap_view_method_channel";
    /**
     * Started per instance, so each test gets its own engine and its own record of calls to Dart.
     */
    private final DartSide dart = DartSide.start();

    /**
     * Sends create with channel 7, muted, two repeats, two images and one text, requires success
     * and returns the answered texture id.
     */
    private long create(String filePath) {
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("channelId", 7);
        args.put("filePath", filePath);
        args.put("isMute", true);
        args.put("repeatCount", 2);
        // The first path is the app's launcher icon in the mdpi folder, a real picture; the second
        // does not exist.
        args.put("imgList", List.of("src/main/res/mipmap-mdpi/ic_launcher.png", "/no/such.png"));
        args.put("textList", List.of("Alice"));
        DartSide.Reply reply = dart.call(CHANNEL, "create", args);
        assertEquals("success", reply.kind);
        return (Long) reply.value;
    }

    private String animation() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gift.mp4");
        String json = "{'src':[{'srcId':'1','srcType':'img'},{'srcId':'2','srcType':'img'},{'srcId':'3','srcType':'txt'}]}"
                .replace('\'', '"');
        // Writes a size prefix (three zero bytes, then one byte holding the JSON's length plus
        // eight for the prefix and the vapc tag), the tag, and JSON listing two image sources and
        // one text source.
        Files.writeString(file.toPath(), "\0\0\0" + (char) (json.length() + 8) + "vapc" + json);
        return file.getPath();
    }

    @Test
    public void createAnswersTheTextureAndThePlayersEventsReachDart() throws Exception {
        // A path that holds no picture decodes to null, as on a device.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        long id = create(animation());
        // The texture id answered by create is registered with the engine's renderer.
        assertTrue(dart.engine.getRenderer().textures.containsKey(id));
        Map<?, ?> managers = getField(dart.engine.getPlugins().get(VapViewPlugin.class), "vapMap");
        Map<String, Src> srcs = ((AnimView) getField(managers.get(id), "animView")).getMixAnimPlugin().srcMap;
        // Image sources take imgList in order and the text source takes textList: the icon decodes
        // 48 px wide, the missing path gives no bitmap, and source 3 reads Alice.
        assertEquals("48 null Alice", srcs.get("1").bitmap.getWidth() + " " + srcs.get("2").bitmap + " " + srcs.get("3").txt);
        // Events arrive as onCallback calls on flutter_vap_view_7, named after channelId 7, each
        // carrying the texture id, a code and a message.
        String events = "flutter_vap_view_7 onCallback {\"textureId\":" + id + ",\"code\":";
        assertEquals(Arrays.asList(events + "0,\"message\":\"onVideoStart\"}",
                events + "0,\"message\":\"onVideoComplete\"}"), dart.callsToDart);

        dart.callsToDart.clear();
        // A file that does not exist still yields a texture id, but only one event, with code 1,
        // instead of the start and complete events.
        long missing = create("/no/such/gift.mp4");
        assertEquals(1, dart.callsToDart.size());
        assertTrue(dart.callsToDart.get(0), dart.callsToDart.get(0).startsWith(
                "flutter_vap_view_7 onCallback {\"textureId\":" + missing + ",\"code\":1,\"message\":\"unreadable animation"));
    }

    @Test
    public void disposeReleasesAKnownTextureAndIgnoresAnUnknownOne() throws Exception {
        long id = create(animation());
        assertEquals("success null", dart.call(CHANNEL, "dispose", Map.of("textureId", id)).toString());
        assertFalse(dart.engine.getRenderer().textures.containsKey(id));
        // An unknown texture id is answered with success as well.
        assertEquals("success null", dart.call(CHANNEL, "dispose", Map.of("textureId", 99)).toString());
    }

    @Test
    public void detachingTheEngineDisposesEveryManager() throws Exception {
        create(animation());
        create("/no/such/gift.mp4");
        // The failed create keeps its texture too, so two are registered until the engine is
        // destroyed.
        assertEquals(2, dart.engine.getRenderer().textures.size());
        dart.engine.destroy();
        assertTrue(dart.engine.getRenderer().textures.isEmpty());
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        assertEquals("notImplemented", dart.call(CHANNEL, "play", null).toString());
    }
}
