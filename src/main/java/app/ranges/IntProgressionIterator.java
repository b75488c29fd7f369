/*
 * Walks an int progression from start toward end by step, returning each value through nextInt and
 * stopping after the value equal to end.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

	public final int step, end;

	public boolean hasNext;
	public int next;

	public IntProgressionIterator(int start, int end, int step) {
		this.step = step;
		this.end = end;
		// The progression is empty when start lies past end in the step's direction, e.g. start 5,
		// end 3, step 1 gives false.
		this.hasNext = step > 0 ? start <= end : start >= end;
		this.next = this.hasNext ? start : end;
	}

	@Override
	public boolean hasNext() {
		return this.hasNext;
	}

	@Override
	public int nextInt() {
		int value = this.next;
		// Reaching end clears hasNext instead of stepping, so the next call throws.
		if (value == this.end) {
			if (!this.hasNext) {
				throw new NoSuchElementException();
			}
			this.hasNext = false;
		} else {
			this.next += this.step;
		}
		return value;
	}

}
