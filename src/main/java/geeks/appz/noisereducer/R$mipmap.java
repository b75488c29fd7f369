/*
 * Holds the four Android mipmap resource identifiers as int constants, consecutive from 2131755008
 * to 2131755011.
 */
package geeks.appz.noisereducer;

public final class R$mipmap {
    private R$mipmap() {
    }

    public static final int ic_flag = 2131755008;

    public static final int ic_launcher = 2131755009;

    public static final int ic_launcher_foreground = 2131755010;

    public static final int ic_launcher_round = 2131755011;
}
