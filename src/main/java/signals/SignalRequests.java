/*
 * Creates an UpdateSignalsRequest builder from an import URI; the caller finishes configuring the
 * request and builds it.
 */
package signals;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

/**
 * Helper class for creating {@code UpdateSignalsRequest} objects.
 */
public final class SignalRequests {

  public static UpdateSignalsRequest.Builder newSignalsRequestBuilder(Uri importUri) {
    return new UpdateSignalsRequest.Builder(importUri);
  }

  public static void prepare() {}
}
