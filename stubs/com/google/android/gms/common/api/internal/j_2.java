// Stand-in for Google Play services' ListenerHolder (minified j_2): the held listener b and the
// notifier b_2.
package com.google.android.gms.common.api.internal;

public final class j_2 {
    public Object b;

    public interface b_2 {
        void notifyListener(Object listener);

        void onNotifyListenerFailed();
    }
}
