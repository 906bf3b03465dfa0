package unnamed;

import java.util.ArrayDeque;

/** Creates an ArrayDeque (for a Queue). */
public class DequeFactory implements ObjectFactory {
    public DequeFactory(int kind) {
    }

    @Override
    public Object construct() {
        return new ArrayDeque();
    }
}
