// Stand-in for androidx activity's ActivityResultCallback under its minified name (b_2): a gets
// the result.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
