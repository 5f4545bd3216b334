// Stand-in for the Luban image compressor: re-encodes each source image as JPEG through android.graphics.Bitmap.
package top.zibin.luban;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    /** JPEG quality of every compressed file. */
    static final int QUALITY = 60;

    private Luban() {
    }

    public static final class Builder {
        private final Context context;
        private final List<Uri> sources = new ArrayList<>();
        /** Names each output file after its source path; without it the output is named by the time. */
        public OnRenameListener b;
        /** Told of each source's result. */
        public OnNewCompressListener c;
        /** Sources it refuses are copied unchanged instead of compressed. */
        public CompressionPredicate d;

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds the sources to compress. */
        public Builder b(List<Uri> uris) {
            sources.addAll(uris);
            return this;
        }

        /** Compresses every source into the cache folder and reports each one (by its Uri string) to the listener. */
        public void a() {
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            for (Uri uri : sources) {
                String source = uri.toString();
                String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : source;
                String name = b != null ? b.a(path) : System.currentTimeMillis() + ".jpg";
                File out = new File(dir, name);
                boolean compress = d == null || d.a(path);
                boolean done;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    done = in != null && (dir.isDirectory() || dir.mkdirs()) && write(in, out, compress);
                } catch (IOException | SecurityException e) {
                    done = false;
                }
                if (c == null) {
                    continue;
                }
                if (done) {
                    c.a(out, source);
                } else {
                    out.delete();
                    c.onError(source);
                }
            }
        }

        /** Writes the image as JPEG at QUALITY, or its bytes unchanged; false when it can't be decoded or written. */
        private static boolean write(InputStream in, File out, boolean compress) throws IOException {
            try (OutputStream os = new FileOutputStream(out)) {
                if (!compress) {
                    in.transferTo(os);
                    return true;
                }
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return false;
                }
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
                bitmap.recycle();
                return written;
            }
        }
    }
}
