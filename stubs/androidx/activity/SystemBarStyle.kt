// Stand-in for androidx.activity's SystemBarStyle: the dark-mode tests of its automatic, dark and light bar styles.
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources

class SystemBarStyle private constructor() {
    companion object {
        /** The automatic style's test: dark when the resources' configuration is in night mode. */
        fun a(resources: Resources): Any =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES

        /** The dark style's test: its bars are dark under any resources. */
        fun b(resources: Resources): Any = true

        /** The light style's test: its bars are never dark. */
        fun c(resources: Resources): Any = false
    }
}
