package app.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the camera screen needs of a split project: its id and folder (where the stems are), its
 * length, the gain of each stem in the backing track, and the file the voice is recorded to.
 */
public final class CameraConfig implements Parcelable {

    public String projectId;
    public String projectDir;
    public long durationMs;
    public float vocalGain = 1f;
    public float pianoGain = 1f;
    public float bassGain = 1f;
    public float drumGain = 1f;
    public float otherGain = 1f;
    /** Set when recording starts. */
    public String outputFile;

    public CameraConfig() {
    }

    public CameraConfig(Parcel in) {
        projectId = in.readString();
        projectDir = in.readString();
        durationMs = in.readLong();
        vocalGain = in.readFloat();
        pianoGain = in.readFloat();
        bassGain = in.readFloat();
        drumGain = in.readFloat();
        otherGain = in.readFloat();
        outputFile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(projectDir);
        dest.writeLong(durationMs);
        dest.writeFloat(vocalGain);
        dest.writeFloat(pianoGain);
        dest.writeFloat(bassGain);
        dest.writeFloat(drumGain);
        dest.writeFloat(otherGain);
        dest.writeString(outputFile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CameraConfig> CREATOR = new Creator<CameraConfig>() {
        @Override
        public CameraConfig createFromParcel(Parcel in) {
            return new CameraConfig(in);
        }

        @Override
        public CameraConfig[] newArray(int size) {
            return new CameraConfig[size];
        }
    };
}
