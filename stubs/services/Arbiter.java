// Stand-in for Firebase's HeartBeatController (firebase-common internals) under the name App
// Check's registrar asks its container for.
package services;

public interface Arbiter {
}
