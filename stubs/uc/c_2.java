// Stand-in for Crashlytics' native-component holder (minified uc.c_2): b is set once the component
// is there.
package uc;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
