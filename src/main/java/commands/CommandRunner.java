package commands;

import androidx.camera.video.Quality;

/**
 * Names of the video qualities in the camera screen's quality list.
 */
public final class CommandRunner {

    public static String qualityName(Quality quality) {
        if (quality == Quality.UHD) {
            return "UHD 2160p";
        } else if (quality == Quality.FHD) {
            return "FHD 1080p";
        } else if (quality == Quality.HD) {
            return "HD 720p";
        } else if (quality == Quality.SD) {
            return "SD 480p";
        }
        return quality.toString();
    }
}
