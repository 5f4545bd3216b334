/*
 * Packages a handler, a payload and a mode so that one record-state or error event can be
 * delivered later as a Runnable. The run method reads the handler's sink at the moment it
 * executes. Events run while no sink is set are silently dropped.
 */
package app.recording;

import com.llfbandit.record.record.RecordState;
import com.llfbandit.record.record.stream.RecorderStateStreamHandler;

import io.flutter.plugin.common.EventChannel;

import java.io.Serializable;

// Sends a record state (mode 0) or an error (other modes) to the handler's event sink.
public final class RecorderStateEventRunnable implements Runnable {
    public final int mode;
    public final RecorderStateStreamHandler handler;
    public final Serializable payload;

    /**
     * payload is a RecordState in mode 0 and an Exception otherwise
     */
    public RecorderStateEventRunnable(RecorderStateStreamHandler handler, Serializable payload, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Mode 0 needs a RecordState payload; anything else throws ClassCastException
                // here.
                RecordState state = (RecordState) this.payload;
                EventChannel.EventSink eventSink = this.handler.a;
                if (eventSink != null) {
                    // Only the state's id is sent through the sink, not the state object itself.
                    eventSink.success(state.getId());
                }
                break;
            }

            default: {
                // Every mode other than 0 casts the payload to Exception, so a RecordState passed
                // with mode 1 fails here.
                Exception error = (Exception) this.payload;
                EventChannel.EventSink eventSink = this.handler.a;
                if (eventSink != null) {
                    // The error code is always "-1", the message may be null, and the exception
                    // itself goes as the details.
                    eventSink.error("-1", error.getMessage(), error);
                }
                break;
            }

        }
    }

}
