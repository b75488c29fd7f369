// Stand-in for Play Billing's broadcast manager (minified n4.a_2): its receiver e holds the
// purchases listener b.
package n4;

public final class a_2 {
    public final Receiver e = new Receiver();

    public static final class Receiver {
        public Object b;
    }
}
