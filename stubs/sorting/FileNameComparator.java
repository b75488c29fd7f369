// Stand-in for an R8-merged Crashlytics comparator (not served) under the name CrashEventStore
// uses; kind 6 orders event files by name, oldest (lowest sequence number) first.
package sorting;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator<File> {
    public final int kind;

    public FileNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
