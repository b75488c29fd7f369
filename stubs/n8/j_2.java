// Stand-in for Google Mobile Ads' FullScreenContentCallback (minified n8.j_2): a clicked,
// b dismissed, c failed to show, d impression, e showed.
package n8;

public abstract class j_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
