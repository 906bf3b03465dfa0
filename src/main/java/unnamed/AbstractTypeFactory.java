package unnamed;

/** The factory getConstructor returns for an interface or abstract class: it throws the error. */
public class AbstractTypeFactory extends MessageHolder {
    public AbstractTypeFactory(MultiTypeHolder holder, String message, int kind) {
        super(message, kind);
    }
}
