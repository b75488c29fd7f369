/*
 * Long counterpart of the int progression iterator: it returns values from start by step and stops
 * after the value equal to end.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

/**
 * An iterator over a progression of values of type `Long`.
 */
public final class LongProgressionIterator extends LongIterator {

	public final long step;
	public final long end;

	public boolean hasNext;
	public long next;

	public LongProgressionIterator(long start, long end, long step) {
		
		// Computed first so that next can fall back to end when the sequence is empty, e.g. start
		// 4, end 2, step 1.
		this.hasNext = step > 0L ? start <= end : start >= end;
		this.step = step;
		this.end = end;
		this.next = this.hasNext ? start : end;
	}

	@Override
	public boolean hasNext() {
		return this.hasNext;
	}

	@Override
	public long nextLong() {

		long value = this.next, end = this.end;
		if (value == end) {
			if (!this.hasNext) {
				throw new NoSuchElementException();
			}
			// Clearing hasNext on the last value makes the following call throw
			// NoSuchElementException.
			this.hasNext = false;
		} else {
			this.next += this.step;
		}
		return value;
	}
	
}
