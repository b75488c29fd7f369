// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-base) with the minified members
// LoginActivity reads; it replaces the served class, so play-services-auth/-base stay off the class path.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions {
    /** Scopes: email, openid, games_lite, games. */
    public static final Scope u = new Scope("email");
    public static final Scope v = new Scope("openid");
    public static final Scope w = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope x = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN. */
    public static final GoogleSignInOptions t = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(new Scope("profile"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    /** Scopes, account, server auth code and force-refresh flags, server client id, hosted domain,
     *  extensions, log session id. */
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean e;
    public final boolean n;
    public final String o;
    public final String p;
    public final ArrayList<Object> q;
    public final String r;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        b = scopes;
        c = account;
        e = serverAuthCodeRequested;
        n = forceCodeForRefreshToken;
        o = serverClientId;
        p = hostedDomain;
        q = new ArrayList<>(extensions.values());
        r = logSessionId;
    }

    /** The extensions by their type. */
    public static HashMap<Integer, Object> Z(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        for (Object extension : extensions) {
            map.put(map.size() + 1, extension);
        }
        return map;
    }
}
