/*
 * Abstract Serializable subclass of bf.a_2 that adds only the constant b, set to zero.
 */
package bf;

import java.io.Serializable;

public abstract class y_2 extends bf.a_2 implements Serializable {
    public static final int b = 0;
}
