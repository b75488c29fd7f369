/*
 * Holds each trim mark twice: markList, kept sorted by position, and markMap, keyed by the map's
 * size at the moment of insertion. addMark and insertMark skip a position already in the list, add
 * the point to both collections, re-sort the list and then notify owner. addMark also logs both
 * collections. A Parcel carries both collections but not the listener.
 */
package trimmer;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import ui.split.TrimChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TrimmerModel implements Parcelable {
  public HashMap<Integer, TrimPoint> markMap = new HashMap<Integer, TrimPoint>();
  public ArrayList<TrimPoint> markList = new ArrayList<>();
  /**
   * writeToParcel does not write this field, so a restored model has no listener until one is
   * assigned.
   */
  public transient TrimChangeListener owner;

  public TrimmerModel() {

  }

  public TrimmerModel(Parcel in) {
    // Reads the map before the list, the same order writeToParcel uses.
    markMap = in.readHashMap(TrimPoint.class.getClassLoader());
    in.readList(markList, TrimPoint.class.getClassLoader());
  }

  public void addMark(Float mark) {
    for (int index = 0; index < markList.size(); index++) {
      // The check is exact float equality, so 1000.0 and 1000.5 are both kept.
      if (markList.get(index).position == mark) {
        return;
      }
    }
    Objects.toString(mark == null ? " null" : mark);
    TrimPoint point = new TrimPoint(mark);
    // The key is the current size, so the first mark gets 0 and the second gets 1.
    markMap.put(markMap.size(), point);
    markList.add(point);
    Collections.sort(markList);
    // Runs after sorting, so the listener sees the list in order.
    if (owner != null) {
      owner.onSplitsChanged(this);
    }

    String formatter = "add ";
    formatter += mark;
    Log.d("trimmer_log", "========== " + formatter + " ===========");

    for (int index = 0; index < markList.size(); index++) {
      Log.d("trimmer_log", "list " + index + ": " + markList.get(index).position);
    }

    for (Map.Entry<Integer, TrimPoint> entry : markMap.entrySet()) {
      Log.d("trimmer_log", "map " + entry.getKey() + ": " + entry.getValue().position);
    }
  }

  public void insertMark(int index, Float mark) {
    for (int i = 0; i < markList.size(); i++) {
      if (markList.get(i).position == mark) {
        return;
      }
    }
    // Rejects a mark within 500 of the point now at index; for example, 1200 is refused next to
    // 1000. The index must be valid for markList, otherwise get throws, and on an empty list every
    // index throws.
    if (Math.abs(markList.get(index).position - mark) < 500) {
      return;
    }
    TrimPoint point = new TrimPoint(mark);
    markMap.put(markMap.size(), point);
    // The index only places the point for a moment; the sort that follows sets its final position.
    markList.add(index, point);
    Collections.sort(markList);
    if (owner != null) {
      owner.onSplitsChanged(this);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeMap(markMap);
    dest.writeList(markList);
  }

  public static final Creator<TrimmerModel> CREATOR = new Creator<TrimmerModel>() {
    @Override
    public TrimmerModel createFromParcel(Parcel in) {
      return new TrimmerModel(in);
    }

    @Override
    public TrimmerModel[] newArray(int size) {
      return new TrimmerModel[size];
    }
  };
}
