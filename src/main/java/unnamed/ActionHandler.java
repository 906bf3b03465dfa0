/*
 * Abstract callback base: each subclass decides what handle does with the Action it receives.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void handle(Action action);
}
