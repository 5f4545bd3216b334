/*
 * Robolectric tests reach the cases of SwitchSupplier, MixFunction and LazyFactory by kind or
 * index and check what each returns. The first test links steps through one MixAnimPlugin: two
 * MixFunction calls put a bitmap and a text into its resources, and SwitchSupplier reads that list
 * back. The second test invokes sixteen LazyFactory indexes in order and checks each value by type
 * or content, with index 14 built from a fixed clock instead of an index.
 */
package anim.mix;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import com.google.firebase.sessions.UuidGenerator;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.mix.*;
import com.tencent.qgame.animplayer.util.ScaleTypeUtil;
import java.util.*;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharDirectionality;
import kotlin.time.AbstractLongTimeSource;
import kotlin.time.DurationUnit;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.*;
import kotlinx.serialization.internal.PlatformKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import lazy.factory.LazyFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuppliersTest {
    private static Object supply(Object target, int kind) {
        return new SwitchSupplier(target, kind).invoke();
    }

    @Test
    public void supplierAndMixFunctionKindsReachTheirTargets() {
        AnimView view = new AnimView(RuntimeEnvironment.getApplication());
        // Kind 4 is expected to return the view's own plugin instance, which the later steps use
        // as their shared target.
        MixAnimPlugin plugin = (MixAnimPlugin) supply(view, 4);
        assertSame(view.getMixAnimPlugin(), plugin);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Index 0 takes a bitmap for an image source and index 1 a string for a text source; the
        // list that kind 0 reads back holds them in that order.
        new MixFunction(new Src("a", Src.SrcType.IMG, "t"), plugin, 0).invoke(bitmap);
        new MixFunction(new Src("b", Src.SrcType.TXT, "t"), plugin, 1).invoke("hi");
        List<Resource> resources = (List<Resource>) supply(plugin, 0);
        assertSame(bitmap, resources.get(0).bitmap);
        assertEquals("hi", resources.get(1).txt);

        ActivityResultContract<String, String> contract = new ActivityResultContract<String, String>() {
            public android.content.Intent createIntent(android.content.Context c, String in) {
                return new android.content.Intent(in);
            }
            public String parseResult(int code, android.content.Intent intent) { return null; }
        };
        // Kind 1 yields a contract with the launcher's input already bound, so createIntent with
        // null arguments still produces act as the action.
        ActivityResultContract<Object, ?> fixed = (ActivityResultContract<Object, ?>)
                supply(new ActivityResultCallerLauncher(contract, "act"), 1);
        assertEquals("act", fixed.createIntent(null, null).getAction());
        SavedStateRegistryOwner owner = () -> null;
        // Kind 2 is expected to build a controller bound to the given owner.
        assertSame(owner, ((SavedStateRegistryController) supply(owner, 2)).getOwner());
        UUID uuid = UUID.randomUUID();
        // Kind 3 gives the generator's UUID as a string, kind 5 iterates over an array, and kind 6
        // returns its argument unchanged.
        assertEquals(uuid.toString(), supply((UuidGenerator) () -> uuid, 3));
        assertEquals("x", ((Iterator<?>) supply(new Object[]{"x"}, 5)).next());
        assertSame(uuid, supply(uuid, 6));
        // The polymorphic descriptor wraps an original SerialDescriptorImpl; kind 9 on that impl
        // should match the library's hashCodeImpl with no type parameters.
        SerialDescriptor polymorphic = new PolymorphicSerializer<>(
                Reflection.getOrCreateKotlinClass(String.class)).getDescriptor();
        assertEquals("kotlinx.serialization.Polymorphic<String>", polymorphic.h());
        SerialDescriptorImpl impl = (SerialDescriptorImpl) ((ContextDescriptor) polymorphic).original;
        assertEquals(PlatformKt.hashCodeImpl(impl, new SerialDescriptor[0]), supply(impl, 9));
        // Kind 8 takes a list of KTypes and, for this single Integer type, is expected to return
        // the Integer class.
        assertEquals(Reflection.getOrCreateKotlinClass(Integer.class),
                supply(new ArrayList<>(List.of(Reflection.typeOf(Integer.class))), 8));
    }

    @Test
    public void lazyFactoryIndexesReachTheirTargets() {
        Object[] v = new Object[16];
        // A clock that always reads the same value, so index 14 is expected to give exactly
        // 123456789.
        AbstractLongTimeSource clock = new AbstractLongTimeSource(DurationUnit.NANOSECONDS) {
            @Override protected long read() { return 123456789L; }
        };
        for (int i = 0; i < v.length; i++) {
            // Index 14 needs the clock constructor, and every other index uses the plain int
            // constructor.
            v[i] = (i == 14 ? new LazyFactory(clock) : new LazyFactory(i)).invoke();
        }
        // Expected results of getLayoutSize(100, 100, 200, 100) for indexes 0 to 2: unchanged,
        // height halved, and width doubled.
        int[][] sizes = {{100, 100}, {100, 50}, {200, 100}};
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(sizes[i], ((ScaleTypeUtil.IScaleType) v[i]).getLayoutSize(100, 100, 200, 100));
        }
        assertEquals(3, ((List<?>) v[3]).size());
        assertTrue(v[4] instanceof Integer);
        assertTrue(v[5] instanceof LinkedHashMap);
        assertTrue(v[6] instanceof Bundle);
        assertTrue(v[7] instanceof LinkedHashMapSerializer);
        assertTrue(v[8] instanceof android.os.Handler);
        // Index 9 must be a thread named anim_render_thread.
        assertEquals("anim_render_thread", ((Thread) v[9]).getName());
        assertTrue(v[10] instanceof android.media.MediaCodec.BufferInfo);
        // Index 13 is expected to build a map whose entry for key 1 is right-to-left
        // directionality.
        assertEquals(CharDirectionality.RIGHT_TO_LEFT, ((Map<?, ?>) v[13]).get(1));
        assertEquals(123456789L, v[14]);
        // Index 15 is expected to yield null.
        assertNull(v[15]);
    }
}
