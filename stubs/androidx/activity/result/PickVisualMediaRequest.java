// Stand-in for androidx.activity's PickVisualMediaRequest: the options of one photo picker request, made by its Builder.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

public final class PickVisualMediaRequest {
    private final PickVisualMedia.VisualMediaType mediaType;
    private final int maxItems;
    private final boolean orderedSelection;
    private final PickVisualMedia.DefaultTab defaultTab;
    private final long accentColor;
    private final boolean customAccentColorApplied;
    private final PickVisualMedia.MediaCapabilities mediaCapabilitiesForTranscoding;

    private PickVisualMediaRequest(Builder builder) {
        mediaType = builder.mediaType;
        maxItems = builder.maxItems;
        orderedSelection = builder.orderedSelection;
        defaultTab = builder.defaultTab;
        accentColor = builder.accentColor;
        customAccentColorApplied = builder.customAccentColorApplied;
        mediaCapabilitiesForTranscoding = builder.mediaCapabilitiesForTranscoding;
    }

    public PickVisualMedia.VisualMediaType getMediaType() {
        return mediaType;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public boolean isOrderedSelection() {
        return orderedSelection;
    }

    public PickVisualMedia.DefaultTab getDefaultTab() {
        return defaultTab;
    }

    public long getAccentColor() {
        return accentColor;
    }

    /** True once an accent colour was set on the Builder. */
    public boolean isCustomAccentColorApplied() {
        return customAccentColorApplied;
    }

    public PickVisualMedia.MediaCapabilities getMediaCapabilitiesForTranscoding() {
        return mediaCapabilitiesForTranscoding;
    }

    /** Collects the options; each setter returns this Builder. */
    public static final class Builder {
        private PickVisualMedia.VisualMediaType mediaType = PickVisualMedia.ImageAndVideo.INSTANCE;
        private int maxItems = PickMultipleVisualMedia.Companion.getMaxItems();
        private boolean orderedSelection;
        private PickVisualMedia.DefaultTab defaultTab = PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
        private long accentColor;
        private boolean customAccentColorApplied;
        private PickVisualMedia.MediaCapabilities mediaCapabilitiesForTranscoding;

        public Builder setMediaType(PickVisualMedia.VisualMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setMaxItems(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder setOrderedSelection(boolean orderedSelection) {
            this.orderedSelection = orderedSelection;
            return this;
        }

        public Builder setDefaultTab(PickVisualMedia.DefaultTab defaultTab) {
            this.defaultTab = defaultTab;
            return this;
        }

        public Builder setAccentColor(long accentColor) {
            this.accentColor = accentColor;
            this.customAccentColorApplied = true;
            return this;
        }

        public Builder setMediaCapabilitiesForTranscoding(
                PickVisualMedia.MediaCapabilities mediaCapabilitiesForTranscoding) {
            this.mediaCapabilitiesForTranscoding = mediaCapabilitiesForTranscoding;
            return this;
        }

        public PickVisualMediaRequest build() {
            return new PickVisualMediaRequest(this);
        }
    }
}
