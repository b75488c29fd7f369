// Stand-in for Firebase Realtime Database's Node (minified ud.n_2): a value of the tree.
package ud;

public final class n_2 {
    private final Object value;

    public n_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
