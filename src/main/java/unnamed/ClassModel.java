package unnamed;

/** A Java class; JavaClassModel is its only implementation. */
public interface ClassModel extends ClassifierModel {
}
