// Stand-in for a library constant holder (scopes.ScopeHolder) the merged runnables read.
package scopes;

public final class ScopeHolder {
    public static final int mode = 0;
    public static final int SCOPE_COUNT = 0;
}
