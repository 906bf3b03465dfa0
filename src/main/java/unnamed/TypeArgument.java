package unnamed;

/** A type argument: a projection of a type, or a star when variance is null. */
public class TypeArgument implements TypeArgumentModel {
    public final ProjectionVariance variance;
    public final TypeLike type;

    public TypeArgument(ProjectionVariance variance, TypeLike type) {
        this.variance = variance;
        this.type = type;
    }
}
