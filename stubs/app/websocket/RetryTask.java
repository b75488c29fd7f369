// Stand-in for Firebase Realtime Database's retry runnable (firebase-database; not served): the
// attempt the retry helper runs.
package app.websocket;

public interface RetryTask extends Runnable {
}
