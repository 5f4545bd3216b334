/*
 * Robolectric tests drive CaseDispatcher through its single invoke method, with an integer kind
 * given to the constructor choosing the behaviour. Each test groups kinds by what they give back:
 * media-type and ordering clauses, serializer lookups, string and null checks, and the result for
 * a corrupt session-config store. The run helper builds a new dispatcher for every call, so no
 * state carries over between assertions.
 */
package androidx.activity;

import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;
import static org.junit.Assert.*;

import androidx.datastore.core.CorruptionException;

import com.fluttercandies.photo_manager.core.entity.filter.OrderByCond;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CaseDispatcherTest {
    private static Object run(int kind, Object arg) {
        return new CaseDispatcher(kind).invoke(arg);
    }

    @Test
    public void mediaTypeAndOrderClauses() {
        assertEquals("media_type = 3", run(10, 3));
        // Kind 18 takes an OrderByCond and writes the direction in lower case, while kind 19 reads
        // a map and writes it in upper case.
        assertEquals("size asc", run(18, new OrderByCond("size", true)));
        assertEquals("date desc", run(18, new OrderByCond("date", false)));
        // The map is copied into a HashMap because Map.of is immutable, and the test later puts
        // and removes isAsc on this same map.
        Map<String, Object> order = new HashMap<>(Map.of("column", "size", "isAsc", false));
        assertEquals("size DESC", run(19, order));
        order.put("isAsc", true);
        assertEquals("size ASC", run(19, order));
        // With isAsc gone, kind 19 is expected to throw, so the key has no default.
        order.remove("isAsc");
        assertThrows(RuntimeException.class, () -> run(19, order));
    }

    @Test
    public void serializerLookupFallsBackToPolymorphicForInterfaces() {
        // Kind 15 is expected to return the very same string serializer instance, and kind 16 a
        // serializer for the nullable String type.
        assertSame(StringSerializer.a, run(15, getKotlinClass(String.class)));
        assertEquals("kotlin.String?", ((KSerializer<?>) run(16, getKotlinClass(String.class))).getDescriptor().h());
        // An interface with no built-in serializer falls back to a polymorphic serializer for that
        // interface, while a concrete class such as Thread yields null from both kinds.
        assertEquals("Runnable", ((PolymorphicSerializer<?>) run(15, getKotlinClass(Runnable.class))).a.getSimpleName());
        assertNull(run(15, getKotlinClass(Thread.class)));
        assertNull(run(16, getKotlinClass(Thread.class)));
    }

    @Test
    public void dispatcherKeysCastToTheirKindOfDispatcher() {
        // A minimal dispatcher whose dispatch does nothing; only its key lookup is exercised.
        CoroutineDispatcher plain = new CoroutineDispatcher() {
            public void dispatch(CoroutineContext context, Runnable block) { }
        };
        // The base key finds the dispatcher itself, but the executor key gives null because this
        // dispatcher is not an ExecutorCoroutineDispatcher.
        assertSame(plain, plain.get(CoroutineDispatcher.Key));
        assertNull(plain.get(ExecutorCoroutineDispatcher.Key));
    }

    @Test
    public void stringChecksNullTestAndCorruptConfigs() {
        // Kinds 6 to 9 all turn the string x into a question mark.
        for (int kind = 6; kind <= 9; kind++) {
            assertEquals("?", run(kind, "x"));
        }
        // An Integer passed to kind 7 is expected to fail with ClassCastException, so that kind
        // needs a String.
        assertThrows(ClassCastException.class, () -> run(7, 1));
        // A corruption exception makes kind 11 return SessionConfigsSerializer.b and write at
        // least one log line under the FirebaseSessions tag.
        assertSame(SessionConfigsSerializer.b, run(11, new CorruptionException("bad")));
        assertFalse(ShadowLog.getLogsForTag("FirebaseSessions").isEmpty());
        // Kind 12 gives true for null and false for an empty string.
        assertEquals(true, run(12, null));
        assertEquals(false, run(12, ""));
    }
}
