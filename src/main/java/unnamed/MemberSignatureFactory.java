/*
 * Creates a field's signature from its name and descriptor, the same shape as a method's.
 */
package unnamed;

public final class MemberSignatureFactory {
    private MemberSignatureFactory() {
    }

    public static MemberSignature forField(String name, String desc) {
        return new MemberSignature(name, desc);
    }
}
