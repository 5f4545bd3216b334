/*
 * Checks under Robolectric that the builder from SignalRequests.newSignalsRequestBuilder keeps the
 * given Uri, which is read back through the built request's getUpdateUri.
 */
package signals;

import static org.junit.Assert.*;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalRequestsTest {
    @Test
    public void requestUpdatesFromTheGivenUri() {
        Uri uri = Uri.parse("https://signals.example/update");
        assertEquals(uri, SignalRequests.newSignalsRequestBuilder(uri).build().getUpdateUri());
    }
}
