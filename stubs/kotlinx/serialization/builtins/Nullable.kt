// Stand-in for kotlinx.serialization's builtins: c makes a serializer admit null.
@file:JvmName("NullableKt")

package kotlinx.serialization.builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer

/** [serializer] wrapped so that it also admits null. */
@Suppress("UNCHECKED_CAST")
fun <T> c(serializer: KSerializer<T>): KSerializer<T?> = NullableSerializer(serializer as KSerializer<T?>)
