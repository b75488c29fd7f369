// Stand-in for Firebase Realtime Database's write completion listener (minified pd.k_2): completes
// the write's Task.
package pd;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class k_2 {
    private final TaskCompletionSource<Void> source;

    public k_2(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    /** onComplete(error). */
    public void a(hd.a_2 error) {
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(error.b());
        }
    }
}
