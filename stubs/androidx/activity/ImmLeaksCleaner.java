// Stand-in for androidx.activity's ImmLeaksCleaner: finds the InputMethodManager fields that hold on to a destroyed activity's views.
package androidx.activity;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public final class ImmLeaksCleaner {
    private ImmLeaksCleaner() {
    }

    /**
     * The platform's InputMethodManager lock, served-view and next-served-view fields, made accessible,
     * or null when this platform lacks one of them.
     */
    public static Object a() {
        try {
            List<Field> fields = Arrays.asList(
                    InputMethodManager.class.getDeclaredField("mH"),
                    InputMethodManager.class.getDeclaredField("mServedView"),
                    InputMethodManager.class.getDeclaredField("mNextServedView"));
            for (Field field : fields) {
                field.setAccessible(true);
            }
            return fields;
        } catch (NoSuchFieldException | RuntimeException e) {
            return null;
        }
    }
}
