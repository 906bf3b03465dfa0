package unnamed;

import java.util.List;

/** A callable member with value parameters. */
public interface CallableBase {
    List parameters();
}
