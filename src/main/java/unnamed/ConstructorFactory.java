/*
 * Builds objects by calling a stored constructor with no arguments. Reflective failures are turned
 * into RuntimeException, with the constructor's description in the message.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Creates instances through a no-args constructor that was made accessible. */
public class ConstructorFactory implements ObjectFactory {
    private final Constructor constructor;

    public ConstructorFactory(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            return this.constructor.newInstance();
        } catch (InvocationTargetException e) {
            // Passes getCause as the cause, so callers see the exception the constructor itself
            // threw rather than the reflective wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(this.constructor)
                    + "' with no args", e.getCause());
        } catch (ReflectiveOperationException e) {
            // Other reflective failures, such as instantiating an abstract class or calling an
            // inaccessible constructor, keep the whole exception as the cause.
            throw new RuntimeException("Unexpected failure invoking " + ReflectionHelper.constructorToString(this.constructor), e);
        }
    }
}
