// Stand-in for protobuf-javalite's GeneratedMessageLite (minified bf.a0_2): q is the generated
// dynamicMethod, r builds the message info, s gets a type's default instance, u is invokeOrDie,
// c holds the unknown fields; b_2 is ExtendableMessage (e its extensions), c_2 an extension, d_2
// MethodToInvoke.
package bf;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class a0_2 extends a_2 implements x0_2 {
    public e2_2 c = new e2_2();

    public enum d_2 {
        GET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        GET_DEFAULT_INSTANCE
    }

    protected abstract Object q(d_2 method);

    public final Object r() {
        return q(d_2.BUILD_MESSAGE_INFO);
    }

    @Override
    public x0_2 b_5() {
        return (x0_2) q(d_2.GET_DEFAULT_INSTANCE);
    }

    /** Lite messages here have no required fields. */
    @Override
    public boolean isInitialized() {
        return true;
    }

    /**
     * Makes a new instance through the no-argument constructor on every call and keeps nothing,
     * unlike protobuf-javalite, which looks the default up in its map of registered instances and
     * stores the one it makes.
     */
    public static <T extends a0_2> T s(Class<T> type) throws ReflectiveOperationException {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return type.cast(constructor.newInstance().b_5());
    }

    public static Object u(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot call " + method.getName() + " by reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    public static final class c_2 implements Comparable<c_2> {
        public final int number;

        public c_2(int number) {
            this.number = number;
        }

        @Override
        public int compareTo(c_2 other) {
            return Integer.compare(number, other.number);
        }
    }

    public abstract static class b_2 extends a0_2 {
        public final Extensions e = new Extensions();

        public static final class Extensions {
            public final TreeMap<c_2, Object> fields = new TreeMap<>();

            public Iterator<Map.Entry<c_2, Object>> k() {
                return fields.entrySet().iterator();
            }
        }
    }
}
