package unnamed;

import java.lang.reflect.Type;

/** A type over a reflective type, rendered with qualified or simple names. */
public class TypeImpl implements TypeLike {
    private final Type type;

    public TypeImpl(Type type) {
        this.type = type;
    }

    public String render(boolean qualified) {
        String name = type.getTypeName();
        return qualified ? name : name.replaceAll("[\\w$]+[.$]", "");
    }
}
