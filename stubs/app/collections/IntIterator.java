// Stand-in for the Kotlin stdlib's IntIterator under the name the library-internal range copies
// use; it is Kotlin's own class.
package app.collections;

public abstract class IntIterator extends kotlin.collections.IntIterator {
}
