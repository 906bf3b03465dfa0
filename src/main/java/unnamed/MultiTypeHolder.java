/*
 * Packs many small, unrelated helpers into one mutable object whose two Object fields, int tag and
 * boolean are reinterpreted by whichever constructor built it. Constructors set the tag and fill
 * first and second with an image reader and its lock, codec thread suppliers, a preference store
 * or key spec, a receiver registration, a callback queue, a creator map or a bar layout. Each
 * interface method casts those fields to the types its constructor stored, so calling a method on
 * an instance built for another purpose fails with a ClassCastException. Static helpers cover
 * dynamic-range matching, detection of bracketed hex payloads and instantiation error text.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;

public final class MultiTypeHolder implements ImageReaderHandle, CodecFactory, EquivalenceChecker, FormatProvider, ListenerRegistry, KeyHolder, ExpandableHolder, ResultHandler
{

    /**
     * Role depends on the constructor: image reader, lock, string builder, thread supplier,
     * preference store, derived key, context, creator map or bar layout.
     */
    public Object first;

    /**
     * Role depends on the constructor: reader lock, receiver, callback queue, key spec, derived
     * key, thread supplier, filter list or holder.
     */
    public Object second;

    /**
     * Tag written by every constructor; only decrypt and toString branch on it.
     */
    public int kind;
    /**
     * Meaning depends on the constructor: first-item marker, listener-cleared marker, key-derived
     * marker, receiver-registered marker, draining marker, Unsafe switch, async codec switch or
     * target expansion state.
     */
    public boolean flag;

    /**
     * Comparator form used by areEquivalent; the boolean is passed on to the type-parameter
     * comparison.
     */
    public MultiTypeHolder(DeclarationRef left, DeclarationRef right, boolean flag) {
        this.kind = 14;
        this.flag = flag;
        this.first = left;
        this.second = right;
    }

    /**
     * Pattern.matches needs the whole string to match, so "[!ab12]" passes but "[!ab12]x" does
     * not; null or empty input returns false before the regex runs.
     */
    public static boolean isEncrypted(String str) {
        return !TextUtils.isEmpty(str) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", str);
    }

    /**
     * Uses find with the start anchor, so trailing text after the closing bracket is tolerated
     * here; for "[!ab12]" it returns "ab12".
     */
    public static String extractPayload(String str) {
        try {
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(str);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (IllegalStateException | IndexOutOfBoundsException ignored) {
        }
        // No match yields the empty string instead of null, so callers can hex-decode it without a
        // null check.
        return "";
    }

    /**
     * Tests whether a possibly partial range can be satisfied by a fully specified one. Trace:
     * range encoding 2 and bitDepth 0 against a full range with encoding 3 and bitDepth 10 passes
     * the first test, is accepted because encoding is 2, and bitDepth 0 accepts any depth, so the
     * result is true.
     */
    public static boolean isSubsetOf(DynamicRangeSpec range, DynamicRangeSpec fullySpecified) {
        Checks.checkState(fullySpecified.isFullySpecified(), "Fully specified range is not actually fully specified.");
        // Encoding 2 in the request never matches a fully specified encoding 1, even though it
        // matches every other encoding below.
        if (range.encoding == 2 && fullySpecified.encoding == 1) {
            return false;
        }
        int encoding = range.encoding;
        if (encoding != 2 && encoding != 0 && encoding != fullySpecified.encoding) {
            return false;
        }
        // A bitDepth of 0 in the request accepts any depth; otherwise the depths must be equal.
        int bitDepth = range.bitDepth;
        return bitDepth == 0 || bitDepth == fullySpecified.bitDepth;
    }

    /**
     * Membership in the allowed set is checked first and logged on failure; only members go on to
     * the subset test.
     */
    public static boolean isCandidateWithinConstraints(DynamicRangeSpec range, DynamicRangeSpec candidate, HashSet constraints) {
        if (!constraints.contains(candidate)) {
            Log.d("DynamicRangeResolver", String.format("Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  %s\nCandidate dynamic range:\n  %s", range, candidate));
            return false;
        }
        return isSubsetOf(range, candidate);
    }

    /**
     * Returns null for concrete classes, so a non-null result means no constructor can be called;
     * interfaces are reported before the abstract check because interfaces also carry the abstract
     * modifier.
     */
    public static String getInstantiationError(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(cls.getName());
        }
        return null;
    }

    /**
     * Returns the first acceptable candidate in the LinkedHashSet's insertion order, or null if
     * none qualifies.
     */
    public static DynamicRangeSpec resolveDynamicRange(DynamicRangeSpec range, LinkedHashSet candidates, HashSet constraints) {
        // A requested encoding of 1 is never resolved here.
        if (range.encoding == 1) {
            return null;
        }
        for (DynamicRangeSpec candidate : (LinkedHashSet<DynamicRangeSpec>) candidates) {
            Checks.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
            // Every candidate must be fully specified, and the state check stops the loop on the
            // first one that is not.
            Checks.checkState(candidate.isFullySpecified(), "Fully specified DynamicRange must have fully defined encoding.");
            // Candidates with encoding 1 are skipped, matching the early return for requests with
            // that encoding.
            if (candidate.encoding != 1 && isCandidateWithinConstraints(range, candidate, constraints)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Narrows the shared constraint set in place to those allowed by the given range's profile;
     * the set must be non-empty on entry.
     */
    public static void applyConstraints(HashSet constraints, DynamicRangeSpec range, RangeProfilesCompat profiles) {
        Checks.checkState(!constraints.isEmpty(), "Cannot update already-empty constraints.");
        Set rangeConstraints = profiles.impl.getConstraints(range);
        // An empty constraint set from the profile means no restriction, so the set is left
        // unchanged.
        if (!rangeConstraints.isEmpty()) {
            // Copies the set before retainAll mutates it so the exception message can still show
            // the prior contents.
            HashSet existingConstraints = new HashSet(constraints);
            constraints.retainAll(rangeConstraints);
            // If the intersection is empty the exception is thrown after retainAll has already
            // emptied the caller's set.
            if (constraints.isEmpty()) {
                throw new IllegalArgumentException(String.format("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  %s\nConstraints:\n  %s\nExisting constraints:\n  %s", range, TextUtils.join("\n  ", rangeConstraints), TextUtils.join("\n  ", existingConstraints)));
            }
        }
    }

    /**
     * Reader-backed methods all lock on the private object in second, so acquire, close, listener
     * changes and queries never interleave.
     */
    @Override
    public final ImageFrame acquireLatestImage() {
        ReaderImageFrame frame;
        synchronized (this.second) {
            Image image = null;
            try {
                image = ((ImageReader) this.first).acquireLatestImage();
            } catch (RuntimeException e) {
                // Only this one runtime failure is turned into a null frame; any other
                // RuntimeException is rethrown.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            // Wraps the image only when one was acquired; an empty reader yields null.
            frame = image != null ? new ReaderImageFrame(image) : null;
        }
        return frame;
    }

    /**
     * Builds a comma-separated list in the StringBuilder; flag starts true, so values 3 then 5
     * give "3, 5" with no leading separator.
     */
    @Override
    public final void appendValue(SequenceEntry entry, int i) {
        if (this.flag) {
            this.flag = false;
        } else {
            ((StringBuilder) this.first).append(", ");
        }
        ((StringBuilder) this.first).append(i);
    }

    @Override
    public final void close() {
        synchronized (this.second) {
            ((ImageReader) this.first).close();
        }
    }

    /**
     * Equal nodes are equivalent; otherwise only two type parameters can be, through the
     * descriptor comparison with the stored owners and flag.
     */
    @Override
    public final boolean areEquivalent(TypeNode left, TypeNode right) {
        boolean flag = this.flag;
        DeclarationRef ownerA = (DeclarationRef) this.first;
        DeclarationRef ownerB = (DeclarationRef) this.second;
        RuntimeChecks.checkParameter(ownerA, "$a");
        RuntimeChecks.checkParameter(ownerB, "$b");
        RuntimeChecks.checkParameter(left, "c1");
        RuntimeChecks.checkParameter(right, "c2");
        boolean equal = RuntimeChecks.areEqual(left, right);
        boolean result = true;
        if (!equal) {
            Classifier leftClassifier = left.getClassifier();
            Classifier rightClassifier = right.getClassifier();
            // A type parameter compared with any other kind of classifier is never equivalent.
            result = leftClassifier instanceof TypeParameter && rightClassifier instanceof TypeParameter
                    ? DescriptorEquivalence.INSTANCE.areTypeParametersEquivalent((TypeParameter) leftClassifier, (TypeParameter) rightClassifier, flag, new EquivalenceCallback(ownerA, 1, ownerB))
                    : false;
        }
        return result;
    }

    @Override
    public final int getFormat() {
        int imageFormat;
        synchronized (this.second) {
            imageFormat = ((ImageReader) this.first).getImageFormat();
        }
        return imageFormat;
    }

    /**
     * Applies the stored expansion state to the bar layout and always reports the event as
     * handled; the view argument is not used.
     */
    @Override
    public final boolean applyExpanded(View view) {
        ((ExpandableBarLayout) this.first).setExpanded(this.flag);
        return true;
    }

    /**
     * Setting flag before clearing the listener records that no listener is attached, under the
     * same lock setListener uses.
     */
    @Override
    public final void removeListener() {
        synchronized (this.second) {
            this.flag = true;
            ((ImageReader) this.first).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.second) {
            height = ((ImageReader) this.first).getHeight();
        }
        return height;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.second) {
            width = ((ImageReader) this.first).getWidth();
        }
        return width;
    }

    /**
     * Derives the key from four stored parts with PBKDF2 (HMAC-SHA1, 10000 iterations) and keeps
     * it in second.
     */
    public final void initKey() {
        try {
            String part1 = ((PrefStore) this.first).getString("/code/code1", null);
            String part2 = ((PrefStore) this.first).getString("/code/code2", null);
            String part3 = ((PrefStore) this.first).getString("/code/code3", null);
            String part4 = ((PrefStore) this.first).getString("/code/code4", null);
            this.second = CameraUtilsKt.createSecretKey(new KeyDerivationSpec(part1, part2, part3, part4, "PBKDF2WithHmacSHA1", 10000));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            // Any derivation failure leaves second null, which later makes decrypt return its
            // fallback.
            this.second = null;
        }
        // Flag is set even after a failure, so derivation is attempted once per instance and is
        // not retried.
        this.flag = true;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.second) {
            surface = ((ImageReader) this.first).getSurface();
        }
        return surface;
    }

    /**
     * Marks the task as handled, then gives the sign-in activity in the holder its j and k values
     * as its result and finishes it.
     */
    @Override
    public final void onSuccess(Object result) {
        this.flag = true;
        GenericHolder holder = (GenericHolder) this.second;
        SignInHubActivity signInHubActivity = (SignInHubActivity) holder.target;
        signInHubActivity.setResult(signInHubActivity.j, signInHubActivity.k);
        signInHubActivity.finish();
    }

    /**
     * Flag is cleared before the bridge is installed; callbacks are posted on the main thread
     * handler and handed on through the executor.
     */
    @Override
    public final void setListener(FrameAvailableListener listener, Executor executor) {
        synchronized (this.second) {
            this.flag = false;
            ((ImageReader) this.first).setOnImageAvailableListener(new ListenerBridge(this, executor, listener), HandlerUtil.mainThreadHandler());
        }
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.second) {
            maxImages = ((ImageReader) this.first).getMaxImages();
        }
        return maxImages;
    }

    /**
     * Same locking and error handling as acquireLatestImage, but takes the next queued image
     * instead of the latest.
     */
    @Override
    public final ImageFrame acquireNextImage() {
        ReaderImageFrame frame;
        synchronized (this.second) {
            Image image = null;
            try {
                image = ((ImageReader) this.first).acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            frame = image != null ? new ReaderImageFrame(image) : null;
        }
        return frame;
    }

    /**
     * Creates the codec by name, picks an input enqueuer, wraps both in an async adapter using the
     * callback thread from first, and then configures it.
     */
    @Override
    public final AsyncCodecAdapter createCodec(CodecConfig config) throws IOException {
        String codecName = config.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            TraceHelper.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            BufferEnqueuer enqueuer;
            int flags = 0;
            // With flag set, on API 34 and up, video codecs get the direct enqueuer and asynchronous
            // crypto. Every other case queues input on the thread from second.
            if (this.flag && PlatformInfo.sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && MimeUtil.isVideoType(config.format.sampleMimeType)) {
                // The direct enqueuer is built around the codec itself, so no queueing thread is
                // taken from second on this path.
                enqueuer = new GenericHolder(codec, 13);
                flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC;
            } else {
                enqueuer = new QueueingEnqueuer(codec, (HandlerThread) ((ValueSupplier) this.second).get());
            }
            // The adapter takes ownership of the codec, so a failure after this point releases the
            // adapter instead of the bare codec.
            adapter = new AsyncCodecAdapter(codec, (HandlerThread) ((ValueSupplier) this.first).get(), enqueuer);
            TraceHelper.endSection();
            // Initialization runs after the trace section ends; an exception here is caught below
            // and releases the adapter.
            AsyncCodecAdapter.initialize(adapter, config.mediaFormat, config.surface, config.crypto, flags);
            return adapter;
        } catch (Exception e) {
            // Releases whatever exists at the point of failure and then rethrows, so a failed call
            // leaves no codec open.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Returns the decrypted UTF-8 text, or the fallback whenever the key is missing, the input
     * does not qualify or decryption throws.
     */
    public final String decrypt(String str, String fallback) {
        switch (this.kind) {
            case 11:
                // Key derivation from preferences happens lazily on the first call.
                if (!this.flag) {
                    initKey();
                }
                // The tagged form is required here: "[!" plus hex digits plus "]"; only the hex
                // inside is decoded and decrypted.
                if (this.second != null && isEncrypted(str)) {
                    try {
                        return new String(CameraUtilsKt.decryptAes((SecretKey) this.second, HexCodec.decode(extractPayload(str))), "UTF-8");
                    } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException ignored) {
                    }
                }
                return fallback;
            default:
                // Other tags use the key spec held in second, derive once into first and take the
                // whole string as hex with no tag.
                if (!this.flag) {
                    try {
                        this.first = CameraUtilsKt.createSecretKey((KeyDerivationSpec) this.second);
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                        this.first = null;
                    }
                    this.flag = true;
                }
                // A null key or an empty input skips decryption entirely.
                if (this.first == null || TextUtils.isEmpty(str)) {
                    return fallback;
                }
                try {
                    return new String(CameraUtilsKt.decryptAes((SecretKey) this.first, HexCodec.decode(str)), "UTF-8");
                } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
                    return fallback;
                }
        }
    }

    /**
     * Kind 2 shows its holder and kind 13 its creator map; every other kind uses the default
     * Object form.
     */
    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 2:
                return ((GenericHolder) this.second).toString();
            case 13:
                return ((Map) this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Picks an instance factory for a type in fixed priority: registered creators, EnumSet and
     * EnumMap, the no-arg constructor, default collections and maps, an error for abstract types,
     * then Unsafe or an error depending on flag.
     */
    public final ObjectFactory getConstructor(TypeRef typeRef) {
        Type type = typeRef.type;
        // The creator map is consulted with the full generic type first and then the raw class.
        CreatorChecks.checkNoCreator(((Map) this.first).get(type));
        Class cls = typeRef.rawType;
        CreatorChecks.checkNoCreator(((Map) this.first).get(cls));
        ObjectFactory specialFactory;
        if (EnumSet.class.isAssignableFrom(cls)) {
            specialFactory = new EnumSetFactory(type);
        } else if (cls == EnumMap.class) {
            specialFactory = new TypeBoundFactory(type, 8);
        } else {
            specialFactory = null;
        }
        if (specialFactory != null) {
            return specialFactory;
        }
        // The filter list is applied before any reflective constructor lookup.
        FilterHelper.applyFilters((List) this.second);
        ObjectFactory defaultFactory = null;
        // Abstract classes and interfaces skip the constructor lookup; a missing no-arg
        // constructor falls through to the next stage.
        if (!Modifier.isAbstract(cls.getModifiers())) {
            try {
                Constructor declaredConstructor = cls.getDeclaredConstructor();
                String accessError;
                try {
                    declaredConstructor.setAccessible(true);
                    accessError = null;
                } catch (Exception accessException) {
                    // When the constructor cannot be made accessible, the returned factory carries
                    // this message instead of the constructor.
                    accessError = "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + accessException.getMessage();
                }
                if (accessError != null) {
                    defaultFactory = new MessageHolder(accessError, 6);
                } else {
                    defaultFactory = new ConstructorFactory(declaredConstructor);
                }
            } catch (NoSuchMethodException e) {
                defaultFactory = null;
            }
        }
        if (defaultFactory != null) {
            return defaultFactory;
        }
        ObjectFactory collectionFactory = null;
        // Interfaces such as List or Set reach this point because the constructor lookup was
        // skipped for them.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                collectionFactory = new TreeCollectionFactory(26);
            } else if (Set.class.isAssignableFrom(cls)) {
                collectionFactory = new LinkedCollectionFactory(26);
            } else if (Queue.class.isAssignableFrom(cls)) {
                collectionFactory = new DequeFactory(26);
            } else {
                collectionFactory = new ListFactory(26);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                collectionFactory = new SkipListMapFactory(26);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                collectionFactory = new ConcurrentMapFactory(26);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                collectionFactory = new TreeMapFactory(27);
            } else {
                // Maps whose key type is not a String get a different default implementation
                boolean stringKeys = true;
                // A raw Map is treated as having String keys; for Map<Integer, V> the canonical
                // key class is Integer, so the other factory is chosen.
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    Objects.requireNonNull(keyType);
                    Type canonicalKeyType = TypeUtil.canonicalize(keyType);
                    Class keyClass = TypeUtil.getRawType(canonicalKeyType);
                    stringKeys = String.class.isAssignableFrom(keyClass);
                }
                if (stringKeys) {
                    collectionFactory = new LinkedCollectionFactory(27);
                } else {
                    collectionFactory = new TreeCollectionFactory(27);
                }
            }
        }
        if (collectionFactory != null) {
            return collectionFactory;
        }
        // Reached only for types matched by no earlier stage, such as a user interface or an
        // abstract class.
        String instantiationError = getInstantiationError(cls);
        if (instantiationError != null) {
            return new AbstractTypeFactory(this, instantiationError, 23);
        }
        // Flag set in the constructor allows allocation without a constructor; otherwise the
        // returned factory carries the error text.
        if (this.flag) {
            return new UnsafeFactory(this, cls, 0);
        }
        return new UnsafeDisabledFactory(this, "Unable to create instance of " + cls + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.", 25);
    }

    /**
     * Registers the receiver for "audio becoming noisy" only while flag says it is not registered.
     */
    public final void register() {
        if (!this.flag) {
            ((Context) this.first).registerReceiver((AudioNoisyReceiver) this.second, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.flag = true;
        }
    }

    /**
     * Flag guards against unregistering twice, which Android rejects for a receiver that is not
     * registered; the argument is not read.
     */
    public final void unregister(boolean z) {
        if (this.flag) {
            ((Context) this.first).unregisterReceiver((AudioNoisyReceiver) this.second);
            this.flag = false;
        }
    }

    /**
     * Locks on first, so first must be non-null; the queue in second is created lazily on the
     * first enqueue.
     */
    public final void enqueue(TaskCallback callback) {
        synchronized (this.first) {
            if (((Queue) this.second) == null) {
                this.second = new ArrayDeque();
            }
            ((Queue) this.second).add(callback);
        }
    }

    public final void drain(Task task) {
        synchronized (this.first) {
            // Flag marks a drain in progress, so a nested or concurrent call returns at once and
            // the running loop also handles callbacks added meanwhile.
            if (((Queue) this.second) == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            TaskCallback callback;
            synchronized (this.first) {
                // Each callback is polled under the lock, and flag is cleared in the same locked
                // step that finds the queue empty.
                callback = (TaskCallback) ((Queue) this.second).poll();
                if (callback == null) {
                    this.flag = false;
                    return;
                }
            }
            // Callbacks run outside the lock, so they may enqueue more without blocking; they are
            // run in queue order.
            callback.onComplete(task);
        }
    }

    public MultiTypeHolder(ComponentRef component, boolean flag, ComponentOwner owner) {
        this.kind = 7;
        this.second = component;
        this.flag = flag;
        this.first = owner;
    }

    /**
     * Key source for decrypt's tag-11 path; the key itself is derived lazily into second.
     */
    public MultiTypeHolder(PrefStore prefStore) {
        this.kind = 11;
        this.flag = false;
        this.first = prefStore;
    }

    /**
     * Key source for decrypt's default path; the derived key goes into first.
     */
    public MultiTypeHolder(KeyDerivationSpec keySpec) {
        this.kind = 12;
        this.flag = false;
        this.second = keySpec;
    }

    /**
     * The executor doubles as the lock object, and the queue starts empty.
     */
    public MultiTypeHolder(ExecutorService executorService) {
        this.kind = 6;
        RuntimeChecks.checkParameter(executorService, "executor");
        this.first = executorService;
        this.second = new ArrayDeque();
    }

    /**
     * Keeps the application context so the registration does not hold on to a shorter-lived
     * context.
     */
    public MultiTypeHolder(Context context, Handler handler, AudioEventListener listener) {
        this.kind = 3;
        this.first = context.getApplicationContext();
        this.second = new AudioNoisyReceiver(this, handler, listener);
    }

    /**
     * second is a private lock for all reader calls, and flag starts true because no listener is
     * attached yet.
     */
    public MultiTypeHolder(ImageReader imageReader) {
        this.kind = 1;
        this.second = new Object();
        this.flag = true;
        this.first = imageReader;
    }

    /**
     * Creator map in first, filter list in second, and flag enables the Unsafe fallback in
     * getConstructor.
     */
    public MultiTypeHolder(ArrayList filters, HashMap instanceCreators, boolean flag) {
        this.kind = 13;
        this.first = instanceCreators;
        this.flag = flag;
        this.second = filters;
    }

    /**
     * flag is true only when the capabilities include 10-bit dynamic range. If the array is null,
     * flag stays false.
     */
    public MultiTypeHolder(CharacteristicsWrapper characteristics) {
        boolean supported = false;
        this.kind = 0;
        this.first = characteristics;
        // Profiles derived from the same characteristics are kept alongside them in second.
        this.second = RangeProfilesCompat.fromCharacteristics(characteristics);
        int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT) {
                    supported = true;
                    break;
                }
            }
        }
        this.flag = supported;
    }

    /**
     * Builds the codec factory with two thread suppliers from the same int, distinguished by 0 and
     * 1.
     */
    public MultiTypeHolder(int i) {
        this(new HandlerThreadSupplier(i, 0), new HandlerThreadSupplier(i, 1));
    }

    /**
     * Tag 8 gets a fresh lock object in first, with second left null for enqueue to fill; any
     * other tag starts with all fields cleared.
     */
    public MultiTypeHolder(int kind, int i2) {
        this.kind = kind;
        if (kind == 8) {
            this.first = new Object();
        } else {
            this.first = null;
            this.flag = false;
            this.second = null;
        }
    }

    /**
     * Flag starts true, which enables the direct enqueuer path in createCodec where the platform
     * allows it.
     */
    public MultiTypeHolder(HandlerThreadSupplier callbackThread, HandlerThreadSupplier queueingThread) {
        this.kind = 5;
        this.first = callbackThread;
        this.second = queueingThread;
        this.flag = true;
    }

    /**
     * Flag starts false and is set by onSuccess.
     */
    public MultiTypeHolder(TaskHandle taskHandle, GenericHolder holder) {
        this.kind = 2;
        this.flag = false;
        this.first = taskHandle;
        this.second = holder;
    }

    /**
     * Flag starts true so the first appended value gets no leading separator.
     */
    public MultiTypeHolder(IntSequence sequence, StringBuilder sb) {
        this.kind = 10;
        this.second = sequence;
        this.first = sb;
        this.flag = true;
    }

    /**
     * The stored boolean is the expansion state that applyExpanded later applies to the layout.
     */
    public MultiTypeHolder(AppBarLayout.BaseBehavior baseBehavior, ExpandableBarLayout barLayout, boolean expanded) {
        this.kind = 9;
        this.second = baseBehavior;
        this.first = barLayout;
        this.flag = expanded;
    }
}
