// Stand-in for androidx.window's WindowLayoutInfo: the display features (folds, hinges) of a window.
package androidx.window.layout;

import java.util.Collections;
import java.util.List;

public final class WindowLayoutInfo {

    private final List<?> displayFeatures;

    public WindowLayoutInfo(List<?> displayFeatures) {
        this.displayFeatures = Collections.unmodifiableList(displayFeatures);
    }

    public List<?> getDisplayFeatures() {
        return displayFeatures;
    }
}
