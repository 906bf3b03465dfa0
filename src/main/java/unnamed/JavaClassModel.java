package unnamed;

/** The Java model of a reflected class. */
public final class JavaClassModel implements ClassModel {
    public final Class javaClass;

    public JavaClassModel(Class javaClass) {
        this.javaClass = javaClass;
    }

    public QualifiedName fqName() {
        return new QualifiedName(javaClass.getName());
    }
}
