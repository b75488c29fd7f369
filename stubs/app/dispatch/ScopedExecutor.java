// Stand-in for a library executor that runs each command inside a scope (ScopedExecutor.Scope,
// exited after the command).
package app.dispatch;

public final class ScopedExecutor {
    public interface Scope {
        void exit();
    }
}
