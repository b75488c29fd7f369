// Stand-in for Google Analytics for Firebase's DMA consent settings (minified ka.q_2): precedence a,
// settings text b.
package ka;

public final class q_2 {
    public int a;
    public String b;
}
