// Stand-in for Google Mobile Ads' internal singletons (minified u8.r_2): B the instance, g its
// exception reporter, which reports nothing.
package u8;

public final class r_2 {
    public static final r_2 B = new r_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void zzw(Throwable throwable, String where) {
        }
    }
}
