// Stand-in for Firebase Auth's FirebaseUser under the name LoginActivity uses.
package auth;

public final class SignedInUser {
    public final Info info;

    public SignedInUser(String userId, String email) {
        info = new Info(userId, email);
    }

    /** getUid. */
    public String getUserId() {
        return info.userId;
    }

    /** The profile: the account's email. */
    public String getProfile() {
        return info.email;
    }

    /** The user's info. */
    public static final class Info {
        public final String userId;
        public final String email;

        Info(String userId, String email) {
            this.userId = userId;
            this.email = email;
        }
    }
}
