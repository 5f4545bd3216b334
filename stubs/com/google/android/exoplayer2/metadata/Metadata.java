// Stand-in for ExoPlayer's Metadata: timed metadata handed to listeners.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
