// Stand-in for Huawei ML Kit: the options sent to the skew correction service.
package com.huawei.hms.mlkit.dsc.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DscOptionsParcel implements Parcelable {
    public static final Creator<DscOptionsParcel> CREATOR = new Creator<DscOptionsParcel>() {
        @Override
        public DscOptionsParcel createFromParcel(Parcel in) {
            return new DscOptionsParcel(in.readBundle(DscOptionsParcel.class.getClassLoader()));
        }

        @Override
        public DscOptionsParcel[] newArray(int size) {
            return new DscOptionsParcel[size];
        }
    };

    public final Bundle bundle;

    public DscOptionsParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
