/*
 * Second step of the session-opening chain. Once the awaited future resolves, apply ignores the
 * value and opens a session through CaptureSessionFactory.open with the device, output config and
 * surfaces captured at construction. callback must really be a SessionFactoryHolder, because apply
 * casts it back to read its factory.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import app.camera.session.CaptureSessionFactory;
import app.camera.session.SessionFactoryHolder;

import com.google.common.util.concurrent.AsyncFunction;

import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

import sessionparams.SessionOutputConfig;

/**
 * Opens the session through {@link CaptureSessionFactory} once the preceding future completes.
 */
public final class SessionOpener implements AsyncFunction<Object, Object> {

	public final CaptureSessionController.SessionCallback callback;
	public final CameraDevice cameraDevice;
	public final SessionOutputConfig outputConfig;
	public final List surfaces;

	public SessionOpener(SessionFactoryHolder factoryHolder, CameraDevice cameraDevice, SessionOutputConfig outputConfig, List list) {
		callback = factoryHolder;
		this.cameraDevice = cameraDevice;
		this.outputConfig = outputConfig;
		surfaces = list;
	}

	@Override
	public final ListenableFuture apply(Object obj) {
		CaptureSessionFactory factory = ((SessionFactoryHolder) callback).factory;
		return CaptureSessionFactory.open(factory, cameraDevice, outputConfig, surfaces);
	}
}
