// Stand-in for CameraX's AsyncFunction (futures internals); it is Guava's AsyncFunction.
package futures;

import com.google.common.util.concurrent.AsyncFunction;

public interface ResultMapperFunction extends AsyncFunction<Object, Object> {
}
