// Stand-in for Firebase Storage's TaskListenerImpl (minified p_2): a_2 raises one listener with the
// task's snapshot.
package com.google.firebase.storage;

public final class p_2 {
    public interface a_2 {
        void b(Object listener, n_2.a_2 snapshot);
    }
}
