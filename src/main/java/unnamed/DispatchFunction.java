/*
 * Packs many unrelated one-argument callbacks into one class: the int kind chosen at construction
 * picks a branch in invoke, and receiver holds the object that branch works on, cast to whatever
 * type that branch expects. invoke is the single entry point; kinds 4 and 5 go on to applyToView,
 * and kinds 12, 24 and 25 go on to resolveType, each of which switches on kind a second time. The
 * branches range from React Native event and view updates to reading a class's members and
 * annotations through reflection, and to building and deserializing type descriptors. Any
 * throwable raised in a branch, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DispatchFunction extends LambdaBase implements UnaryFunction {
    /**
     * Selects the branch in invoke, resolveType and applyToView; values 0 through 28 have their
     * own cases, and every other value, negatives included, falls to invoke's default branch,
     * which treats receiver as a RefinableType.
     */
    public final int kind;
    /**
     * Object captured at construction whose runtime type must match the cast made by the chosen
     * kind, or that cast throws ClassCastException; kinds 11 and 20 never read it.
     */
    public final Object receiver;

    public DispatchFunction(Object obj, int kind) {
        super(1);
        this.kind = kind;
        this.receiver = obj;
    }

    /**
     * Shared by kinds 12, 24 and 25: 12 derives a type from the receiver's base type through the
     * module's built-ins, 24 looks up the receiver's class in those built-ins, and 25 reaches the
     * default and returns the receiver itself, so the module only shapes the result for 12 and 24.
     */
    public final TypeRef resolveType(ModuleScope module) {
        int variant = this.kind;
        Object obj = this.receiver;
        switch (variant) {
            case 12:
                Checks.checkParameter(module, "module");
                BuiltInTypes builtIns = module.builtIns();
                return builtIns.derive(((BuiltInTypes) obj).baseType());
            case 24:
                Checks.checkParameter(module, "it");
                return module.builtIns().typeOf((ClassRef) obj);
            default:
                Checks.checkParameter(module, "it");
                return (TypeRef) obj;
        }
    }

    /**
     * Used by kinds 4 and 5 of invoke; a null view makes either kind do nothing, and for kind 4
     * that means the promise is not settled by this call.
     */
    public final void applyToView(VideoView videoView) {
        int variant = this.kind;
        Object obj = this.receiver;
        switch (variant) {
            case 4:
                if (videoView != null) {
                    Promise promise = (Promise) obj;
                    PlayerHandle player = videoView.player;
                    if (player != null) {
                        // Integer division happens before widening, so the time is reported in
                        // whole seconds: 2500 ms becomes 2, sent as 2.0.
                        promise.resolve(Double.valueOf((double) (player.timeMillis() / 1000L)));
                        return;
                    } else {
                        promise.reject("PLAYER_NOT_AVAILABLE", "Player is not initialized.");
                        return;
                    }
                }
                return;
            default:
                if (videoView != null) {
                    // Every kind other than 4 lands here, so the receiver must be a Boolean; from
                    // invoke only kind 5 reaches this branch.
                    Boolean paused = (Boolean) obj;
                    Checks.checkNotNull(paused);
                    videoView.setPausedModifier(paused);
                    return;
                }
                return;
        }
    }

    /**
     * Casts arg and receiver to the types the current kind expects and returns that branch's
     * result; UnitValue.INSTANCE stands for no result, while null is a real answer in kinds 15,
     * 17, 26 and 27, meaning nothing matched or nothing was found.
     */
    @Override
    public final Object invoke(Object arg) {
        // Checked exceptions thrown below are passed on without being declared.
        try {
            switch (this.kind) {
                case 0: {
                    CameraSystem cameraX = (CameraSystem) arg;
                    // Writes the argument and the receiver context's application context onto one
                    // shared static instance and returns that instance, so each call overwrites
                    // what the previous call stored there.
                    androidx.camera.lifecycle.b provider = androidx.camera.lifecycle.b.h;
                    Checks.checkExpression(cameraX, "cameraX");
                    provider.e = cameraX;
                    Context appContext = ContextHelper.applicationContextOf((Context) this.receiver);
                    Checks.checkExpression(appContext, "getApplicationContext(context)");
                    provider.f = appContext;
                    return provider;
                }
                case 1:
                    // Ignores the argument and hands back the receiver's stored initResult.
                    return ((CameraSystem) this.receiver).initResult;
                case 2: {
                    Throwable error = (Throwable) arg;
                    // A non-null error is recorded as the store's final state before the file is
                    // unregistered; a null argument skips straight to the unregistering step.
                    if (error != null) {
                        ((FileStore) this.receiver).state.setValue(new FinalState(error));
                    }
                    Object lock = FileStore.ACTIVE_FILES_LOCK;
                    FileStore store = (FileStore) this.receiver;
                    // The static registry is shared by all stores, so removal happens under its
                    // lock; the entry is looked up by the absolute path of this store's file.
                    synchronized (lock) {
                        FileStore.ACTIVE_FILES.remove(store.file().getAbsolutePath());
                    }
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    WritableMap dispatch = (WritableMap) arg;
                    Checks.checkParameter(dispatch, "$this$dispatch");
                    // Builds one map per entry in list order, each holding identifier and value
                    // strings; an empty list still puts an empty metadata array on the event.
                    WritableArray metadataArray = Arguments.createArray();
                    for (Object obj : (ArrayList) this.receiver) {
                        MetadataEntry entry = (MetadataEntry) obj;
                        WritableMap entryMap = Arguments.createMap();
                        entryMap.putString("identifier", entry.identifier);
                        entryMap.putString("value", entry.value);
                        metadataArray.pushMap(entryMap);
                    }
                    dispatch.putArray("metadata", metadataArray);
                    return UnitValue.INSTANCE;
                }
                case 4:
                    // Kinds 4 and 5 both delegate to applyToView, which switches on kind again: 4
                    // reports playback time to a promise and 5 applies a paused flag to the view.
                    applyToView((VideoView) arg);
                    return UnitValue.INSTANCE;
                case 5:
                    applyToView((VideoView) arg);
                    return UnitValue.INSTANCE;
                case 6: {
                    // The incoming number is narrowed to float, passed through
                    // FloatConversions.convert and handed to the receiver's accept.
                    float floatValue = ((Number) arg).floatValue();
                    ((FloatTarget) this.receiver).accept(FloatConversions.convert(floatValue));
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    String text = (String) arg;
                    Checks.checkParameter(text, "text");
                    TextEventSource source = (TextEventSource) this.receiver;
                    // prepare runs before the dispatcher and surface id are read, so the event is
                    // sent with whatever state prepare leaves behind.
                    source.prepare();
                    EventDispatcher eventDispatcherForReactTag = (EventDispatcher) source.dispatcher;
                    int id = ((com.facebook.react.views.view.a) source.view).getId();
                    int surfaceId = source.surfaceId;
                    // The view id is used both as the dispatch target and inside the event, next
                    // to the surface id and the new text.
                    EventDispatchHelper.dispatch(eventDispatcherForReactTag, id, new TextChangeEvent(surfaceId, id, text));
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    SearchInput newSearchView = (SearchInput) arg;
                    Checks.checkParameter(newSearchView, "newSearchView");
                    SearchBarView searchBar = (SearchBarView) this.receiver;
                    // The holder is made only for the first input seen; later calls keep that
                    // first holder but still refresh the bar.
                    if (searchBar.inputHolder == null) {
                        searchBar.inputHolder = new SearchInputHolder(newSearchView);
                    }
                    searchBar.refresh();
                    // Auto-focus acts on the host's own search input, which need not be the
                    // argument; a missing host or input silently skips the un-iconify and focus
                    // request.
                    if (searchBar.getAutoFocus()) {
                        SearchHost host = SearchBarView.findHost(searchBar);
                        if (host != null) {
                            SearchInput input = host.searchInput;
                            if (input != null) {
                                input.setIconified(false);
                                input.requestFocusFromTouch();
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    Object[] nameAndSource = (Object[]) arg;
                    // The argument is a two-element array: index 0 holds the family name and index
                    // 1 the source string.
                    Checks.checkParameter(nameAndSource, "<name for destructuring parameter 0>");
                    String familyName = (String) nameAndSource[0];
                    String source = (String) nameAndSource[1];
                    FontLoader fontLoader = (FontLoader) this.receiver;
                    Context context = fontLoader.appContext().reactContext();
                    // Without a React context nothing can be loaded, which is reported as
                    // ModuleException(21).
                    if (context == null) {
                        throw new ModuleException(21);
                    }
                    Typeface typeface;
                    // Sources with the asset prefix are loaded from the app's assets using the
                    // rest of the string after a fixed offset; anything else is parsed as a URI
                    // and its path is loaded as a file.
                    if (StringChecks.startsWith(source, "asset://", false)) {
                        AssetManager assets = context.getAssets();
                        String substring = source.substring(9);
                        Checks.checkExpression(substring, "substring(...)");
                        typeface = Typeface.createFromAsset(assets, substring);
                        Checks.checkNotNull(typeface);
                    } else {
                        String path = Uri.parse(source).getPath();
                        // A URI without a path part, such as an opaque one, cannot be opened and
                        // is rejected with the source string in the exception.
                        if (path == null) {
                            throw new ModuleException(source, 12);
                        }
                        typeface = Typeface.createFromFile(new File(path));
                        Checks.checkNotNull(typeface);
                    }
                    AppContextHolder holder = fontLoader.appContext();
                    Object fontsModule = null;
                    // Any exception from the registry lookup is treated the same as a module that
                    // is not registered.
                    try {
                        fontsModule = holder.registry.modules.get(FontsModule.class);
                    } catch (Exception unused) {
                    }
                    // This check comes after the typeface is built, so a bad source fails before a
                    // missing fonts module is noticed.
                    if (fontsModule == null) {
                        throw new ModuleException(13);
                    }
                    // The cache key is built from the loader's namespace together with the family
                    // name.
                    String key = FontKeys.compose(fontLoader.namespace, familyName);
                    HashMap families = ((FontCache) FontManager.getInstance().cache).families;
                    FontFamily fontFamily = (FontFamily) families.get(key);
                    // A family is created on first use of a key and reused by every later load
                    // under the same key.
                    if (fontFamily == null) {
                        fontFamily = new FontFamily();
                        families.put(key, fontFamily);
                    }
                    // The typeface is stored under style 0, replacing any typeface loaded earlier
                    // for that key.
                    fontFamily.styles.put(0, typeface);
                    return UnitValue.INSTANCE;
                }
                case 10:
                    // Identity, not equals, decides: only the collection itself gets the marker
                    // text, and every other element goes through String.valueOf, so a null element
                    // prints as null.
                    return arg == ((BaseCollection) this.receiver) ? "(this Collection)" : String.valueOf(arg);
                case 11: {
                    TypeArgument argument = (TypeArgument) arg;
                    Checks.checkParameter(argument, "it");
                    ProjectionVariance variance = argument.variance;
                    String text;
                    // A missing variance renders as a star projection; otherwise the type's
                    // render(true) output is used, falling back to String.valueOf when the type is
                    // not a TypeImpl or render returns null.
                    if (variance == null) {
                        text = "*";
                    } else {
                        TypeLike type = argument.type;
                        TypeImpl typeImpl = null;
                        if (type instanceof TypeImpl) {
                            typeImpl = (TypeImpl) type;
                        }
                        if (typeImpl == null || (text = typeImpl.render(true)) == null) {
                            text = String.valueOf(type);
                        }
                        // Ordinal 0 adds no prefix, 1 adds in and 2 adds out, so a type rendered
                        // as String with ordinal 2 gives out String; any other ordinal throws
                        // NoBranchMatchedError.
                        int ordinal = variance.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoBranchMatchedError();
                                }
                                text = "out ".concat(text);
                            } else {
                                text = "in ".concat(text);
                            }
                        }
                    }
                    return text;
                }
                case 12:
                    // Kinds 12, 24 and 25 all go through resolveType, which picks its branch by
                    // kind again.
                    return resolveType((ModuleScope) arg);
                case 13: {
                    Method method = (Method) arg;
                    boolean keep;
                    // Synthetic methods are always rejected; in enum classes the parameterless
                    // values and valueOf taking one String are rejected too, while a values
                    // overload with parameters is kept, and everything else passes.
                    if (!method.isSynthetic()) {
                        if (((JavaClassModel) this.receiver).javaClass.isEnum()) {
                            String name = method.getName();
                            if (Checks.areEqual(name, "values")) {
                                Class[] parameterTypes = method.getParameterTypes();
                                Checks.checkExpression(parameterTypes, "getParameterTypes(...)");
                                keep = parameterTypes.length != 0;
                            } else if (Checks.areEqual(name, "valueOf")
                                    && Arrays.equals(method.getParameterTypes(), new Class[]{String.class})) {
                                keep = false;
                            } else {
                                keep = true;
                            }
                        } else {
                            keep = true;
                        }
                    } else {
                        keep = false;
                    }
                    return Boolean.valueOf(keep);
                }
                case 14: {
                    CallableMember member = (CallableMember) arg;
                    Checks.checkParameter(member, "it");
                    // The argument is only checked; the answer depends on whether the receiver's
                    // signature is a key of SIGNATURE_MAP, so it is the same for every argument.
                    return Boolean.valueOf(SpecialMembers.SIGNATURE_MAP.containsKey(SignatureHelper.signatureOf((MemberDescriptor) this.receiver)));
                }
                case 15: {
                    QualifiedName fqName = (QualifiedName) arg;
                    Checks.checkNotNull(fqName);
                    Map values = ((PackageSettings) this.receiver).values;
                    Checks.checkParameter(values, "values");
                    Map matching = new LinkedHashMap<>();
                    // Keeps only entries keyed by the requested name itself or by its direct
                    // parent; a root name has no parent, so it can match only its own key, and the
                    // LinkedHashMap keeps the settings' order for the tie rule below.
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        QualifiedName key = (QualifiedName) entry.getKey();
                        if (!Checks.areEqual(fqName, key)) {
                            Checks.checkParameter(key, "packageName");
                            if (!Checks.areEqual(fqName.isRoot() ? null : fqName.parent(), key)) {
                                continue;
                            }
                        }
                        matching.put(entry.getKey(), entry.getValue());
                    }
                    // No match gives null instead of an empty map, and the method then returns
                    // null.
                    if (matching.isEmpty()) {
                        matching = null;
                    }
                    Object result = null;
                    if (matching != null) {
                        // Pick the entry whose name is closest to the requested one.
                        Iterator iterator = matching.entrySet().iterator();
                        Object best;
                        if (!iterator.hasNext()) {
                            best = null;
                        } else {
                            best = iterator.next();
                            if (iterator.hasNext()) {
                                int length = Checks.relativeName((QualifiedName) ((Map.Entry) best).getKey(), fqName).asString().length();
                                do {
                                    Object candidate = iterator.next();
                                    int candidateLength = Checks.relativeName((QualifiedName) ((Map.Entry) candidate).getKey(), fqName).asString().length();
                                    // The comparison is strict, so on equal lengths the earlier
                                    // entry stays; with lengths 5 and then 0, the second entry
                                    // wins.
                                    if (length > candidateLength) {
                                        best = candidate;
                                        length = candidateLength;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        Map.Entry entry = (Map.Entry) best;
                        if (entry != null) {
                            result = entry.getValue();
                        }
                    }
                    return result;
                }
                case 16: {
                    AnnotationNode annotation = (AnnotationNode) arg;
                    Checks.checkParameter(annotation, "annotation");
                    LazyAnnotations annotations = (LazyAnnotations) this.receiver;
                    // Every annotation mapped for one receiver uses that receiver's context and
                    // typeMode.
                    return AnnotationMapper.map(annotations.context, annotation, annotations.typeMode);
                }
                case 17: {
                    TypeParameterNode typeParameter = (TypeParameterNode) arg;
                    Checks.checkParameter(typeParameter, "typeParameter");
                    TypeParameterResolver resolver = (TypeParameterResolver) this.receiver;
                    // Type parameters absent from the index map yield null.
                    Integer num = (Integer) resolver.indices.get(typeParameter);
                    if (num != null) {
                        int intValue = num.intValue();
                        ResolveContext context = resolver.context;
                        Checks.checkParameter(context, "<this>");
                        // The child context puts the resolver in place while keeping the parent's
                        // components and lookup; the owner's annotations are layered on before the
                        // parameter is built.
                        ResolveContext childContext = new ResolveContext(context.components, resolver, context.lookup);
                        DeclarationOwner owner = resolver.owner;
                        // The final index is the offset plus the local index: an indexOffset of 2
                        // and a map index of 1 give 3.
                        return new LazyTypeParameter(ContextHelpers.withAnnotations(childContext, owner.getAnnotations()), typeParameter, resolver.indexOffset + intValue, owner);
                    }
                    return null;
                }
                case 18: {
                    JavaMethodModel m = (JavaMethodModel) arg;
                    Checks.checkParameter(m, "m");
                    // The receiver's predicate runs first; if it rejects the method nothing else
                    // is checked and the result is false.
                    Object accepted = ((MemberFilter) this.receiver).predicate.invoke(m);
                    boolean keep = true;
                    if (((Boolean) accepted).booleanValue()) {
                        Class declaringClass = m.member().getDeclaringClass();
                        Checks.checkExpression(declaringClass, "getDeclaringClass(...)");
                        if (declaringClass.isInterface()) {
                            // Members that only restate java.lang.Object are left out of interfaces.
                            String name = m.name().asString();
                            // toString and hashCode are dropped only when they take no parameters,
                            // and equals only when its single parameter's classifier is a class
                            // named java.lang.Object; overloads with other parameters stay.
                            switch (name) {
                                case "toString":
                                    if (((ArrayList) m.valueParameters()).isEmpty()) {
                                        keep = false;
                                    }
                                    break;
                                case "equals":
                                    // If singleOrNull yields no parameter, or the parameter type
                                    // is not a classifier type, equals is kept.
                                    ValueParameterModel parameter = (ValueParameterModel) ListHelpers.singleOrNull(m.valueParameters());
                                    TypeModel type = parameter != null ? parameter.type : null;
                                    if (!(type instanceof ClassifierTypeModel)) {
                                        type = null;
                                    }
                                    ClassifierTypeModel classifierType = (ClassifierTypeModel) type;
                                    if (classifierType != null) {
                                        ClassifierModel classifier = ((ClassifierTypeBase) classifierType).classifier;
                                        if ((classifier instanceof ClassModel) && Checks.areEqual(((JavaClassModel) classifier).fqName().asString(), "java.lang.Object")) {
                                            keep = false;
                                        }
                                    }
                                    break;
                                case "hashCode":
                                    if (((ArrayList) m.valueParameters()).isEmpty()) {
                                        keep = false;
                                    }
                                    break;
                            }
                        }
                    } else {
                        keep = false;
                    }
                    return Boolean.valueOf(keep);
                }
                case 19: {
                    Checks.checkParameter((TypeRefiner) arg, "it");
                    LazyClassDescriptor descriptor = (LazyClassDescriptor) this.receiver;
                    // The refiner is only checked; the scope is built from the receiver's own
                    // context, source and options, with the flag true exactly when the descriptor
                    // has an outer value.
                    return new ClassMemberScope(descriptor.context, descriptor, descriptor.source, descriptor.outer != null, descriptor.options);
                }
                case 20: {
                    SignatureBuilder builder = (SignatureBuilder) arg;
                    Checks.checkParameter(builder, "$this$function");
                    String name = "java/util/Spliterator";
                    TypeQualifier[] qualifiers = new TypeQualifier[2];
                    // Both slots of the two-element array hold the same STANDARD qualifier before
                    // the array is passed with the Spliterator internal name to builder.function.
                    qualifiers[1] = qualifiers[0] = Qualifiers.STANDARD;
                    builder.function(name, qualifiers);
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    CallableBase member = (CallableMember) arg;
                    Checks.checkParameter(member, "it");
                    // The receiver's index selects the parameter from the argument's parameter
                    // list, so it must be within that list's range.
                    TypeRef type = ((ValueParameter) member.parameters().get(((ValueParameterImpl) this.receiver).index)).getType();
                    Checks.checkExpression(type, "getType(...)");
                    return type;
                }
                case 22: {
                    KotlinClassRef kotlinClass = (KotlinClassRef) arg;
                    Checks.checkParameter(kotlinClass, "kotlinClass");
                    AnnotationLoader loader = (AnnotationLoader) this.receiver;
                    // The annotation and constant maps are handed to the visitor and later placed
                    // in the returned storage, so what the visitors record ends up in the result.
                    HashMap memberAnnotations = new HashMap<>();
                    HashMap memberConstants = new HashMap<>();
                    HashMap extraValues = new HashMap<>();
                    MemberVisitor visitor = new MemberVisitor(loader, memberAnnotations, memberConstants);
                    Class klass = ((ReflectKotlinClass) kotlinClass).klass;
                    Checks.checkParameter(klass, "klass");
                    Method[] declaredMethods = klass.getDeclaredMethods();
                    Checks.checkExpression(declaredMethods, "getDeclaredMethods(...)");
                    for (Method method : declaredMethods) {
                        SimpleName name = SimpleName.of(method.getName());
                        StringBuilder builder = new StringBuilder("(");
                        Class[] parameterTypes = method.getParameterTypes();
                        Checks.checkExpression(parameterTypes, "getParameterTypes(...)");
                        for (Class parameterType : parameterTypes) {
                            Checks.checkNotNull(parameterType);
                            builder.append(ReflectHelpers.descriptorOf(parameterType));
                        }
                        StringBuilder withReturn = builder.append(")");
                        Class returnType = method.getReturnType();
                        Checks.checkExpression(returnType, "getReturnType(...)");
                        String desc = withReturn.append(ReflectHelpers.descriptorOf(returnType)).toString();
                        Checks.checkExpression(desc, "toString(...)");
                        // Method annotations go into the method visitor's annotation list through
                        // the loader; a null argument visitor means that annotation's arguments
                        // are not read.
                        MethodVisitor methodVisitor = visitor.visitMethod(name, desc);
                        Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
                        Checks.checkExpression(declaredAnnotations, "getDeclaredAnnotations(...)");
                        for (Annotation annotation : declaredAnnotations) {
                            Checks.checkNotNull(annotation);
                            Class annotationType = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(annotation));
                            ClassIdentifier classId = ReflectHelpers.classIdOf(annotationType);
                            ReflectAnnotationSource annotationSource = new ReflectAnnotationSource(annotation);
                            ArgumentVisitor argumentVisitor = methodVisitor.owner.loader.loadAnnotation(classId, annotationSource, methodVisitor.annotations);
                            if (argumentVisitor != null) {
                                AnnotationArguments.process(argumentVisitor, annotation, annotationType);
                            }
                        }
                        // Parameter annotations are reported by their array position; unlike the
                        // constructor loop below, no offset is applied.
                        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                        Checks.checkExpression(parameterAnnotations, "getParameterAnnotations(...)");
                        int length = parameterAnnotations.length;
                        for (int index = 0; index < length; index++) {
                            Annotation[] annotations = parameterAnnotations[index];
                            Checks.checkNotNull(annotations);
                            for (Annotation annotation : annotations) {
                                Class annotationType = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(annotation));
                                ArgumentVisitor argumentVisitor = methodVisitor.visitParameterAnnotation(index, ReflectHelpers.classIdOf(annotationType), new ReflectAnnotationSource(annotation));
                                if (argumentVisitor != null) {
                                    AnnotationArguments.process(argumentVisitor, annotation, annotationType);
                                }
                            }
                        }
                        // visitEnd runs once per method, after the method's own annotations and
                        // all of its parameter annotations.
                        methodVisitor.visitEnd();
                    }
                    Constructor[] declaredConstructors = klass.getDeclaredConstructors();
                    Checks.checkExpression(declaredConstructors, "getDeclaredConstructors(...)");
                    // Constructors are visited under the special init name with a descriptor
                    // ending in )V, since the JVM treats constructors as returning void.
                    for (Constructor constructor : declaredConstructors) {
                        SimpleName initName = SpecialNames.INIT;
                        Checks.checkNotNull(constructor);
                        StringBuilder builder = new StringBuilder("(");
                        Class[] parameterTypes = constructor.getParameterTypes();
                        Checks.checkExpression(parameterTypes, "getParameterTypes(...)");
                        for (Class parameterType : parameterTypes) {
                            Checks.checkNotNull(parameterType);
                            builder.append(ReflectHelpers.descriptorOf(parameterType));
                        }
                        String desc = builder.append(")V").toString();
                        Checks.checkExpression(desc, "toString(...)");
                        MethodVisitor methodVisitor = visitor.visitMethod(initName, desc);
                        Annotation[] declaredAnnotations = constructor.getDeclaredAnnotations();
                        Checks.checkExpression(declaredAnnotations, "getDeclaredAnnotations(...)");
                        for (Annotation annotation : declaredAnnotations) {
                            Checks.checkNotNull(annotation);
                            Class annotationType = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(annotation));
                            ClassIdentifier classId = ReflectHelpers.classIdOf(annotationType);
                            ReflectAnnotationSource annotationSource = new ReflectAnnotationSource(annotation);
                            ArgumentVisitor argumentVisitor = methodVisitor.owner.loader.loadAnnotation(classId, annotationSource, methodVisitor.annotations);
                            if (argumentVisitor != null) {
                                AnnotationArguments.process(argumentVisitor, annotation, annotationType);
                            }
                        }
                        Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                        Checks.checkNotNull(parameterAnnotations);
                        // With 3 parameter types and 2 annotation arrays the offset is 1, so
                        // annotation array 0 is reported for parameter 1; an empty annotation
                        // array skips the loop entirely.
                        if (parameterAnnotations.length != 0) {
                            // Synthetic leading parameters may carry no annotation entries.
                            int offset = constructor.getParameterTypes().length - parameterAnnotations.length;
                            int length = parameterAnnotations.length;
                            for (int index = 0; index < length; index++) {
                                Annotation[] annotations = parameterAnnotations[index];
                                Checks.checkNotNull(annotations);
                                for (Annotation annotation : annotations) {
                                    Class annotationType = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(annotation));
                                    ArgumentVisitor argumentVisitor = methodVisitor.visitParameterAnnotation(index + offset, ReflectHelpers.classIdOf(annotationType), new ReflectAnnotationSource(annotation));
                                    if (argumentVisitor != null) {
                                        AnnotationArguments.process(argumentVisitor, annotation, annotationType);
                                    }
                                }
                            }
                        }
                        methodVisitor.visitEnd();
                    }
                    Field[] declaredFields = klass.getDeclaredFields();
                    Checks.checkExpression(declaredFields, "getDeclaredFields(...)");
                    // Fields bypass the method visitor: annotations are gathered into a fresh list
                    // keyed by a signature from the field's name and type descriptor, and the list
                    // is stored only when at least one annotation was added.
                    for (Field field : declaredFields) {
                        SimpleName name = SimpleName.of(field.getName());
                        Class type = field.getType();
                        Checks.checkExpression(type, "getType(...)");
                        String desc = ReflectHelpers.descriptorOf(type);
                        Checks.checkParameter(desc, "desc");
                        String fieldName = name.asString();
                        Checks.checkExpression(fieldName, "asString(...)");
                        MemberSignature signature = MemberSignatureFactory.forField(fieldName, desc);
                        ArrayList list = new ArrayList<>();
                        Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
                        Checks.checkExpression(declaredAnnotations, "getDeclaredAnnotations(...)");
                        for (Annotation annotation : declaredAnnotations) {
                            Checks.checkNotNull(annotation);
                            Class annotationType = JvmClassMapping.javaClassOf(JvmClassMapping.annotationClass(annotation));
                            ClassIdentifier classId = ReflectHelpers.classIdOf(annotationType);
                            ReflectAnnotationSource annotationSource = new ReflectAnnotationSource(annotation);
                            ArgumentVisitor argumentVisitor = visitor.loader.loadAnnotation(classId, annotationSource, list);
                            if (argumentVisitor != null) {
                                AnnotationArguments.process(argumentVisitor, annotation, annotationType);
                            }
                        }
                        if (!list.isEmpty()) {
                            visitor.annotationsBySignature.put(signature, list);
                        }
                    }
                    return new AnnotationStorage(memberAnnotations, memberConstants, extraValues);
                }
                case 23: {
                    CollectedItems items = (CollectedItems) this.receiver;
                    // Adds the argument to the receiver's collection and returns no result.
                    Checks.checkNotNull(arg);
                    items.add(arg);
                    return UnitValue.INSTANCE;
                }
                case 24:
                    return resolveType((ModuleScope) arg);
                case 25:
                    return resolveType((ModuleScope) arg);
                case 26: {
                    QualifiedName fqName = (QualifiedName) arg;
                    Checks.checkParameter(fqName, "fqName");
                    PackageProvider provider = (PackageProvider) this.receiver;
                    // A package the provider cannot find yields null; a found fragment is
                    // initialized with the provider's components each time it is requested, before
                    // it is returned.
                    PackageFragmentImpl fragment = provider.findPackage(fqName);
                    if (fragment != null) {
                        DeserializationComponents components = provider.components;
                        if (components != null) {
                            fragment.initialize(components);
                            return fragment;
                        }
                        // Components that are still unset are reported through throwUninitialized;
                        // the throw null after it only ends the path for the compiler and would
                        // raise NullPointerException if reached.
                        Checks.throwUninitialized("components");
                        throw null;
                    }
                    return null;
                }
                case 27: {
                    ClassKey key = (ClassKey) arg;
                    Checks.checkParameter(key, "key");
                    ClassDeserializer deserializer = (ClassDeserializer) this.receiver;
                    DeserializationComponents components = deserializer.components;
                    // Registered class factories get the first try, in order; the first non-null
                    // class one creates is returned and deserialization is skipped.
                    Iterator iterator = components.classFactories.iterator();
                    ClassDescriptorModel created;
                    do {
                        boolean hasNext = iterator.hasNext();
                        ClassIdentifier classId = key.classId;
                        if (!hasNext) {
                            Object result = null;
                            // Once no factory answers, blacklisted ids yield null; otherwise class
                            // data comes from the key or, failing that, from the finder, and
                            // missing data also yields null.
                            if (!ClassDeserializer.BLACKLISTED_CLASS_IDS.contains(classId)) {
                                ClassData classData = key.classData;
                                if (classData == null) {
                                    classData = components.classDataFinder.findClassData(classId);
                                    if (classData == null) {
                                        return null;
                                    }
                                }
                                NameResolver nameResolver = classData.nameResolver;
                                ClassProto proto = classData.proto;
                                MetadataVersion metadataVersion = classData.metadataVersion;
                                SourceElement sourceElement = classData.sourceElement;
                                // A top-level class needs a package context built from its own
                                // proto, while a nested class reuses its outer class's context.
                                ClassIdentifier outerClassId = classId.outerClassId();
                                DeserializationContext context;
                                if (outerClassId == null) {
                                    QualifiedName packageFqName = classId.packageFqName();
                                    Checks.checkExpression(packageFqName, "getPackageFqName(...)");
                                    Iterator fragments = ContextHelpers.packageFragments(components.packageFragmentProvider, packageFqName).iterator();
                                    Object found;
                                    PackageFragmentImpl fragmentImpl;
                                    SimpleName shortName;
                                    // Takes the first fragment of the package that either is not a
                                    // PackageFragmentImpl or lists the short class name; a
                                    // fragment of another type is taken without checking names,
                                    // and running out of fragments means null.
                                    do {
                                        if (!fragments.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = fragments.next();
                                        PackageFragment candidate = (PackageFragment) found;
                                        if (!(candidate instanceof PackageFragmentImpl)) {
                                            break;
                                        }
                                        fragmentImpl = (PackageFragmentImpl) candidate;
                                        shortName = classId.shortClassName();
                                        Checks.checkExpression(shortName, "getShortClassName(...)");
                                    } while (!fragmentImpl.memberScope().classNames().contains(shortName));
                                    PackageFragment fragment = (PackageFragment) found;
                                    if (fragment == null) {
                                        return null;
                                    }
                                    DeserializationComponents contextComponents = deserializer.components;
                                    TypeTableProto typeTableProto = proto.typeTable;
                                    Checks.checkExpression(typeTableProto, "getTypeTable(...)");
                                    // The context gets a type table and version requirements read
                                    // from this class's proto, plus its name resolver and metadata
                                    // version, with null as the last argument.
                                    TypeTable typeTable = new TypeTable(typeTableProto);
                                    VersionRequirementTableProto versionProto = proto.versionRequirementTable;
                                    Checks.checkExpression(versionProto, "getVersionRequirementTable(...)");
                                    context = contextComponents.createContext(fragment, nameResolver, typeTable, VersionRequirements.create(versionProto), metadataVersion, null);
                                } else {
                                    // The outer class is deserialized recursively with no class
                                    // data of its own; it must come back as a DeserializedClass
                                    // whose scope lists this short name, or the result is null.
                                    ClassDescriptorModel outer = deserializer.deserializeClass(outerClassId, null);
                                    DeserializedClass outerClass;
                                    if (outer instanceof DeserializedClass) {
                                        outerClass = (DeserializedClass) outer;
                                    } else {
                                        outerClass = null;
                                    }
                                    if (outerClass == null) {
                                        return null;
                                    }
                                    SimpleName shortName = classId.shortClassName();
                                    Checks.checkExpression(shortName, "getShortClassName(...)");
                                    if (!outerClass.memberScope().classNames().contains(shortName)) {
                                        return null;
                                    }
                                    context = outerClass.context;
                                }
                                // Every path that gets this far creates a new DeserializedClass;
                                // result stays null only for blacklisted ids.
                                result = new DeserializedClass(context, proto, nameResolver, metadataVersion, sourceElement);
                            }
                            return result;
                        }
                        created = ((ClassDescriptorFactory) iterator.next()).createClass(classId);
                    } while (created == null);
                    return created;
                }
                case 28: {
                    Checks.checkParameter((ClassIdentifier) arg, "it");
                    // The argument is only checked; the receiver's source element is returned, or
                    // NO_SOURCE when it has none.
                    Object source = ((PackageFragmentImpl) this.receiver).sourceElement;
                    if (source == null) {
                        source = SourceElement.NO_SOURCE;
                    }
                    return source;
                }
                default: {
                    // Kinds 29 and above, and negative kinds, land here: the receiver is refined
                    // with the given refiner and the built type is returned.
                    TypeRefiner refiner = (TypeRefiner) arg;
                    Checks.checkParameter(refiner, "kotlinTypeRefiner");
                    return ((RefinableType) this.receiver).refine(refiner).build();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged; the throw keyword only tells the compiler the
            // branch ends, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, and T is inferred as RuntimeException at the call, so
     * any throwable, checked ones included, leaves without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
