// Stand-in for ExoPlayer's MediaItem: the item a playlist transition names.
package com.google.android.exoplayer2;

public final class MediaItem {
}
