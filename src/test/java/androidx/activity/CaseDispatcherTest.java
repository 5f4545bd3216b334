package androidx.activity;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.res.Resources;

import com.fluttercandies.photo_manager.core.entity.filter.OrderByCond;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CaseDispatcherTest {
    private static Object run(int kind, Object arg) {
        return new CaseDispatcher(kind).invoke(arg);
    }

    @Test
    public void mediaTypeAndOrderClauses() {
        assertEquals("media_type = 3", run(10, 3));
        assertEquals("size asc", run(18, new OrderByCond("size", true)));
        assertEquals("date desc", run(18, new OrderByCond("date", false)));
        Map<String, Object> order = new HashMap<>();
        order.put("column", "size");
        order.put("isAsc", false);
        assertEquals("size DESC", run(19, order));
        order.put("isAsc", true);
        assertEquals("size ASC", run(19, order));
        order.remove("isAsc");
        assertThrows(RuntimeException.class, () -> run(19, order));
    }

    @Test
    public void serializerLookupFallsBackToPolymorphicForInterfaces() {
        assertSame(StringSerializer.a, run(15, JvmClassMappingKt.getKotlinClass(String.class)));
        assertEquals("kotlin.String?",
                ((KSerializer<?>) run(16, JvmClassMappingKt.getKotlinClass(String.class))).getDescriptor().h());
        PolymorphicSerializer<?> runnable = (PolymorphicSerializer<?>) run(15, JvmClassMappingKt.getKotlinClass(Runnable.class));
        assertEquals(Runnable.class, JvmClassMappingKt.getJavaClass(runnable.a));
        assertNull(run(15, JvmClassMappingKt.getKotlinClass(Thread.class)));
        assertNull(run(16, JvmClassMappingKt.getKotlinClass(Thread.class)));
    }

    @Test
    public void smallFunctionsByKind() {
        Resources day = RuntimeEnvironment.getApplication().getResources();
        assertEquals(true, run(0, day));
        assertEquals(false, run(1, day));
        assertEquals(false, run(2, day));
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(true, run(2, RuntimeEnvironment.getApplication().getResources()));
        assertSame(Unit.INSTANCE, run(3, new ValueAnimator()));
        assertSame(Unit.INSTANCE, run(4, new ValueAnimator()));
        assertEquals(new ArrayList<>(Arrays.asList("a", "b")), run(5, Arrays.asList("a", "b")));
        for (int kind = 6; kind <= 9; kind++) {
            assertEquals("?", run(kind, "x"));
        }
        assertThrows(ClassCastException.class, () -> run(7, 1));
        assertSame(SessionConfigsSerializer.b,
                run(11, new androidx.datastore.core.CorruptionException("bad", null)));
        assertFalse(ShadowLog.getLogsForTag("FirebaseSessions").isEmpty());
        assertEquals(true, run(12, null));
        assertEquals(false, run(12, ""));
        CoroutineDispatcher plain = new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                block.run();
            }
        };
        ExecutorCoroutineDispatcher executor = new ExecutorCoroutineDispatcher() {
            @Override
            public Executor getExecutor() {
                return Runnable::run;
            }
        };
        assertSame(plain, run(13, plain));
        assertNull(run(14, plain));
        assertSame(executor, run(14, executor));
        assertSame(Unit.INSTANCE, run(17, new kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("x")));
    }
}
