/*
 * Runs a full-screen activity that streams a five-stem mix to an AudioTrack while hosting a
 * capture fragment. onCreate reads an input Uri and a CameraConfig from the intent, hooks a
 * CameraActivityCallbacks listener into the hosted fragment, builds a 48000 Hz stereo 16-bit
 * streaming track and starts PlaybackThread. The thread opens the stems through native calls and
 * then loops: while playing is true it reads, mixes, limits and writes one block per pass and
 * posts elapsed time to the fragment, and while playing is false, its starting value, it sleeps.
 * onDestroy tears down in order: the track, then the thread, then the native files.
 */
package geeks.appz.noisereducer.camera;

import android.content.pm.ActivityInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.fragments.CaptureFragment;

import app.camera.CameraConfig;
import model.CameraListener;

import sphereo.sphereoRT;

/**
 * Plays five stem WAV files from project.projectDir, mixes them with per-stem gains, passes the
 * mix through the limiter and writes it to an AudioTrack.
 */
public class CameraActivity extends BaseAppCompatActivity {

    /**
     * Taken from the container in onCreate; it gets the listener and cameraConfig there,
     * elapsed-time updates from the thread, and a stop-button click when playback reaches the end.
     */
    public CaptureFragment fragmentCamera;
    public FragmentContainerView fragmentContainer;
    /**
     * Read from the intent; it supplies projectDir, durationMs and the five gains, which are
     * re-read inside the mixing loop, so a gain change shows up within the next block mixed.
     */
    public CameraConfig project;

    static {
        // The static initializer loads the native library when the class loads, before any jni
        // method can be called; without it those calls throw UnsatisfiedLinkError.
        System.loadLibrary("hello-oboe");
    }

    public native void jniOpenFileBass (String filepath);
    public native void jniOpenFileDrum (String filepath);
    public native void jniOpenFileOther (String filepath);
    public native void jniOpenFilePiano (String filepath);
    public native void jniOpenFileVocal (String filepath);

    public native void jniReadFileBass (int[] buffer, int offset, int chunksize);
    public native void jniReadFileDrum (int[] buffer, int offset, int chunksize);
    public native void jniReadFileOther (int[] buffer, int offset, int chunksize);
    public native void jniReadFilePiano (int[] buffer, int offset, int chunksize);
    public native void jniReadFileVocal (int[] buffer, int offset, int chunksize);

    public native void jniSeekFileBass(int i);
    public native void jniSeekFileDrum(int i);
    public native void jniSeekFileOther(int i);
    public native void jniSeekFilePiano(int i);
    public native void jniSeekFileVocal(int i);

    public native void jniCloseFileBass (String filepath);
    public native void jniCloseFileDrum (String filepath);
    public native void jniCloseFileOther (String filepath);
    public native void jniCloseFilePiano (String filepath);
    public native void jniCloseFileVocal (String filepath);

    public Uri inputUri;
    public AudioTrack audioTrack;
    /**
     * Created along with the activity and started at most once, in onCreate, since a Thread cannot
     * be restarted.
     */
    public PlaybackThread playbackThread = new PlaybackThread();
    /**
     * Both flags are volatile because the playback thread reads them while other threads write
     * them: running is written in onDestroy, and playing in a UI-thread runnable and in onDestroy.
     */
    public volatile boolean running = true;
    public volatile boolean playing = false;

    public final int[] bassSamples = new int[2048];
    public final int[] drumSamples = new int[2048];
    public final int[] otherSamples = new int[2048];
    public final int[] pianoSamples = new int[2048];
    public final int[] vocalSamples = new int[2048];
    public final int[] mixedSamples = new int[2048];
    public final short[] outputSamples = new short[2048];
    /**
     * Advanced by 1024 per written block on the playback thread and read on the UI thread for the
     * elapsed time.
     */
    public int readPosition = 0;
    public int totalLength = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout layout = (ConstraintLayout) root;

        try {
            // If locking to portrait throws, the activity carries on in whatever orientation it
            // already has.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception ignored) {}

        fragmentContainer = findViewById(R.id.fragment_container);
        fragmentCamera = fragmentContainer.getFragment();
        if (fragmentCamera != null) {
            fragmentCamera.listener = new CameraActivityCallbacks(this);
        }

        inputUri = getIntent().getParcelableExtra(getString(R.string.input_file));
        // The intent must carry the project extra, since its durationMs is read on the next line.
        project = getIntent().getParcelableExtra(getString(R.string.project));
        // 48 per millisecond matches the 48000 Hz track: a 10000 ms project gives 480000, and
        // readPosition / 48 maps back to milliseconds.
        totalLength = (int) (48 * project.durationMs);

        if (inputUri != null) {
            fragmentCamera.cameraConfig = project;

            // The limiter setup gets the same 48000 rate as the track and runs before the thread
            // can call procLimiter.
            sphereoRT.d().initialize(48000, "SPHEREO_LICENSE_KEY");
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }

            int sampleRate = 48000;
            // The track buffer is the larger of the platform minimum and 8192 bytes; if
            // getMinBufferSize returns a negative error code, 8192 is used.
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 8192), AudioTrack.MODE_STREAM);
            // play() and the thread start only with an initialized track. A track that failed to
            // initialize never becomes so: it is released, and the screen closes with an error.
            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                audioTrack.release();
                audioTrack = null;
                Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            audioTrack.play();
            playbackThread.start();
        }
        else {
            Toast.makeText(this, getString(R.string.no_input_file), Toast.LENGTH_SHORT).show();
            // Without an input Uri the thread is never started, so the join in onDestroy returns
            // at once.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Setting running to false ends the playback loop after its current pass, and the thread
        // is waited for. The five stems are then closed with the paths they were opened with.
        super.onDestroy();
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        running = false;
        try {
            playbackThread.join();
        } catch (InterruptedException ignored) {
        }
        playbackThread = null;
        playing = false;
        jniCloseFileBass(project.projectDir +"/bass.wav");
        jniCloseFileDrum(project.projectDir +"/drum.wav");
        jniCloseFileOther(project.projectDir +"/other.wav");
        jniCloseFilePiano(project.projectDir +"/piano.wav");
        jniCloseFileVocal(project.projectDir +"/vocal.wav");
    }

    @Override public final void onResume() {
        super.onResume();

        fragmentContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE;

                fragmentContainer.setSystemUiVisibility(uiOptions);
            }
        }, 500);
    }

    public final class PlaybackThread extends Thread {

        @Override
        public void run() {
            try {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                // Each stem is opened from projectDir under a fixed name and rewound to 0, once,
                // before the loop begins.
                jniOpenFileBass(project.projectDir +"/bass.wav");
                jniOpenFileDrum(project.projectDir +"/drum.wav");
                jniOpenFileOther(project.projectDir +"/other.wav");
                jniOpenFilePiano(project.projectDir +"/piano.wav");
                jniOpenFileVocal(project.projectDir +"/vocal.wav");
                jniSeekFileBass(0);
                jniSeekFileDrum(0);
                jniSeekFileOther(0);
                jniSeekFilePiano(0);
                jniSeekFileVocal(0);
                // needsMute is true only for the first block given to the limiter and false after
                // that.
                boolean needsMute = true;
                int[] other = otherSamples;
                int[] drum = drumSamples;
                int[] bass = bassSamples;
                int[] piano = pianoSamples;
                int[] vocal = vocalSamples;

                // running is checked once per pass, so the thread ends only after the current pass
                // finishes.
                while (running) {
                    if (playing) {
                        try {
                            // Each playing pass sleeps 5 ms and posts an elapsed-time update; cur
                            // is computed when the runnable runs, so readPosition 96000 shows 2000
                            // ms.
                            Thread.sleep(5);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final int cur = readPosition / 48;
                                    if (fragmentCamera!=null) {
                                        fragmentCamera.updateElapsedTime(cur);
                                    }
                                }
                            });

                            // The position advances in steps of 1024, so the end is seen only on
                            // the pass after the one that crosses totalLength: with 480000, 469
                            // blocks bring it to 480256. The position resets at once, while
                            // playing is cleared later on the UI thread.
                            if (readPosition >= totalLength) {
                                readPosition = 0;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        playing = false;
                                        if (fragmentCamera!=null) {
                                            // The stop button is clicked only if it is visible,
                                            // which hands the end of playback to the fragment's
                                            // click handling.
                                            if (fragmentCamera.binding.stopButton!=null && (fragmentCamera.binding.stopButton!=null&&fragmentCamera.binding.stopButton.getVisibility()==View.VISIBLE)) {
                                                if (fragmentCamera.binding.stopButton!=null)
                                                    fragmentCamera.binding.stopButton.performClick();
                                            }
                                        }
                                    }
                                });
                            }
                            else {
                                jniReadFileVocal(vocal, 1024, 2);
                                jniReadFilePiano(piano, 1024, 2);
                                jniReadFileBass(bass, 1024, 2);
                                jniReadFileDrum(drum, 1024, 2);
                                jniReadFileOther(other, 1024, 2);

                                for (int i = 0; i < 2048; ++i) {
                                    // Each entry is a gain-weighted sum of the five stems,
                                    // truncated to int: vocalGain 1.0 on 1000 plus pianoGain 0.5
                                    // on 2000, with the other terms 0, gives 2000.
                                    mixedSamples[i] = (int) (project.vocalGain * vocal[i] + project.pianoGain * piano[i] + project.bassGain * bass[i] + project.drumGain * drum[i] + project.otherGain * other[i]);
                                }

                                // The limiter reads mixedSamples and fills the 16-bit
                                // outputSamples, with 1024 and the fixed settings shown.
                                sphereoRT.d().procLimiter(mixedSamples, outputSamples, 1024, needsMute, 0.9F, 0.85F, 3.0F);
                                // In stream mode write blocks while the track's buffer is full, so
                                // playback speed, not the 5 ms sleep, paces the loop.
                                audioTrack.write(outputSamples, 0, 2048);

                                needsMute = false;
                                readPosition += 1024;
                            }
                        }
                        catch (Exception ignored) {
                            // Any exception in a playing pass lands here and is dropped; the next
                            // pass starts from the same readPosition because it only advances
                            // after a successful write.
                            ignored.getMessage();
                        }
                    } else {
                        // Wait while paused
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e) {
                // Exceptions outside the inner catches, such as from opening or seeking the stems,
                // end the thread quietly.
                e.getMessage();
            }
        }
    }
}
