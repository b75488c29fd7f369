// Stands in for CameraX's PreviewView (camera-view; not served): shows nothing, as the stand-in
// device makes no frames. s and its type a are the minified surface provider and its class.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public final Preview.SurfaceProvider s = new a(this);

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return s;
    }

    /** Points relative to this view's current size. */
    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory(getWidth(), getHeight());
    }

    /** No controller is ever set on this view. */
    public CameraController getController() {
        return null;
    }

    public static final class a implements Preview.SurfaceProvider {
        public final PreviewView this$0;

        a(PreviewView previewView) {
            this$0 = previewView;
        }

        /** No frames come, so no request is ever made. */
        @Override
        public void a(Object surfaceRequest) {
        }
    }
}
