package unnamed

import android.graphics.ImageFormat
import android.media.ImageReader
import androidx.camera.lifecycle.b
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Application
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val context = RuntimeEnvironment.getApplication()

    private class FakeCamera(flash: Boolean) : CameraModel, CameraInfoModel, CameraControlModel {
        val calls = ArrayList<String>()
        val state = StateSource("OPEN")
        val zoom = StateSource(ZoomInfo(1f))
        val torch = StateSource(0)
        val hasFlash = flash
        override fun info() = this
        override fun control() = this
        override fun cameraState() = state
        override fun zoomState() = zoom
        override fun torchState() = torch
        override fun exposureState() = ExposureInfo(0)
        override fun hasFlashUnit() = hasFlash
        override fun setZoomRatio(ratio: Float) { calls.add("zoom $ratio") }
        override fun enableTorch(on: Boolean) { calls.add("torch $on") }
        override fun setExposureIndex(index: Int) { calls.add("exposure $index") }
    }

    private fun format(hdr: Boolean = true) = FormatSpec(1920, 1080, 4000, 3000, 1, 60, listOf(StabilizationMode.STANDARD), hdr,
        mapOf(QualityLevel.HD to 1280 * 720, QualityLevel.FHD to 1920 * 1080))

    private fun code(block: () -> Unit): Any? = try { block(); null } catch (e: CameraSetupError) { e.value } catch (e: CameraFault) { e.id }

    @Test
    fun providerSetupHandsOnInit() {
        val future = CompletableFuture<Void>()
        val system = CameraSystem(CameraRuntime(), future)
        assertSame(b.h, DispatchFunction(context, 0).invoke(system))
        assertSame(system, b.h.e)
        assertSame(context.applicationContext, b.h.f)
        assertSame(future, DispatchFunction(system, 1).invoke(null))
    }

    @Test
    fun configureBuildsUseCasesFromConfig() {
        val session = SessionState(context, null)
        val config = SessionConfig(cameraId = "0", format = format(), previewOutput = EnabledOutput(PreviewSettings("surface")),
            photoOutput = EnabledOutput(PhotoSettings(false, QualityBalance.QUALITY)), videoOutput = EnabledOutput(VideoSettings(true, true)),
            frameProcessorOutput = EnabledOutput(FrameProcessorSettings(PixelFormat.RGB)), minFps = 24, maxFps = 30,
            videoStabilization = StabilizationMode.STANDARD)
        configureUseCases(session, config)
        assertEquals("surface", (session.preview as PreviewUseCase).surfaceProvider)
        assertEquals(0, session.photo!!.currentConfig.options.get(PhotoOptionKeys.CAPTURE_MODE))
        val video = session.video!!.currentConfig
        assertEquals(1, video.options.get(OutputOptionKeys.MIRROR_MODE))
        assertEquals(2, video.options.get(UseCaseOptionKeys.VIDEO_STABILIZATION))
        assertEquals(DynamicRangeModel.HDR, video.dynamicRange())
        assertEquals(listOf(QualityLevel.FHD), session.recorder!!.mediaSpec.videoSpec.qualitySelector!!.qualities)
        assertEquals(2, session.frameAnalysis!!.currentConfig.options.get(AnalysisOptions.OUTPUT_FORMAT))
        assertNull(session.codeScan)
        // Errors: fps above the format, video HDR without support, unknown pixel format, no format.
        assertEquals(90, code { configureUseCases(session, SessionConfig(format = format(), previewOutput = EnabledOutput(PreviewSettings(null)), minFps = 30, maxFps = 90)) })
        assertEquals(18, code { configureUseCases(session, SessionConfig(format = format(false), videoOutput = EnabledOutput(VideoSettings(false, true)))) })
        assertEquals("unknown", code { configureUseCases(session, SessionConfig(frameProcessorOutput = EnabledOutput(FrameProcessorSettings(PixelFormat.UNKNOWN)))) })
        assertEquals("format-required", code { checkSupported("fps", null, CameraSetupError(1), FpsCheck(android.util.Range(1, 2), 0)) })
    }

    @Test
    fun bindChecksAndBinds() = runBlocking {
        val view = CameraHostView(context)
        view.id = 7
        val session = view.cameraSession
        val camera = FakeCamera(true)
        val provider = b.h
        provider.e = null
        provider.camera = camera
        assertEquals(3, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "0")) } })
        shadowOf(context).grantPermissions("android.permission.CAMERA")
        assertEquals(25, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "0")) } })
        configureUseCases(session, SessionConfig(previewOutput = EnabledOutput(PreviewSettings(null)), videoOutput = EnabledOutput(VideoSettings(false, true)), format = format()))
        assertEquals(24, code { runBlocking { bindUseCases(session, provider, SessionConfig()) } })
        assertEquals(27, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "0", photoOutput = EnabledOutput(PhotoSettings(true, QualityBalance.SPEED)))) } })
        assertEquals(21, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "0", lowLightBoost = true)) } })
        val events = ArrayList<String>()
        EventDispatch.listeners.add { id, e -> events.add("$id ${e.getEventName()}") }
        bindUseCases(session, provider, SessionConfig(cameraId = "0"))
        assertSame(camera, session.camera)
        assertEquals(listOf(session.preview, session.video), provider.bound)
        camera.state.post("CLOSED")
        assertEquals(listOf("7 topInitialized", "7 topCameraStateChanged", "7 topCameraStateChanged"), events)
        EventDispatch.listeners.clear()
    }

    @Test
    fun applySendsOnlyChanges() {
        val session = SessionState(context, null)
        assertEquals(2, code { applyCameraConfig(session, SessionConfig()) })
        val camera = FakeCamera(false)
        session.camera = camera
        applyCameraConfig(session, SessionConfig(zoom = 2f, exposure = 1.6))
        assertEquals(listOf("zoom 2.0", "exposure 2"), camera.calls)
        assertEquals(8, code { applyCameraConfig(session, SessionConfig(torch = TorchMode.ON)) })
    }

    @Test
    fun snapshotNeedsPreview() {
        val view = CameraHostView(context)
        assertEquals("code-5", code { takeSnapshot(view, SnapshotOptions(80)) })
        view.previewView = android.view.TextureView(context)
        assertEquals("code-4", code { takeSnapshot(view, SnapshotOptions(80)) })
    }

    @Test
    fun dynamicRangeRules() {
        val sdr = DynamicRangeSpec(1, 8)
        val hlg = DynamicRangeSpec(3, 10)
        assertTrue(MultiTypeHolder.isSubsetOf(DynamicRangeSpec(2, 0), hlg))
        assertFalse(MultiTypeHolder.isSubsetOf(DynamicRangeSpec(2, 0), sdr))
        assertEquals(hlg, MultiTypeHolder.resolveDynamicRange(DynamicRangeSpec(2, 10), linkedSetOf(sdr, hlg), hashSetOf(sdr, hlg)))
        val profiles = RangeProfilesCompat.fromCharacteristics(CharacteristicsWrapper(
            org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()))
        val characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()
        assertFalse(MultiTypeHolder(CharacteristicsWrapper(characteristics)).flag)
        shadowOf(characteristics).set(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(18))
        assertTrue(MultiTypeHolder(CharacteristicsWrapper(characteristics)).flag)
        val constraints = hashSetOf<Any>(sdr, hlg)
        MultiTypeHolder.applyConstraints(constraints, sdr, profiles)
        assertEquals(setOf(sdr), constraints)
        assertThrows(IllegalArgumentException::class.java) { MultiTypeHolder.applyConstraints(hashSetOf<Any>(hlg), sdr, profiles) }
    }

    @Test
    fun imageReaderProxy() {
        val reader = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2)
        val holder = MultiTypeHolder(reader)
        assertEquals(640, holder.width)
        assertEquals(480, holder.height)
        assertEquals(ImageFormat.YUV_420_888, holder.format)
        assertEquals(2, holder.maxImages2)
        val seen = ArrayList<ImageReaderHandle>()
        holder.setListener({ seen.add(it) }, { it.run() })
        val bridge = ListenerBridge(holder, { it.run() }) { seen.add(it) }
        bridge.onImageAvailable(reader)
        assertEquals(listOf(holder), seen)
        holder.removeListener()
        bridge.onImageAvailable(reader)
        assertEquals(1, seen.size)
        assertNull(holder.acquireLatestImage2())
        holder.close()
    }

    @Test
    fun codecFactoryPicksEnqueuer() {
        val video = android.media.MediaFormat.createVideoFormat("video/avc", 64, 64)
        fun create(sdk: Int, mime: String, format: android.media.MediaFormat?): AsyncCodecAdapter {
            PlatformInfo.sdkInt = sdk
            return MultiTypeHolder(1).createCodec(CodecConfig(CodecConfig.CodecInfo("c2.test"), CodecConfig.TrackFormat(mime), format, null, null))
        }
        assertTrue(create(34, "video/avc", video).enqueuer is GenericHolder)
        assertTrue(create(33, "video/avc", video).enqueuer is QueueingEnqueuer)
        assertTrue(create(34, "audio/mp4a-latm", video).enqueuer is QueueingEnqueuer)
        // A null format fails in configure; the adapter is released and the error rethrown.
        assertThrows(NullPointerException::class.java) { create(34, "video/avc", null) }
    }
}
