package unnamed

import android.util.Range
import java.util.concurrent.Executor

/** A video quality; pixels is its nominal frame size. */
class QualityLevel(val name: String, val pixels: Int) {
    override fun toString() = name
    companion object {
        val SD = QualityLevel("SD", 720 * 480)
        val HD = QualityLevel("HD", 1280 * 720)
        val FHD = QualityLevel("FHD", 1920 * 1080)
        val UHD = QualityLevel("UHD", 3840 * 2160)
        val ALL = listOf(UHD, FHD, HD, SD)
    }
}

/** What to use when the quality is missing: rule 1 = the nearest higher or else lower one. */
class QualityFallback(val quality: QualityLevel, val rule: Int)

class QualityChooser(val qualities: List<QualityLevel>, val fallback: QualityFallback)

class VideoSpecModel(val qualitySelector: QualityChooser?, val frameRate: Range<Int>?, val bitrate: Range<Int>?, val aspectRatio: Int)

class VideoSpecBuilder {
    var qualitySelector: QualityChooser? = null
    var frameRate: Range<Int>? = null
    var bitrate: Range<Int>? = null
    var aspectRatio = -1
    fun build() = VideoSpecModel(qualitySelector, frameRate, bitrate, aspectRatio)
}

/** Sets the chooser on a video spec builder (kind 2 = quality selector). */
class SpecUpdater(val chooser: QualityChooser, val kind: Int) {
    fun accept(builder: VideoSpecBuilder) {
        builder.qualitySelector = chooser
    }
}

class MediaSpecModel(val videoSpec: VideoSpecModel) {
    class Builder {
        var videoSpec: VideoSpecModel? = VideoSpecBuilder().build()
        fun build() = MediaSpecModel(videoSpec ?: throw IllegalStateException("Missing videoSpec"))
    }
    companion object {
        fun builder() = Builder()
    }
}

class VideoRecorder(val executor: Executor?, val mediaSpec: MediaSpecModel, val aspect: Int, val videoEncoderFactory: Any, val audioEncoderFactory: Any) {
    companion object {
        val DEFAULT_FACTORY: Any = Any()
    }
}
