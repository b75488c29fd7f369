// Stand-in for datatransport's log tag (minified x5.b_2).
package x5;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
