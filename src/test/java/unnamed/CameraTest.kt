/*
 * Robolectric tests of the camera session: provider setup, building use cases from a
 * SessionConfig, binding them to a provider with permission and capability checks, applying zoom,
 * torch and exposure changes, preview snapshots, dynamic-range matching, an ImageReader wrapper
 * and codec adapter creation. Errors are compared through code, which yields CameraSetupError's
 * value, CameraFault's id, or null when the block throws neither. Tests share the object b.h,
 * passed as provider, and the static EventDispatch.listeners, so they reset those before use or
 * clear them afterwards.
 */
package unnamed

import android.graphics.ImageFormat
import android.media.ImageReader
import androidx.camera.lifecycle.DeviceCamera
import androidx.camera.lifecycle.b
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * One format with HDR switchable, the stabilization mode STANDARD, and quality levels keyed to
     * pixel counts 1280*720 (HD) and 1920*1080 (FHD).
     */
    private fun format(hdr: Boolean = true) = FormatSpec(1920, 1080, 4000, 3000, 1, 60, listOf(StabilizationMode.STANDARD), hdr,
        mapOf(QualityLevel.HD to 1280 * 720, QualityLevel.FHD to 1920 * 1080))

    /**
     * Any other exception escapes and fails the test.
     */
    private fun code(block: () -> Unit): Any? = try { block(); null } catch (e: CameraSetupError) { e.value } catch (e: CameraFault) { e.id }

    @Test
    fun providerSetupHandsOnInit() {
        val future = CompletableFuture<Void>()
        val system = CameraSystem(CameraRuntime(), future)
        // Kind 0 hands back b.h, and the asserts expect the system and the application context to
        // be held in it.
        assertSame(b.h, DispatchFunction(context, 0).invoke(system))
        assertSame(system, b.h.e)
        assertSame(context.applicationContext, b.h.f)
        // Kind 1 returns the very future the CameraSystem was built with.
        assertSame(future, DispatchFunction(system, 1).invoke(null))
    }

    @Test
    fun configureBuildsUseCasesFromConfig() {
        val session = SessionState(context, null)
        val config = SessionConfig(cameraId = "0", format = format(), previewOutput = EnabledOutput(PreviewSettings("surface")),
            photoOutput = EnabledOutput(PhotoSettings(false, QualityBalance.QUALITY)), videoOutput = EnabledOutput(VideoSettings(true, true)),
            frameProcessorOutput = EnabledOutput(FrameProcessorSettings(PixelFormat.RGB)), minFps = 24, maxFps = 30,
            codeScannerOutput = EnabledOutput(CodeScannerSettings(listOf("qr"))), videoStabilization = StabilizationMode.STANDARD)
        configureUseCases(session, config)
        assertEquals("surface", (session.preview as PreviewUseCase).surfaceProvider)
        // Photo quality QUALITY is expected as capture mode 0.
        assertEquals(0, session.photo!!.currentConfig.options.get(PhotoOptionKeys.CAPTURE_MODE))
        val video = session.video!!.currentConfig
        assertEquals(1, video.options.get(OutputOptionKeys.MIRROR_MODE))
        assertEquals(2, video.options.get(UseCaseOptionKeys.VIDEO_STABILIZATION))
        // minFps 24 and maxFps 30 become one Range(24, 30) target frame rate on the video use
        // case.
        assertEquals(android.util.Range(24, 30), video.options.get(UseCaseOptionKeys.TARGET_FRAME_RATE))
        // The photo's resolution strategy targets 4000x3000, the larger size passed to format.
        assertEquals("4000x3000", "${(session.photo!!.currentConfig.options.get(OutputOptionKeys.RESOLUTION_SELECTOR) as ResolutionChoice).strategy.size}")
        assertEquals(DynamicRangeModel.HDR, video.dynamicRange())
        // The recorder keeps only FHD, whose map entry 1920*1080 matches the format's 1920x1080.
        assertEquals(listOf(QualityLevel.FHD), session.recorder!!.mediaSpec.videoSpec.qualitySelector!!.qualities)
        // PixelFormat.RGB is stored as analysis output format 2.
        assertEquals(2, session.frameAnalysis!!.currentConfig.options.get(AnalysisOptions.OUTPUT_FORMAT))
        assertNotNull(session.codeScan)
        configureUseCases(session, SessionConfig())
        // An empty config leaves every use case null.
        assertNull(session.preview ?: session.photo ?: session.video ?: session.frameAnalysis ?: session.codeScan)
        // Errors: fps above the format, video HDR without support, unknown pixel format; then no format at all.
        assertEquals(90, code { configureUseCases(session, SessionConfig(format = format(), previewOutput = EnabledOutput(PreviewSettings(null)), minFps = 30, maxFps = 90)) })
        assertEquals(18, code { configureUseCases(session, SessionConfig(format = format(false), videoOutput = EnabledOutput(VideoSettings(false, true)))) })
        assertEquals("unknown", code { configureUseCases(session, SessionConfig(frameProcessorOutput = EnabledOutput(FrameProcessorSettings(PixelFormat.UNKNOWN)))) })
        val noFormat = assertThrows(CameraFault::class.java) { checkSupported("fps", null, CameraSetupError(1)) { true } }
        // A null format throws CameraFault "format-required" instead of the given error, whatever
        // the check lambda returns.
        assertEquals("format-required The prop \"fps\" requires a format to be set, but format was null!", "${noFormat.id} ${noFormat.message}")
    }

    @Test
    fun bindChecksAndBinds() = runBlocking {
        val view = CameraHostView(context)
        view.id = 7
        val session = view.cameraSession
        val provider = b.h
        provider.e = null
        // Clears the shared provider so state from earlier tests does not leak in.
        provider.bound.clear()
        // Without the CAMERA permission, bind fails with 3.
        assertEquals(3, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "1")) } })
        shadowOf(context).grantPermissions("android.permission.CAMERA")
        // With permission but no use cases configured yet, bind fails with 25.
        assertEquals(25, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "1")) } })
        configureUseCases(session, SessionConfig(previewOutput = EnabledOutput(PreviewSettings(null)), videoOutput = EnabledOutput(VideoSettings(false, true)), format = format()))
        // Each later failing config gets its own code: no camera id 24, this photo setup 27,
        // low-light boost 21.
        assertEquals(24, code { runBlocking { bindUseCases(session, provider, SessionConfig()) } })
        assertEquals(27, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "1", photoOutput = EnabledOutput(PhotoSettings(true, QualityBalance.SPEED)))) } })
        assertEquals(21, code { runBlocking { bindUseCases(session, provider, SessionConfig(cameraId = "1", lowLightBoost = true)) } })
        val events = ArrayList<String>()
        // Records the view id and event name of every dispatched event.
        EventDispatch.listeners.add { id, e -> events.add("$id ${e.getEventName()}") }
        bindUseCases(session, provider, SessionConfig(cameraId = "1"))
        val camera = session.camera!!
        camera.info().cameraState().post("CLOSED")
        // A bind emits initialized and then a state change; posting CLOSED adds one more state
        // change.
        assertEquals(listOf("7 topInitialized", "7 topCameraStateChanged", "7 topCameraStateChanged"), events)
        EventDispatch.listeners.clear()
        bindUseCases(session, provider, SessionConfig(cameraId = "1"))
        assertSame(camera, session.camera)
        // A second bind keeps the same camera; preview and video are bound in that order, and the
        // session records the same list.
        assertEquals(listOf(session.preview, session.video), provider.bound)
        assertEquals(provider.bound, session.boundUseCases)
    }

    @Test
    fun applySendsOnlyChanges() = runBlocking {
        val session = CameraHostView(context).cameraSession
        // Without permission, apply fails with 2, unlike bind's 3.
        assertEquals(2, code { applyCameraConfig(session, SessionConfig()) })
        shadowOf(context).grantPermissions("android.permission.CAMERA")
        configureUseCases(session, SessionConfig(previewOutput = EnabledOutput(PreviewSettings(null))))
        bindUseCases(session, b.h, SessionConfig(cameraId = "0"))
        val camera = session.camera as DeviceCamera
        camera.hasFlash = false
        // Torch ON on a camera without flash fails with 8.
        assertEquals(8, code { applyCameraConfig(session, SessionConfig(torch = TorchMode.ON)) })
        camera.hasFlash = true
        val config = SessionConfig(zoom = 2f, torch = TorchMode.ON, exposure = 1.0)
        applyCameraConfig(session, config)
        val zoom = camera.zoomState().current() as ZoomInfo
        // Expected after apply: zoom ratio 2, torch state 1 and exposure index 1.
        assertEquals(listOf(2f, 1, 1), listOf(zoom.ratio(), camera.torchState().current(), camera.exposureState().index()))
        // Nothing changed, so nothing is sent: no new zoom state and no flash unit needed.
        camera.hasFlash = false
        applyCameraConfig(session, config)
        // The zoom state is the same object, so no zoom was sent again.
        assertSame(zoom, camera.zoomState().current())
    }

    @Test
    fun snapshotOfTheOwnPreview() {
        val view = CameraHostView(context)
        // Before the preview has a surface texture, a snapshot fails with code-4.
        assertEquals("code-4", code { takeSnapshot(view, SnapshotOptions(80)) })
        view.previewView!!.setSurfaceTexture(android.graphics.SurfaceTexture(0))
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        view.measure(exactly(4), exactly(3))
        // A 4x3 layout with a surface texture gives the snapshot something to capture.
        view.layout(0, 0, 4, 3)
        val events = ArrayList<String>()
        EventDispatch.listeners.add { _, e -> events.add(e.getEventName()) }
        val map = takeSnapshot(view, SnapshotOptions(80)) as Map<*, *>
        EventDispatch.listeners.clear()
        // The result holds the view size, the orientation and the mirror flag, plus a path to a
        // non-empty file.
        assertEquals("{width=4, height=3, orientation=portrait, isMirrored=false}", map.minus("path").toString())
        assertTrue(java.io.File("${map["path"]}").length() > 0)
        // One shutter event is sent for the snapshot.
        assertEquals(listOf("topShutter"), events)
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setRotation(android.view.Surface.ROTATION_90)
        // A display rotated by 90 degrees reports landscape-left.
        assertEquals("landscape-left", (takeSnapshot(view, SnapshotOptions(80)) as Map<*, *>)["orientation"])
        view.previewView = null
        // Without a preview view, a snapshot fails with code-5.
        assertEquals("code-5", code { takeSnapshot(view, SnapshotOptions(80)) })
    }

    @Test
    fun dynamicRangeRules() {
        val sdr = DynamicRangeSpec(1, 8)
        val hlg = DynamicRangeSpec(3, 10)
        assertTrue(MultiTypeHolder.isSubsetOf(DynamicRangeSpec(2, 0), hlg))
        assertFalse(MultiTypeHolder.isSubsetOf(DynamicRangeSpec(2, 0), sdr))
        val hdr10 = DynamicRangeSpec(4, 10)
        val all = linkedSetOf(sdr, hlg, hdr10)
        assertEquals(hlg, MultiTypeHolder.resolveDynamicRange(DynamicRangeSpec(2, 10), all, HashSet(all)))
        assertEquals(hdr10, MultiTypeHolder.resolveDynamicRange(DynamicRangeSpec(2, 10), all, hashSetOf(hdr10)))
        // For the request (2, 10), hlg is expected when every range is allowed and hdr10 when only
        // hdr10 is; sdr resolves to null.
        assertNull(MultiTypeHolder.resolveDynamicRange(sdr, all, HashSet(all)))
        val characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()
        val profiles = RangeProfilesCompat.fromCharacteristics(CharacteristicsWrapper(characteristics))
        assertFalse(MultiTypeHolder(CharacteristicsWrapper(characteristics)).flag)
        shadowOf(characteristics).set(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(18))
        // flag turns true once capability 18 is listed in the characteristics.
        assertTrue(MultiTypeHolder(CharacteristicsWrapper(characteristics)).flag)
        val constraints = hashSetOf<Any>(sdr, hlg)
        MultiTypeHolder.applyConstraints(constraints, sdr, profiles)
        // Constraints are narrowed to what sdr allows, here {sdr}.
        assertEquals(setOf(sdr), constraints)
        // When no constraint is left for sdr, applyConstraints throws.
        assertThrows(IllegalArgumentException::class.java) { MultiTypeHolder.applyConstraints(hashSetOf<Any>(hlg), sdr, profiles) }
    }

    @Test
    fun imageReaderProxy() {
        val reader = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2)
        val holder = MultiTypeHolder(reader)
        // The wrapper reports the reader's width, height, format and maximum image count.
        assertEquals(listOf(640, 480, ImageFormat.YUV_420_888, 2), listOf(holder.width, holder.height, holder.format, holder.maxImages))
        // Nothing has been drawn yet, so there is no image.
        assertNull(holder.acquireLatestImage())
        val seen = ArrayList<ImageReaderHandle>()
        val tasks = ArrayList<Runnable>()
        // The executor lambda stores tasks instead of running them, so the test runs them by hand.
        holder.setListener({ seen.add(it) }, { tasks.add(it) })
        // Draws one frame on the reader's surface, then idles the main looper so the availability
        // callback is posted.
        fun post() = holder.surface.run { unlockCanvasAndPost(lockCanvas(null)) }.also { shadowOf(android.os.Looper.getMainLooper()).idle() }
        post()
        tasks.single().run()
        assertEquals(listOf(holder), seen)
        holder.acquireLatestImage()!!.close()
        holder.removeListener()
        post()
        // After removeListener, a new frame posts no task.
        assertEquals(1, tasks.size)
        holder.acquireNextImage()!!.close()
        holder.close()
    }

    @Test
    fun codecFactoryPicksEnqueuer() {
        val video = android.media.MediaFormat.createVideoFormat("video/avc", 64, 64)
        fun create(sdk: Int, mime: String, format: android.media.MediaFormat?, i: Int = 1): AsyncCodecAdapter {
            // create sets PlatformInfo.sdkInt before building the codec, so the SDK level picks
            // the enqueuer.
            PlatformInfo.sdkInt = sdk
            return MultiTypeHolder(i).createCodec(CodecConfig(CodecConfig.CodecInfo("c2.test"), CodecConfig.TrackFormat(mime), format, null, null))
        }
        val direct = create(34, "video/avc", video)
        assertTrue(direct.enqueuer is GenericHolder)
        assertEquals("c2.test video/avc", direct.codec.name + " " + direct.codec.inputFormat.getString("mime"))
        // SDK 34 gives a GenericHolder enqueuer, and SDK 33 a QueueingEnqueuer.
        assertTrue(create(33, "video/avc", video).enqueuer is QueueingEnqueuer)
        // A null format fails in configure; the adapter is released and the error rethrown.
        assertThrows(NullPointerException::class.java) { create(34, "video/avc", null, 2) }
        // The callback thread named for index 2 must stop within 5000 ms after the failed
        // creation.
        Thread.getAllStackTraces().keys.filter { it.name == "CodecCallback:2" }.forEach { it.join(5000); assertFalse(it.isAlive) }
    }
}
