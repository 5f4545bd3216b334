// Stand-in for Play services' ApiMetadata: the compliance options and flags sent with an API call.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApiMetadata implements Parcelable {
    public static final Creator<ApiMetadata> CREATOR = new Creator<ApiMetadata>() {
        @Override
        public ApiMetadata createFromParcel(Parcel in) {
            ComplianceOptions options = in.readInt() != 0 ? ComplianceOptions.CREATOR.createFromParcel(in) : null;
            boolean flag = in.readInt() != 0;
            Object extra = in.readValue(ApiMetadata.class.getClassLoader());
            return new ApiMetadata(options, flag, extra);
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    /** The compliance options, or null. */
    public final ComplianceOptions a;
    /** The flag the caller set. */
    public final boolean b;
    /** A further value the caller may attach (any Parcel value), or null. */
    public final Object c;

    ApiMetadata(ComplianceOptions options, boolean flag, Object extra) {
        this.a = options;
        this.b = flag;
        this.c = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (a == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            a.writeToParcel(out, flags);
        }
        out.writeInt(b ? 1 : 0);
        out.writeValue(c);
    }

    public static final class Builder {
        public ComplianceOptions a;
        public boolean b;
        public Object c;

        public Builder() {
        }

        /** Builds the metadata from the fields set. */
        public ApiMetadata a() {
            return new ApiMetadata(a, b, c);
        }
    }
}
