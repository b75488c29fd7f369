// Stand-in for an R8-merged lambda class that sits in appcompat's package (minified a1_2); the code
// uses its Firebase Storage case (kind 14): the scheduler's start of a queued task.
package androidx.appcompat.widget;

public final class a1_2 implements Runnable {
    private final Object task;

    public a1_2(Object task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        ((com.google.firebase.storage.n_2) task).run();
    }
}
