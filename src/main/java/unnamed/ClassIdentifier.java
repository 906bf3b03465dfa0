package unnamed;

/** A class id: its package and its (dotted, for nested classes) relative name. */
public final class ClassIdentifier {
    private final QualifiedName packageFqName;
    private final QualifiedName relativeName;

    public ClassIdentifier(QualifiedName packageFqName, QualifiedName relativeName) {
        this.packageFqName = packageFqName;
        this.relativeName = relativeName;
    }

    public QualifiedName packageFqName() {
        return packageFqName;
    }

    /** The id of the enclosing class, or null for a top-level class. */
    public ClassIdentifier outerClassId() {
        QualifiedName parent = relativeName.parent();
        return parent.isRoot() ? null : new ClassIdentifier(packageFqName, parent);
    }

    public SimpleName shortClassName() {
        String name = relativeName.asString();
        return SimpleName.of(name.substring(name.lastIndexOf('.') + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassIdentifier && ((ClassIdentifier) o).packageFqName.equals(packageFqName)
                && ((ClassIdentifier) o).relativeName.equals(relativeName);
    }

    @Override
    public int hashCode() {
        return packageFqName.hashCode() * 31 + relativeName.hashCode();
    }
}
