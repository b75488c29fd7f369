// Stand-in for Firebase components' ComponentFactory (firebase-components; not served).
package components;

public interface ComponentFactory {
    Object create(Container container);
}
