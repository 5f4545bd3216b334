/*
 * Holds two static zzs fields, a fixed null a and a volatile b; loading the class constructs a
 * zzt.
 */
package com.google.android.gms.internal.cloudmessaging;

public final class zzu {
  public static final zzs a = null;
  
  public static volatile zzs b;
  
  static {
    new zzt(null);
  }
}
