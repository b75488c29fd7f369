// Stand-in for a GMS measurement default (play-services-measurement internals; not served).
package data;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
