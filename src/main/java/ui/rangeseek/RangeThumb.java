package ui.rangeseek;

/**
 * Mutable range whose start and end are fractions of the bar width, plus a text label.
 */
public final class RangeThumb {
        public float start;
        public float end;
        public String text;
}
