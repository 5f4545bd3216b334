// Stand-in for fluttertoast's MethodCallHandlerImpl: holds the toast it last made.
package io.github.ponnamkarthik.toast.fluttertoast;

import android.widget.Toast;

public class MethodCallHandlerImpl {
    /** Null until a toast is made. */
    public Toast b;
}
