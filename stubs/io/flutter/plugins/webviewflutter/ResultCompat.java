// Stand-in for webview_flutter_android's ResultCompat: the Dart side's answer to a call, a value or a failure.
package io.flutter.plugins.webviewflutter;

public final class ResultCompat {
    private final Object value;
    private final Throwable exception;

    private ResultCompat(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    public static ResultCompat success(Object value) {
        return new ResultCompat(value, null);
    }

    public static ResultCompat failure(Throwable exception) {
        return new ResultCompat(null, exception);
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public Object getOrNull() {
        return value;
    }

    public Throwable exceptionOrNull() {
        return exception;
    }
}
