// Stand-in for kotlinx-coroutines' MainCoroutineDispatcher (minified ch.p1_2).
package ch;

public abstract class p1_2 {
}
