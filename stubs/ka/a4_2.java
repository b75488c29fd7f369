// Stand-in for Google Analytics for Firebase's measurement service interface (minified ka.a4_2).
package ka;

import android.os.RemoteException;

public interface a4_2 {
    void k(n8_2 app) throws RemoteException;
}
