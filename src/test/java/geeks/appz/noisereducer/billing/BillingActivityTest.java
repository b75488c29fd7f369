/*
 * Tests the billing screen over the billing connection stub. Each test first resets to unpaid
 * (sequence -1) with no recorded purchases, then open() waits until the screen allows purchases.
 * BillingManager.billingSequence is the shared state the tests check: 1 after a recorded
 * subscription is found, still -1 after a buy.
 */
package geeks.appz.noisereducer.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;

import geeks.appz.noisereducer.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tasks.BillingConnection;

/** The billing screen over the billing stand-in, whose catalogue is stubs/data/billing_catalogue.json. */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    @Before
    public void unpaid() {
        BillingManager.billingSequence.set(-1);
        // Purchases recorded by an earlier test would otherwise be found on resume.
        BillingConnection.purchases.clear();
    }

    @Test
    public void listsTheCataloguePlansWithTheirPrices() {
        BillingActivity screen = open().get();
        // The rows must match the catalogue plans with their prices, in this order.
        assertEquals(List.of("$4.99 / month", "$29.99 / year", "$49.99 / lifetime"), rows(screen));
    }

    @Test
    public void aRecordedPurchaseFoundOnResumeSubscribesAndClosesTheScreen() {
        ActivityController<BillingActivity> screen = open();
        // The purchase is recorded after the screen opened; only the pause and resume make the
        // screen look again, and it must then subscribe and finish.
        BillingConnection.recordPurchase(BillingManager.monthlySku, "subs");
        screen.pause().resume();
        waitFor(() -> screen.get().isFinishing());
        assertEquals(1, BillingManager.billingSequence.get());
    }

    @Test
    public void buyingEndsUnpaidAndTheScreenStays() {
        BillingActivity screen = open().get();
        // A buy through the stub must leave the sequence at -1 and the screen open.
        screen.findViewById(R.id.btnExtend).performClick();
        idle();
        assertEquals(-1, BillingManager.billingSequence.get());
        assertFalse(screen.isFinishing());
    }

    private static ActivityController<BillingActivity> open() {
        ActivityController<BillingActivity> screen = Robolectric.buildActivity(BillingActivity.class).setup();
        waitFor(() -> screen.get().purchaseEnabled);
        return screen;
    }

    private static List<String> rows(BillingActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerProducts);
        // The list is measured and laid out by hand in a 1000 by 2000 area so its rows exist as
        // children to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.layout_plan_button_text)).getText().toString());
        }
        return labels;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls like StartFixture.waitFor, but with a 10 s limit and 20 ms looper steps.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
