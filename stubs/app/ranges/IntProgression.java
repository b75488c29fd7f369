// Stand-in for the Kotlin stdlib's IntProgression (kotlin.ranges) under the name the range copies
// use: first, last and step as fields. Its one caller, IntRange, steps by 1, so last is the end.
package app.ranges;

public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = endInclusive;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
