// Stand-in for Firebase Auth's GoogleAuthCredential under the name LoginActivity uses.
package auth;

public final class CaptureRequestTask {
    public final String idToken;
    public final String accessToken;

    public CaptureRequestTask(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
