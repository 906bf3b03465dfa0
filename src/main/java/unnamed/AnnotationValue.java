package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A loaded annotation: its class id and its arguments by name. */
public final class AnnotationValue {
    public final ClassIdentifier classId;
    public final Map<SimpleName, Object> arguments = new LinkedHashMap<>();

    public AnnotationValue(ClassIdentifier classId) {
        this.classId = classId;
    }
}
