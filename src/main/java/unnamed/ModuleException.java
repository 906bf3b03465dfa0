package unnamed;

/** Module error with a code (21 no context, 12 URI without path, 13 fonts module missing). */
public class ModuleException extends RuntimeException {
	public final int code;

	public ModuleException(int code) {
		this(null, code);
	}

	public ModuleException(String detail, int code) {
		super(detail == null ? "code " + code : detail + " (code " + code + ")");
		this.code = code;
	}
}
