package unnamed;

import java.util.List;

/** The types a metadata message refers to by index. */
public final class TypeTableProto {
    public final List<Object> types;

    public TypeTableProto(List<Object> types) {
        this.types = types;
    }
}
