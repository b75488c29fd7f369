// Stand-in for Google Mobile Ads' LoadAdError (minified n8.k_2).
package n8;

public final class k_2 {
    private final int code;
    private final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
