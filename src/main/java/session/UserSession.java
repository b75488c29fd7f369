package session;

/**
 * The signed-in user's record, as kept under users/<userId> in the database.
 */
public class UserSession {

    public String userId;
    public int coins;

    public UserSession() {
    }

    public UserSession(String userId, int coins) {
        this.userId = userId;
        this.coins = coins;
    }
}
