package com.google.firebase.sessions;

import static org.junit.Assert.*;

import androidx.datastore.core.CorruptionException;

import io.flutter.plugin.common.MethodChannel;

import java.lang.annotation.Annotation;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TripleSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergedFunctionsTest {
    private static Object run(Object captured, int kind, Object input) {
        return new c(captured, kind).invoke(input);
    }

    @SuppressWarnings("unchecked")
    private static SerialDescriptorImpl build(Object captured, int kind) {
        return (SerialDescriptorImpl) BuildersKt.buildSerialDescriptor("d", StructureKind.CLASS.a,
                new SerialDescriptor[0], (Function1) new c(captured, kind));
    }

    @Test
    public void elementRenderersNameSelfReferencesAndVariance() {
        kotlin.collections.AbstractCollection<Object> collection = new kotlin.collections.AbstractCollection<Object>() {
            public int getSize() { return 0; }
            public Iterator<Object> iterator() { return Collections.emptyIterator(); }
        };
        assertEquals("(this Collection)", run(collection, 2, collection));
        assertEquals("x", run(collection, 2, "x"));
        kotlin.collections.AbstractMap<Object, Object> map = new kotlin.collections.AbstractMap<Object, Object>() {
            public Set<Map.Entry<Object, Object>> getEntries() { return Collections.emptySet(); }
        };
        assertEquals("(this Map)=1", run(map, 3, new SimpleEntry<>(map, 1)));
        assertEquals("k=(this Map)", run(map, 3, new SimpleEntry<>("k", map)));
        assertEquals("null=null", run(map, 3, new SimpleEntry<>(null, null)));
        KType string = Reflection.typeOf(String.class);
        KType list = Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(string));
        assertEquals("java.lang.String", run(null, 4, KTypeProjection.Companion.invariant(string)));
        assertEquals("in java.lang.String", run(null, 4, KTypeProjection.Companion.contravariant(string)));
        assertEquals("out java.util.List<java.lang.String>", run(null, 4, KTypeProjection.Companion.covariant(list)));
        assertEquals("*", run(null, 4, KTypeProjection.star));
        SerialDescriptor[] elements = {StringSerializer.b};
        assertEquals("name: kotlin.String", run(new SerialDescriptorImpl("p", StructureKind.CLASS.a,
                new String[] {"name"}, elements, Collections.emptyList(), new SerialDescriptor[0]), 12, 0));
        assertEquals("name: kotlin.String", run(new PluginGeneratedSerialDescriptor("p", new String[] {"name"}, elements), 14, 0));
    }

    @Test
    public void membershipOfArraysCollectionsAndLists() {
        assertEquals(true, run(new Object[] {"a", null}, 6, null));
        assertEquals(false, run(new Object[] {"a"}, 6, "b"));
        assertEquals(true, run(Collections.singleton("a"), 7, "a"));
        assertEquals(false, run(Collections.singleton("a"), 7, "b"));
        assertEquals(true, run(Arrays.asList("a", "b"), 8, "b"));
        assertEquals(false, run(Arrays.asList("a"), 8, 1));
    }

    @Test
    public void descriptorBuildersAddElementsAndAnnotations() {
        Annotation annotation = MergedFunctionsTest.class.getAnnotation(RunWith.class);
        ObjectSerializer<Object> object = new ObjectSerializer<>("o", new Annotation[] {annotation});
        assertEquals(List.of(annotation), build(object, 13).getAnnotations());
        assertEquals(List.of(annotation), build(new ContextualSerializer<>(
                JvmClassMappingKt.getKotlinClass(Object.class), object), 10).getAnnotations());
        assertTrue(build(new ContextualSerializer<>(JvmClassMappingKt.getKotlinClass(Object.class), null), 10)
                .getAnnotations().isEmpty());

        SerialDescriptorImpl polymorphic = build(new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(Runnable.class)), 11);
        assertArrayEquals(new String[] {"type", "value"}, polymorphic.f);
        assertEquals("kotlin.String", polymorphic.g[0].h());
        assertEquals("kotlinx.serialization.Polymorphic<Runnable>", polymorphic.g[1].h());
        assertSame(SerialKind.CONTEXTUAL.a, ((SerialDescriptorImpl) polymorphic.g[1]).kind);

        SerialDescriptorImpl triple = build(new TripleSerializer<>(StringSerializer.a, object, StringSerializer.a), 15);
        assertArrayEquals(new String[] {"first", "second", "third"}, triple.f);
        assertEquals("o", triple.g[1].h());
    }

    @Test
    public void corruptionResultsCopiesAndFixedSerializer() {
        UUID uuid = UUID.randomUUID();
        SessionData data = (SessionData) run(new SessionDataSerializer(new SessionDataSerializer.Generator(() -> uuid)), 0,
                new CorruptionException("bad"));
        SessionDataSerializer.Session session = (SessionDataSerializer.Session) data.sessionDetails;
        assertEquals(uuid.toString().replace("-", ""), session.sessionId);
        assertEquals(0, session.sessionIndex);
        Object[] sent = {"unset"};
        run(new MethodChannel.Result() {
            public void success(Object result) { sent[0] = result; }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        }, 1, null);
        assertNull(sent[0]);
        assertEquals("v", run(new F.a_2(() -> "v"), 5, null));
        Function1<Throwable, Throwable> copy = t -> new IllegalStateException(t.getMessage());
        assertEquals("boom", ((Throwable) run(copy, 9, new RuntimeException("boom"))).getMessage());
        Function1<Throwable, Throwable> failing = t -> { throw new IllegalArgumentException(); };
        assertNull(run(failing, 9, new RuntimeException()));
        assertSame(StringSerializer.a, run(StringSerializer.a, 16, "ignored"));
    }
}
