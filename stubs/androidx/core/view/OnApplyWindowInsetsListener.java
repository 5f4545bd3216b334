// Stand-in for androidx.core's OnApplyWindowInsetsListener: told the insets a view receives, answers the insets left over.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
