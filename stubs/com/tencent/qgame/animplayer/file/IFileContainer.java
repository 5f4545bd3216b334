// Stand-in for the VAP animation player's IFileContainer: the source an animation is read from.
package com.tencent.qgame.animplayer.file;

import java.io.IOException;
import java.io.InputStream;

public interface IFileContainer {
    /** Opens the animation's bytes from the start. */
    InputStream open() throws IOException;
}
