package unnamed;

/** A declaration that owns type parameters. */
public interface DeclarationRef {
}
