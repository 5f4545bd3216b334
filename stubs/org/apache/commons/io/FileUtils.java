// Stand-in for commons-io's FileUtils: deleting a file or a whole directory, failing loudly.
package org.apache.commons.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {
    private FileUtils() {
    }

    /** Deletes file, or directory with all it holds; throws when it is missing or stays. */
    public static void b(File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException("File does not exist: " + file);
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                b(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("Cannot delete file: " + file);
        }
    }
}
