/*
 * Shared state for the method visitors it creates: each gets its own signature, loads annotations
 * through loader and writes the results into annotationsBySignature.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Visits the members of a class and collects their annotations by signature. */
public final class MemberVisitor {
    public final AnnotationLoader loader;
    public final Map annotationsBySignature;
    public final Map constants;

    public MemberVisitor(AnnotationLoader loader, HashMap memberAnnotations, HashMap memberConstants) {
        this.loader = loader;
        this.annotationsBySignature = memberAnnotations;
        this.constants = memberConstants;
    }

    public MethodVisitor visitMethod(SimpleName name, String desc) {
        // Each call makes a fresh visitor; visiting one method twice lets the later visitEnd
        // overwrite the earlier entries.
        return new MethodVisitor(this, new MemberSignature(name.asString(), desc));
    }
}
