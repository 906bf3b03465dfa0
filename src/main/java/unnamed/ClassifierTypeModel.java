package unnamed;

/** A Java type that names a classifier; ClassifierTypeBase implements it. */
public interface ClassifierTypeModel {
}
