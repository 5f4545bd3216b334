/*
 * Provides top-level factory functions, named like the class they return, that build a
 * PickVisualMediaRequest for the photo picker contracts. Each one creates a Builder, applies its
 * parameters in a fixed chain of setters and ends with build(). The newer overloads share the same
 * defaults: images and videos, the picker's own maximum item count, unordered selection and the
 * photos tab. Callers therefore name only what they change. Two overloads add a required accent
 * color, and two, restricted to API 33, add nullable media capabilities for transcoding.
 */
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.MediaCapabilities
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi

/**
 * Sets only the media type, so every other option keeps whatever the Builder starts with.
 */
@Deprecated("Superseded by the overload that also takes isOrderedSelection and defaultTab")
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .build()

/**
 * IntRange(from = 2) is a lint hint and is not checked at runtime; the default comes from
 * PickMultipleVisualMedia.getMaxItems().
 */
@Deprecated("Superseded by the overload that also takes isOrderedSelection and defaultTab")
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = PickMultipleVisualMedia.getMaxItems()
): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .build()

/**
 * This overload sets all four common options, including ordered selection, off by default, and the
 * starting tab, PhotosTab by default.
 */
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = PhotosTab
): PickVisualMediaRequest {

    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .build()
}

/**
 * accentColor comes first and has no default, so it must always be supplied; it is a Long, and the
 * other parameters mirror the four-option overload.
 */
fun PickVisualMediaRequest(
    accentColor: Long,
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = PhotosTab
): PickVisualMediaRequest {

    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .setAccentColor(accentColor)
        .build()
}

/**
 * RequiresApi(33) makes lint demand an API level check at call sites. The capabilities value is
 * nullable and is handed to the Builder unchanged, null included.
 */
@RequiresApi(33)
fun PickVisualMediaRequest(
    mediaCapabilitiesForTranscoding: MediaCapabilities?,
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = PhotosTab
): PickVisualMediaRequest {

    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding)
        .build()
}

/**
 * Both leading parameters are required and must keep this order, capabilities before accent color,
 * when passed positionally.
 */
@RequiresApi(33)
fun PickVisualMediaRequest(
    mediaCapabilitiesForTranscoding: MediaCapabilities?,
    accentColor: Long,
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = PhotosTab
): PickVisualMediaRequest {

    // The chain sets the same options as the overloads above, with accent color set before the
    // transcoding capabilities.
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .setAccentColor(accentColor)
        .setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding)
        .build()
}
