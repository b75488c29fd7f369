// Stand-in for a Firebase components factory (firebase-components; not served) that always gives
// the same value.
package components;

public final class ConstantFactory implements ComponentFactory {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(Container container) {
        return value;
    }
}
