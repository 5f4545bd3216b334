package lazy.factory;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.ViewModelLazy;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.google.firebase.sessions.ProcessData;
import com.google.firebase.sessions.SessionData;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.Decoder;
import com.tencent.qgame.animplayer.HardDecoder;
import com.tencent.qgame.animplayer.util.ScaleTypeUtil;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.urllauncher.UrlLauncherApi;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Supplies one of several lazily created values, selected by index.
 */
public final class LazyFactory implements Function0 {
    /**
     * Values 0 to 14 pick a case. Any other index falls through to DebugProbesImpl.
     */
    public final int index;

    public AbstractLongTimeSource source;

    public LazyFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return ScaleTypeUtil.a();
            case 1:
                return ScaleTypeUtil.c();
            case 2:
                return ScaleTypeUtil.b();
            case 3:
                return ImmLeaksCleaner.a();
            case 4:
                return ActivityResultRegistry.a();
            case 5:
                return ViewModelLazy.a();
            case 6:
                return SavedStateRegistryImpl.b();
            case 7:
                SessionData.Companion companion = SessionData.Companion;
                // A serializer for maps whose keys are strings and whose values are ProcessData,
                // keeping insertion order.
                return new LinkedHashMapSerializer<>(StringSerializer.a, ProcessData.serializer.a);
            case 8:
                return AnimView.a();
            case 9:
                return Decoder.a();
            case 10:
                return HardDecoder.c();
            case 11:
                return SharedPreferencesAsyncApi.Companion.k();
            case 12:
                return UrlLauncherApi.Companion.c();
            case 13:
                return Arrays.stream(CharDirectionality.values()).collect(Collectors.toMap(CharDirectionality::getValue, d -> d));
            case 14:
                // The time source's zero reading; read is protected, so it is reached reflectively.
                try {
                    Method read = AbstractLongTimeSource.class.getDeclaredMethod("read");
                    read.setAccessible(true);
                    return read.invoke(source);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
        }
        // Reached for every index outside 0 to 14, negatives included.
        return DebugProbesImpl.a();
    }

    // Used by a long time source for its zero reading.
    public LazyFactory(AbstractLongTimeSource source) {
        this.source = source;
        index = 14;
    }
}
