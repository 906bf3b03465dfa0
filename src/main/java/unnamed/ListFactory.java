package unnamed;

import java.util.ArrayList;

/** Creates an ArrayList (for any other Collection). */
public class ListFactory implements ObjectFactory {
    public ListFactory(int kind) {
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}
