// Stand-in for androidx.core's Animator extensions: the default per-event actions of an animator listener built with addListener.
@file:JvmName("AnimatorKt")

package androidx.core.animation

import android.animation.Animator

/** Default end/cancel action of a listener added with no action for that event: the animator is left as it is. */
fun a(animator: Animator) {
}

/** Default start/repeat action of a listener added with no action for that event: the animator is left as it is. */
fun b(animator: Animator) {
}
