/*
 * An inclusive int range with step 1 on top of IntProgression, whose equality, hash and text form
 * come only from first and last.
 */
package app.ranges;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgression {

	public static final IntRange EMPTY = new IntRange(1, 0);

	public IntRange(int start, int endInclusive) {
		super(start, endInclusive, 1);
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof IntRange) {
			// Any two empty ranges are equal, e.g. 1..0 and 5..2, whatever their bounds.
			if ((isEmpty() && ((IntRange)other).isEmpty()) || 
				(this.first == ((IntRange)other).first && this.last == ((IntRange)other).last)) return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Every empty range hashes to -1, which keeps the hash consistent with equals treating
		// them as equal.
		return this.isEmpty() ? -1 : (31 * this.first + this.last);
	}

	@Override
	public boolean isEmpty() {
		return this.first > this.last;
	}

	@Override
	public String toString() {
		return this.first + ".." + this.last;
	}

}
