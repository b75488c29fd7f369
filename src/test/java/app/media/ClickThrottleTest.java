/*
 * Checks under Robolectric that ClickThrottle.disableViewBriefly makes a view unclickable and
 * restores it only after the delay.
 */
package app.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    @Test
    public void aTapDisablesTheViewUntilTheDelayHasPassed() {
        View view = new View(RuntimeEnvironment.getApplication());
        ClickThrottle.disableViewBriefly(view, 500);
        assertFalse(view.isClickable());
        // At 400 ms of the 500 ms delay the view must still be off; the next 200 ms reaches 600
        // ms, past the delay.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(view.isClickable());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(view.isClickable());
    }
}
