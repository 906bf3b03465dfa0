package unnamed;

/** Finds the metadata of a class. */
public interface ClassDataFinder {
    ClassData findClassData(ClassIdentifier classId);
}
