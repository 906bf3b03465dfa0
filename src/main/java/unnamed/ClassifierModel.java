package unnamed;

/** A declared classifier of the Java model. */
public interface ClassifierModel {
}
