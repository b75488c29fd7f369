// Stand-in for kotlinx-coroutines (minified ch.c2_2): a block the dispatcher runs.
package ch;

public interface c2_2 extends Runnable {
}
