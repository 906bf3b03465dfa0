package unnamed;

/** Marker for an action passed to ActionHandler.handle. */
public interface Action {
}
