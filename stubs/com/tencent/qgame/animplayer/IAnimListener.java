// Stand-in for the VAP animation player's IAnimListener: the playback events (called on the thread that started play).
package com.tencent.qgame.animplayer;

public interface IAnimListener {
    void onVideoStart();

    void onVideoComplete();

    void onFailed(int errorType, String errorMsg);
}
