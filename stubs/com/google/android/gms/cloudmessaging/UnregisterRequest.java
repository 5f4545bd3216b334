// Stand-in for Play services Cloud Messaging's UnregisterRequest: the unregister call's request (it carries no fields).
package com.google.android.gms.cloudmessaging;

import android.os.Parcel;
import android.os.Parcelable;

public class UnregisterRequest implements Parcelable {
    public static final Creator<UnregisterRequest> CREATOR = new Creator<UnregisterRequest>() {
        @Override
        public UnregisterRequest createFromParcel(Parcel in) {
            return new UnregisterRequest();
        }

        @Override
        public UnregisterRequest[] newArray(int size) {
            return new UnregisterRequest[size];
        }
    };

    public UnregisterRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
