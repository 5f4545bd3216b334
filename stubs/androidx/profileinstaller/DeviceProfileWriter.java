// Stand-in for androidx.profileinstaller's DeviceProfileWriter: reports each step's result code to its diagnostics callback.
package androidx.profileinstaller;

public class DeviceProfileWriter {

    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }

    private final DiagnosticsCallback diagnostics;

    public DeviceProfileWriter(DiagnosticsCallback diagnostics) {
        this.diagnostics = diagnostics;
    }

    /** Delivers a result code and its data to the writer's diagnostics callback. */
    public static void a(DeviceProfileWriter writer, int code, Object data) {
        writer.diagnostics.onResultReceived(code, data);
    }
}
