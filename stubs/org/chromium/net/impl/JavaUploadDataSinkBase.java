// Stand-in for Cronet's JavaUploadDataSinkBase: the sink of a request's upload data; g tells it the data was rewound.
package org.chromium.net.impl;

public abstract class JavaUploadDataSinkBase {
    public abstract void onRewindSucceeded();

    public static void g(JavaUploadDataSinkBase sink) {
        sink.onRewindSucceeded();
    }
}
