/*
 * Adjusts a view's bottom padding when window insets arrive, using bottomPadding as the base; mode
 * 0 does it inline and any other mode delegates to ViewProxyApi.b.
 */
package app.insets

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import io.flutter.plugins.webviewflutter.ViewProxyApi

class WindowInsetsListener(
    private val bottomPadding: Int, private val mode: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // With bottomPadding 16 and a 48 pixel system bar, the bottom padding becomes 64; the
        // other sides keep their current values.
        return when (mode) {
            0 -> {
                val systemBars =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding + systemBars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }

            else -> {
                ViewProxyApi.b(bottomPadding, v, insets)
            }
        }

    }
}
