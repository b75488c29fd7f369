/*
 * An inclusive long range with step 1 whose equality, hash and text form depend only on first and
 * last.
 */
package app.ranges;

/**
 * A range of values of type `Long`.
 */
public final class LongRange extends LongProgression {

    static {
        new LongRange(1L, 0L);
    }
    
	public LongRange(long start, long endInclusive) {
		super(start, endInclusive);
	}

	@Override
	public boolean equals(Object other) {
		// Any two empty ranges, where first exceeds last, are equal whatever their bounds.
		return other instanceof LongRange &&
				((((this.first > this.last) && ((LongRange)other).first > ((LongRange)other).last) ||
						(this.first == ((LongRange)other).first && this.last == ((LongRange)other).last)));
	}

	@Override
	public int hashCode() {
		// Empty ranges hash to -1; otherwise each long folds its high 32 bits into its low bits
		// before the two are combined, which keeps the hash consistent with equals.
		return (int)((this.first > this.last) ? -1 :
				(31 * (this.first ^ (this.first >>> 32)) + (this.last ^ (this.last >>> 32))));
	}

	@Override
	public String toString() { return this.first + ".." + this.last; }

}
