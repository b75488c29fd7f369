// Stand-in for Firebase components' Component (firebase-components; not served): a provided type,
// its dependencies and the factory that makes it. Builder's type 1 marks a set component.
package components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    public final Class<T> providedType;
    public final List<Dependency> dependencies;
    public final int type;
    public final ComponentFactory factory;

    Component(Builder<T> builder) {
        providedType = builder.providedType;
        dependencies = new ArrayList<>(builder.dependencies);
        type = builder.type;
        factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        final Class<T> providedType;
        final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory factory;

        Builder(Class<T> providedType) {
            this.providedType = providedType;
        }

        /**
         * Takes any dependency unchecked, unlike Firebase's builder, which rejects a null one or
         * one on a type the component itself provides.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(this);
        }
    }
}
