// Stand-in for Luban's OnNewCompressListener: told of each source's compressed file, or of its failure.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void a(File compressFile, String source);

    void onError(String source);
}
