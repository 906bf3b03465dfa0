/*
 * Adapts a reflected method to the member interface and builds its value parameters from the
 * generic parameter types on each call.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** A reflected method as a callable member. */
public final class CallableMember implements MemberDescriptor {
    private final Method method;

    public CallableMember(Method method) {
        this.method = method;
    }

    @Override
    public Method method() {
        return method;
    }

    @Override
    public List parameters() {
        List<ValueParameter> result = new ArrayList<>();
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < types.length; i++) {
            // Each parameter gets its zero-based position, and a method with no parameters yields
            // an empty list.
            result.add(new ValueParameterImpl(i, new TypeRef(types[i])));
        }
        return result;
    }
}
