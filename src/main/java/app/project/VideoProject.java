/*
 * Holds one video project's state: video dimensions, subtitle styling options, a TrimmerModel and
 * the paths of files in a per-project folder under the app's files directory. initFromVideo
 * prepares a new project. It reads size and rotation from the video, creates the projects/<name>
 * folder, derives the internal file paths and writes data.json. save serializes the whole object
 * to that JSON file with Gson, and loadFromFile reads it back. The setters for file type, split
 * state and splits handler save immediately. The object can also pass between Android components
 * as a Parcelable, written and read in one fixed field order.
 */
package app.project;

import util.PathUtils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.media.FontScaler;

import geeks.appz.noisereducer.R;

import com.google.gson.Gson;

import trimmer.TrimmerModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class VideoProject implements Parcelable {
    private String social;
    private int width;
    private int height;
    private String fontName;
    private int fontSize;
    private String fullLocale;
    private float fontPaddingRatio;
    private int colorRes;
    private int colorBackgroundRes;

    /**
     * Becomes true only through setSplitDone, which also persists it.
     */
    private boolean isSplitDone = false;

    /**
     * Stays -1 until setFileType is called.
     */
    private int fileType        = -1;

    private TrimmerModel splitsHandler;

    private String internalFolderName;
    /**
     * File names inside the project folder. initFromVideo joins each one to internalFolderPath
     * with "/".
     */
    private String internalVideoInputName   = "video.mp4";
    private String internalVideoOutputName  = "video_output.mp4";
    private String internalAudioInputName   = "audio.wav";
    private String internalAudioOutputName  = "audio_output.wav";
    private String internalAudioM4AName     = "audio.m4a";

    private String internalThumbnailName    = "thumbnail.png";


    /**
     * Set by initFromVideo. While this is null or empty, save writes nothing.
     */
    private String internalFolderPath;
    private String dataJsonPath;
    private String pathVideoInputExternal;

    private String pathVideoInputInternal;
    private String pathVideoOutputInternal;
    private String pathAudioInputInternal;
    private String pathAudioOutputInternal;
    private String pathAudioM4AInputInternal;

    private String pathThumbnailInternal;
    private String created;
    private String srtOriginPath;
    private String srtEditedPath;

    /**
     * Gson uses a no-arg constructor when one exists, so these defaults apply to any field missing
     * from loaded JSON. The colors stay 0 here.
     */
    public VideoProject() {
        fontName = FontScaler.fontName;
        fontSize = FontScaler.defaultSize;
        fullLocale = "en-US";
        fontPaddingRatio = 0.0f;

        splitsHandler = new TrimmerModel();
    }

    /**
     * Same defaults as the no-arg constructor, plus both colors resolved from resources through
     * the given context.
     */
    public VideoProject(Context context) {
        fontName = FontScaler.fontName;
        fontSize = FontScaler.defaultSize;
        fullLocale = "en-US";
        fontPaddingRatio = 0.0f;

        splitsHandler = new TrimmerModel();
        colorRes = context.getColor(R.color.colorSaida);
        colorBackgroundRes = context.getColor(R.color.colorBackground);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods identically. isSplitDone travels as a byte, nonzero meaning
     * true.
     */
    public VideoProject(Parcel in) {
        internalVideoInputName = in.readString();
        internalVideoOutputName = in.readString();
        internalAudioInputName = in.readString();
        internalAudioOutputName = in.readString();
        internalAudioM4AName = in.readString();
        internalThumbnailName = in.readString();
        internalFolderName = in.readString();
        internalFolderPath = in.readString();
        dataJsonPath = in.readString();
        pathVideoInputExternal = in.readString();
        pathVideoInputInternal = in.readString();
        pathVideoOutputInternal = in.readString();
        pathAudioInputInternal = in.readString();
        pathAudioOutputInternal = in.readString();
        pathAudioM4AInputInternal = in.readString();
        pathThumbnailInternal = in.readString();
        created = in.readString();
        srtOriginPath = in.readString();
        srtEditedPath = in.readString();
        social = in.readString();
        width = in.readInt();
        height = in.readInt();
        colorRes = in.readInt();
        colorBackgroundRes = in.readInt();
        fontName = in.readString();
        fontSize = in.readInt();
        fullLocale = in.readString();
        fontPaddingRatio = in.readFloat();
        splitsHandler = in.readParcelable(TrimmerModel.class.getClassLoader());
        isSplitDone = in.readByte() != 0;
        fileType = in.readInt();
    }

    public static final Creator<VideoProject> CREATOR = new Creator<VideoProject>() {
        @Override
        public VideoProject createFromParcel(Parcel in) {
            return new VideoProject(in);
        }

        @Override
        public VideoProject[] newArray(int size) {
            return new VideoProject[size];
        }
    };

    /**
     * Rebuilds a project from a data.json written by save. Lines are joined without separators,
     * which keeps valid JSON because its newlines are only whitespace. It returns null on any
     * failure, such as a missing file or unparsable content.
     */
    public static VideoProject loadFromFile(String path) {
        Gson gson = new Gson();
        try {
            BufferedReader br = new BufferedReader(new FileReader(path));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line =br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            return gson.fromJson(sb.toString(), VideoProject.class);
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sets up a new project from a source video and must run before save can write anything. The
     * dimensions come from the video's metadata, with a portrait default if reading fails. The
     * folder and paths are then created, and the result is saved at the end.
     */
    public void initFromVideo(Context context, String internalFolderName, Uri videoInputUri) {
        pathVideoInputExternal = videoInputUri.getPath();

        int newWidth;
        int newHeight;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoInputUri);

            // A missing rotation key makes parseInt fail, which sends the whole read to the
            // fallback size below.
            int rotation = Integer.parseInt(retriever.extractMetadata( MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

            String strw = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String strh = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            newWidth = Integer.parseInt(strw);
            newHeight = Integer.parseInt(strh);

            // Width and height are swapped for rotated video so they describe the upright frame: a
            // 1920x1080 stream with rotation 90 becomes width 1080, height 1920.
            if (rotation == 90 || rotation == 270) {
                int tmpw = newHeight;
                newHeight = newWidth;
                newWidth = tmpw;
            }
        } catch (Exception ex) {
            // Any metadata failure falls back to 1080x1920 portrait.
            newWidth = 1080;
            newHeight = 1920;
        } finally {
            // Releasing in finally frees the retriever on both paths, and errors from release are
            // ignored.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        width = newWidth;
        height = newHeight;

        this.internalFolderName = internalFolderName;
        Date currentTime = Calendar.getInstance().getTime();
        // Day, English month abbreviation, year, then 24-hour time. Locale.US keeps month names
        // the same whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US);
        created = dateFormat.format(currentTime);

        // Builds filesDir + separator + "projects", the shared parent of all project folders.
        String savePath = PathUtils.appendToString(new StringBuilder().append(context.getFilesDir()), File.separator, "projects");
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdir();
        }

        // Creates the project folder inside the projects directory
        String folderPath = dir.getPath() + "/" + internalFolderName;
        File saveFile = new File(folderPath);
        if (!saveFile.exists()) {
            saveFile.mkdir();
        }

        internalFolderPath = folderPath;

        // Each path is the folder plus "/" plus the file name, such as
        // <filesDir>/projects/<name>/video.mp4.
        pathVideoInputInternal      =  PathUtils.newBuilder(internalFolderPath, "/").append(internalVideoInputName).toString();
        pathVideoOutputInternal     =  PathUtils.newBuilder(internalFolderPath, "/").append(internalVideoOutputName).toString();
        pathAudioInputInternal      =  PathUtils.newBuilder(internalFolderPath, "/").append(internalAudioInputName).toString();
        pathAudioOutputInternal     =  PathUtils.newBuilder(internalFolderPath, "/").append(internalAudioOutputName).toString();
        pathAudioM4AInputInternal   =  PathUtils.newBuilder(internalFolderPath, "/").append(internalAudioM4AName).toString();
        pathThumbnailInternal       =  PathUtils.newBuilder(internalFolderPath, "/").append(internalThumbnailName).toString();

        dataJsonPath = PathUtils.concat(internalFolderPath, "/data.json");

        // Writing data.json now lets loadFromFile restore the project later.
        save();
    }

    public String getCreated() {
        return created;
    }

    public int getFileType() {
        return fileType;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getInternalFolderName() {
        return internalFolderName;
    }

    public String getInternalFolderPath() {
        return internalFolderPath;
    }

    public String getPathAudioInputInternal() {
        return pathAudioInputInternal;
    }

    public String getPathThumbnailInternal() {
        return pathThumbnailInternal;
    }

    public String getPathVideoInputInternal() {
        return pathVideoInputInternal;
    }

    public String getPathVideoOutputInternal() {
        return pathVideoOutputInternal;
    }

    public TrimmerModel getSplitsHandler() {
        return splitsHandler;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSplitDone() {
        return isSplitDone;
    }

    /**
     * Each of the setters below persists immediately, so the data.json file tracks every change
     * they make.
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;

        save();
    }

    public void setSplitDone() {
        isSplitDone = true;

        save();
    }

    /**
     * Overwrites data.json with the full JSON of this object, splitsHandler included. It returns
     * quietly if the folder path or JSON path is unset, and it recreates the folder if it was
     * removed. Write failures are swallowed, so callers get no signal that saving failed.
     */
    public void save() {
        if (internalFolderPath==null || internalFolderPath.isEmpty()) {
            return;
        }

        File dir = new File(internalFolderPath);
        if (!dir.exists()) {
            dir.mkdir();
        }

        try {
            if (dataJsonPath==null || dataJsonPath.isEmpty()) {
                return;
            }

            File saveFile = new File(dataJsonPath);
            FileOutputStream os = new FileOutputStream(saveFile);

            Gson gson = new Gson();
            String config = gson.toJson(this);

            try {
                // Android's default charset is UTF-8, so the file is UTF-8 JSON.
                os.write(config.getBytes());
            } finally {
                // Closing in finally releases the stream even when the write throws.
                os.close();
            }
        } catch (Exception ex) {
        }
    }

    public void setSplitsHandler(TrimmerModel splitsHandler) {
        this.splitsHandler = splitsHandler;

        save();
    }

    /**
     * The order must stay identical to the Parcel constructor, or values land in the wrong fields
     * on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(internalVideoInputName);
        dest.writeString(internalVideoOutputName);
        dest.writeString(internalAudioInputName);
        dest.writeString(internalAudioOutputName);
        dest.writeString(internalAudioM4AName);
        dest.writeString(internalThumbnailName);
        dest.writeString(internalFolderName);
        dest.writeString(internalFolderPath);
        dest.writeString(dataJsonPath);
        dest.writeString(pathVideoInputExternal);
        dest.writeString(pathVideoInputInternal);
        dest.writeString(pathVideoOutputInternal);
        dest.writeString(pathAudioInputInternal);
        dest.writeString(pathAudioOutputInternal);
        dest.writeString(pathAudioM4AInputInternal);
        dest.writeString(pathThumbnailInternal);
        dest.writeString(created);
        dest.writeString(srtOriginPath);
        dest.writeString(srtEditedPath);
        dest.writeString(social);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(colorRes);
        dest.writeInt(colorBackgroundRes);
        dest.writeString(fontName);
        dest.writeInt(fontSize);
        dest.writeString(fullLocale);
        dest.writeFloat(fontPaddingRatio);
        dest.writeParcelable(splitsHandler, 0);
        dest.writeByte((byte) (isSplitDone ? 1 : 0));
        dest.writeInt(fileType);
    }
}
