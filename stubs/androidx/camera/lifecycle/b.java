// Stand-in for the CameraX process camera provider (androidx.camera.lifecycle), shrunk name b.
package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b {
	public static final b h = new b();
	public unnamed.CameraSystem e;
	public android.content.Context f;
	/** The camera a bind returns; set by whoever provides cameras. */
	public unnamed.CameraModel camera;
	public final List<unnamed.UseCaseModel> bound = new ArrayList<>();
	public unnamed.DeviceSelector lastSelector;

	public unnamed.CameraModel a(Object owner, unnamed.DeviceSelector selector, unnamed.UseCaseModel... useCases) {
		if (camera == null) throw new IllegalArgumentException("No available camera can be found");
		lastSelector = selector;
		bound.addAll(Arrays.asList(useCases));
		return camera;
	}

	public void c(unnamed.UseCaseModel... useCases) {
		bound.removeAll(Arrays.asList(useCases));
	}
}
