// Stand-in for Firebase components' Qualified (firebase-components; not served): a service type
// under a qualifier annotation.
package components;

public final class ServiceKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public ServiceKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
