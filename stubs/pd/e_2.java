// Stand-in for Firebase Realtime Database's Pair (minified pd.e_2).
package pd;

public final class e_2<A, B> {
    public final A a;
    public final B b;

    public e_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
