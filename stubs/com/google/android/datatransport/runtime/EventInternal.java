// Stand-in for Firebase transport's EventInternal: an event on its way to a backend.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
