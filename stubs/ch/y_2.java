// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler (minified ch.y_2): h handles an
// uncaught exception; a_2.a is its context key.
package ch;

public interface y_2 {
    void h(lg.f_2 context, Throwable t) throws Exception;

    final class a_2 {
        public static final a_2 a = new a_2();
    }
}
