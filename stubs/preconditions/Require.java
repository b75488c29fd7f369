// Stand-in for Guava's Preconditions as ExoPlayer's internals name it; it is Guava's.
package preconditions;

import com.google.common.base.Preconditions;

public final class Require {
    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
