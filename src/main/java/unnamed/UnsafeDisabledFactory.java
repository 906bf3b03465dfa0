package unnamed;

/** The factory getConstructor returns when only Unsafe could create the type and it is disabled. */
public class UnsafeDisabledFactory extends MessageHolder {
    public UnsafeDisabledFactory(MultiTypeHolder holder, String message, int kind) {
        super(message, kind);
    }
}
