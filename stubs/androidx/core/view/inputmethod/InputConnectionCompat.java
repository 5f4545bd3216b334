// Stand-in for androidx.core's InputConnectionCompat: hands content committed by an input method on to the view's platform performReceiveContent.
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

public final class InputConnectionCompat {

    public static final int INPUT_CONTENT_GRANT_READ_URI_PERMISSION = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;

    private InputConnectionCompat() {
    }

    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    /**
     * Offers the committed content to the view as an input-method payload; true when the view took any of it.
     * With the grant flag the read permission on the content URI is requested first.
     */
    public static boolean a(View view, InputContentInfoCompat info, int flags, Bundle opts) {
        if ((flags & INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfo payload = new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD)
                .setLinkUri(info.getLinkUri())
                .setExtras(opts)
                .build();
        return view.performReceiveContent(payload) != payload;
    }
}
