// Stand-in for Firebase App Check's InteropAppCheckTokenProvider (firebase-appcheck-interop; not
// served).
package tokenapi;

public interface TokenInterop {
}
