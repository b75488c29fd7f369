// Stand-in for Firebase components' Dependency (firebase-components; not served).
package components;

public final class Dependency {
    public final Class<?> type;

    Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency on(Class<?> type) {
        return new Dependency(type);
    }
}
