// Stand-in for Play services' ComplianceOptions: the product and data-use details sent with an API call.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComplianceOptions implements Parcelable {
    public static final Creator<ComplianceOptions> CREATOR = new Creator<ComplianceOptions>() {
        @Override
        public ComplianceOptions createFromParcel(Parcel in) {
            return new ComplianceOptions(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public ComplianceOptions[] newArray(int size) {
            return new ComplianceOptions[size];
        }
    };

    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(callerProductId);
        out.writeInt(dataOwnerProductId);
        out.writeInt(processingReason);
        out.writeInt(isUserData ? 1 : 0);
    }

    /**
     * This builder has no setters or build method, unlike Play services'
     * ComplianceOptions.Builder, so options come only from the constructor or a Parcel.
     */
    public static final class Builder {
        public Builder() {
        }
    }
}
