// Stand-in for Firebase's CustomThreadFactory (firebase-common internals; not served): the thread
// priority and StrictMode policy its threads run with.
package concurrent;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
