package unnamed;

/** A declared classifier. */
public interface Classifier {
}
