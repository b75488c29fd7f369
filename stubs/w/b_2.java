// Stand-in for CameraX's Camera2CameraControl (minified w.b_2) as the merged callback sees it: d
// runs its work.
package w;

import java.util.concurrent.Executor;

public class b_2 {
    public final Executor d;

    public b_2(Executor d) {
        this.d = d;
    }
}
