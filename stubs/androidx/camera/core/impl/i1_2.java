// Stands in for a merged comparator found under a CameraX minified name (not served); its one use
// orders the crash store's files.
package androidx.camera.core.impl;

import java.io.File;
import java.util.Comparator;

public final class i1_2 implements Comparator<File> {
    /** kind picks the merged comparator; only 4, by file name, last name first, is used. */
    public i1_2(int kind) {
    }

    @Override
    public int compare(File a, File b) {
        return b.getName().compareTo(a.getName());
    }
}
