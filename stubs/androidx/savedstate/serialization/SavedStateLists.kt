// Stand-in for androidx.savedstate's serialization helpers: the form a list takes inside a saved state.
@file:JvmName("SavedStateListsKt")

package androidx.savedstate.serialization

/** The list as the ArrayList a saved-state Bundle stores, a copy in the same order. */
fun a(list: List<*>): Any? = ArrayList(list)
