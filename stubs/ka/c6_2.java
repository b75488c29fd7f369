// Stand-in for Google Analytics for Firebase's measurement event host (minified ka.c6_2), with the
// members TaskRunnable's conditional-property and consent cases call. It measures nothing.
package ka;

import android.os.Bundle;

public class c6_2 {
    /** The measurement runtime (ka.l5_2). */
    public Object a_5 = new l5_2();

    public void t() {
    }

    public void A() {
    }

    public Log zzj() {
        return new Log();
    }

    public Events s() {
        return new Events();
    }

    public Service y() {
        return new Service();
    }

    public r4_2 r() {
        return new r4_2();
    }

    /** The measurement log: its levels. */
    public static final class Log {
        public final Level n = new Level(), t = new Level(), v = new Level();
    }

    public static final class Level {
        public void b(String message) {
        }

        public void c(String message, Object value) {
        }
    }

    public static final class Events {
        public z_2 H(String name, Bundle params, String origin, long time, boolean checkParams) {
            return new z_2();
        }
    }

    public static final class Service {
        public void F(d_2 conditionalProperty) {
        }

        public void H(boolean flag) {
        }
    }
}
