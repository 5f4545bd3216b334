// Stand-in for the record plugin's RecorderStateStreamHandler: holds the sink of the recorder-state event stream.
package com.llfbandit.record.record.stream;

import io.flutter.plugin.common.EventChannel;

public class RecorderStateStreamHandler {
    /** Null while nothing listens. */
    public EventChannel.EventSink a;
}
