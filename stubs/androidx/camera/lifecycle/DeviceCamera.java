// Stand-in for a device camera as the CameraX provider (b) hands it out on bind: its own info and
// control, keeping the zoom, torch and exposure index that were set.
package androidx.camera.lifecycle;

import unnamed.CameraControlModel;
import unnamed.CameraInfoModel;
import unnamed.CameraModel;
import unnamed.ExposureInfo;
import unnamed.StateSource;
import unnamed.ZoomInfo;

public final class DeviceCamera implements CameraModel, CameraInfoModel, CameraControlModel {
	/** The camera has a flash unit until a test's own call takes it away. */
	public boolean hasFlash = true;
	private final StateSource state = new StateSource("OPEN");
	private final StateSource zoom = new StateSource(new ZoomInfo(1f));
	private final StateSource torch = new StateSource(0);
	private int exposureIndex;

	@Override public CameraInfoModel info() { return this; }
	@Override public CameraControlModel control() { return this; }
	@Override public StateSource cameraState() { return state; }
	@Override public StateSource zoomState() { return zoom; }
	@Override public StateSource torchState() { return torch; }
	@Override public ExposureInfo exposureState() { return new ExposureInfo(exposureIndex); }
	@Override public boolean hasFlashUnit() { return hasFlash; }
	@Override public void setZoomRatio(float ratio) { zoom.post(new ZoomInfo(ratio)); }
	@Override public void enableTorch(boolean on) { torch.post(on ? 1 : 0); }
	@Override public void setExposureIndex(int index) { exposureIndex = index; }
}
