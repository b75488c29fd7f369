package app.media;

import android.os.CountDownTimer;
import android.view.View;

/** Timer that raises a view's alpha on each tick and makes it clickable when finished. */

public final class FadeInTimer extends CountDownTimer {
        public final View view;
        public final int fadeScale;

        public FadeInTimer(long totalMs, long tickMs, View view) {
            super(totalMs, tickMs);
            this.view = view;
            // The fade scale is always 4000, whatever the constructor arguments.
            this.fadeScale = 4000;
        }

        /**
         * Alpha follows the static ClickThrottle.tickCount, a tenth more on each tick, which
         * nothing here resets. A later timer continues from the previous count.
         */
        @Override public void onTick(long millisUntilFinished) {
            if (view != null) {
                view.setAlpha(ClickThrottle.tickCount / 10f);
            }
            ClickThrottle.tickCount++;
        }

        @Override public void onFinish() {
            view.setClickable(true);
        }
    }
