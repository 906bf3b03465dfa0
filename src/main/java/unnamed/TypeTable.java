package unnamed;

import java.util.List;

/** The type table of a metadata message. */
public final class TypeTable {
    public final List<Object> types;

    public TypeTable(TypeTableProto proto) {
        this.types = proto.types;
    }
}
