/*
 * Persists crash-report session events as UTF-8 files and caps how many event files each session
 * keeps. persistEvent reads maxEvents from the settings and encodes the event with the shared
 * serializer. It writes the event into the session directory under a counter-numbered name, then
 * lists that directory's event files through a filter. It sorts them and deletes from the front
 * until at most maxEvents remain. listEventFiles separately gathers event, priority-event and
 * report files into one ordered list.
 */
package crash.events;

import util.PathUtils;

import android.util.Log;

import androidx.camera.core.impl.i1_2;

import serialization.EventSerializer;
import settings.SettingsController;
import settings.SettingsProvider;

import sorting.FileNameComparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import reports.EventFileFilter;
import reports.EventPolicy;
import reports.ReportFiles;

import model.CrashlyticsReport;

public final class CrashEventStore {
    /**
     * Per-instance sequence starting at 0; getAndIncrement gives concurrent persistEvent calls
     * distinct numbers.
     */
    public final AtomicInteger eventCounter;
    public static final i1_2 fileComparator;
    public final SettingsProvider settingsProvider;
    public final ReportFiles crashReportDir;
    public final FileStore fileStore;
    public static final Charset UTF8_CHARSET;
    public static final int MAX_EVENTS = 15;
    public static final EventSerializer serializer;
    public static final EventPolicy eventFilter;

    static {
        UTF8_CHARSET = Charset.forName("UTF-8");
        serializer = new EventSerializer();
        fileComparator = new i1_2(4);
        eventFilter = new EventPolicy(1);
    }

    public CrashEventStore(final FileStore fileStore, final SettingsController settingsProvider, final ReportFiles crashReportDir) {
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.crashReportDir = crashReportDir;
    }

    /**
     * Each delete result is ignored, so a file that cannot be removed is skipped silently.
     */
    public static void deleteFiles(final List<File> list) {
        final Iterator<File> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().delete();
        }
    }

    /**
     * Reads in 8192-byte chunks into memory until read reports no more bytes, then decodes the
     * whole content as UTF-8. An IOException propagates after the stream is closed.
     */
    public static String readFile(final File file) throws IOException {
        final byte[] array = new byte[8192];
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            while (true) {
                final int read = in.read(array);
                if (read <= 0) {
                    break;
                }
                out.write(array, 0, read);
            }
            return new String(out.toByteArray(), CrashEventStore.UTF8_CHARSET);
        }
    }

    /**
     * FileOutputStream without append truncates any existing file, so the content is replaced, not
     * added to.
     */
    public static void writeFile(final File file, final String s) throws IOException {
        try (final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), CrashEventStore.UTF8_CHARSET)) {
            outputStreamWriter.write(s);
        }
    }

    /**
     * Event and priority-event files are merged and sorted together, while report files are sorted
     * on their own and appended. Every report file therefore comes after all event files.
     */
    public final ArrayList<File> listEventFiles() {
        final ArrayList<File> list = new ArrayList<File>();
        final FileStore fileStore = this.fileStore;
        list.addAll(FileStore.asList(fileStore.eventsDir.listFiles()));
        list.addAll(FileStore.asList(fileStore.priorityEventsDir.listFiles()));
        final i1_2 fileComparator = CrashEventStore.fileComparator;
        Collections.sort(list, fileComparator);
        final List<File> list2 = FileStore.asList(fileStore.reportsDir.listFiles());
        Collections.sort(list2, fileComparator);
        list.addAll(list2);
        return list;
    }

    public final void persistEvent(final CrashlyticsReport.Session.Event o, final String s, final boolean b) {
        final int maxEvents = ((SettingsController) this.settingsProvider)
            .getSettings()
            .eventSettings
            .maxEvents;
        CrashEventStore.serializer.getClass();
        final String encode = EventSerializer.encoder.encode(o);
        final int andIncrement = this.eventCounter.getAndIncrement();
        // The counter is zero-padded to ten digits, so 7 becomes 0000000007. A true flag adds a
        // "_" part to the name.
        final String buildName = PathUtils.buildName("event", String.format(Locale.US, "%010d", andIncrement), b ? "_" : "");
        try {
            writeFile(this.fileStore.getSessionFile(s, buildName), encode);
        }
        catch (IOException thrown) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + s, thrown);
        }
        final EventFileFilter fileFilter = new EventFileFilter(1);
        final FileStore fileStore = this.fileStore;
        fileStore.getClass();
        final File sessionDir = new File(fileStore.rootDir, s);
        // Creating the directory first means listFiles sees an existing directory, even when the
        // write above failed.
        sessionDir.mkdirs();
        final List<File> list = FileStore.asList(sessionDir.listFiles(fileFilter));
        // Trim the session's event files down to maxEvents
        Collections.sort(list, new FileNameComparator(6));
        // Deletes from the start of the sorted list. With 17 files and maxEvents 15, the first two
        // in sorted order go. A maxEvents of 0 or less removes every event file.
        int n = list.size();
        for (final File file : list) {
            if (n <= maxEvents) {
                break;
            }
            FileStore.deleteFile(file);
            --n;
        }
    }
}
