/*
 * Defers one of many unrelated callback actions behind a single Runnable, so any executor can run
 * it later. The constructor records an integer kind with two untyped objects, and run() switches
 * on the kind, casts both objects to the types that branch expects and performs that action once.
 * The branches cover camera session and device callbacks, surface and resource release, recorder
 * and encoder state, a media player's pending state updates, an RTSP client's handling of incoming
 * messages, and thread setup for tasks. No branch shares state with another; each touches only the
 * objects it was given.
 */
package app.camera.session;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2impl.CameraAvailabilityRegistry;
import camera2impl.DeviceStateCallbacks;
import camera2impl.SessionCallbacks;
import camera2impl.SessionStateDispatcher;

import cameracore.AnalysisUseCase;
import cameracore.CameraResource;
import cameracore.CaptureUseCase;
import cameracore.Logger;
import cameracore.SurfaceRequestHolder;

import cameraimpl.ConfigOwner;
import cameraimpl.OptionsBundle;

import collect.ArrayFrozenList;
import collect.ArrayFrozenMap;
import collect.FrozenList;
import collect.FrozenListMultimap;
import collect.FrozenMap;
import collect.FrozenSet;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.d_2;
import com.google.android.exoplayer2.source.rtsp.e_2;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.android.exoplayer2.source.rtsp.h_2;
import com.google.common.util.concurrent.ListenableFuture;

import components.DeferredSet;

import concurrent.DelegatingScheduler;
import concurrent.PriorityThreadFactory;

import database.InterceptedStatement;

import encoder.EncodedData;
import encoder.EncoderCallback;
import encoder.EncoderEvent;
import encoder.VideoEncoder;
import encoder.VideoEncoder$1;

import futures.SettableResult;

import inject.ComponentFuture;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import options.RequestOptionsHolder;

import player.MalformedDataException;
import player.MediaTimeline;
import player.PlaybackState;
import player.PlayerMessageQueue;
import player.PlaylistTimeline;
import player.SimplePlayer;

import com.google.common.base.Preconditions;

import recorder.VideoRecorder;
import recorder.VideoSource;

import rtsp.PendingRequest;
import rtsp.PlayResponse;
import rtsp.SdpParser;
import rtsp.SessionTiming;
import rtsp.TrackTimingParser;

import scopes.ScopeHolder;

import com.google.common.base.Joiner;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.video.VideoSize;
import video.VideoEvents;

import work.WorkRunner;

/**
 * Each instance carries no behaviour of its own beyond the branch picked by kind, so the same
 * class can stand for many small deferred actions.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the switch branch in run(); the values 0 to 6 and 8 to 25 have their own branch, and
     * 7 or any other value falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; each branch casts it to its own expected type, so a mismatch with
     * kind surfaces as a ClassCastException only when run() executes.
     */
    public final Object target;
    /**
     * Second operand of the action, cast per branch like target; in some branches it may be null,
     * such as the optional second resource in kind 6.
     */
    public final Object argument;

    /**
     * Only stores the three values; nothing is validated until run() casts them.
     */
    public DispatchTask(final int id, final Object tar, final Object any) {
        kind = id;
        target = tar;
        argument = any;
    }

    @Override
    public final void run() {
        // Every branch completes within this one call; nothing is retried or queued again except
        // kind 13, which hands work on to another executor.
        switch (kind) {
            case 0: {
                final SessionHolder session = (SessionHolder) target;
                final androidx.camera.core.impl.l_2 provider = (androidx.camera.core.impl.l_2) argument;
                final SessionHolder.Registry registry = session.registry;
                // The provider is removed from both the primary and the secondary collections, so
                // it is no longer held by either after this runs.
                registry.primary.remove(provider);
                registry.secondary.remove(provider);
                break;
            }
            case 1: {
                final Surface surface = (Surface) target;
                final SurfaceTexture texture = (SurfaceTexture) argument;
                // The Surface is released before the SurfaceTexture it was built over.
                surface.release();
                texture.release();
                break;
            }
            case 2: {
                final SessionCallbacks.SessionActiveListener listener = (SessionCallbacks.SessionActiveListener) target;
                final CameraCaptureSession session = (CameraCaptureSession) argument;
                // Forwards the now-active capture session to the listener's wrapped callback
                // through the shared dispatcher.
                SessionStateDispatcher.dispatchActive(listener.callback, session);
                break;
            }
            case 3: {
                final DeviceStateCallbacks.ExecutorCallback common = (DeviceStateCallbacks.ExecutorCallback) target;
                CameraDevice camera = (CameraDevice) argument;
                // Delivers the opened device to the wrapped state callback on whatever thread runs
                // this task.
                common.stateCallback.onOpened(camera);
                break;
            }
            case 4: {
                final CameraAvailabilityRegistry.CameraAvailabilityListenerHolder holder = (CameraAvailabilityRegistry.CameraAvailabilityListenerHolder) target;
                final String cameraId = (String) argument;
                // Passes the camera id through unchanged to the registered availability callback.
                holder.availabilityCallback.onCameraUnavailable(cameraId);
                break;
            }
            // Hands the future's completer to the options holder, which can complete the future
            // later.
            case 5: {
                ((RequestOptionsHolder) target).attachCompleter((CallbackToFutureAdapter.Completer) argument);
                break;
            }
            case 6: {
                final CameraResource controller = (CameraResource) target;
                final CameraResource controller2 = (CameraResource) argument;
                final AnalysisUseCase.Defaults defaults = AnalysisUseCase.DEFAULT_CONFIG;
                // The first resource is always released; the second is released only when it is
                // not null.
                controller.release();
                if (controller2 != null) {
                    controller2.release();
                }
                break;
            }
            case 8: {
                ((OptionsBundle) target).getClass();
                throw null;
            }
            case 9: {
                final ConfigOwner holder = (ConfigOwner) target;
                final CaptureUseCase.StageRequest arg = (CaptureUseCase.StageRequest) argument;
                final CaptureUseCase.StageProvider synchronizedCaptureStagesProvider = holder.getStageProvider();
                // Both the stage provider and the request must be non-null before start() is
                // called, otherwise a NullPointerException is thrown; the request itself is not
                // passed on.
                Objects.requireNonNull(synchronizedCaptureStagesProvider);
                Objects.requireNonNull(arg);
                synchronizedCaptureStagesProvider.start();
                break;
            }
            case 10: {
                final androidx.camera.core.impl.b1_2 holder = (androidx.camera.core.impl.b1_2) target;
                final androidx.camera.core.impl.b1_2.a_2 cameraErrorListener = (androidx.camera.core.impl.b1_2.a_2) argument;
                holder.a.j(cameraErrorListener);
                break;
            }
            case 11:
                Objects.requireNonNull(target);
                throw null;
            case 12: {
                final VideoRecorder pendingRecord = (VideoRecorder) target;
                final VideoSource.SourceState targetState = (VideoSource.SourceState) argument;
                // The new source state is stored unconditionally, even when it equals the old one;
                // only the follow-up actions depend on whether it changed.
                final VideoSource.SourceState oldState = pendingRecord.videoSourceState;
                pendingRecord.videoSourceState = targetState;
                if (oldState != targetState) {
                    Logger.debug("Recorder", "Video source has transitioned to state: " + targetState);
                    if (targetState == VideoSource.SourceState.INACTIVE) {
                        // Nothing is in progress, so the recorder state is reset right away.
                        if (pendingRecord.inProgressRecording == null) {
                            pendingRecord.resetRecordingState();
                            pendingRecord.setInProgressRecording(null);
                        }
                    } else if (targetState == VideoSource.SourceState.ACTIVE_NON_STREAMING) {
                        // cancel(false) returns true only if the pending stop task had not yet
                        // completed, so the encoder is stopped here only when that task was
                        // cancelled before finishing and an encoder exists.
                        final Future<?> future = pendingRecord.sourceStopFuture;
                        if (future != null
                                && future.cancel(false)
                                && pendingRecord.videoEncoder != null) {
                            VideoRecorder.stopEncoder(pendingRecord.videoEncoder);
                        }
                    }
                } else {
                    Logger.debug("Recorder", "Video source transitions to the same state: " + targetState);
                }
                break;
            }
            case 13: {
                final VideoRecorder recorder = (VideoRecorder) target;
                final EncoderEvent event = (EncoderEvent) argument;
                // The encoder event is not handled on this thread; it is wrapped and queued on the
                // recorder's own executor.
                recorder.executor.execute(new androidx.activity.b_2(event, 5));
                break;
            }
            case 14: {
                final VideoEncoder.CodecCallback callback = (VideoEncoder.CodecCallback) target;
                final Throwable error = (MediaCodec.CodecException) argument;
                int instanceCount = VideoEncoder.CodecCallback.instanceCount;
                final int[] stateMap = VideoEncoder$1.$SwitchMap$encoder$VideoEncoder$State;
                final VideoEncoder videoEncoder = callback.this$0;
                // The switch map translates the encoder's state ordinal into the case labels
                // below, so the labels follow that table rather than the enum order.
                switch (stateMap[videoEncoder.state.ordinal()]) {
                    // States mapped to 1, 8 or 9 ignore the codec error; states mapped to 2
                    // through 7 report it through notifyError with code 1 and the exception's
                    // message; any other mapped value throws.
                    case 1:
                    case 8:
                    case 9:
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        videoEncoder.notifyError(1, error.getMessage(), error);
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + videoEncoder.state);
                }
                break;
            }
            case 15: {
                final EncoderCallback callback = (EncoderCallback) target;
                final EncodedData data = (EncodedData) argument;
                int instanceCount = VideoEncoder.CodecCallback.instanceCount;
                // Passes the encoded output straight to the callback without inspecting it.
                callback.onEncodedData(data);
                break;
            }
            case 16: {
                final androidx.camera.view.d_2 surfaceViewImplementation = (androidx.camera.view.d_2) target;
                final SurfaceRequestHolder surfaceRequest = (SurfaceRequestHolder) argument;
                final androidx.camera.view.d_2.b_2 surfaceRequestCallback = surfaceViewImplementation.f;
                // a() is called before the request and resolution are stored, and d is cleared
                // afterwards, so the callback starts over for each new request.
                surfaceRequestCallback.a();
                surfaceRequestCallback.b = surfaceRequest;
                final Size resolution = surfaceRequest.resolution;
                surfaceRequestCallback.a = resolution;
                surfaceRequestCallback.d = false;

                // When b() returns false, the SurfaceView's holder is given the requested width
                // and height as a fixed size; for example a 1920x1080 request sets a fixed size of
                // 1920 by 1080.
                if (!surfaceRequestCallback.b()) {
                    Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceRequestCallback.this$0.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                }
                break;
            }
            case 17: {
                final InterceptedStatement statement = (InterceptedStatement) target;
                final String sql = (String) argument;
                Intrinsics.checkNotNullParameter(statement, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            }
            case 18: {
                final WorkRunner runner = (WorkRunner) target;
                final Future future = (ListenableFuture) argument;
                // If the runner's own result was cancelled, the dependent future is cancelled too,
                // with interruption allowed; otherwise it is left alone.
                if (runner.resultFuture.value instanceof SettableResult.CancelledState) {
                    future.cancel(true);
                }
                break;
            }
            case 19: {
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                final JobParameters jobParameters = (JobParameters) argument;
                int serviceConstant = JobInfoSchedulerService.a;
                // Tells JobScheduler the job is done and passes false, so no reschedule is
                // requested.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            }
            case 20: {
                final SimplePlayer player = (SimplePlayer) target;
                final PlayerMessageQueue.InfoUpdate playerInfo = (PlayerMessageQueue.InfoUpdate) argument;
                // Acknowledgements accumulate across updates; for example with 3 pending and an
                // update carrying 2, the count drops to 1 and only the discontinuity and
                // play-when-ready reason are recorded, without applying the state.
                player.pendingOperationAcks -= playerInfo.operationAcks;
                if (playerInfo.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = playerInfo.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (playerInfo.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = playerInfo.playWhenReadyChangeReason;
                }
                // The new playback state is applied only once every outstanding operation has been
                // acknowledged.
                if (player.pendingOperationAcks == 0) {
                    final MediaTimeline timeline = playerInfo.playbackState.timeline;
                    // Going from a non-empty timeline to an empty one clears the masked window
                    // index to -1 and the masked position to 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List asList = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The playlist's child timelines must line up one-to-one with the media
                        // source holders, since each holder receives the child at the same index.
                        Preconditions.checkState(asList.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < asList.size(); ++i) {
                            player.mediaSourceHolders.get(i).timeline = (MediaTimeline) asList.get(i);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    long startPositionUs = -9223372036854775807L;
                    // A reported discontinuity counts only if the period changed or the new start
                    // position differs from the current position; the same period at the same
                    // position yields no discontinuity.
                    if (player.hasPendingDiscontinuity) {
                        if (playerInfo.playbackState.periodId.equals(player.playbackState.periodId)
                                && playerInfo.playbackState.startPositionUs == player.playbackState.positionUs) {
                            positionDiscontinuity = false;
                        } else {
                            positionDiscontinuity = true;
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the start position is
                            // shifted by the period's window offset; for example a start of
                            // 5,000,000 us with an offset of 1,000,000 us gives 6,000,000 us.
                            if (!timeline.isEmpty() && !playerInfo.playbackState.periodId.isAd()) {
                                final PlaybackState state = playerInfo.playbackState;
                                final MediaTimeline.Period period = player.period;
                                timeline.getPeriod(state.periodId.periodUid, period);
                                startPositionUs = state.startPositionUs + period.windowOffsetUs;
                            } else {
                                startPositionUs = playerInfo.playbackState.startPositionUs;
                            }
                        }
                    }
                    // The pending flag is cleared whenever the update is applied, whether or not
                    // it turned into a discontinuity.
                    player.hasPendingDiscontinuity = false;
                    player.updatePlaybackInfo(playerInfo.playbackState, 1, player.pendingPlayWhenReadyChangeReason, false,
                            positionDiscontinuity, player.pendingDiscontinuityReason, startPositionUs, -1, false);
                }
                break;
            }
            case 21: {
                Objects.requireNonNull(target);
                int mode = ScopeHolder.mode;
                throw null;
            }
            case 22: {
                final d_2.b_2 listener = (d_2.b_2) target;
                final List parseLines = (List) argument;
                final d_2 client = listener.this$0;
                d_2.c(client, parseLines);
                final Pattern statusLinePattern = h_2.b;
                // The first line decides the direction: a match against the status-line pattern
                // means a response to this client, anything else is treated as a request from the
                // server.
                final boolean isResponse = statusLinePattern.matcher((CharSequence) parseLines.get(0)).matches();
                final d_2.c_2 sender = client.p;
                if (isResponse) {
                    // Response to a request sent by this client.
                    final Matcher matcher = statusLinePattern.matcher((CharSequence) parseLines.get(0));
                    Preconditions.checkArgument(matcher.matches());
                    final String statusCodeText = matcher.group(1);
                    statusCodeText.getClass();
                    // The status code is group 1 of the status line; a non-numeric value throws
                    // NumberFormatException here, outside the try below.
                    final int statusCode = Integer.parseInt(statusCodeText);
                    // Headers are the lines between the first line and the first empty line, and
                    // the body is everything after that empty line, joined with the h_2.h
                    // separator; a message without an empty line after its first line fails the
                    // check.
                    final int index = parseLines.indexOf("");
                    Preconditions.checkArgument(index > 0);
                    final List subList = parseLines.subList(1, index);
                    final e_2.a_2 headersBuilder = new e_2.a_2();
                    headersBuilder.b(subList);
                    final e_2 headers = new e_2(headersBuilder);
                    final String body = Joiner.on(h_2.h).join(parseLines.subList(index + 1, parseLines.size()));
                    final String cSeqText = headers.b("CSeq");
                    cSeqText.getClass();
                    // The CSeq header links the response to the request that was recorded under
                    // the same number; a missing header or a non-numeric value throws here.
                    final int cSeq = Integer.parseInt(cSeqText);
                    final SparseArray<PendingRequest> arrayOfExpectedRequestInfo = client.o;
                    final PendingRequest request = arrayOfExpectedRequestInfo.get(cSeq);
                    // Responses with no matching pending request are dropped; a matched request is
                    // removed first, so a second response with the same CSeq is ignored.
                    if (request != null) {
                        arrayOfExpectedRequestInfo.remove(cSeq);
                        final d_2.e_2 sessionListener = client.a_5;
                        final int method = request.method;
                        try {
                            // Any status other than 200 ends handling in this block, either by
                            // retrying, redirecting or reporting a failure.
                            if (statusCode != 200) {
                                final RtspMediaSource.c_2 failure;
                                if (statusCode == 401) {
                                    // A 401 is retried only once and only when client.s is set: y
                                    // is set after the retry, so a second 401 falls through to the
                                    // failure below.
                                    if (client.s != null && !client.y) {
                                        final String authenticateHeader = e_2.a("WWW-Authenticate");
                                        final FrozenList challenges = headers.a_5.valuesFor(authenticateHeader);
                                        if (challenges.isEmpty()) {
                                            throw MalformedDataException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Challenges are parsed in order and the loop stops at the
                                        // first whose parsed a equals 2; if none does, the last
                                        // one parsed is kept in client.v.
                                        for (int i = 0; i < challenges.size(); ++i) {
                                            client.v = h_2.e((String) challenges.get(i));
                                            if (client.v.a == 2) {
                                                break;
                                            }
                                        }
                                        sender.b();
                                        client.y = true;
                                        return;
                                    }
                                    failure = new RtspMediaSource.c_2(h_2.g(method) + " " + statusCode);
                                } else if (statusCode == 461) {
                                    final String message = h_2.g(method) + " " + statusCode;
                                    final String transport = request.headers.b("Transport");
                                    transport.getClass();
                                    // For a 461 response, the failure type depends on the request:
                                    // method 10 whose Transport header lacks "TCP" produces
                                    // RtspMediaSource.d_2, every other case produces
                                    // RtspMediaSource.c_2.
                                    failure = method == 10 && !transport.contains("TCP")
                                            ? new RtspMediaSource.d_2(message)
                                            : new RtspMediaSource.c_2(message);
                                } else if (statusCode == 301 || statusCode == 302) {
                                    // On a 301 or 302 redirect, w is reset to 0 unless it holds
                                    // -1.
                                    if (client.w != -1) {
                                        client.w = 0;
                                    }
                                    final String location = headers.b("Location");
                                    if (location == null) {
                                        ((f_2.a_2) sessionListener).c("Redirection without new location.", null);
                                        return;
                                    }
                                    // The client's stored URI and the value in s are both replaced
                                    // from the Location header before a new request with method 2
                                    // is sent there, carrying the current t value and no extra
                                    // headers.
                                    final Uri parse = Uri.parse(location);
                                    client.q = h_2.f(parse);
                                    client.s = h_2.d(parse);
                                    final Uri q = client.q;
                                    final String t = client.t;
                                    sender.c(sender.a(2, t, ArrayFrozenMap.EMPTY, q));
                                    return;
                                } else {
                                    failure = new RtspMediaSource.c_2(h_2.g(method) + " " + statusCode);
                                }
                                d_2.a(client, failure);
                                return;
                            }
                            // After a 200, several methods need no further action, and the rest
                            // feed the listener or advance the client.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    // The response body is parsed as SDP and handed to the
                                    // listener together with the status code.
                                    listener.a(new androidx.lifecycle.w_2(statusCode, SdpParser.parse(body)));
                                    return;
                                case 4: {
                                    // The Public header is read into a list; if client.u is
                                    // already set, the reply is ignored.
                                    final List publicMethods = FrozenList.copyOf(h_2.b(headers.b("Public")));
                                    if (client.u != null) {
                                        return;
                                    }
                                    // An empty Public list is taken as no restriction, so method 2
                                    // is requested both when the list is empty and when it names
                                    // method 2; otherwise an error is reported.
                                    if (publicMethods.isEmpty() || publicMethods.contains(2)) {
                                        final Uri q = client.q;
                                        final String t = client.t;
                                        sender.c(sender.a(2, t, ArrayFrozenMap.EMPTY, q));
                                        return;
                                    }
                                    ((f_2.a_2) sessionListener).c("DESCRIBE not supported.", null);
                                    return;
                                }
                                case 5:
                                    listener.b();
                                    return;
                                case 6: {
                                    final String range = headers.b("Range");
                                    // A missing Range header falls back to the default timing
                                    // rather than failing.
                                    final SessionTiming timing = range == null ? SessionTiming.DEFAULT : SessionTiming.parse(range);
                                    ArrayFrozenList trackTimings;
                                    try {
                                        final String rtpInfo = headers.b("RTP-Info");
                                        // Track timings are optional: a missing RTP-Info header or
                                        // one that fails to parse both yield an empty list, so a
                                        // 200 reply always reaches the listener.
                                        if (rtpInfo == null) {
                                            final FrozenList.EmptyIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                                            trackTimings = ArrayFrozenList.EMPTY;
                                        } else {
                                            trackTimings = TrackTimingParser.parse(client.q, rtpInfo);
                                        }
                                    } catch (MalformedDataException parseError) {
                                        final FrozenList.EmptyIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                                        trackTimings = ArrayFrozenList.EMPTY;
                                    }
                                    listener.c(new PlayResponse(timing, trackTimings));
                                    return;
                                }
                                case 10: {
                                    final String session = headers.b("Session");
                                    final String transport = headers.b("Transport");
                                    // A reply to method 10 without both Session and Transport is
                                    // treated as malformed and reported through the catch below.
                                    if (session == null || transport == null) {
                                        throw MalformedDataException.create("Missing mandatory session or transport header", null);
                                    }
                                    final h_2.b_2 sessionHeader = h_2.c(session);
                                    // The state in w must not be -1 here; a violation throws
                                    // IllegalStateException, which the catch below does not
                                    // handle.
                                    Preconditions.checkState(client.w != -1);
                                    client.w = 1;
                                    client.t = sessionHeader.a;
                                    client.d();
                                    return;
                                }
                                // An unknown method code throws IllegalStateException, which is
                                // also not caught here.
                                default:
                                    throw new IllegalStateException();
                            }
                        } catch (MalformedDataException | IllegalArgumentException ex) {
                            d_2.a(client, new RtspMediaSource.c_2(ex));
                        }
                    }
                } else {
                    // Request sent by the server: answered with 405.
                    final CharSequence requestLine = (CharSequence) parseLines.get(0);
                    // The request line must match the request pattern; the method and the URI are
                    // parsed only to reject bad input, and their results are discarded.
                    final Matcher matcher2 = h_2.a.matcher(requestLine);
                    Preconditions.checkArgument(matcher2.matches());
                    final String group = matcher2.group(1);
                    group.getClass();
                    h_2.a(group);
                    final String group2 = matcher2.group(2);
                    group2.getClass();
                    Uri.parse(group2);
                    final int index2 = parseLines.indexOf("");
                    Preconditions.checkArgument(index2 > 0);
                    final List subList2 = parseLines.subList(1, index2);
                    final e_2.a_2 requestHeadersBuilder = new e_2.a_2();
                    requestHeadersBuilder.b(subList2);
                    final e_2 requestHeaders = new e_2(requestHeadersBuilder);
                    Joiner.on(h_2.h).join(parseLines.subList(index2 + 1, parseLines.size()));
                    final String cSeqText = requestHeaders.b("CSeq");
                    cSeqText.getClass();
                    final int cSeq = Integer.parseInt(cSeqText);
                    final d_2 senderClient = sender.this$0;
                    // The reply headers are built from the client's c and t values and echo the
                    // request's CSeq, which must be present for the check that follows.
                    final e_2.a_2 responseHeadersBuilder = new e_2.a_2(senderClient.c, senderClient.t, cSeq);
                    final e_2 responseHeaders = new e_2(responseHeadersBuilder);
                    Preconditions.checkArgument(responseHeaders.b("CSeq") != null);
                    final FrozenList.Builder<String> lines = new FrozenList.Builder<>();
                    // The reply always has status 405 "Method Not Allowed", whatever the server
                    // asked for.
                    lines.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    final FrozenListMultimap headerValues = responseHeaders.a_5;
                    final FrozenMap headerMap = headerValues.map;
                    // The header map's key set is built once and cached on the map, so later
                    // lookups reuse it.
                    FrozenSet headerNames = headerMap.cachedKeySet;
                    if (headerNames == null) {
                        headerNames = headerMap.createKeySet();
                        headerMap.cachedKeySet = headerNames;
                    }
                    final Iterator iterator = headerNames.itemIterator();
                    while (iterator.hasNext()) {
                        final String headerName = (String) iterator.next();
                        final FrozenList values = headerValues.valuesFor(headerName);
                        // Each value of a header becomes its own "name: value" line, so a header
                        // with two values yields two lines.
                        for (int j = 0; j < values.size(); ++j) {
                            lines.add(Util.formatInvariant("%s: %s", headerName, values.get(j)));
                        }
                    }
                    // Two empty strings end the line list after the headers; no body lines are
                    // added.
                    lines.add("");
                    lines.add("");
                    final ArrayFrozenList response = lines.build();
                    d_2.c(senderClient, response);
                    senderClient.r.c(response);
                    // The next CSeq is kept above any number the server used; for example with a_5
                    // at 3 and an incoming CSeq of 7, it becomes 8, while an incoming 2 leaves it
                    // at 3.
                    sender.a_5 = Math.max(sender.a_5, cSeq + 1);
                }
                break;
            }
            case 23: {
                final VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) target;
                final VideoSize dimensions = (VideoSize) argument;
                int sdkLevel = Util.SDK_INT;
                // Forwards the new dimensions directly to the listener.
                dispatcher.listener.onFrameDimensions(dimensions);
                break;
            }
            case 24: {
                final DeferredSet lazySet = (DeferredSet) target;
                final ComponentFuture future2 = (ComponentFuture) argument;
                Object value = future2;
                // The lock on the set object makes the check of resolvedValues and the add a
                // single step.
                synchronized (lazySet) {
                    Set set;
                    // While values are unresolved, the future itself is kept among the pending
                    // providers; once resolved, the future's value is fetched and added instead.
                    if (lazySet.resolvedValues == null) {
                        set = lazySet.pendingProviders;
                    } else {
                        set = lazySet.resolvedValues;
                        value = future2.get();
                    }
                    set.add(value);
                }
                break;
            }
            case 25: {
                final PriorityThreadFactory factory = (PriorityThreadFactory) target;
                final Runnable task = (Runnable) argument;
                // Priority and StrictMode policy apply to the thread running this task, and they
                // are set before the wrapped task runs so it starts under them.
                android.os.Process.setThreadPriority(factory.threadPriority);
                final StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
                break;
            }
            default: {
                // The default branch also handles kind 7 and any value with no branch of its own.
                final Runnable task = (Runnable) target;
                final DelegatingScheduler.Completer completer = (DelegatingScheduler.Completer) argument;
                // A normal return skips the completer; only an exception from the task reaches it.
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((DelegatingScheduler.ResultCompleter) completer).this$0.setFailure(e);
                    // The failure is recorded on the completer's owner before the same exception
                    // is rethrown to the caller.
                    throw e;
                }
            }
        }
    }
}
