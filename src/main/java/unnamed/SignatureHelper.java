/*
 * Builds the JVM signature of a member's reflected method.
 */
package unnamed;

import java.lang.reflect.Method;

public final class SignatureHelper {
    private SignatureHelper() {
    }

    /** The JVM signature "owner/Internal.name(params)return" of the member. */
    public static String signatureOf(MemberDescriptor member) {
        Method method = member.method();
        // The owner is the method's declaring class with slashes. For example, Map.size gives
        // "java/util/Map.size()I", the key form SpecialMembers uses.
        StringBuilder builder = new StringBuilder(method.getDeclaringClass().getName().replace('.', '/'))
                .append('.').append(method.getName()).append('(');
        for (Class type : method.getParameterTypes()) {
            builder.append(ReflectHelpers.descriptorOf(type));
        }
        return builder.append(')').append(ReflectHelpers.descriptorOf(method.getReturnType())).toString();
    }
}
