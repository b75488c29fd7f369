// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-base): email, id and id token
// (minified field c, which LoginActivity reads).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only email, id and id token, in that order, unlike Google's class, which also carries
 * name, photo, scopes and more.
 */
public final class GoogleSignInAccount implements Parcelable {
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    public final String email;
    public final String id;
    /** The id token. */
    public final String c;

    public GoogleSignInAccount(String email, String id, String idToken) {
        this.email = email;
        this.id = id;
        this.c = idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(email);
        out.writeString(id);
        out.writeString(c);
    }
}
