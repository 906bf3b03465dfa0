package unnamed;

/** Decides when two declarations' type parameters stand for each other. */
public final class DescriptorEquivalence {
    public static final DescriptorEquivalence INSTANCE = new DescriptorEquivalence();

    private DescriptorEquivalence() {
    }

    /**
     * Equal parameters are equivalent. Otherwise they must sit at the same index of owners the
     * callback accepts; two parameters of one owner only count when copies are allowed.
     */
    public boolean areTypeParametersEquivalent(TypeParameter a, TypeParameter b, boolean allowCopies, EquivalenceCallback callback) {
        if (a.equals(b)) {
            return true;
        }
        if (!allowCopies && a.owner() == b.owner()) {
            return false;
        }
        return a.index() == b.index() && callback.test(a.owner(), b.owner());
    }
}
