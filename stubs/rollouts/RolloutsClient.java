// Stand-in for Firebase Remote Config's rollouts interop (not served): register subscribes
// Crashlytics to rollout changes. No rollouts are served here, so nothing is ever sent.
package rollouts;

public interface RolloutsClient {
    void register();
}
