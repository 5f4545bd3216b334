// Stand-in for kotlinx.serialization's descriptor builders: buildSerialDescriptor and withContext.
@file:JvmName("BuildersKt")

package kotlinx.serialization.descriptors

import kotlin.reflect.KClass

/** Runs [builderAction] on a fresh builder and returns a descriptor holding the elements it added. */
fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptor {
    val builder = ClassSerialDescriptorBuilder(serialName)
    builder.builderAction()
    return builder.build(kind, arrayOf(*typeParameters))
}

/** Ties this descriptor to [context]; the name gains the class name, everything else is this descriptor's. */
fun SerialDescriptor.withContext(context: KClass<*>): SerialDescriptor = ContextDescriptor(this, context)

class ContextDescriptor(@JvmField val original: SerialDescriptor, @JvmField val kClass: KClass<*>) :
    SerialDescriptor by original {
    override fun h(): String = "${original.h()}<${kClass.simpleName}>"
}
