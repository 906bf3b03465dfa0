/*
 * Models camera use-case settings as keyed options. MutableOptions collects values and drops a put
 * whose level ranks below the level already stored for that key. FrozenOptions copies the values
 * into a snapshot, which UseCaseConfig subclasses wrap and UseCaseModel subclasses hold. The key
 * objects carry the option strings, ConfigValidator checks the mirror mode, and SessionExecutors
 * create their single-thread executors lazily for frame and code-scan work.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.util.Size
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * OptionKey defines no equals, so keys compare by identity: two keys with the same name are
 * different map entries, and a value can only be found through the same key object that stored it.
 */
class OptionKey(val name: String)

/**
 * Rank follows ordinal: ALWAYS_OVERRIDE (0) is strongest and OPTIONAL (2) is weakest.
 */
enum class OptionPriorityLevel {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}

/** Options being built: key to value, a later put replaces the earlier one unless it ranks lower. */
class MutableOptions {
    val values = LinkedHashMap<OptionKey, Any?>()
    val priorities = HashMap<OptionKey, OptionPriorityLevel>()
    fun put(key: OptionKey, value: Any?) = putWithPriority(key, OptionPriorityLevel.OPTIONAL, value)
    fun putWithPriority(key: OptionKey, priority: OptionPriorityLevel, value: Any?) {
        val old = priorities[key]
        // Example: after putWithPriority(k, REQUIRED, x), a plain put (OPTIONAL, ordinal 2 > 1) is
        // ignored, while REQUIRED or ALWAYS_OVERRIDE replaces x; at equal rank the later value
        // wins.
        if (old != null && old.ordinal < priority.ordinal) return
        values[key] = value
        priorities[key] = priority
    }
}

/** A read-only copy of built options. */
class FrozenOptions private constructor(val values: Map<OptionKey, Any?>) {
    fun get(key: OptionKey): Any? = values[key]
    companion object {
        /**
         * The map is copied, so later puts on the builder do not reach the snapshot; the values
         * themselves are shared, not cloned.
         */
        @JvmStatic fun from(options: MutableOptions) = FrozenOptions(LinkedHashMap(options.values))
    }
}

object UseCaseOptionKeys {
    val PREVIEW_STABILIZATION = OptionKey("camerax.core.useCase.previewStabilizationMode")
    val VIDEO_STABILIZATION = OptionKey("camerax.core.useCase.videoStabilizationMode")
    val TARGET_FRAME_RATE = OptionKey("camerax.core.useCase.targetFrameRate")
}

object OutputOptionKeys {
    val RESOLUTION_SELECTOR = OptionKey("camerax.core.imageOutput.resolutionSelector")
    val MIRROR_MODE = OptionKey("camerax.core.imageOutput.mirrorMode")
}

object PhotoOptionKeys {
    val CAPTURE_MODE = OptionKey("camerax.core.imageCapture.captureMode")
}

object DynamicRangeKeys {
    val DYNAMIC_RANGE = OptionKey("camerax.core.useCase.dynamicRange")
}

object CaptureOptionKeys {
    /**
     * Each call builds a new key object, so two calls for the same CaptureRequest.Key do not
     * address the same map entry.
     */
    fun of(key: CaptureRequest.Key<*>) = OptionKey("camera2.captureRequest.option." + key.name)
}

object DynamicRangeModel {
    /** HDR with unspecified encoding, 10 bits. */
    val HDR = DynamicRangeSpec(2, 10)
    @JvmField val SDR = DynamicRangeSpec(1, 8)
}

enum class AspectPolicy {
    DEFAULT
}

/** Pick the size closest to the wanted one (rule 1 = closest higher, then lower). */
class SizeStrategy(val rule: Int, val size: Size)

class ResolutionChoice(val aspect: AspectPolicy, val filter: Any?, val strategy: SizeStrategy, val mode: Int)

/** The frozen options of one use case. */
open class UseCaseConfig(val options: FrozenOptions) {
    /**
     * Falls back to SDR when no dynamic range was stored; a stored value of another type fails the
     * cast with ClassCastException.
     */
    fun dynamicRange(): DynamicRangeSpec = options.get(DynamicRangeKeys.DYNAMIC_RANGE) as DynamicRangeSpec? ?: DynamicRangeModel.SDR
}

class PreviewOptions(options: FrozenOptions) : UseCaseConfig(options)

class VideoOptions(options: FrozenOptions) : UseCaseConfig(options)

class PhotoOptions(options: FrozenOptions) : UseCaseConfig(options)

class AnalysisOptions(options: FrozenOptions) : UseCaseConfig(options) {
    companion object {
        val BACKPRESSURE = OptionKey("camerax.core.imageAnalysis.backpressureStrategy")
        val OUTPUT_FORMAT = OptionKey("camerax.core.imageAnalysis.outputImageFormat")
    }
}

object ConfigValidator {
    /** Mirror mode, when set, is 0 (off) or 1 (on). */
    fun validate(config: UseCaseConfig) {
        val mirror = config.options.get(OutputOptionKeys.MIRROR_MODE)
        // The check uses equals on the boxed value, so only an Int 0 or 1 passes; a Long 0L is
        // rejected, and a missing value is allowed.
        require(mirror == null || mirror == 0 || mirror == 1) { "Invalid mirror mode: $mirror" }
    }
}

abstract class UseCaseModel(val currentConfig: UseCaseConfig)

class PhotoUseCase(config: PhotoOptions) : UseCaseModel(config)

class VideoUseCase(config: VideoOptions) : UseCaseModel(config)

class PreviewUseCase(config: PreviewOptions) : UseCaseModel(config) {
    var executor: Executor? = null
    var surfaceProvider: Any? = null
    fun attachSurfaceProvider(provider: Any?) {
        surfaceProvider = provider
    }
    companion object {
        /**
         * Runs each task at once on the thread that submits it.
         */
        val DEFAULT_EXECUTOR: Executor = Executor { it.run() }
    }
}

interface Analyzer

class AnalysisUseCase(config: AnalysisOptions) : UseCaseModel(config) {
    var executor: Executor? = null
    var analyzer: Analyzer? = null
    fun attachAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }
}

/** Collects options for one use case: kind 0 analysis, 1 photo, 2 preview, or a video recorder. */
class UseCaseConfigBuilder(val kind: Any) {
    val options = MutableOptions()
    fun build(): UseCaseModel = PhotoUseCase(PhotoOptions(FrozenOptions.from(options)))
}

/** The analyzer of frames for the host callback. */
class FrameAnalyzer(val callback: Any?) : Analyzer

class CodeScanAnalyzer(val settings: CodeScannerSettings, val callback: Any?) : Analyzer

class FrameThread(name: String) {
    /**
     * The worker thread is created on the first access to executor and carries the given name;
     * with one thread, tasks run in submission order.
     */
    val executor: Executor by lazy { Executors.newSingleThreadExecutor { Thread(it, name) } }
}

object SessionExecutors {
    val frameThread = FrameThread("FrameProcessor")
    /**
     * Same single-thread ordering, but with default thread names.
     */
    val codeScanExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }
}
