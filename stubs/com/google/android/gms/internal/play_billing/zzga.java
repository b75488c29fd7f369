// Stand-in for Play Billing's internal log event (minified zzga).
package com.google.android.gms.internal.play_billing;

public final class zzga {
    private final String text;

    public zzga(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
