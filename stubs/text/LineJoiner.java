// Stand-in for Guava's Joiner as ExoPlayer's internals name it; it is Guava's Joiner.
package text;

import com.google.common.base.Joiner;

public final class LineJoiner {
    final Joiner joiner;

    public LineJoiner(String separator) {
        joiner = Joiner.on(separator);
    }

    public String join(Iterable<?> parts) {
        return joiner.join(parts);
    }
}
