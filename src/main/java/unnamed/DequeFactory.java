package unnamed;

import java.util.ArrayDeque;

/** Creates an ArrayDeque (for a Queue). */
public class DequeFactory implements ObjectFactory {
    public final int kind;

    public DequeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new ArrayDeque();
    }
}
