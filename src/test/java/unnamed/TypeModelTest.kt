/*
 * Tests for copying type models with new arguments, attributes or annotations, and for the
 * operations reached through DispatchFunction. There, run pairs a receiver with a kind number and
 * one argument, and each assert checks what that pair returns. Many checks use assertSame, so a
 * helper that returns an equal copy instead of the same instance fails them. Some results depend
 * on setup order, such as package lookup working only after DeserializationComponents is built
 * around the provider.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Runtime retention lets loadsAnnotations read Tag by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Tag(val value: String)

/**
 * Each Tag value marks one place: c on the constructor parameter, f on the field, m on the method
 * and p on its parameter. This lets the annotation test tell which signature received which tag.
 */
class Annotated(@param:Tag("c") val a: Int) {
    @field:Tag("f")
    @JvmField
    var f = 0

    @Tag("m")
    fun m(@Tag("p") x: Int) {
    }

    /**
     * An inner class's constructor takes the outer Annotated first, which moves the String
     * parameter to index 1.
     */
    inner class Inner(@param:Tag("i") s: String)
}

/**
 * values(Int) shares its name with the generated values() but not its signature, so the member
 * filter keeps it.
 */
enum class Level { A; fun values(i: Int) = i }

class TypeModelTest {
    /**
     * OUT projection of String, reused as the argument in several tests.
     */
    private val arg = TypeArgument(ProjectionVariance.OUT, TypeImpl(String::class.java))
    /**
     * Builds a simple type "C" with empty attributes and false as its last flag. The flexible
     * upper bound in the copy test passes true.
     */
    private fun simple(vararg args: TypeArgumentModel) = TypeModelFactory.simpleType(TypeAttrs.EMPTY, "C", args.toList(), false)
    /**
     * Makes a DispatchFunction for one receiver and kind and invokes it with a single argument.
     */
    private fun run(receiver: Any?, kind: Int, p0: Any?) = DispatchFunction(receiver, kind).invoke(p0)
    /**
     * Annotation owner with no annotations; only the type parameter resolver uses it.
     */
    private val owner = object : DeclarationOwner {
        override fun getAnnotations(): AnnotationSet = EmptyAnnotationSet.instance
    }

    @Test
    fun copiesTypesWithNewArgumentsAndAnnotations() {
        val type = simple()
        // Both helpers return a simple type as is, not a copy.
        assertSame(type, asSimpleType(type))
        assertSame(type, copyWithDefaults(type))
        val copy = copyWithArguments(type, listOf(arg), type.attributes())
        assertEquals(listOf(arg), copy.arguments())
        val attrs = TypeAttrs(null)
        // An empty argument list keeps the existing arguments, while the attributes are still
        // replaced.
        val swapped = copyWithArguments(copy, emptyList(), attrs)
        assertEquals(listOf(arg), swapped.arguments())
        assertSame(attrs, swapped.attributes())
        val error = ErrorTypeModel("E", null, "kind", emptyList(), true, "x")
        val errorCopy = copyWithArguments(error, listOf(arg), type.attributes()) as ErrorTypeModel
        assertEquals(listOf(arg), errorCopy.arguments())
        // Copying an error type keeps its format parameters.
        assertEquals(listOf("x"), errorCopy.formatParams.toList())
        val flexible = TypeModelFactory.flexibleType(simple(), TypeModelFactory.simpleType(TypeAttrs.EMPTY, "C", emptyList(), true))
        val star = TypeArgument(null, null)
        // The lower bound takes the new arguments; the upper bound takes its own list, here one
        // star.
        val flexibleCopy = copyWithArgumentsAndAnnotations(flexible, listOf(arg), newArgumentsForUpperBound = listOf(star)) as FlexibleTypeModel
        assertEquals(listOf(arg), flexibleCopy.lowerBound.arguments())
        assertEquals(listOf(star), flexibleCopy.upperBound.arguments())
        val annotated = TypeModelFactory.simpleType(TypeAttrs(AnnotationList(listOf<Any>("a"))), "C", emptyList(), false)
        // An empty AnnotationList comes back as the shared EmptyAnnotationSet.
        assertSame(EmptyAnnotationSet.instance, copyWithArgumentsAndAnnotations(annotated, newAnnotations = AnnotationList(ArrayList())).getAnnotations())
        try {
            // A flexible type is not simple, so asSimpleType throws IllegalStateException.
            asSimpleType(flexible)
            fail()
        } catch (expected: IllegalStateException) {
            assertTrue(expected.message!!.startsWith("This is should be simple type"))
        }
    }

    @Test
    fun rendersTypeArguments() {
        // A star (both parts null) renders as "*". An invariant argument renders as the type
        // alone, and IN and OUT add "in " or "out ".
        assertEquals("*", run(null, 11, TypeArgument(null, null)))
        assertEquals("java.lang.String", run(null, 11, TypeArgument(ProjectionVariance.INVARIANT, TypeImpl(String::class.java))))
        assertEquals("in java.lang.String", run(null, 11, TypeArgument(ProjectionVariance.IN, TypeImpl(String::class.java))))
        assertEquals("out java.lang.String", run(null, 11, arg))
        // The type part is rendered through its own toString.
        assertEquals("X", run(null, 11, TypeArgument(ProjectionVariance.INVARIANT, object : TypeLike { override fun toString() = "X" })))
    }

    @Test
    fun resolvesTypes() {
        val module = ModuleScope(BuiltInTypes(TypeRef(Any::class.java)))
        // With built-ins for primitive int, the result's raw type is IntArray.
        assertEquals(IntArray::class.java, (run(BuiltInTypes(TypeRef(Int::class.javaPrimitiveType)), 12, module) as TypeRef).rawType)
        assertEquals(List::class.java, (run(ClassRef(List::class.java), 24, module) as TypeRef).rawType)
        val ref = TypeRef(String::class.java)
        // The same TypeRef instance comes back, and a null module makes the call fail.
        assertSame(ref, run(ref, 25, module))
        assertTrue(runCatching { run(ref, 25, null) }.isFailure)
    }

    @Test
    fun filtersMembers() {
        val timeUnit = JavaClassModel(java.util.concurrent.TimeUnit::class.java)
        // For the TimeUnit enum, values() and valueOf(String) are excluded, an ordinary method is
        // kept and a synthetic one is excluded.
        assertEquals(false, run(timeUnit, 13, timeUnit.javaClass.getMethod("values")))
        assertEquals(false, run(timeUnit, 13, timeUnit.javaClass.getMethod("valueOf", String::class.java)))
        assertEquals(true, run(timeUnit, 13, timeUnit.javaClass.getMethod("toDays", Long::class.javaPrimitiveType)))
        assertEquals(false, run(timeUnit, 13, timeUnit.javaClass.declaredMethods.first { it.isSynthetic }))
        assertEquals(true, run(JavaClassModel(Level::class.java), 13, Level::class.java.getMethod("values", Int::class.javaPrimitiveType)))
        val keepAll = MemberFilter { true }
        val annotation = Class.forName("java.lang.annotation.Annotation")
        // toString, equals and hashCode of Annotation are dropped even when the filter keeps
        // everything. annotationType follows the filter's answer.
        assertEquals(false, run(keepAll, 18, JavaMethodModel(annotation.getMethod("toString"))))
        assertEquals(false, run(keepAll, 18, JavaMethodModel(annotation.getMethod("equals", Any::class.java))))
        assertEquals(false, run(keepAll, 18, JavaMethodModel(annotation.getMethod("hashCode"))))
        assertEquals(false, run(MemberFilter { false }, 18, JavaMethodModel(annotation.getMethod("annotationType"))))
        assertEquals(true, run(keepAll, 18, JavaMethodModel(annotation.getMethod("annotationType"))))
        val size = CallableMember(Collection::class.java.getMethod("size"))
        // size matches itself but not String.isEmpty.
        assertEquals(true, run(size, 14, size))
        assertEquals(false, run(CallableMember(String::class.java.getMethod("isEmpty")), 14, size))
    }

    @Test
    fun findsClosestPackageSetting() {
        val settings = PackageSettings(linkedMapOf(QualifiedName("a") to 1, QualifiedName("a.b") to 2))
        // The most specific enclosing entry wins: a.b.c takes a.b's 2, not a's 1. A name with no
        // enclosing entry gives null.
        assertEquals(2, run(settings, 15, QualifiedName("a.b")))
        assertEquals(2, run(settings, 15, QualifiedName("a.b.c")))
        assertNull(run(settings, 15, QualifiedName("x")))
    }

    @Test
    fun loadsAnnotations() {
        val tag = Annotated::class.java.getMethod("m", Int::class.javaPrimitiveType).getAnnotation(Tag::class.java)
        // The Tag instance becomes an AnnotationValue whose "value" argument is "m".
        val mapped = run(LazyAnnotations(null, false), 16, AnnotationNode(tag)) as AnnotationValue
        assertEquals("m", mapped.arguments[SimpleName.of("value")])
        val storage = run(AnnotationLoader(), 22, ReflectKotlinClass(Annotated::class.java)) as AnnotationStorage
        val values = storage.memberAnnotations.mapValues { (it.value as List<*>).map { v -> (v as AnnotationValue).arguments.values.single() } }
        // Keys are a name plus a JVM descriptor. Parameters add "@" and their index, the
        // constructor is "<init>", and the field carries its type descriptor.
        assertEquals(listOf("m"), values[MemberSignature("m", "(I)V")])
        assertEquals(listOf("p"), values[MemberSignature("m", "(I)V@0")])
        assertEquals(listOf("c"), values[MemberSignature("<init>", "(I)V@0")])
        assertEquals(listOf("f"), values[MemberSignature("f", "I")])
        val inner = (run(AnnotationLoader(), 22, ReflectKotlinClass(Annotated.Inner::class.java)) as AnnotationStorage).memberAnnotations
        // The inner constructor's descriptor starts with the outer class, so its String parameter
        // sits at index 1.
        assertTrue(inner.containsKey(MemberSignature("<init>", "(Lunnamed/Annotated;Ljava/lang/String;)V@1")))
    }

    @Test
    fun resolvesTypeAndValueParameters() {
        val node = object : TypeParameterNode {}
        val resolver = TypeParameterResolver(ResolveContext(null, null, null), owner, mapOf(node to 1), 2)
        val parameter = run(resolver, 17, node) as LazyTypeParameter
        // Index 1 from the map plus the 2 passed to the resolver gives 3.
        assertEquals(3, parameter.index)
        // A node missing from the map yields null.
        assertNull(run(resolver, 17, object : TypeParameterNode {}))
        val regionMatches = String::class.java.getMethod("regionMatches", Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        // In regionMatches(int, String, int, int), parameter 1 is the String.
        assertEquals(String::class.java, (run(ValueParameterImpl(1, null), 21, CallableMember(regionMatches)) as TypeRef).rawType)
    }

    @Test
    fun buildsScopesSignaturesAndRefinedTypes() {
        val refiner = object : TypeRefiner {
            override fun refineType(type: TypeModel): TypeModel = simple(arg)
        }
        val top = LazyClassDescriptor(null, SourceElement.NO_SOURCE, null, null)
        // The descriptor built with top as its third argument yields an inner scope; top itself
        // does not.
        assertFalse((run(top, 19, refiner) as ClassMemberScope).inner)
        assertTrue((run(LazyClassDescriptor(null, null, top, null), 19, refiner) as ClassMemberScope).inner)
        val builder = SignatureBuilder()
        run(null, 20, builder)
        // The builder gets two STANDARD qualifiers under java/util/Spliterator.
        assertEquals(listOf(Qualifiers.STANDARD, Qualifiers.STANDARD), builder.functions["java/util/Spliterator"]!!.toList())
        val items = CollectedItems()
        run(items, 23, "x")
        assertEquals(listOf("x"), items)
        // The refined type carries the refiner's argument.
        assertEquals(listOf(arg), (run(simple(), 29, refiner) as TypeModel).arguments())
    }

    @Test
    fun findsPackagesAndSources() {
        val fragment = PackageFragmentImpl(QualifiedName("p"), DeserializedMemberScope(emptySet()), null)
        val provider = PackageProvider(listOf(fragment))
        // Lookup fails until DeserializationComponents is built around the provider. Building it
        // also sets the fragment's components.
        assertTrue(runCatching { run(provider, 26, QualifiedName("p")) }.isFailure)
        val components = DeserializationComponents(emptyList(), null, provider)
        assertSame(fragment, run(provider, 26, QualifiedName("p")))
        assertSame(components, fragment.components)
        // An unknown package gives null.
        assertNull(run(provider, 26, QualifiedName("q")))
        val id = ClassIdentifier(QualifiedName("p"), QualifiedName("A"))
        // A fragment without its own source gives NO_SOURCE; otherwise its source comes back.
        assertSame(SourceElement.NO_SOURCE, run(fragment, 28, id))
        val source = object : SourceElement {}
        assertSame(source, run(PackageFragmentImpl(QualifiedName("p"), null, source), 28, id))
    }

    @Test
    fun deserializesClasses() {
        val pkg = QualifiedName("p")
        val idA = ClassIdentifier(pkg, QualifiedName("A"))
        val idB = ClassIdentifier(pkg, QualifiedName("A.B"))
        val special = object : ClassDescriptorModel {}
        val proto = ClassProto(TypeTableProto(emptyList()), VersionRequirementTableProto(emptyList()), setOf<SimpleName>(SimpleName.of("B")))
        val fragment = PackageFragmentImpl(pkg, DeserializedMemberScope(setOf<SimpleName>(SimpleName.of("A"))), null)
        val components = DeserializationComponents(
            listOf(ClassDescriptorFactory { if (it.shortClassName().asString() == "S") special else null }),
            ClassDataFinder { if (it == idA || it == idB) ClassData(null, proto, null, null) else null },
            PackageProvider(listOf(PackageFragmentImpl(pkg, DeserializedMemberScope(emptySet()), null), fragment))
        )
        val deserializer = ClassDeserializer(components)
        assertSame(special, deserializer.deserializeClass(ClassIdentifier(pkg, QualifiedName("S")), null))
        val a = deserializer.deserializeClass(idA, null) as DeserializedClass
        // A's context sits in the fragment whose scope names it.
        assertSame(fragment, a.context.container)
        // A.B shares A's context object.
        assertSame(a.context, (deserializer.deserializeClass(idB, null) as DeserializedClass).context)
        assertNull(deserializer.deserializeClass(ClassIdentifier(pkg, QualifiedName("C")), null))
        val source = object : SourceElement {}
        // Given class data, its source element is kept.
        assertSame(source, (ClassDeserializer(components).deserializeClass(idA, ClassData(null, proto, null, source)) as DeserializedClass).sourceElement)
        // These give null even with data: D and S are not names in p's scope, and A's data lists
        // only B as nested, not X.
        for (name in listOf("D", "A.X", "S.B")) assertNull(deserializer.deserializeClass(ClassIdentifier(pkg, QualifiedName(name)), ClassData(null, proto, null, null)))
        assertNull(deserializer.deserializeClass(ClassIdentifier(QualifiedName("kotlin"), QualifiedName("Cloneable")), ClassData(null, proto, null, null)))
    }

    @Test
    fun comparesTypeParameters() {
        val a = object : DeclarationRef {}
        val b = object : DeclarationRef {}
        fun param(owner: DeclarationRef, index: Int) = object : TypeParameter {
            override fun index() = index
            override fun owner() = owner
        }
        fun node(classifier: Classifier?) = TypeNode { classifier }
        // A parameter owned by a matches the same-index parameter of b, but not the other way
        // round, and a non-parameter classifier never matches.
        val holder = MultiTypeHolder(a, b, false)
        val t = node(param(a, 0))
        assertTrue(holder.areEquivalent(t, t))
        assertTrue(holder.areEquivalent(t, node(param(b, 0))))
        assertFalse(holder.areEquivalent(node(param(b, 0)), t))
        assertFalse(holder.areEquivalent(t, node(object : Classifier {})))
    }
}
