// Stand-in for a media loader (library internals): ContentInfo loads a URI and says when it is
// ready.
package loading;

import android.net.Uri;

public final class MediaLoader {
    public static class ContentInfo {
        public volatile boolean ready;
        public volatile Uri uri;

        public void load(Uri uri) {
            this.uri = uri;
            ready = true;
        }
    }
}
