// Stand-in for the Kotlin stdlib's CoroutineContext (minified lg.f_2).
package lg;

public interface f_2 {
}
