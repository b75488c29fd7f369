/*
 * Holds an index given at construction and a count starting at zero.
 */
package app.core;

public final class SelectionState {

    public int index;
    public int count;

    public SelectionState(int index) {
        this.index = -1;
        this.index = index;
        count = 0;
    }
}
