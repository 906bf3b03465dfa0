/*
 * Collects one method's annotations in a list and each parameter's in a list by index, then
 * publishes the non-empty lists into the owner's map. Parameter annotations must all be visited
 * before visitEnd, which does the writing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Collects the annotations of one method and of its parameters. */
public final class MethodVisitor {
    public final MemberVisitor owner;
    public final List annotations = new ArrayList<>();
    private final MemberSignature signature;
    /**
     * A TreeMap, so visitEnd publishes parameters in ascending index order.
     */
    private final Map<Integer, List> parameterAnnotations = new TreeMap<>();

    public MethodVisitor(MemberVisitor owner, MemberSignature signature) {
        this.owner = owner;
        this.signature = signature;
    }

    public ArgumentVisitor visitParameterAnnotation(int index, ClassIdentifier classId, ReflectAnnotationSource source) {
        // Creates the list on an index's first annotation and reuses it after, so the loader adds
        // every annotation of one parameter to the same list.
        List list = parameterAnnotations.computeIfAbsent(index, i -> new ArrayList<>());
        return owner.loader.loadAnnotation(classId, source, list);
    }

    /** Stores the non-empty lists: the method's under its signature, a parameter's under "desc@index". */
    public void visitEnd() {
        if (!annotations.isEmpty()) {
            owner.annotationsBySignature.put(signature, annotations);
        }
        for (Map.Entry<Integer, List> entry : parameterAnnotations.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                // For method foo with desc (I)V, parameter 0's list is stored under name foo and
                // desc (I)V@0.
                owner.annotationsBySignature.put(new MemberSignature(signature.name, signature.desc + "@" + entry.getKey()), entry.getValue());
            }
        }
    }
}
