// Stand-in for androidx.exifinterface's ExifInterface: reads the EXIF orientation from the APP1 segment of JPEG data.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {

    public static final int ORIENTATION_UNDEFINED = 0;
    public static final int ORIENTATION_NORMAL = 1;
    public static final int ORIENTATION_FLIP_HORIZONTAL = 2;
    public static final int ORIENTATION_ROTATE_180 = 3;
    public static final int ORIENTATION_FLIP_VERTICAL = 4;
    public static final int ORIENTATION_TRANSPOSE = 5;
    public static final int ORIENTATION_ROTATE_90 = 6;
    public static final int ORIENTATION_TRANSVERSE = 7;
    public static final int ORIENTATION_ROTATE_270 = 8;

    private static final int TAG_ORIENTATION = 0x0112;

    private final byte[] data;
    private final int orientation;

    /** Reads the whole stream; data that is not a JPEG with an EXIF orientation leaves it undefined. */
    public ExifInterface(InputStream in) throws IOException {
        data = in.readAllBytes();
        orientation = readJpegOrientation();
    }

    /** The clockwise rotation the orientation tag asks for: 0, 90, 180 or 270 (mirrored forms count as their turn). */
    public int getRotationDegrees() {
        switch (orientation) {
            case ORIENTATION_ROTATE_90:
            case ORIENTATION_TRANSVERSE:
                return 90;
            case ORIENTATION_ROTATE_180:
            case ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ORIENTATION_ROTATE_270:
            case ORIENTATION_TRANSPOSE:
                return 270;
            default:
                return 0;
        }
    }

    /** Walks the JPEG markers up to the image scan looking for an "Exif" APP1 segment. */
    private int readJpegOrientation() {
        if (data.length < 4 || (data[0] & 0xFF) != 0xFF || (data[1] & 0xFF) != 0xD8) {
            return ORIENTATION_UNDEFINED;
        }
        int pos = 2;
        while (pos + 4 <= data.length) {
            if ((data[pos] & 0xFF) != 0xFF) {
                return ORIENTATION_UNDEFINED;
            }
            int marker = data[pos + 1] & 0xFF;
            if (marker == 0xFF) {
                pos++; // fill byte
                continue;
            }
            if (marker == 0xDA || marker == 0xD9) {
                return ORIENTATION_UNDEFINED; // start of scan or end of image: no EXIF before the pixels
            }
            int length = u16(pos + 2, false);
            int start = pos + 4;
            if (length < 2 || start + length - 2 > data.length) {
                return ORIENTATION_UNDEFINED;
            }
            if (marker == 0xE1 && length >= 8 && data[start] == 'E' && data[start + 1] == 'x'
                    && data[start + 2] == 'i' && data[start + 3] == 'f' && data[start + 4] == 0 && data[start + 5] == 0) {
                int found = readTiffOrientation(start + 6, start + length - 2);
                if (found != ORIENTATION_UNDEFINED) {
                    return found;
                }
            }
            pos = start + length - 2;
        }
        return ORIENTATION_UNDEFINED;
    }

    /** Reads tag 0x0112 from IFD0 of the TIFF block in [tiff, end). */
    private int readTiffOrientation(int tiff, int end) {
        if (tiff + 8 > end) {
            return ORIENTATION_UNDEFINED;
        }
        boolean little;
        if (data[tiff] == 'I' && data[tiff + 1] == 'I') {
            little = true;
        } else if (data[tiff] == 'M' && data[tiff + 1] == 'M') {
            little = false;
        } else {
            return ORIENTATION_UNDEFINED;
        }
        if (u16(tiff + 2, little) != 0x2A) {
            return ORIENTATION_UNDEFINED;
        }
        long ifd = tiff + u32(tiff + 4, little);
        if (ifd + 2 > end) {
            return ORIENTATION_UNDEFINED;
        }
        int count = u16((int) ifd, little);
        for (int i = 0; i < count; i++) {
            int entry = (int) ifd + 2 + i * 12;
            if (entry + 12 > end) {
                break;
            }
            if (u16(entry, little) == TAG_ORIENTATION) {
                int type = u16(entry + 2, little);
                // SHORT (3) as written by cameras; LONG (4) tolerated.
                int value = type == 4 ? (int) u32(entry + 8, little) : u16(entry + 8, little);
                return value >= ORIENTATION_NORMAL && value <= ORIENTATION_ROTATE_270 ? value : ORIENTATION_UNDEFINED;
            }
        }
        return ORIENTATION_UNDEFINED;
    }

    private int u16(int at, boolean little) {
        int b0 = data[at] & 0xFF;
        int b1 = data[at + 1] & 0xFF;
        return little ? (b1 << 8) | b0 : (b0 << 8) | b1;
    }

    private long u32(int at, boolean little) {
        long hi = u16(at, little);
        long lo = u16(at + 2, little);
        return little ? (lo << 16) | hi : (hi << 16) | lo;
    }
}
