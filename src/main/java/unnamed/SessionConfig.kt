package unnamed

import android.content.Context
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.WindowManager

enum class StabilizationMode {
    OFF,
    STANDARD,
    CINEMATIC,
    CINEMATIC_EXTENDED
}

enum class QualityBalance {
    SPEED,
    BALANCED,
    QUALITY
}

enum class PixelFormat(val jsValue: String) {
    YUV("yuv"),
    RGB("rgb"),
    UNKNOWN("unknown")
}

enum class TorchMode {
    OFF,
    ON
}

enum class ShutterKind {
    PHOTO,
    SNAPSHOT
}

enum class Orientation(val jsValue: String) {
    PORTRAIT("portrait"),
    LANDSCAPE_RIGHT("landscape-right"),
    PORTRAIT_UPSIDE_DOWN("portrait-upside-down"),
    LANDSCAPE_LEFT("landscape-left")
}

/** An output that is switched on, with its settings. */
class EnabledOutput(val settings: Any)

class PhotoSettings(val hdr: Boolean, val qualityBalance: QualityBalance)

class VideoSettings(val mirrored: Boolean, val hdr: Boolean)

class PreviewSettings(val surfaceProvider: Any?)

class FrameProcessorSettings(val pixelFormat: PixelFormat)

class CodeScannerSettings(val codeTypes: List<String>)

/** What the JS side asked for. Outputs not enabled are left null. */
class SessionConfig(
    val cameraId: String? = null,
    val format: FormatSpec? = null,
    val previewOutput: Any? = null,
    val photoOutput: Any? = null,
    val videoOutput: Any? = null,
    val frameProcessorOutput: Any? = null,
    val codeScannerOutput: Any? = null,
    val minFps: Int? = null,
    val maxFps: Int? = null,
    val videoStabilization: StabilizationMode = StabilizationMode.OFF,
    val lowLightBoost: Boolean = false,
    val zoom: Float = 1f,
    val torch: TorchMode = TorchMode.OFF,
    val exposure: Double? = null
)

/** One camera format: its sizes, frame rates, stabilization modes, video HDR and qualities. */
class FormatSpec(
    val videoWidth: Int,
    val videoHeight: Int,
    val photoWidth: Int,
    val photoHeight: Int,
    val minFps: Int,
    val maxFps: Int,
    val stabilizationModes: List<StabilizationMode>,
    val supportsVideoHdr: Boolean,
    val qualityPixels: Map<QualityLevel, Int>
) {
    fun videoSize(): Size = Size(videoWidth, videoHeight)
}

fun interface FormatPredicate {
    fun invoke(format: FormatSpec): Any
}

/** The format offers the config's stabilization mode (kind 0 preview, 1 video). */
class StabilizationCheck(val config: SessionConfig, val kind: Int) : FormatPredicate {
    override fun invoke(format: FormatSpec): Any = format.stabilizationModes.contains(config.videoStabilization)
}

/** The format's frame rates cover the range (kind 0 analysis, 1 preview, 2 video). */
class FpsCheck(val range: Range<Int>, val kind: Int) : FormatPredicate {
    override fun invoke(format: FormatSpec): Any = range.lower >= format.minFps && range.upper <= format.maxFps
}

object HdrCheck {
    @JvmField val shared = FormatPredicate { it.supportsVideoHdr }
}

class OrientationSource(private val context: Context) {
    /** Display rotation 90 turns the device's top to the left (landscape-left), 270 to the right (landscape-right). */
    fun currentOrientation(): Orientation = when ((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
        Surface.ROTATION_90 -> Orientation.LANDSCAPE_LEFT
        Surface.ROTATION_180 -> Orientation.PORTRAIT_UPSIDE_DOWN
        Surface.ROTATION_270 -> Orientation.LANDSCAPE_RIGHT
        else -> Orientation.PORTRAIT
    }
}

/** The running session: its use cases, the bound camera and the host callback (the view). */
class SessionState(val context: Context, val callback: Any?) {
    var preview: UseCaseModel? = null
    var photo: UseCaseModel? = null
    var video: UseCaseModel? = null
    var frameAnalysis: UseCaseModel? = null
    var codeScan: UseCaseModel? = null
    var boundUseCases: List<UseCaseModel> = emptyList()
    var camera: CameraModel? = null
    var recorder: VideoRecorder? = null
    var recording: Any? = null
    val orientationSource = OrientationSource(context)
}
