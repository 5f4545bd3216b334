// Stand-in for a Play services Cloud Messaging type that zzu's static slots hold.
package com.google.android.gms.internal.cloudmessaging;

public class zzs {
}
