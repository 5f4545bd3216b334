// Stand-in for Play services Cloud Messaging's CloudMessagingClient: registers the app with the messaging service.
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.tasks.Task;

public interface CloudMessagingClient {
    /** Sends the register request; the task gets the service's answer. */
    Task<String> a(RegisterRequest request);
}
