// Stand-in for Crashlytics' FileStore (not served): the folders its reports and session events
// live in, under rootDir.
package crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStore {
    public final File rootDir;
    public final File eventsDir;
    public final File priorityEventsDir;
    public final File reportsDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
        eventsDir = new File(rootDir, "native-reports");
        priorityEventsDir = new File(rootDir, "priority-reports");
        reportsDir = new File(rootDir, "reports");
    }

    /** The files as a list; a missing folder (null) is an empty one. */
    public static List<File> asList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public File getSessionFile(String session, String name) {
        File dir = new File(rootDir, session);
        dir.mkdirs();
        return new File(dir, name);
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
