/*
 * Holds four fixed aspect ratios, a comparator that ranks ratios by how close their float values
 * are to a target ratio, and a check that a length scaled by a ratio lands near a 16-aligned
 * length.
 */
package app.camera;

import android.util.Rational;

import androidx.core.util.Preconditions;

import java.util.Comparator;

public final class AspectRatio {
    public static final Rational ratio16x9 = new Rational(16, 9);
    public static final Rational ratio3x4 = new Rational(3, 4);
    public static final Rational ratio4x3 = new Rational(4, 3);
    public static final Rational ratio9x16 = new Rational(9, 16);

    public static final class RatioComparator implements Comparator {
        public final Rational target;

        public RatioComparator(Rational rational) {
            target = rational;
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            Rational rational = (Rational) obj;
            Rational rational2 = (Rational) obj2;
            int i;
            if (rational.equals(rational2)) {
                i = 0;
            } else {
                // Ratios are ranked by absolute float distance to the target; with target 16/9
                // (about 1.778), 4/3 is 0.444 away and 3/4 is 1.028 away, so 4/3 sorts first.
                Float distance = Math.abs(rational.floatValue() - target.floatValue());
                Float distance2 = Math.abs(rational2.floatValue() - target.floatValue());
                // Only the sign of the difference is kept, so close distances still give -1, 0 or
                // 1 rather than truncating to 0.
                i = (int) Math.signum(distance - distance2);
            }
            return i;
        }
    }

    // True when i scaled by the ratio lies within 16 of i2, which must be a multiple of 16.
    public static boolean fitsDimension(int i, int i2, Rational rational) {
        Preconditions.checkArgument(i2 % 16 == 0);
        double numerator = (double) (rational.getNumerator() * i);
        double denominator = numerator / rational.getDenominator();
        // Both bounds are exclusive and the lower one never drops below 0; for example, 1080 at
        // 16/9 gives 1920, which lies inside (1904, 1936).
        if (denominator <= ((double) Math.max(0, i2 - 16)) || denominator >= ((double) (i2 + 16))) {
            return false;
        }
        return true;
    }
}
