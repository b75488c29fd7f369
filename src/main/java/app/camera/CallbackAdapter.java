/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a target object
 * with an integer kind, and each interface method casts target to the type it expects. Only
 * attachCompleter and invoke switch on kind; every other method ignores it. The token path does
 * the most work: then(Object) stores a new token on its TokenManager, reschedules the refresh,
 * notifies both listener sets and returns a finished Task. A target of the wrong type for the
 * method being called fails with ClassCastException at the cast.
 */
package app.camera;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.util.Range;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import analytics.AnalyticsController;

import app.camera.session.TaggedRunnable;
import app.component.ComponentBase;
import app.component.TokenProvider;

import com.google.android.exoplayer2.util.ListenerSet;

import cameracore.CaptureFlow;
import cameracore.DeferredCompleter;

import capture.CaptureRequestState;

import codec.CodecInfo;
import codec.WebSocketClient;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import consent.ConsentError;

import deferred.ComponentFuture;
import deferred.ComponentProvider;

import eventmetrics.DropInfo;

import geeks.appz.noisereducer.ConsentHelper;
import geeks.appz.noisereducer.MainActivity2;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

import interop.InteropHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import logging.LogTag;

import logs.DeferredLogSource;
import logs.LogListener;
import logs.LogSource;

import com.google.android.gms.common.util.ArrayUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Format;

import mediautil.RowLoader;
import com.google.android.exoplayer2.util.Util;

import playback.PlaybackListener;

import seek.BinarySeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import store.EventStore;

import com.google.android.exoplayer2.text.CueGroup;

import threads.ThreadPools;

import token.AppCheckToken;
import token.RefreshScheduler;
import token.TokenManager;
import token.TokenResult;

import tokenapi.TokenInterop;
import tokenapi.TokenResultListener;

import upload.UploadScheduler;

import video.RecordingState;

/**
 * Multi-purpose callback adapter: {@link #target}'s type and behaviour depend on {@link #kind} and the method.
 */
public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, CaptureFlow.Step.Listener, DeferredCompleter.Callback, ListenerSet.Event, EventStore.CursorRowHandler, RowLoader.RowLoaderCallback, BinarySeeker.TimestampConverter, WebSocketClient.Scorer, SuccessContinuation, LogSource, Continuation, ComponentProvider.ComponentCallback, com.google.firebase.storage.p_2.a_2, ConsentHelper.ConsentCallback, ActivityResultCallback {

	/**
	 * Consulted only by attachCompleter and invoke; CaptureSessionController builds its adapter
	 * with kind 0.
	 */
	public final int kind;
	/**
	 * Cast to a different type by each method, so the caller must supply an object that matches
	 * the method that will be invoked.
	 */
	public final Object target;

	public CallbackAdapter(Object obj, int kind) {
		this.kind = kind;
		target = obj;
	}

	/**
	 * SuccessContinuation step for a new token. The executor task is queued before currentToken is
	 * replaced, and listeners run after both the token and the refresh time are updated, so they
	 * see the new state.
	 */
	@Override
	public final Task then(Object result) {
		TokenManager tokenManager = (TokenManager) target;
		ComponentBase token = (ComponentBase) result;
		tokenManager.executor.execute(new TaggedRunnable(21, tokenManager, token));
		tokenManager.currentToken = token;
		RefreshScheduler refresher = tokenManager.refresher;
		// getClass works as a null check, throwing before any refresh scheduling if the manager
		// has no refresher.
		refresher.getClass();
		AppCheckToken appCheckToken;
		if (token instanceof AppCheckToken) {
			appCheckToken = (AppCheckToken) token;
		} else {
			// Tokens of any other ComponentBase type are reparsed from their token string to get a
			// received time and lifetime.
			appCheckToken = AppCheckToken.fromToken(token.getToken());
		}

		// Refresh at half the lifetime plus 5 minutes; if that passes expiry, 1 minute before expiry
		long nextRefresh = appCheckToken.receivedAtMillis + (long) (appCheckToken.expiresInMillis * 0.5D) + 300000L;
		refresher.nextRefreshMillis = nextRefresh;
		long expiry = appCheckToken.receivedAtMillis + appCheckToken.expiresInMillis;
		// Example: received at 0 with a 400,000 ms lifetime gives 200,000 + 300,000 = 500,000,
		// which passes the 400,000 expiry, so it becomes 340,000. A 3,600,000 ms lifetime gives
		// 2,100,000 and is kept.
		if (refresher.nextRefreshMillis > expiry) {
			refresher.nextRefreshMillis = expiry - 60000L;
		}

		// All token-changed listeners are told first; then every result listener gets one shared
		// TokenResult built from the same token.
		Iterator tokenListeners = tokenManager.tokenListeners.iterator();

		while (tokenListeners.hasNext()) {
			((TokenProvider.TokenListener) tokenListeners.next()).onTokenChanged();
		}

		TokenResult tokenResult = TokenResult.from(token);
		Iterator resultListeners = tokenManager.resultListeners.iterator();

		while (resultListeners.hasNext()) {
			((TokenResultListener) resultListeners.next()).onResult(tokenResult);
		}

		// Returns an already completed Task so the chain continues with the same token.
		return Tasks.forResult(token);
	}

	/**
	 * Forwards a task's outcome to the target TaskCompletionSource; the trySet calls leave an
	 * already completed source unchanged. An unsuccessful task that reports no exception sets
	 * nothing and leaves the source pending.
	 */
	@Override
	public final Object then(Task task) {
		TaskCompletionSource completionSource = (TaskCompletionSource) target;
		ExecutorService executor = ThreadPools.executor;
		if (task.isSuccessful()) {
			completionSource.trySetResult(task.getResult());
		} else if (task.getException() != null) {
			completionSource.trySetException(task.getException());
		}

		return null;
	}

	@Override
	public final void onActivityResult(Object resultObject) {
		SplitActivity activity = (SplitActivity) target;
		Map<String, Boolean> result = (Map<String, Boolean>) resultObject;
		String[] requiredPermissions = SplitActivity.REQUIRED_PERMISSIONS;
		activity.getClass();
		boolean isGranted = true;

		// Only denials of permissions listed in REQUIRED_PERMISSIONS count; denials of any other
		// permission are ignored.
		for (String permission : result.keySet()) {
			boolean isGranted2 = result.get(permission);
			if (ArrayUtils.contains(SplitActivity.REQUIRED_PERMISSIONS, permission) && !isGranted2) {
				isGranted = false;
				break;
			}
		}
		// An empty result map clicks nothing, and because isGranted stays true it also opens no
		// settings screen.
		if (isGranted && !result.isEmpty()) {
			View button = activity.cameraButton;
			if (button != null) {
				// Simulates a tap so the camera button's click handler runs once all required
				// permissions are granted.
				button.performClick();
			}
		}
		if (!isGranted) {
			// On any required denial, opens this app's system details screen and shows a long
			// toast.
			Intent intent = new Intent();
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
			intent.setData(uri);
			activity.startActivity(intent);
			Toast.makeText(activity, activity.getString(R.string.permissions_required), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Cursor row handler: for each remaining row, column 0 is read as the id and column 1 as the
	 * tag, and the row is recorded as a failure with MESSAGE_TOO_OLD. The cursor is advanced from
	 * its current position and is not closed here.
	 */
	@Override
	public final Object apply(Object object) {
		EventStore taskRepository = (EventStore) target;
		Cursor cursor = (Cursor) object;
		LogTag logTag = EventStore.logTag;
		while (cursor.moveToNext()) {
			int id = cursor.getInt(0);
			String tag = cursor.getString(1);
			DropInfo.RetryPolicy schedulingInfo = DropInfo.RetryPolicy.MESSAGE_TOO_OLD;
			taskRepository.recordFailure(id, schedulingInfo, tag);
		}
		return null;
	}

	/**
	 * Passes the storage task held in target to o_2.c.a, then hands the snapshot to the
	 * OnSuccessListener supplied as object.
	 */
	@Override
	public final void b(Object object, com.google.firebase.storage.n_2.a_2 snapshot) {
		com.google.firebase.storage.n_2 storageTask = (com.google.firebase.storage.n_2) target;
		OnSuccessListener successListener = (OnSuccessListener) object;
		HashMap<Integer, HashSet<Integer>> hashMap = com.google.firebase.storage.n_2.j;
		storageTask.getClass();
		com.google.firebase.storage.o_2.c.a(storageTask);
		successListener.onSuccess(snapshot);
	}

	/**
	 * Resolver for CallbackToFutureAdapter: stores the completer so its owner can finish the
	 * future later, and returns a label for the future's description. Kind 0 expects a
	 * CaptureSessionController, kind 3 a CaptureRequestState, and any other kind an
	 * AtomicReference.
	 */
	@Override
	public final Object attachCompleter(CallbackToFutureAdapter.Completer completerHandle) {
		switch (this.kind) {
			case 0:
				CaptureSessionController captureSessionController = (CaptureSessionController) target;
				// The controller's capture callback later completes this completer on the first
				// capture start or cancels it on a sequence abort.
				captureSessionController.pendingCompleter = completerHandle;
				return "WaitForRepeatingRequestStart[" + captureSessionController + "]";
			case 3:
				((CaptureRequestState) target).completer = completerHandle;
				return "CaptureCompleteFuture";
			default:
				AtomicReference reference = (AtomicReference) target;
				Range<Long> range = RecordingState.defaultRange;
				reference.set(completerHandle);
				return "mReleasedFuture";
		}
	}

	/**
	 * Converts microseconds to a FLAC sample index clamped to the stream. Example: 2,500,000 us at
	 * 44,100 Hz gives 2,500,000 * 44,100 / 1,000,000 = 110,250. Times past the end give
	 * totalSamples - 1, and negative times give 0.
	 */
	@Override
	public final long toTargetTime(long timeUs) {
		FlacStreamMetadata streamInfo = (FlacStreamMetadata) target;
		return Util.constrainValue(((timeUs * ((long) streamInfo.sampleRate)) / 1000000), 0L, streamInfo.totalSamples - 1);
	}

	/**
	 * Scores a codec for the target Format: 1 when its MIME type matches and it supports the
	 * format, otherwise 0.
	 */
	@Override
	public final int score(Object object) {
		Format format = (Format) target;
		CodecInfo codecInfo = (CodecInfo) object;
		Pattern pattern = WebSocketClient.pattern;
		// Throws NullPointerException for a null codec before any comparison.
		codecInfo.getClass();
		boolean mimeMatches = false;
		String formatMime = format.sampleMimeType;
		String codecMime = codecInfo.mimeType;
		if (codecMime.equals(formatMime)) {
			mimeMatches = true;
		} else {
			// Falls back to the MIME type that resolveMimeType derives from the format; if neither
			// matches, the score is 0 at once.
			if (!codecMime.equals(WebSocketClient.resolveMimeType(format))) {
				return 0;
			}
			mimeMatches = true;
		}
		return (mimeMatches && codecInfo.isFormatSupported(format, false)) ? 1 : 0;
	}

	/**
	 * Locks the AnalyticsController so the type check and both additions happen together with
	 * respect to other code holding that lock. While eventLogger is a DeferredLogSource, the
	 * listener is also queued in pendingEvents.
	 */
	@Override
	public final void addListener(LogListener listener) {
		AnalyticsController setInvalidate = (AnalyticsController) target;
		synchronized (setInvalidate) {
			if (setInvalidate.eventLogger instanceof DeferredLogSource) {
				setInvalidate.pendingEvents.add(listener);
			}
			setInvalidate.eventLogger.addListener(listener);
		}
	}

	@Override
	public final Object execute() {
		UploadScheduler uploadScheduler = (UploadScheduler) target;
		uploadScheduler.store.cleanUp();
		return null;
	}

	/**
	 * Publishes the resolved TokenInterop into the holder's AtomicReference when the deferred
	 * component becomes available.
	 */
	@Override
	public final void onProviderReady(ComponentFuture componentFuture) {
		InteropHolder holder = (InteropHolder) target;
		TokenInterop interop = (TokenInterop) componentFuture.get();
		AtomicReference atomicReference = holder.provider;
		atomicReference.set(interop);
	}

	/**
	 * Runs whether or not consent failed: an error is only logged, and ad initialisation still
	 * depends only on canRequestAds.
	 */
	public final void onConsentResult(ConsentError error) {
		MainActivity2 mainActivity2 = (MainActivity2) target;
		int defaultTab = MainActivity2.defaultTab;
		mainActivity2.getClass();
		if (error != null) {
			Log.d("ump_log", "consentError not null: " + String.format("%s: %s", new Object[]{Integer.valueOf(error.errorCode), error.message}));
		}
		Log.d("ump_log", "startGame");
		if (mainActivity2.consentManager.consentInformation.canRequestAds()) {
			Log.d("ump_log", "initializeMobileAdsSdk()1");
			mainActivity2.initializeMobileAdsSdk2();
		}
		// The privacy-options check is made twice, once for the log and once for the branch.
		boolean privacyOptionsRequired = mainActivity2.consentManager.isPrivacyOptionsRequired();
		Log.d("ump_log", "privacy required? " + privacyOptionsRequired);
		if (mainActivity2.consentManager.isPrivacyOptionsRequired()) {
			Log.d("ump_log", "invalidateOptionsMenu");
			// Asks the activity to recreate its options menu.
			mainActivity2.invalidateOptionsMenu();
		}
	}

	/**
	 * Called once per listener by a ListenerSet; a listener that does not implement the interface
	 * expected for this kind raises ClassCastException.
	 */
	@Override
	public final void invoke(Object listener) {
		// Kind 8 passes a List and kind 9 a CueGroup. Any other kind only null-checks the listener.
		switch (this.kind) {
			case 8:
				List list = (List) target;
				((Player.Listener) listener).onCues(list);
				break;
			case 9:
				CueGroup payload = (CueGroup) target;
				((Player.Listener) listener).onCues(payload);
				break;
			default:
				((PlaybackListener) listener).getClass();
		}


	}
}
