/*
 * Adapts a reflected Method to name and parameter models, computing both anew on each call rather
 * than caching them.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** The Java model of a reflected method. */
public final class JavaMethodModel {
    private final Method method;

    public JavaMethodModel(Method method) {
        this.method = method;
    }

    public Method member() {
        return method;
    }

    public SimpleName name() {
        return SimpleName.of(method.getName());
    }

    /**
     * Makes one parameter model per declared parameter type, in order, each wrapping a class model
     * of that type; a method with no parameters gives an empty list.
     */
    public ArrayList<ValueParameterModel> valueParameters() {
        ArrayList<ValueParameterModel> result = new ArrayList<>();
        for (Class type : method.getParameterTypes()) {
            result.add(new ValueParameterModel(new ClassifierTypeBase(new JavaClassModel(type))));
        }
        return result;
    }
}
