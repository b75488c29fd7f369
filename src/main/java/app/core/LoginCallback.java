/*
 * Resolves the user session after a lookup. b reuses the stored UserSession when it has a
 * non-empty userId; otherwise it builds a new one from tag and level, hands a write of it to the
 * runner and uses it at once. In both paths MyApplication.userSession is set before
 * callback.onSessionReady runs. On a lookup error, a shows the login failure toast.
 */
package app.core;

import app.login.LoginSessionListener;

import com.google.android.gms.tasks.TaskCompletionSource;

import geeks.appz.noisereducer.MyApplication;
import geeks.appz.noisereducer.login.LoginActivity;

import java.util.regex.Pattern;

import md.s0_2;

import session.UserSession;

public final class LoginCallback implements hd.n_2 {

    public final hd.d_2 runner;
    public final LoginSessionListener callback;
    public final String tag;
    public final int level;

    /// Constructs a new request callback.///
    public LoginCallback(final hd.d_2 runner,
                          final LoginSessionListener callback, final String tag, int level) {
        super();
        this.runner = runner;
        this.callback = callback;
        this.tag = tag;
        this.level = level;
    }

    @Override
    public void b(final v.c_2 snapshot) {
        runner.b(this);
        final UserSession object = qd.a_2.b(((ud.i_2) snapshot.b).a.getValue(), UserSession.class);
        // A null session, a null userId and an empty userId all lead to creating a new session;
        // when callback is null, a found session is not stored in MyApplication.userSession.
        if (object != null && object.userId != null && !object.userId.isEmpty()) {
            if (callback != null) {
                MyApplication.userSession = object;
                callback.onSessionReady();
            }
        } else {
            UserSession session = new UserSession(this.tag, level);
            // Writes the new session to this reference's path
            md.j_2 path = runner.b;
            ud.n_2 priority = ca.a_2.t0(path, null);
            Pattern pattern = pd.m_2.a;
            ud.b_2 lastKey = path.v();
            // A last path key starting with "." is rejected with hd.b_2 before anything is
            // written, and that exception leaves b.
            if (lastKey != null && lastKey.a.startsWith(".")) {
                throw new hd.b_2("Invalid write location: " + path.toString());
            }
            new s0_2(path).e(session);
            Object plainValue = qd.a_2.f(session);
            pd.m_2.b(plainValue);
            ud.n_2 node = ud.o_2.b(plainValue, priority);
            char[] chars = pd.l_2.a;
            TaskCompletionSource source = new TaskCompletionSource<>();
            pd.k_2 completion = new pd.k_2(source);
            pd.e_2 pair = new pd.e_2<>(source.getTask(), completion);
            hd.c_2 writeRunnable = new hd.c_2(runner, node, pair);
            runner.a.k(writeRunnable);
            // The new session is published and reported without waiting on source's task.
            MyApplication.userSession = session;
            if (callback != null) {
                callback.onSessionReady();
            }
        }

    }

    @Override
    public void a(final hd.a_2 error) {
        error.b().toString();
        // The toast needs callback.activity, so it is skipped when no callback was given.
        if (this.callback != null) {
            LoginActivity.showToast(callback.activity, false);
        }
    }
}
