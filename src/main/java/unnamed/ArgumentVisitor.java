package unnamed;

/** Receives the arguments of one annotation, then its end. */
public interface ArgumentVisitor {
    void visit(SimpleName name, Object value);

    void visitEnd();
}
