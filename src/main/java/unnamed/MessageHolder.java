package unnamed;

/** An ObjectFactory that cannot create its type: construct throws with the stored message. */
public class MessageHolder implements ObjectFactory {
    public final String message;
    public final int kind;

    public MessageHolder(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new RuntimeException(this.message);
    }
}
