// Stand-in for the VAP animation player's FileContainer: an animation read from a file.
package com.tencent.qgame.animplayer.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileContainer implements IFileContainer {
    public final File file;

    public FileContainer(File file) {
        this.file = file;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }
}
