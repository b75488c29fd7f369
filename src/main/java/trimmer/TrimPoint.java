/*
 * A float position with two boolean flags, ordered by position and parcelable. The parcel holds
 * the float first, then one byte for each flag.
 */
package trimmer;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrimPoint implements Comparable, Parcelable {
  public float position = 0;
  public boolean firstFlag = false;
  public boolean secondFlag = false;

  public TrimPoint(float pos) {
    position = pos;
  }

  /**
   * Reads the fields in the same order writeToParcel writes them, and any nonzero byte counts as
   * true.
   */
  public TrimPoint(Parcel in) {
    position = in.readFloat();
    firstFlag = in.readByte() != 0;
    secondFlag = in.readByte() != 0;
  }

  public int compareTo(Object p) {
    // Passing anything other than a TrimPoint throws ClassCastException.
    TrimPoint pt = ((TrimPoint) p);
    // The flags are ignored, so two points with equal positions compare as 0.
    return Float.compare(this.position, pt.position);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(position);
    dest.writeByte((byte) (firstFlag ? 1 : 0));
    dest.writeByte((byte) (secondFlag ? 1 : 0));
  }

  public static final Creator<TrimPoint> CREATOR = new Creator<TrimPoint>() {
    @Override
    public TrimPoint createFromParcel(Parcel in) {
      return new TrimPoint(in);
    }

    @Override
    public TrimPoint[] newArray(int size) {
      return new TrimPoint[size];
    }
  };
}
