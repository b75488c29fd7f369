// Stand-in for Firebase Realtime Database's FirebaseDatabase and its Repo (minified hd.f_2): a JSON
// tree kept in the file that the system property "stub.database" names (default
// stubs/data/database.json). Writes update the file and reach the value listeners at, above or below
// the written path; listeners are called on the main looper.
package hd;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class f_2 {
    private static f_2 instance;

    private final File file;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Each registration: {path, listener, single}. */
    private final List<Object[]> registrations = new ArrayList<>();
    private Map<String, Object> tree = new HashMap<>();
    private b_2 readError;

    private f_2(File file) {
        this.file = file;
        try {
            if (file.exists()) {
                tree = (Map<String, Object>) qd.a_2.f(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            readError = new b_2("Cannot read " + file + ": " + e.getMessage());
        }
    }

    /** getInstance(); a new file named by the property gives a new database. */
    public static synchronized f_2 a() {
        File file = new File(System.getProperty("stub.database", "stubs/data/database.json"));
        if (instance == null || !instance.file.equals(file)) {
            instance = new f_2(file);
        }
        return instance;
    }

    /** getReference(): the root. */
    public d_2 b() {
        return new d_2(this, new md.j_2(new ArrayList<>()));
    }

    /** Schedules a repo operation. */
    public void k(Runnable operation) {
        handler.post(operation);
    }

    public synchronized Object read(md.j_2 path) {
        Object node = tree;
        for (String key : path.keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return qd.a_2.f(node);
    }

    /** Sets the value at a path below the root (null removes it); returns the error, if any. */
    public synchronized a_2 write(md.j_2 path, Object value) {
        Map<String, Object> node = tree;
        for (String key : path.keys.subList(0, path.keys.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                node.put(key, child = new HashMap<String, Object>());
            }
            node = (Map<String, Object>) child;
        }
        value = qd.a_2.f(value);
        if (value == null) {
            node.remove(path.keys.get(path.keys.size() - 1));
        } else {
            node.put(path.keys.get(path.keys.size() - 1), value);
        }
        for (Object[] registration : new ArrayList<>(registrations)) {
            if (((md.j_2) registration[0]).related(path)) {
                deliver(registration);
            }
        }
        try {
            Files.write(file.toPath(), new JSONObject(tree).toString(2).getBytes(StandardCharsets.UTF_8));
            return null;
        } catch (Exception e) {
            return new a_2(new b_2("Cannot write " + file + ": " + e.getMessage()));
        }
    }

    public synchronized void listen(md.j_2 path, n_2 listener, boolean single) {
        Object[] registration = {path, listener, single};
        registrations.add(registration);
        deliver(registration);
    }

    public synchronized void unlisten(md.j_2 path, n_2 listener) {
        registrations.removeIf(r -> r[1] == listener && r[0].equals(path));
    }

    private void deliver(Object[] registration) {
        v.c_2 snapshot = new v.c_2(new ud.i_2(new ud.n_2(read((md.j_2) registration[0]))));
        handler.post(() -> {
            synchronized (this) {
                // A listener removed in the meantime hears nothing; a single one hears once.
                if (!registrations.contains(registration)) {
                    return;
                }
                if ((Boolean) registration[2]) {
                    registrations.remove(registration);
                }
            }
            if (readError != null) {
                ((n_2) registration[1]).a(new a_2(readError));
            } else {
                ((n_2) registration[1]).b(snapshot);
            }
        });
    }
}
