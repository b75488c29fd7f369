/*
 * Combines e_2 and p_2 into one type and adds a reset operation.
 */
package yg;

import tg.p_2;

public interface Session<D, E, V> extends e_2<V>, p_2<D, E, V> {
    void reset();
}
