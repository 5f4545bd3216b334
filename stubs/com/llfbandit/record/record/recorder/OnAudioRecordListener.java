// Stand-in for the record plugin's OnAudioRecordListener: told when recording runs, pauses or fails.
package com.llfbandit.record.record.recorder;

public interface OnAudioRecordListener {
    void a(Exception e);

    void f();

    void h();
}
