package marker;

import android.graphics.RectF;

/** One time range on a ruler: its start and end as hours, minutes and seconds, its drawn bounds and labels. */
public final class RangeMarker {
    public final RectF bounds = new RectF();
    public int startHour, startMinute, endHour, endMinute;
    public float startSecond, endSecond;
    public String text = "", startText = "", endText = "";
}
