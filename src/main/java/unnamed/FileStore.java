package unnamed;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** A file-backed store; ACTIVE_FILES holds the absolute paths open now, guarded by ACTIVE_FILES_LOCK. */
public class FileStore {
	public static final Object ACTIVE_FILES_LOCK = new Object();
	public static final Set<String> ACTIVE_FILES = new HashSet<>();

	/** The store's state cell. */
	public static final class State {
		public Object value;

		public void setValue(Object value) {
			this.value = value;
		}
	}

	public final State state = new State();
	private final File file;

	public FileStore(File file) {
		this.file = file;
		synchronized (ACTIVE_FILES_LOCK) {
			ACTIVE_FILES.add(file.getAbsolutePath());
		}
	}

	public File file() {
		return file;
	}
}
