// Stand-in for commons-io's UnsynchronizedByteArrayOutputStream: an in-memory byte output stream.
package org.apache.commons.io.output;

import java.io.ByteArrayOutputStream;

public class UnsynchronizedByteArrayOutputStream extends ByteArrayOutputStream {
}
