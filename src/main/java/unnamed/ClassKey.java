package unnamed;

import java.util.Objects;

/** The cache key of a class deserialization; the class data is optional. */
public final class ClassKey {
    public final ClassIdentifier classId;
    public final ClassData classData;

    public ClassKey(ClassIdentifier classId, ClassData classData) {
        this.classId = classId;
        this.classData = classData;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassKey && ((ClassKey) o).classId.equals(classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode();
    }
}
