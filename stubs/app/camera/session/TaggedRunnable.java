// Stand-in for an R8-merged runnable class (one kind per merged lambda) under the name the App
// Check token continuation uses; kind 21 persists a new token. The stand-in TokenManager keeps its
// token in memory only (currentToken), so there is nothing to write.
package app.camera.session;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
