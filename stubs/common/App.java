// Stand-in for the FirebaseApp that Firebase's App Check registrar asks its container for
// (firebase-common internals under the name ExecutorFactory uses).
package common;

public interface App {
}
