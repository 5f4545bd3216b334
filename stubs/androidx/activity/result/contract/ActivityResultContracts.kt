// Stand-in for androidx.activity's ActivityResultContracts: the photo picker's media types, tabs, capabilities and item limit.
package androidx.activity.result.contract

import android.os.Build
import android.provider.MediaStore

class ActivityResultContracts private constructor() {

    /** The photo picker's choices for a single pick. */
    class PickVisualMedia private constructor() {
        /** Which media the picker offers. */
        interface VisualMediaType

        /** Images and videos both. */
        object ImageAndVideo : VisualMediaType

        /** The tab the picker opens on. */
        sealed class DefaultTab {
            object PhotosTab : DefaultTab()
        }

        /** The HDR types the app can play, so the picker transcodes the others. */
        class MediaCapabilities
    }

    /** The photo picker's choices for a pick of several items. */
    class PickMultipleVisualMedia private constructor() {
        companion object {
            /** How many items the system picker lets one pick: its own limit where it exists, else no limit. */
            fun getMaxItems(): Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
        }
    }
}
