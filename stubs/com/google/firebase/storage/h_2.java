// Stand-in for Firebase Storage's StorageReference (minified h_2): a file: URI in the bucket folder.
package com.google.firebase.storage;

import android.net.Uri;

public final class h_2 {
    public final Uri a;
    public final c_2 b;

    public h_2(Uri a, c_2 b) {
        this.a = a;
        this.b = b;
    }
}
