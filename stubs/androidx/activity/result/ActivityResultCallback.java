// Stand-in for androidx.activity's ActivityResultCallback: receives the output of a request.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
