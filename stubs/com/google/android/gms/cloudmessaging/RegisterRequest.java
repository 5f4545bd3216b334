// Stand-in for Play services Cloud Messaging's RegisterRequest: the register call's request, carrying the app's version code.
package com.google.android.gms.cloudmessaging;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterRequest implements Parcelable {
    public static final Creator<RegisterRequest> CREATOR = new Creator<RegisterRequest>() {
        @Override
        public RegisterRequest createFromParcel(Parcel in) {
            RegisterRequest request = new RegisterRequest();
            request.f = in.readInt();
            return request;
        }

        @Override
        public RegisterRequest[] newArray(int size) {
            return new RegisterRequest[size];
        }
    };

    /** The calling app's version code. */
    public int f;

    public RegisterRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(f);
    }
}
