/*
 * Exercises c, which is built from a captured object and an integer kind and then invoked with one
 * input, across many of its kinds. run covers kinds used as plain functions. build passes a c as
 * the builder function of buildSerialDescriptor, so the elements and annotations it adds can be
 * read from the resulting descriptor. Tests are grouped by area: element rendering, membership
 * checks, serialization descriptors, and a corruption handler with pass-through results.
 */
package com.google.firebase.sessions;

import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;
import static org.junit.Assert.*;

import androidx.datastore.core.CorruptionException;

import io.flutter.plugin.common.MethodChannel;

import java.lang.annotation.Annotation;
import java.util.AbstractMap.SimpleEntry;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;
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
        // The descriptor is named d and has no type parameters; the c instance receives the
        // builder, and the cast lets the tests read the fields f and g.
        return (SerialDescriptorImpl) BuildersKt.buildSerialDescriptor("d", StructureKind.CLASS.a,
                new SerialDescriptor[0], (Function1) new c(captured, kind));
    }

    @Test
    public void elementRenderersNameSelfReferencesAndVariance() {
        Object collection = new Regex("a").find("a", 0).getGroups();
        // The groups collection is both captured and passed in, so kind 2 renders the element as
        // (this Collection) instead of printing the collection within itself.
        assertEquals("(this Collection)", run(collection, 2, collection));
        kotlin.collections.AbstractMap<Object, Object> map = new kotlin.collections.AbstractMap<Object, Object>() {
            public Set<Map.Entry<Object, Object>> getEntries() { return Collections.emptySet(); }
        };
        // Kind 3 renders an entry as key=value and writes (this Map) for whichever side is the
        // captured map itself.
        assertEquals("(this Map)=1", run(map, 3, new SimpleEntry<>(map, 1)));
        assertEquals("k=(this Map)", run(map, 3, new SimpleEntry<>("k", map)));
        KTypeProjection.Companion p = KTypeProjection.Companion;
        KType string = Reflection.typeOf(String.class);
        KType list = Reflection.typeOf(List.class, p.invariant(string));
        // Kind 4 renders a type projection: invariant has no prefix, contravariant gets in,
        // covariant gets out, and star is a bare asterisk; int is expected as java.lang.Integer.
        assertEquals("java.lang.String", run(null, 4, p.invariant(string)));
        assertEquals("in java.lang.String", run(null, 4, p.contravariant(string)));
        assertEquals("out java.util.List<java.lang.String>", run(null, 4, p.covariant(list)));
        assertEquals("java.lang.Integer", run(null, 4, p.invariant(Reflection.typeOf(int.class))));
        assertEquals("*", run(null, 4, KTypeProjection.star));
    }

    @Test
    public void membershipOfArraysCollectionsAndLists() {
        // Kind 6 searches an array, where null matches only a null element; kinds 7 and 8 search a
        // collection and a list.
        assertEquals(true, run(new Object[] {"a", null}, 6, null));
        assertEquals(false, run(new Object[] {"a"}, 6, "b"));
        assertEquals(true, run(Set.of("a"), 7, "a"));
        assertEquals(false, run(List.of("a"), 8, "b"));
    }

    @Test
    public void descriptorBuildersAddElementsAndAnnotations() {
        Annotation annotation = MergedFunctionsTest.class.getAnnotation(RunWith.class);
        ObjectSerializer<Object> object = new ObjectSerializer<>("o", new Annotation[] {annotation});
        // The contextual descriptor takes the fallback serializer's annotations, and with no
        // fallback its annotation list is empty.
        assertEquals(List.of(annotation), new ContextualSerializer<>(
                getKotlinClass(Object.class), object).getDescriptor().getAnnotations());
        assertTrue(new ContextualSerializer<>(getKotlinClass(Object.class), null).getDescriptor()
                .getAnnotations().isEmpty());

        // Kind 11 with a polymorphic serializer adds two elements: type as a string, and value as
        // a contextual descriptor named after the base class.
        SerialDescriptorImpl polymorphic = build(new PolymorphicSerializer<>(getKotlinClass(Runnable.class)), 11);
        assertArrayEquals(new String[] {"type", "value"}, polymorphic.f);
        assertEquals("kotlin.String", polymorphic.g[0].h());
        assertEquals("kotlinx.serialization.Polymorphic<Runnable>", polymorphic.g[1].h());
        assertSame(SerialKind.CONTEXTUAL.a, ((SerialDescriptorImpl) polymorphic.g[1]).kind);

        SerialDescriptorImpl triple = (SerialDescriptorImpl) new TripleSerializer<>(
                StringSerializer.a, object, StringSerializer.a).getDescriptor();
        assertArrayEquals(new String[] {"first", "second", "third"}, triple.f);
        // Kind 12 renders element index 1 as its name, a colon and that element's serial name,
        // giving second: o.
        assertEquals("second: o", run(triple, 12, 1));
        // Kind 14 does the same for enum entry 0, using its qualified serial name.
        assertEquals("RED: Color.RED", run(new EnumDescriptor("Color", new String[] {"RED"}), 14, 0));
    }

    @Test
    public void corruptionGivesFreshDataAndResultsPassOn() {
        // Given a corruption exception, kind 0 is expected to answer fresh SessionData whose
        // session index is 0.
        SessionData data = (SessionData) run(new SessionDataSerializer(
                new SessionDataSerializer.Generator(UUID::randomUUID)), 0, new CorruptionException("bad"));
        assertEquals(0, ((SessionDataSerializer.Session) data.sessionDetails).sessionIndex);
        Object[] sent = {"unset"};
        // Kind 1 is expected to call success with null, so sent changes from unset to null.
        run(new MethodChannel.Result() {
            public void success(Object result) { sent[0] = result; }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        }, 1, null);
        assertNull(sent[0]);
        // Kind 16 ignores its input and returns the captured serializer itself.
        assertSame(StringSerializer.a, run(StringSerializer.a, 16, "ignored"));
    }
}
