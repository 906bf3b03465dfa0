package unnamed;

/** Multi-role holder: target is what the role works on. Kind 13 is the enqueuer that needs no thread of its own. */
public class GenericHolder implements BufferEnqueuer {
	public Object target;
	public final int kind;

	public GenericHolder(Object target, int kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public void start() {
	}

	@Override
	public void shutdown() {
	}
}
