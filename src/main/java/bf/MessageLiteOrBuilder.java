/*
 * Declares b_5, which returns an x0_2, and an isInitialized check for implementers.
 */
package bf;

public interface MessageLiteOrBuilder {
    x0_2 b_5();

    boolean isInitialized();
}
