package unnamed;

/** A type constructor. */
public interface TypeNode {
    Classifier getClassifier();
}
