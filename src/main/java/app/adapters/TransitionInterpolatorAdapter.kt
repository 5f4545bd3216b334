/*
 * Maps a fraction through one of seven Transition easing functions chosen by kind, and the same
 * class also acts as a view visitor that reports focus. The companion holds static helpers that
 * join ints, longs, chars and strings through StringBuilder. Some helpers return the finished
 * String and others return the builder so that callers can keep appending. Helpers that take a
 * builder as an argument append to that builder in place, and the caller's builder keeps the added
 * text.
 */
package app.adapters

import android.view.View
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import io.flutter.util.ViewUtils

/**
 * Easing interpolator selected by [kind], a view visitor that matches focused
 * views, and string-building helpers.
 */
public class TransitionInterpolatorAdapter(
    val kind: Int,
    ) : ViewUtils.ViewVisitor, Interpolator {
    /**
     * Kinds 23 to 28 each select one Transition function, and every other kind falls back to
     * Transition.b, so an unknown kind still yields a value instead of failing.
     */
    override fun getInterpolation(fraction: Float): Float {
        return when (kind) {
            23 -> Transition.a(fraction)
            24 -> Transition.h(fraction)
            25 -> Transition.f(fraction)
            26 -> Transition.e(fraction)
            27 -> Transition.c(fraction)
            28 -> Transition.g(fraction)
            else -> Transition.b(fraction)
        }
    }

    /**
     * Returns true when the view has focus or contains the focused view, so a parent of the
     * focused view also matches.
     */
    override fun run(view: View): Boolean {
        return view.hasFocus()
    }

    public companion object {
        /**
         * Subtracts min from value, scales the difference, then adds offset: value 5, min 2, scale
         * 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
         */
        @JvmStatic
        public fun lerp(value: Float, min: Float, scale: Float, offset: Float): Float {
            return (value - min) * scale + offset
        }

        /**
         * Places value after text, so 7 and "n=" give "n=7".
         */
        @JvmStatic
        public fun appendIntTo(value: Int, text: String): String {
            return StringBuilder(text).append(value).toString()
        }

        /**
         * Places value between text and suffix, so 3, "[" and "]" give "[3]".
         */
        @JvmStatic
        public fun appendIntThenString(value: Int, text: String, suffix: String): String {
            return StringBuilder(text).append(value).append(suffix).toString()
        }

        @JvmStatic
        public fun appendLongTo(value: Long, text: String): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        public fun concat(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        public fun concat3(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        /**
         * Appends to the caller's builder and returns its whole content, including anything that
         * was in the builder before this call.
         */
        @JvmStatic
        public fun appendBoth(first: String, second: String, builder: StringBuilder): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        /**
         * Like appendBoth, this changes the passed builder in place, and the returned String also
         * contains the builder's earlier content.
         */
        @JvmStatic
        public fun appendChar(builder: StringBuilder, c: Char, text: String): String {
            builder.append(c)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        public fun appendLongAndString(builder: StringBuilder, value: Long, text: String): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        public fun appendStringAndChar(builder: StringBuilder, text: String, c: Char): String {
            builder.append(text)
            builder.append(c)
            return builder.toString()
        }

        /**
         * Text is appended before value, the reverse of the order in the name.
         */
        @JvmStatic
        public fun appendIntAndString(builder: StringBuilder, text: String, value: Int): String {
            builder.append(text)
            builder.append(value)
            return builder.toString()
        }

        /**
         * Returns the builder rather than a String so callers can keep appending; 1, 2, "(", ","
         * and ")" give "(1,2)".
         */
        @JvmStatic
        public fun buildIntPair(a: Int, b: Int, prefix: String, middle: String, suffix: String):
                StringBuilder {
            return StringBuilder(prefix).append(a).append(middle).append(b).append(suffix)
        }

        @JvmStatic
        public fun buildIntAndStrings(value: Int, prefix: String, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        /**
         * The result is a new builder that holds only the characters of sequence2.
         */
        @JvmStatic
        public fun buildChecked(
            sequence: CharSequence,
            sequenceName: String,
            sequence1: CharSequence,
            sequence1Name: String,
            sequence2: CharSequence,
        ): StringBuilder {
            return StringBuilder().append(sequence2)
        }

        @JvmStatic
        public fun buildCheckedFunction1(
            sequence: CharSequence,
            sequenceName: String,
            function: Function1<*, *>,
            functionName: String,
            sequence1: CharSequence,
        ): StringBuilder {
            return StringBuilder().append(sequence1)
        }

        @JvmStatic
        public fun buildCheckedFunction2(
            sequence: CharSequence,
            sequenceName: String,
            function: Function2<*, *, *>,
            functionName: String,
            sequence1: CharSequence,
        ): StringBuilder {
            return StringBuilder().append(sequence1)
        }

        /**
         * Each call creates a new builder, so no state is shared between callers.
         */
        @JvmStatic
        public fun newBuilder(text: String): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        public fun newBuilderPair(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        public fun newBuilderTriple(first: String, second: String, third: String): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        /**
         * Five strings, not four, are joined in argument order.
         */
        @JvmStatic
        public fun newBuilderQuad(
            first: String,
            second: String,
            third: String,
            fourth: String,
            fifth: String,
        ): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        /**
         * Passes the sum to function and discards what it returns; Int addition wraps on overflow,
         * so Int.MAX_VALUE plus 1 reaches function as Int.MIN_VALUE.
         */
        @JvmStatic
        public fun invokeWithSum(a: Int, b: Int, function: Function1<Int, *>) {
            function.invoke(a + b)
        }

        /**
         * Gives the same result as concat3 but joins the strings with the + operator.
         */
        @JvmStatic
        public fun concatPlain(first: String, second: String, third: String): String {
            return first + second + third
        }
    }
}
