// Stand-in for Firebase Realtime Database's setValue write step (minified hd.c_2): writes the node
// at the reference's path and completes the write's listener.
package hd;

public final class c_2 implements Runnable {
    private final d_2 reference;
    private final ud.n_2 node;
    private final pd.e_2<?, pd.k_2> completion;

    public c_2(d_2 reference, ud.n_2 node, pd.e_2<?, pd.k_2> completion) {
        this.reference = reference;
        this.node = node;
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.b.a(reference.a.write(reference.b, node.getValue()));
    }
}
