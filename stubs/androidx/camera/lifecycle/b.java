// Stand-in for the CameraX process camera provider (androidx.camera.lifecycle), shrunk name b.
package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class b {
	public static final b h = new b();
	public unnamed.CameraSystem e;
	public android.content.Context f;
	public final List<unnamed.UseCaseModel> bound = new ArrayList<>();
	/** The device's cameras by id, each made on first bind. */
	private final Map<String, DeviceCamera> cameras = new HashMap<>();

	public unnamed.CameraModel a(Object owner, unnamed.DeviceSelector selector, unnamed.UseCaseModel... useCases) {
		for (unnamed.CameraIdFilter filter : selector.getFilters()) {
			if (filter.getKind() == 1) {
				bound.addAll(Arrays.asList(useCases));
				return cameras.computeIfAbsent(filter.getValue(), id -> new DeviceCamera());
			}
		}
		throw new IllegalArgumentException("No available camera can be found");
	}

	public void c(unnamed.UseCaseModel... useCases) {
		bound.removeAll(Arrays.asList(useCases));
	}
}
