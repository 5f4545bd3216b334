// Stand-in for the record plugin's RecorderRecordStreamHandler: holds the sink of the recorded-data event stream.
package com.llfbandit.record.record.stream;

import io.flutter.plugin.common.EventChannel;

public class RecorderRecordStreamHandler {
    /** Null while nothing listens. */
    public EventChannel.EventSink a;
}
