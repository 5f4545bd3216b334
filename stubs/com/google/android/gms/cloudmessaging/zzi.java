// Stand-in for Play services Cloud Messaging's feature list: the features the register call needs and the client offers.
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.common.Feature;

public final class zzi {
    /** The register call's feature. */
    public static final Feature a = new Feature("cloud_messaging_register", 1);
    /** Every feature of the client. */
    public static final Feature[] b = {a};

    private zzi() {
    }
}
