package com.zalretix.media_store_plus

import io.flutter.plugin.common.MethodChannel

class MediaStorePlusPlugin {
    /** The result of the call that waits for a media scan; MediaScanListener completes it. */
    lateinit var result: MethodChannel.Result
}
