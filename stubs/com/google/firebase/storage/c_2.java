// Stand-in for Firebase Storage's FirebaseStorage (minified c_2): the bucket is the folder that the
// system property "stub.storage" names (default stubs/data/storage).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public final class c_2 {
    /** getInstance. */
    public static c_2 a() {
        return new c_2();
    }

    /** getReference(): the bucket's root. */
    public h_2 c() {
        return new h_2(Uri.fromFile(new File(System.getProperty("stub.storage", "stubs/data/storage")).getAbsoluteFile()), this);
    }
}
