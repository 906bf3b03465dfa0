package unnamed;

import java.util.ArrayList;

/** Creates an ArrayList (for any other Collection). */
public class ListFactory implements ObjectFactory {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}
