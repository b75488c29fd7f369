// Stand-in for Firebase Auth's AuthResult under the name LoginActivity uses.
package auth;

public final class SignInOutcome {
    private final SignedInUser user;

    public SignInOutcome(SignedInUser user) {
        this.user = user;
    }

    public SignedInUser getUser() {
        return user;
    }
}
