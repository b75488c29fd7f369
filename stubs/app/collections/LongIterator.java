// Stand-in for the Kotlin stdlib's LongIterator under the name the library-internal range copies
// use; it is Kotlin's own class.
package app.collections;

public abstract class LongIterator extends kotlin.collections.LongIterator {
}
