package unnamed;

import android.view.View;

/** Holds a view and its event dispatcher; prepare() resolves the dispatcher from its supplier. */
public class TextEventSource {
	public final View view;
	public final int surfaceId;
	public Object dispatcher;
	private final ValueSupplier supplier;

	public TextEventSource(View view, int surfaceId, ValueSupplier supplier) {
		this.view = view;
		this.surfaceId = surfaceId;
		this.supplier = supplier;
	}

	public void prepare() {
		if (dispatcher == null) {
			dispatcher = supplier.get();
		}
	}
}
