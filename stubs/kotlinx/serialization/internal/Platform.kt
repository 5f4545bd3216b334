// Stand-in for kotlinx.serialization's internal helpers: c tells interfaces apart, hashCodeImpl hashes a descriptor.
@file:JvmName("PlatformKt")

package kotlinx.serialization.internal

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/** True when [kClass] is an interface, so only a polymorphic serializer fits it. */
fun c(kClass: KClass<*>): Boolean = kClass.java.isInterface

/** Hash of this descriptor's serial name and the serial names of [typeParams]. */
fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int =
    31 * h().hashCode() + typeParams.map { it.h() }.hashCode()
