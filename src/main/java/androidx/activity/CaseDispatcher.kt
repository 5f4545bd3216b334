/*
 * Implements one function object whose invoke runs one of many unrelated bodies, picked by the
 * kind fixed at construction. Each branch first casts the argument to the type it expects, so a
 * wrong argument type throws ClassCastException. It then either forwards the argument to another
 * function or builds a small value, such as an ORDER BY style clause. Any kind outside 0 to 18,
 * negatives included, falls through to the map-based branch.
 */
package androidx.activity

import android.animation.Animator
import android.content.res.Resources
import android.util.Log

import androidx.datastore.core.CorruptionException

import com.fluttercandies.photo_manager.core.entity.filter.OrderByCond
import com.google.firebase.sessions.settings.SessionConfigsSerializer

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Runs one of several small function bodies, chosen by [kind]. */
class CaseDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The generic casts to KClass<Any> in kinds 15 and 16 are unchecked, so only the raw KClass
     * type is verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> SystemBarStyle.Companion.b(p1 as Resources)
        1 -> SystemBarStyle.Companion.c(p1 as Resources)
        2 -> SystemBarStyle.Companion.a(p1 as Resources)
        3 -> androidx.core.animation.b(p1 as Animator)
        4 -> androidx.core.animation.a(p1 as Animator)
        5 -> androidx.savedstate.serialization.a(p1 as List<*>)
        // Kinds 6 to 9 only check that the argument is a String and then return the same fixed
        // result.
        6 -> {
            p1 as String
            "?"
        }
        7 -> {
            p1 as String
            "?"
        }
        8 -> {
            p1 as String
            "?"
        }
        9 -> {
            p1 as String
            "?"
        }
        // For example, 3 yields "media_type = 3"; a non-Int argument throws.
        10 -> "media_type = " + (p1 as Int)
        11 -> {
            // Logs the corruption under the FirebaseSessions tag and returns
            // SessionConfigsSerializer.b in place of the unreadable data.
            val e = p1 as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
            SessionConfigsSerializer.b
        }
        // Returns a Boolean that is true only for a null argument; no cast is involved.
        12 -> p1 == null
        13 -> CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
        14 -> ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
        15 -> {
            val kc = p1 as KClass<Any>
            // When b gives null, it falls back to a PolymorphicSerializer for kc only if
            // internal.c accepts kc, otherwise the result is null.
            kotlinx.serialization.b(kc)
                ?: if (kotlinx.serialization.internal.c(kc)) PolymorphicSerializer(kc) else null
        }
        16 -> {
            val kc = p1 as KClass<Any>
            val serializer = kotlinx.serialization.b(kc)
                ?: if (kotlinx.serialization.internal.c(kc)) PolymorphicSerializer(kc) else null
            // A null serializer stays null; only a found one is passed to builtins.c.
            serializer?.let { kotlinx.serialization.builtins.c(it) }
        }
        17 -> {
            p1 as ClassSerialDescriptorBuilder
            Unit
        }
        18 -> {
            val cond = p1 as OrderByCond
            // Direction is lowercase here, so a with "date" and b true gives "date asc".
            val direction = if (cond.b) "asc" else "desc"
            cond.a + " " + direction
        }

        else -> {
            // Both keys must be present with these types or the casts throw; {"column": "title",
            // "isAsc": false} gives "title DESC", using uppercase unlike kind 18.
            val map = p1 as Map<*, *>
            val column = map["column"] as String
            val isAsc = map["isAsc"] as Boolean
            column + " " + if (isAsc) "ASC" else "DESC"
        }
    }

}
