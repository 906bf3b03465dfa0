package unnamed

/** A camera failure with a domain, an id and a message, as reported to JS. */
open class CameraFault(val domain: String, val id: String, message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /** A numbered fault: kind 0 means the value is the error code itself. */
    constructor(value: Any?, kind: Int) : this("camera", if (kind == 0) "code-$value" else "code-$kind", "Camera error $value ($kind)", null)
}

/**
 * A session setup error. With kind 0 the value is the error code (e.g. 3 = no permission);
 * otherwise the value is the unsupported setting and kind the error code.
 */
class CameraSetupError(val value: Any?, val kind: Int) : CameraFault(value, kind) {
    /** The setting named by value (a stabilization mode or a frame rate) is not supported. */
    constructor(value: Any?) : this(value, 1)
}
