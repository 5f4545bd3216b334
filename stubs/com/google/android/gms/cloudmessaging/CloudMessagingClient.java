// Stand-in for Play services Cloud Messaging's CloudMessagingClient: registers and unregisters the app with the messaging service.
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.tasks.Task;

public interface CloudMessagingClient {
    /** Sends the register request; the task gets the service's answer. */
    Task<String> a(RegisterRequest request);

    /** Sends the unregister request; the task completes from the service's status. */
    Task<Void> b(UnregisterRequest request);
}
