// Stand-in for the record plugin's RecordState: the recorder's states with the ids sent to Dart.
package com.llfbandit.record.record;

public enum RecordState {
    PAUSE(0),
    RECORD(1),
    STOP(2);

    private final int id;

    RecordState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
