/*
 * Produces a value on demand, with the integer kind choosing which expression to compute from
 * target. Most branches delegate to a single call; kind 7 builds an open polymorphic serial
 * descriptor. Unlike SwitchRunnable, the constructor takes target before kind.
 */
package anim.mix

import androidx.activity.result.ActivityResultCallerLauncher
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

import com.google.firebase.sessions.UuidGenerator
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.mix.MixAnimPlugin

import java.util.ArrayList

import kotlin.reflect.KType

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

class SwitchSupplier(private val target: Any?,private val kind: Int):()->Any?{
    override fun invoke(): Any? {
        return when(kind){
            0 -> MixAnimPlugin.c(target as MixAnimPlugin)
            1 -> ActivityResultCallerLauncher.a(target as ActivityResultCallerLauncher)
            2 -> SavedStateRegistryController.a(target as SavedStateRegistryOwner)
            3 -> (target as UuidGenerator).next().toString()
            4 -> AnimView.b(target as AnimView)
            // Each invoke returns a fresh iterator over the same array.
            5 -> (target as Array<Any>).iterator()
            // Returns target unchanged, null included.
            6 -> target
            // The descriptor body is filled by c(serializer, 11), and withContext ties the result
            // to the serializer's base class.
            7 -> (target as PolymorphicSerializer<*>).let { serializer ->
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN
                ) {
                    com.google.firebase.sessions.c(serializer, 11).invoke(this)
                }.withContext(serializer.baseClass)
            }
            // An empty list throws IndexOutOfBoundsException.
            8 -> (target as ArrayList<KType>)[0].classifier
            else -> (target as SerialDescriptorImpl).let { descriptor ->
                descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
            }
        }
    }
}
