package unnamed;

/** Creates special classes; null for any other id. */
public interface ClassDescriptorFactory {
    ClassDescriptorModel createClass(ClassIdentifier classId);
}
