// Stand-in for an R8-merged Crashlytics file filter (not served) under the name CrashEventStore
// uses; kind 1 takes a session's event files.
package reports;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
