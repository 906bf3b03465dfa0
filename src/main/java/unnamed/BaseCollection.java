package unnamed;

import java.util.AbstractCollection;

/** Collection whose elements print through DispatchFunction kind 10. */
public abstract class BaseCollection<E> extends AbstractCollection<E> {
}
