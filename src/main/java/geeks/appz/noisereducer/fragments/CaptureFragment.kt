/*
 * Captures microphone audio while showing a live camera preview. When the fragment reaches
 * CREATED, a coroutine probes the back and front cameras and records which of four video qualities
 * each supports. onViewCreated waits for that probe, builds the quality picker, and binds a
 * Preview and a VideoCapture use case to the view lifecycle. The record button drives a separate
 * MediaRecorder that writes Opus audio in an OGG container into a new project folder, and each tap
 * starts, pauses or resumes it. The shared fields cameraCapabilities, selectedCameraIndex,
 * qualityIndex, isRecording, isPaused and currentState carry state between these steps and the
 * elapsed-time display.
 */
package geeks.appz.noisereducer.fragments

import android.content.res.Configuration
import android.media.MediaRecorder
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.concurrent.futures.await
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.RecyclerAdapter
import app.media.AppNavigator.dpToPx
import app.camera.CameraConfig
import capture.SelectorClickListener
import capture.StopRecordingListener
import capture.ToggleRotateListener
import capture.TouchFocusListener
import commands.CommandRunner
import model.CameraListener
import views.CaptureBinding
import geeks.appz.noisereducer.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import common.ConfigStore
import java.io.File
import kotlin.math.min

class CaptureFragment : Fragment() {

    /**
     * Lazy, so the context is only needed on first use, after the fragment is attached.
     */
    private val mainExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    /**
     * Filled by the init coroutine, back camera first, then front. A lens gets an entry only if it
     * exists and its probe binding did not throw, so the list can hold zero, one or two entries.
     */
    @JvmField val cameraCapabilities = mutableListOf<CameraCapability>()

    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var binding: CaptureBinding
    /**
     * Assigned only in bindCaptureUsecase, so reading it before a bind has run throws.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Position within the current camera's qualities list. It marks the highlighted row in the
     * picker and is clamped to the list's range before each bind.
     */
    @JvmField var qualityIndex = DEFAULT_QUALITY_IDX
    @JvmField var selectedCameraIndex = 0
    /**
     * Holds the last code passed to showUiState (0, 1 or 2). It stays -1 until then, and
     * updateElapsedTime picks the idle timer background only when it is 0.
     */
    private var currentState = -1
    @JvmField var requestedState = -1
    private var elapsedTime = 0
    @JvmField var isRecording = false
    @JvmField var isPaused = false
    @JvmField var listener: CameraListener? = null
    lateinit var cameraConfig: CameraConfig
    /**
     * Awaited once by onViewCreated and then set to null, so a recreated view binds at once with
     * the capabilities already gathered.
     */
    private var job: Deferred<Unit>? = null
    @JvmField var switchRotation: Float? = 0F


    /**
     * Starts as an unconfigured instance. Each new recording replaces it with a configured
     * recorder, and pause and resume act on whatever instance it holds at that moment.
     */
    @JvmField var mediaRecorder: MediaRecorder? = MediaRecorder()

    // Recording states shown by the UI
    enum class RecordingState {
        // showUI handles IDLE, RECORDING and FINALIZED; RECOVERY falls into its logging else
        // branch and changes nothing.
        IDLE,
        RECORDING,
        FINALIZED,
        RECOVERY
    }

    data class CameraCapability(val camSelector: CameraSelector, val qualities: List<Quality>)


    /**
     * These integer codes feed showUiState, which has branches for 0, 1 and 2 only.
     */
    private val pausedState: Int = 1
    @JvmField val recordingState: Int = 2
    private val finalizedState: Int = 3
    /**
     * updateElapsedTime makes the timer visible when this is true or null and hides it when it is
     * false.
     */
    var timerHidden: Boolean? = false

    /**
     * Observed in onViewCreated, where each new value is written into errorText.
     */
    private val errorMessage: MutableLiveData<String> = MutableLiveData()

    init {
        // lifecycleScope is usable from construction, and whenCreated suspends until the fragment
        // is at least CREATED, so requireContext and requireActivity do not throw inside.
        job = lifecycleScope.async {
            lifecycle.whenCreated {
                val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
                // Clears any use cases already bound through the process-wide provider before
                // probing.
                cameraProvider.unbindAll()

                for (camSelector in arrayOf(
                    CameraSelector.DEFAULT_BACK_CAMERA, CameraSelector.DEFAULT_FRONT_CAMERA
                )) {
                    // A failure on one lens is only logged and the loop continues, so a broken
                    // front camera still leaves the back camera usable.
                    try {
                        // Binding without use cases only exposes the camera info to query its capabilities
                        if (cameraProvider.hasCamera(camSelector)) {
                            // This probe binding is tied to the activity's lifecycle; the
                            // unbindAll in bindCaptureUsecase later removes it.
                            val camera = cameraProvider.bindToLifecycle(requireActivity(), camSelector)
                            // Keeps only UHD, FHD, HD and SD, in the order returned. For example,
                            // a camera reporting FHD, HD and SD yields exactly those three
                            // entries.
                            QualitySelector.getSupportedQualities(camera.cameraInfo).filter { quality ->
                                listOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD).contains(quality)
                            }.also {
                                cameraCapabilities.add(CameraCapability(camSelector, it))
                            }
                        }
                    } catch (exc: Exception) {
                        Log.e(TAG, "Camera Face $camSelector is not supported")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The switch, record and stop controls start disabled; bindCaptureUsecase enables them
        // through setControlsEnabled once binding succeeds or fails.
        binding.cameraButton.visibility = View.INVISIBLE
        binding.cameraButton.let { cameraButton ->
            cameraButton.setOnClickListener(ToggleRotateListener(this, cameraButton))
            cameraButton.isEnabled = false
        }
        binding.toggleButton?.let { toggleButton ->
            toggleButton.setOnClickListener {
                toggleRecording()
            }
            toggleButton.isEnabled = false
        }
        binding.stopButton?.let { stopButton ->
            stopButton.setOnClickListener(StopRecordingListener(this, stopButton))
            stopButton.visibility = View.INVISIBLE
            stopButton.isEnabled = false
        }
        errorMessage.observe(viewLifecycleOwner) {
            binding.errorText.text = it
        }
        // Placeholder text that stays until showUI writes a status or a later value replaces it.
        errorMessage.value = getString(R.string.camera_starting)
        // Launched in the view's scope, so a view destroyed mid-setup cancels the pending setup
        // and bind.
        viewLifecycleOwner.lifecycleScope.launch {
            // Wait until the camera capabilities are known
            job?.await()
            job = null
            setupQualityList()
            bindCaptureUsecase()
        }
    }

    private suspend fun bindCaptureUsecase() {
        val cameraProvider =
            ProcessCameraProvider.getInstance(requireContext()).await()

        // The list is empty when no lens exists or every probe threw. Finishing the activity is
        // the only handling for that case.
        if (cameraCapabilities.isEmpty()) {
            Log.i(TAG, "Error: This device does not have any camera, bailing out")
            requireActivity().finish()
            return
        }

        // The modulo wraps the camera index for the selector; with two cameras, an index of 3
        // selects entry 1.
        val camSelector =
            cameraCapabilities[selectedCameraIndex % cameraCapabilities.size].camSelector
        // qualityIndex is kept within this camera's filtered list; DEFAULT_QUALITY_IDX picks its
        // second entry, or the only one of a camera with a single quality.
        qualityIndex = min(qualityIndex, cameraCapabilities[selectedCameraIndex].qualities.size - 1)
        val quality = cameraCapabilities[selectedCameraIndex].qualities[qualityIndex]
        val qualitySelector = QualitySelector.from(quality)

        // Fits the preview's shape to the chosen quality. For a 16:9 quality the ratio is "V,9:16"
        // in portrait and "H,16:9" in landscape, and SD gives "V,3:4" or "H,4:3".
        binding.previewView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val orientation = requireContext().resources.configuration.orientation
            val (aspectRatioW, aspectRatioH) = when {
                arrayOf(Quality.UHD, Quality.FHD, Quality.HD).contains(quality) -> Pair(16, 9)
                quality == Quality.SD -> Pair(4, 3)
                else -> {
                    // The init probe keeps only these four qualities, so entries from
                    // cameraCapabilities do not reach this branch.
                    throw UnsupportedOperationException()
                }
            }
            val aspectRatio = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                "V,${aspectRatioH}:${aspectRatioW}"
            } else {
                "H,${aspectRatioW}:${aspectRatioH}"
            }
            dimensionRatio = aspectRatio
        }

        // Touches on the preview go to TouchFocusListener, which receives this fragment.
        binding.previewView.setOnTouchListener(TouchFocusListener(this))

        // create the use cases

        val preview = Preview.Builder()
            .setTargetAspectRatio(
                when {
                    // Uses the same quality-to-ratio mapping as the layout above, so the preview
                    // frames match the view's shape.
                    arrayOf(Quality.UHD, Quality.FHD, Quality.HD).contains(quality) -> AspectRatio.RATIO_16_9
                    quality == Quality.SD -> AspectRatio.RATIO_4_3
                    else -> throw UnsupportedOperationException()
                }
            ).build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // The selector names exactly one quality, taken from qualities[qualityIndex].
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        videoCapture = VideoCapture.withOutput(recorder)
        // bind the use cases to camera

        try {
            // Drops every earlier binding, including the activity-scoped probe bindings from init,
            // before binding to the view lifecycle.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this.viewLifecycleOwner, camSelector, videoCapture, preview
            )
        } catch (exc: Exception) {
            // reset the controls on the UI
            Log.e(TAG, "Use case binding failed", exc)

            // On failure the UI returns to idle with the exception text. The selection resets to
            // the first camera and default quality and the picker is rebuilt, but no second bind
            // is attempted.
            val msg = "bindToLifecycle failed: $exc"
            setControlsEnabled(true)
            showUI(RecordingState.IDLE, msg)

            // reset our selection
            selectedCameraIndex = 0
            qualityIndex = DEFAULT_QUALITY_IDX
            setupQualityList()
        }
        // Runs after both the success and the failure path, so the controls always end up enabled
        // apart from the limits set inside setControlsEnabled.
        setControlsEnabled(true)
    }

    fun setupQualityList() {
        // Each row shows CommandRunner.qualityName of its quality. The row at qualityIndex is
        // drawn selected and copies its label into hintText, and a click hands the row position to
        // SelectorClickListener.
        val qualities = cameraCapabilities[selectedCameraIndex].qualities
        val qualityText = qualities.map { CommandRunner.qualityName(it) }
        val recyclerView = binding.qualitySelection
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = RecyclerAdapter(
            ArrayList(qualityText),
            R.layout.layout_item,
            { holderView, qcString, position ->
                holderView.findViewById<TextView>(R.id.quality_title)?.text = qcString
                holderView.isSelected = position == qualityIndex
                if (position == qualityIndex) {
                    binding.hintText?.text = qcString
                }
                holderView.setOnClickListener(SelectorClickListener(qualityText, position, recyclerView, this))
            })
        recyclerView.adapter = adapter
        // Left disabled here; setControlsEnabled re-enables it when the current camera offers more
        // than one quality.
        recyclerView.isEnabled = false
    }

    private fun pauseRecording() {
        Log.d(TAG_LOG, "pause: ")
        // Acts only during an unpaused recording with a recorder present. It sets requestedState
        // to the paused code, shows layout 1, then marks the recording paused.
        if (isRecording && !isPaused) {
            mediaRecorder?.let {
                it.pause()
                requestedState = pausedState
                showUiState(requestedState)
                isPaused = true
            }
        }
    }

    /**
     * The record control: starts recording the voice (over the backing track) to a new project
     * folder's audio.ogg, or pauses or resumes the recording.
     */
    private fun toggleRecording() {
        // Successive taps run start, then pause, then resume, then pause again, decided by
        // isPaused first and isRecording second.
        if (isPaused) {
            mediaRecorder?.resume()
            isPaused = false
            // Code 0 lays out the wide two-button control with the stop button visible.
            showUiState(0)
        } else if (isRecording) {
            pauseRecording()
        } else {
            // The millisecond timestamp gives each take its own folder, for example
            // projects/<projectId>_<current millis>/audio.ogg.
            val folder = File(requireContext().filesDir, "projects/" + cameraConfig.projectId + "_" + System.currentTimeMillis())
            folder.mkdirs()
            cameraConfig.outputFile = File(folder, "audio.ogg").path
            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // output file, then prepare before start. Out of order it throws
            // IllegalStateException. If prepare or start throws, the exception leaves this method
            // before isRecording is set.
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.OGG)
                setAudioEncoder(MediaRecorder.AudioEncoder.OPUS)
                setOutputFile(cameraConfig.outputFile)
                prepare()
                start()
            }
            isRecording = true
            showUiState(0)
        }
    }

    /**
     * An empty status clears errorText; any other status replaces it.
     */
    private fun showUI(state: RecordingState, status: String = "") {
        binding.let { ui ->
            when (state) {
                RecordingState.IDLE -> {
                    // Code 2 gives the narrow layout with the toggle centered and the stop button
                    // hidden.
                    showUiState(recordingState)

                    ui.cameraButton.visibility = View.VISIBLE
                    ui.qualitySelection.visibility = View.VISIBLE
                    if (status.isEmpty()) {
                        ui.hintText?.visibility = View.VISIBLE
                        ui.errorText.text = String()
                    } else {
                        ui.hintText?.visibility = View.VISIBLE
                        ui.errorText.text = status
                    }
                }

                RecordingState.RECORDING -> {
                    ui.cameraButton.visibility = View.INVISIBLE
                    ui.qualitySelection.visibility = View.INVISIBLE
                    ui.hintText?.visibility = View.INVISIBLE

                    showUiState(0)

                    if (status.isEmpty()) {
                        ui.toggleButton?.isEnabled = true
                        ui.stopButton?.isEnabled = true
                        ui.errorText.text = String()
                    } else {
                        ui.toggleButton?.isEnabled = true
                        ui.stopButton?.isEnabled = true
                        ui.errorText.text = status
                    }
                }

                RecordingState.FINALIZED -> {
                    showUiState(recordingState)
                    // Unlike the other branches, this writes status into errorText even when it is
                    // empty.
                    ui.errorText.text = status
                }

                else -> {
                    Log.e(TAG, "Error: showUI($state) is not supported")
                    return
                }
            }
        }
    }

    // Function to show the UI state
    fun showUiState(uiState: Int) {
        // Codes 0 and 1 both widen the controls to 140dp, pin the toggle left and the stop button
        // right, and show the stop button. They differ in the toggle icon and in reporting idle as
        // true (0) or false (1). Code 2 narrows the controls to 70dp, centers the toggle and hides
        // stop. Any other code changes nothing, including currentState.
        binding.let { ui ->
            if (uiState == 0) { // IDLE state
                currentState = uiState
                listener?.onIdleStateChanged(true)

                ui.toggleButton?.setImageResource(R.drawable.ic_start_recording)

                // dpToPx converts 140dp to pixels for the device's density.
                ui.controls?.layoutParams?.width = dpToPx(requireContext(), 140f)
                // Align toggleButton to the left edge of the controls
                ui.toggleButton?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = R.id.controls
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                }

                // Align stopButton to the right edge of the controls
                ui.stopButton?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = R.id.controls
                }

                ui.stopButton?.setImageResource(R.drawable.ic_cancel)

                ui.stopButton?.visibility = View.VISIBLE
            } else if (uiState == 1) { // PAUSED state
                currentState = uiState
                listener?.onIdleStateChanged(false)

                ui.toggleButton?.setImageResource(R.drawable.ic_record)

                ui.controls?.layoutParams?.width = dpToPx(requireContext(), 140f)

                // Align toggleButton to the left edge of the controls
                ui.toggleButton?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = R.id.controls
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                }

                // Align stopButton to the right edge of the controls
                ui.stopButton?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = R.id.controls
                }

                ui.stopButton?.setImageResource(R.drawable.ic_cancel)

                ui.stopButton?.visibility = View.VISIBLE
            } else if (uiState == 2) { // RECORDING state
                currentState = uiState
                listener?.onIdleStateChanged(false)

                ui.controls?.layoutParams?.width = dpToPx(requireContext(), 70f)

                ui.toggleButton?.setImageResource(R.drawable.ic_record)

                // Center toggleButton within the controls
                ui.toggleButton?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = R.id.controls
                    rightToRight = R.id.controls
                }

                // Align stopButton to the right edge of the controls
                ui.stopButton?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = R.id.controls
                }

                ui.stopButton?.setImageResource(R.drawable.ic_cancel)

                ui.stopButton?.visibility = View.INVISIBLE
            }
        }
    }

    fun updateElapsedTime(elapsedMillis: Int) {
        // Any exception in this method, including reading binding or cameraConfig before they are
        // set, is caught and the update is skipped.
        elapsedTime = elapsedMillis

        try {
            binding.let { ui ->
                if (ui.elapsedTimeText == null) {
                    return
                }
                ui.elapsedTimeText!!.visibility = if (timerHidden == false) View.INVISIBLE else View.VISIBLE

                // Set the appropriate background based on the recording state
                if (currentState == 0) {
                    // IDLE state
                    ui.elapsedTimeText!!.setBackgroundResource(R.drawable.capsule_background)
                } else {
                    ui.elapsedTimeText!!.setBackgroundResource(R.drawable.capsule_background_timer)
                }

                // Elapsed time is capped at the total duration. For example, 75000 ms against a
                // durationMs of 60000 gives min(75, 60), so both sides show 60 seconds.
                val elapsedFormatted =
                    ConfigStore.formatDuration(min(elapsedTime / 1000L, cameraConfig.durationMs / 1000))
                val totalDurationFormatted = ConfigStore.formatDuration(cameraConfig.durationMs / 1000)

                // Create a SpannableString with the elapsed time and total duration
                val formattedTime = "$elapsedFormatted / $totalDurationFormatted"
                val spannableString = SpannableString(formattedTime)
                // context is null once the fragment is detached, and then no color is resolved.
                val white = context?.let { ContextCompat.getColor(it, R.color.white) }

                val totalStart = formattedTime.lastIndexOf(totalDurationFormatted!!)
                val totalEnd = totalDurationFormatted.length + totalStart
                try {
                    // Color the "/ total" part of the text
                    val totalColorSpan = white?.let { ForegroundColorSpan(it) }
                    // totalStart - 2 steps back over "/ " before the total, so the colored span
                    // covers "/ total". A failure to set the span is ignored and the text is still
                    // shown.
                    spannableString.setSpan(totalColorSpan, totalStart - 2, totalEnd, 0)
                } catch (e: Exception) {
                }

                // Set the spannable text to the TextView
                ui.elapsedTimeText!!.text = spannableString
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Enables or disables the switch, picker, record and stop controls together. Whatever the
     * flag, it hides the hint and the picker, and a tap on the hint then toggles the picker's
     * visibility. For example, a single back camera offering FHD and HD leaves the switch disabled
     * and the picker enabled.
     */
    fun setControlsEnabled(enabled: Boolean) = binding.run {
        cameraButton.isEnabled = enabled
        qualitySelection.isEnabled = enabled
        hintText?.visibility = View.INVISIBLE
        qualitySelection.visibility = View.INVISIBLE

        hintText?.setOnClickListener {
            val qualityList = this@CaptureFragment.binding.qualitySelection
            qualityList.visibility =
                if (qualityList.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
        toggleButton?.isEnabled = enabled
        stopButton?.isEnabled = enabled
        // Switching cameras needs at least two probed cameras.
        if (cameraCapabilities.size <= 1) {
            cameraButton.isEnabled = false
        }
        if (cameraCapabilities[selectedCameraIndex].qualities.size <= 1) {
            qualitySelection.isEnabled = false
        }
    }

    companion object {
        private const val TAG = "CaptureFragment"
        private const val TAG_LOG = "camera_log"
        const val DEFAULT_QUALITY_IDX = 1

        @JvmStatic
        suspend fun bindCameraUseCases(fragment: CaptureFragment) = fragment.bindCaptureUsecase()
    }
}
