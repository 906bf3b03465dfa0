package unnamed;

import java.lang.reflect.Method;

/** A callable member backed by a reflected method. */
public interface MemberDescriptor extends CallableBase {
    Method method();
}
