// Stand-in for Firebase Storage's StorageTaskManager (minified o_2): c is the one manager, a drops
// a task that has ended. The stand-in keeps no list of running tasks, so there is nothing to drop.
package com.google.firebase.storage;

public final class o_2 {
    public static final o_2 c = new o_2();

    public void a(n_2 task) {
    }
}
