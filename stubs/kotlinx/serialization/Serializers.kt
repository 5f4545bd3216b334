// Stand-in for kotlinx.serialization's serializer lookup: b finds the serializer of a class, or null.
@file:JvmName("SerializersKt")

package kotlinx.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.internal.StringSerializer

/** String's serializer, or the one the class's companion hands out from serializer(); null when it has none. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> b(kClass: KClass<T>): KSerializer<T>? {
    val type = kClass.java
    if (type == String::class.java) return StringSerializer.a as KSerializer<T>
    val companion = type.fields.firstOrNull { it.name == "Companion" }?.get(null) ?: return null
    val method = companion.javaClass.methods.firstOrNull { it.name == "serializer" && it.parameterCount == 0 }
    return method?.invoke(companion) as? KSerializer<T>
}
