// Stand-in for Firebase Storage's FileDownloadTask (minified b_2): copies the referenced file of the
// bucket folder to the destination file.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class b_2 extends n_2 {
    private final h_2 reference;
    private final Uri destination;

    public b_2(h_2 reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    @Override
    Object work() throws Exception {
        Files.copy(new File(reference.a.getPath()).toPath(), new File(destination.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new a_2();
    }

    /** TaskSnapshot. */
    public static final class a_2 {
    }
}
