// Stand-in for the Kotlin stdlib's AbstractCoroutineContextElement (minified lg.a_2): an element
// of a context, found under its key.
package lg;

public abstract class a_2 implements f_2 {
    public final Object key;

    public a_2(Object key) {
        this.key = key;
    }
}
