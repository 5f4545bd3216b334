/*
 * Implements Function1 by switching on a case number, so one class serves as many small functions.
 * These cover DataStore corruption handling for session data, a Flutter result reply, element
 * formatting for collection and map text, KType projection rendering, membership tests, exception
 * construction, and kotlinx.serialization descriptor building and element naming. Each instance
 * captures one value in b, and invoke casts b and the input to the types its case expects. Cases
 * that only fill a builder or reply on a channel return Unit; only the formatting, predicate and
 * factory cases yield a useful value.
 */
package com.google.firebase.sessions

import android.util.Log
import androidx.datastore.core.CorruptionException
import io.flutter.plugin.common.MethodChannel
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

/** One of several merged single-argument functions; [a] selects which one and [b] is its captured value. */
class c(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (a) {
        // Used when the stored session data cannot be read: it logs a warning and returns a fresh
        // SessionData built from the serializer's a.a with null, instead of rethrowing the
        // CorruptionException.
        0 -> {
            val serializer = b as SessionDataSerializer
            val exception = input as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
            SessionData(serializer.a.a(null))
        }

        // Passes a possibly null string to the Flutter result, then returns Unit.
        1 -> {
            val result = b as MethodChannel.Result
            result.success(input as String?)
            Unit
        }

        // Reference equality stops endless recursion when a collection contains itself, since the
        // element's own toString would call back into this one. A null element prints as "null"
        // through the nullable toString.
        2 -> if (input === b as AbstractCollection<*>) "(this Collection)" else input.toString()

        3 -> {
            // Applies the same self-reference guard to key and value separately; for example, a
            // map m holding the entry m to 1 renders "(this Map)=1".
            val abstractMap = b as AbstractMap<*, *>
            val entry = input as Map.Entry<*, *>
            val stringBuilder = StringBuilder()
            val key = entry.key
            val keyBuilder = stringBuilder.append(if (key === abstractMap) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyBuilder.append(if (value !== abstractMap) value.toString() else "(this Map)").toString()
        }

        4 -> {
            val projection = input as KTypeProjection
            val variance = projection.variance
            val type = projection.type
            // A null variance marks a star projection.
            if (variance == null) {
                "*"
            } else {
                // A TypeReference is rendered by calling its asString method reflectively with
                // true, and any other type falls back to toString. The variance then adds its
                // prefix, so OUT over a type rendered as T gives "out T".
                val base = type as? TypeReference
                val value = base?.let { TypeReference::class.java.getDeclaredMethod("asString", Boolean::class.java).apply { isAccessible = true }.invoke(it, true) as String } ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> value
                    KVariance.IN -> "in $value"
                    KVariance.OUT -> "out $value"
                }
            }
        }

        5 -> (b as F.a_2).invoke()

        // Cases 6 to 8 are membership predicates over the captured array, collection or list, and
        // each returns a Boolean.
        6 -> (b as Array<Any?>).contains(input)

        7 -> (b as Collection<*>).contains(input)

        8 -> (b as List<*>).contains(input)

        // Passes the captured exception factory and the input throwable to
        // ExceptionsConstructorKt.b and returns whatever it yields.
        9 -> ExceptionsConstructorKt.b(b as Function1<Throwable, Throwable?>, input as Throwable)

        10 -> {
            val serializer = b as ContextualSerializer<*>
            val builder = input as ClassSerialDescriptorBuilder
            // When b or its descriptor is null, the annotations default to an empty list rather
            // than null.
            builder.b_3 = serializer.b?.descriptor?.annotations ?: emptyList()
            Unit
        }

        11 -> {
            val serializer = b as PolymorphicSerializer<*>
            val builder = input as ClassSerialDescriptorBuilder
            BuiltinSerializersKt.d(String.Companion)
            // The descriptor gets a "type" element with a string descriptor and a contextual
            // "value" element. The value's name embeds the base class's simple name, for example
            // kotlinx.serialization.Polymorphic<Shape>.
            ClassSerialDescriptorBuilder.a(builder, "type", StringSerializer.b)
            ClassSerialDescriptorBuilder.a(
                builder,
                "value",
                SerialDescriptorsKt.e(
                    "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + '>',
                    SerialKind.CONTEXTUAL.a,
                    emptyArray<SerialDescriptor>(),
                ),
            )
            builder.b_3 = serializer.b
            Unit
        }

        // Cases 12 and 14 render element i as "name: text", taking the name and the element
        // descriptor at the same index; an index past the element arrays throws.
        12 -> {
            val descriptor = b as SerialDescriptorImpl
            val index = input as Int
            "${descriptor.f[index]}: ${descriptor.g[index].h()}"
        }

        13 -> {
            val serializer = b as ObjectSerializer<*>
            val builder = input as ClassSerialDescriptorBuilder
            builder.b_3 = serializer.b_3
            Unit
        }

        14 -> {
            val descriptor = b as PluginGeneratedSerialDescriptor
            val index = input as Int
            "${descriptor.e[index]}: ${descriptor.g(index).h()}"
        }

        15 -> {
            // Adding elements in the order first, second, third fixes their indices at 0, 1 and 2
            // in the built descriptor.
            val serializer = b as TripleSerializer<*, *, *>
            val builder = input as ClassSerialDescriptorBuilder
            ClassSerialDescriptorBuilder.a(builder, "first", serializer.a.descriptor)
            ClassSerialDescriptorBuilder.a(builder, "second", serializer.b_3.descriptor)
            ClassSerialDescriptorBuilder.a(builder, "third", serializer.c.descriptor)
            Unit
        }

        else -> b as KSerializer<*>
    }
}
