// Stand-in for Google Analytics for Firebase's measurement service client (minified ka.b7_2), with the
// members TaskRunnable's app-launch case calls. Nothing is sent.
package ka;

public final class b7_2 {
    /** The connected service, null while disconnected. */
    public a4_2 d;

    public c6_2.Log zzj() {
        return new c6_2.Log();
    }

    public Store v() {
        return new Store();
    }

    public void G(a4_2 service, Object parcelable, n8_2 app) {
    }

    public void N() {
    }

    public static final class Store {
        public void G() {
        }
    }
}
