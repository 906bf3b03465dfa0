package unnamed;

/** A type parameter: its position and the declaration that owns it. */
public interface TypeParameter extends Classifier {
    int index();

    DeclarationRef owner();
}
