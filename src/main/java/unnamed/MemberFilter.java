package unnamed;

/** Keeps the members its predicate accepts. */
public class MemberFilter {
    public final UnaryFunction predicate;

    public MemberFilter(UnaryFunction predicate) {
        this.predicate = predicate;
    }
}
