package unnamed;

/** An ObjectFactory that cannot create its type: construct throws with the stored message. */
public class MessageHolder implements ObjectFactory {
    private final String message;

    public MessageHolder(String message, int kind) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new RuntimeException(this.message);
    }
}
