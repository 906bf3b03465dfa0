/*
 * Gathers standalone helpers for a camera module bridged to React Native: key derivation and AES
 * decryption, type-model copying, React Native value marshalling, lenient string formatting and
 * UTF-8 multi-byte decoding. The camera path runs in a fixed order. configureUseCases fills the
 * session's preview, photo, video, frame-analysis and code-scan slots from a SessionConfig.
 * bindUseCases then binds whichever slots are non-null and stores the camera on the session, and
 * applyCameraConfig adjusts zoom, torch and exposure on that camera. checkSupported is the gate
 * each option uses to demand a format and a passing predicate, and the UTF-8 decoders share
 * isNotContinuationByte for validation.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.text.TextUtils
import android.util.Range
import android.util.Size
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import java.io.FileOutputStream
import java.security.GeneralSecurityException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * True for bytes 0..127 only, since Kotlin bytes are signed and every byte with the high bit set
 * is negative.
 */
fun isAscii(value: Byte): Boolean {
    return value >= 0
}

/**
 * Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so this returns true for anything
 * above that band, ASCII included.
 */
fun isNotContinuationByte(value: Byte): Boolean {
    return value > -65
}

/**
 * Each hex part must decode to keyLength bytes (two hex chars per byte), and the parts, salt and
 * algorithm must all be non-empty; otherwise IllegalArgumentException is thrown before any crypto
 * runs.
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun createSecretKey(params: KeyParams?): SecretKeySpec {
    if (params != null && !TextUtils.isEmpty(params.partOne) && !TextUtils.isEmpty(params.partTwo) && !TextUtils.isEmpty(
            params.partThree
        ) && !TextUtils.isEmpty(params.salt) && params.partOne.length == params.partTwo.length && params.partTwo.length == params.partThree.length && params.partThree.length == params.keyLength * 2 && params.iterations >= 0 && !TextUtils.isEmpty(
            params.algorithm
        )
    ) {
        // The password is mixed from three hex-encoded parts before key derivation
        val first = HexCodec.decode(params.partOne)
        val second = HexCodec.decode(params.partTwo)
        val third = HexCodec.decode(params.partThree)
        // shiftBytes mutates in place, so the first part is altered before the XOR; for example,
        // byte 0x1F shifted by -4 becomes 0xF0 after truncation.
        shiftBytes(-4, first)
        val mixed = xorBytes(first, second)
        // Right shift is arithmetic on the sign-extended int, so a negative byte fills with ones:
        // 0xF0 (-16) shifted by 6 becomes 0xFF.
        shiftBytes(6, mixed)
        // The PBE password is the hex text of the final XOR, not the raw bytes, so it is twice
        // keyLength characters long.
        val password = HexCodec.encode(xorBytes(mixed, third))
        val factory: SecretKeyFactory = SecretKeyFactory.getInstance(params.algorithm)
        val salt = HexCodec.decode(params.salt)
        // Key length is given in bits, hence keyLength * 8; the derived bytes are rewrapped as an
        // AES key whatever algorithm the factory used.
        val key: Key = factory.generateSecret(PBEKeySpec(password.toCharArray(), salt, params.iterations, params.keyLength * 8))
        return SecretKeySpec(key.getEncoded(), "AES")
    } else {
        throw IllegalArgumentException("invalid data for generating the key.")
    }
}

/**
 * A negative shift moves bits left by its magnitude; zero or positive moves right. Bits pushed
 * past the low eight are lost when truncated back to a byte. Works on the passed array and returns
 * nothing.
 */
fun shiftBytes(shift: Int, bytes: ByteArray) {
    for (index in bytes.indices) {
        if (shift < 0) {
            bytes[index] = (bytes[index].toInt() shl -shift).toByte()
        } else {
            bytes[index] = (bytes[index].toInt() shr shift).toByte()
        }
    }
}

@Throws(GeneralSecurityException::class)
fun decryptAes(key: SecretKey?, cipherText: ByteArray): ByteArray {
    if (key != null) {
        // The IV is stored in bytes 1..16, the encrypted data follows it
        val iv = cipherText.copyOfRange(1, 17)
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        // Offset 17 and length size - 17 cover everything after the prefix byte and the IV; for
        // example, a 49-byte input decrypts 32 bytes.
        return cipher.doFinal(cipherText, iv.size + 1, cipherText.size - iv.size - 1)
    } else {
        throw NullPointerException("key or cipherText must not be null.")
    }
}

/**
 * Returns a new array and leaves both inputs unchanged; for example, 0x0F xor 0xF0 gives 0xFF.
 */
fun xorBytes(left: ByteArray, right: ByteArray): ByteArray {
    if (left.size != right.size) {
        throw IllegalArgumentException("left and right must be the same length.")
    } else {
        val result = ByteArray(left.size)

        for (index in left.indices) {
            result[index] = (left[index].toInt() xor right[index].toInt()).toByte()
        }

        return result
    }
}

/**
 * Unwraps the type and requires the result to be a simple type; anything else throws
 * IllegalStateException.
 */
fun asSimpleType(type: TypeModel): SimpleTypeModel {
    val unwrapped = type.unwrapped()
    if (unwrapped is SimpleTypeModel) {
        return unwrapped
    } else {
        throw IllegalStateException(("This is should be simple type: $type").toString())
    }
}

/**
 * A null format always fails with a format-required fault naming the prop, whatever the predicate
 * would say. A non-null format that fails the predicate throws the caller-supplied error
 * unchanged.
 */
fun checkSupported(propName: String, format: FormatSpec?, error: CameraSetupError, predicate: FormatPredicate) {
    if (format == null) {
        throw CameraFault(
            "format", "format-required", TextJoin.concat(
                "The prop \"",
                propName,
                "\" requires a format to be set, but format was null!"
            ), null
        )
    } else if (!(predicate.invoke(format) as Boolean)) {
        throw error
    }
}

/**
 * Freezes the accumulator by marking its backing read-only after checkMutable. With no entries the
 * shared EMPTY instance is returned instead of the builder, so callers must not rely on identity
 * with the argument.
 */
fun buildMap(builder: SetAccumulator): SetAccumulator {
    val backing = builder.backing
    backing.checkMutable()
    backing.readOnly = true
    var result = builder
    if (backing.entryCount <= 0) {
        result = SetAccumulator.EMPTY
    }

    return result
}

/**
 * Reads the use-case slots that configureUseCases fills. The permission, use-case, camera id and
 * HDR/low-light checks all throw before any previously bound use cases are unbound.
 */
suspend fun bindUseCases(session: SessionState, provider: androidx.camera.lifecycle.b, config: SessionConfig) {
    // Any result other than granted stops before anything is bound.
    if (PermissionUtil.check(session.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
        throw CameraSetupError(3, 0)
    }
    // Null slots are dropped, so only enabled outputs are bound; if none is left, that is an
    // error.
    val useCases = listOfNotNull<UseCaseModel>(session.preview, session.photo, session.video, session.frameAnalysis, session.codeScan)
    if (useCases.isEmpty()) {
        throw CameraSetupError(25, 0)
    }
    val cameraId = config.cameraId ?: throw CameraSetupError(24, 0)
    val filters = LinkedHashSet<CameraIdFilter>()
    // The selector starts from the configured camera id alone; the extensions below wrap it
    // further.
    filters.add(CameraIdFilter(cameraId, 1))
    var selector = DeviceSelector(filters)

    // Any use case with a dynamic range other than the two SDR encodings
    val hasHdrRange = useCases.any {
        val encoding = it.currentConfig.dynamicRange().encoding
        !(encoding == 1 || encoding == 0)
    }
    // True when either frame processing or code scanning is on; the value is passed to each
    // extension lookup.
    val needsAnalysis = !(session.codeScan == null && session.frameAnalysis == null)
    val photoOutput = config.photoOutput as? EnabledOutput
    val photoHdr = photoOutput != null && (photoOutput.settings as PhotoSettings).hdr

    // Photo HDR uses the HDR extension and cannot be combined with an HDR dynamic range on any use
    // case.
    if (photoHdr) {
        if (hasHdrRange) {
            throw CameraSetupError(27, 0)
        }
        selector = CameraHelpers.withExtension(selector, session.context, provider, needsAnalysis, 2, "HDR")
    }

    // Low-light boost uses the NIGHT extension and conflicts with both an HDR dynamic range and
    // photo HDR, reporting the same error for either.
    if (config.lowLightBoost) {
        if (hasHdrRange) {
            throw CameraSetupError(21, 0)
        }
        if (photoHdr) {
            throw CameraSetupError(21, 0)
        }
        selector = CameraHelpers.withExtension(selector, session.context, provider, needsAnalysis, 3, "NIGHT")
    }

    // Previously bound use cases are unbound before the new bind, so a reconfigure replaces them
    // rather than adding to them.
    if (!session.boundUseCases.isEmpty()) {
        provider.c(*session.boundUseCases.toTypedArray())
        // The unbound camera's state no longer reaches the session; the bind below observes anew.
        session.camera?.info()?.cameraState()?.removeObservers(session)
    }

    val newUseCases = useCases.toTypedArray()
    val core = provider.e
    if (core != null) {
        val runtime = core.runtime ?: throw IllegalStateException("CameraX not initialized yet.")
        // Binding a single camera is refused while the coordinator is in mode 2.
        if (runtime.coordinator.mode == 2) {
            throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
        }
    }
    // Moves the coordinator to mode 1. Each listener's mode is set under that listener's own lock,
    // and active cameras are cleared when leaving mode 2.
    if (core != null) {
        val runtime = core.runtime ?: throw IllegalStateException("CameraX not initialized yet.")
        val coordinator = runtime.coordinator
        if (1 != coordinator.mode) {
            for (listener in coordinator.listeners) {
                val mode = coordinator.mode
                synchronized(listener.lock) {
                    listener.mode = 1
                    if (mode == 2) {
                        listener.onModeChanged()
                    }
                }
            }
        }
        if (coordinator.mode == 2) {
            coordinator.activeCameras.clear()
        }
        coordinator.mode = 1
    }
    // The session is passed as the first argument alongside the selector, and the returned camera
    // becomes session.camera for applyCameraConfig to use.
    session.camera = provider.a(session, selector, *newUseCases)

    val view = session.callback as CameraHostView
    val surfaceId = ViewSurfaces.surfaceIdOf(view)
    // Event 8 is sent to the host view only after binding returns.
    EventDispatch.send(view, CameraViewEvent(surfaceId, view.id, 8))
    // Stored after binding, so the next call unbinds exactly this list.
    session.boundUseCases = useCases

    // A fresh ValueHolder on each bind gives the new state observer its own last-seen state.
    val lastState = ValueHolder()
    val camera = session.camera!!
    val cameraState = camera.info().cameraState()
    val stateHandler = CameraStateHandler(lastState, 4, session)
    cameraState.observe(session, ObserverBridge(0, stateHandler))
}

/**
 * Rebuilds every use-case slot on the session from config, setting a slot to null when its output
 * is disabled; bindUseCases later binds only the non-null slots.
 */
fun configureUseCases(session: SessionState, config: SessionConfig) {
    val minFps = config.minFps
    val maxFps = config.maxFps
    // A range is built only when both bounds are set; a single bound applies no fps limit.
    var fpsRange: Range<Int>? = null
    if (minFps != null && maxFps != null) {
        fpsRange = Range<Int>(minFps, maxFps)
    }

    val format = config.format

    val photoOutput = config.photoOutput as? EnabledOutput
    val videoOutput = config.videoOutput as? EnabledOutput
    val previewOutput = config.previewOutput as? EnabledOutput
    val stabilization = config.videoStabilization
    val aspectPolicy = AspectPolicy.DEFAULT

    if (previewOutput != null) {
        val builder = UseCaseConfigBuilder(2)
        val options = builder.options
        // Preview stabilization applies only for ordinals 2 and 3, while video below also accepts
        // ordinal 1.
        when (stabilization.ordinal) {
            0, 1 -> {
            }
            2, 3 -> {
                checkSupported("videoStabilizationMode", format, CameraSetupError(stabilization), StabilizationCheck(config, 0))
                options.put(UseCaseOptionKeys.PREVIEW_STABILIZATION, 2)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        if (fpsRange != null) {
            val maxRate = fpsRange.getUpper()
            // The fps range is checked against the format before being stored; with no format,
            // checkSupported throws even though a range was given.
            checkSupported("fps", format, CameraSetupError(maxRate), FpsCheck(fpsRange, 1))
            options.put(UseCaseOptionKeys.TARGET_FRAME_RATE, fpsRange)
        }

        // Without a format, no resolution selector is set.
        if (format != null) {
            val size = format.videoSize()
            val strategy = SizeStrategy(1, size)
            val resolution = ResolutionChoice(aspectPolicy, null, strategy, 0)
            options.put(OutputOptionKeys.RESOLUTION_SELECTOR, resolution)
        }

        val previewOptions = PreviewOptions(FrozenOptions.from(options))
        ConfigValidator.validate(previewOptions)
        val preview = PreviewUseCase(previewOptions)
        preview.executor = PreviewUseCase.DEFAULT_EXECUTOR
        // The surface provider comes from the preview settings; the cast fails if the preview
        // output carries other settings.
        preview.attachSurfaceProvider((previewOutput.settings as PreviewSettings).surfaceProvider)
        session.preview = preview
    } else {
        session.preview = null
    }

    if (photoOutput != null) {
        val builder = UseCaseConfigBuilder(1)
        // Maps the quality-balance ordinal to a capture mode: 0 to 1, 1 to 2, 2 to 0.
        val captureMode = when ((photoOutput.settings as PhotoSettings).qualityBalance.ordinal) {
            0 -> 1
            1 -> 2
            2 -> 0
            else -> throw NoWhenBranchMatchedException()
        }

        val options = builder.options
        options.put(PhotoOptionKeys.CAPTURE_MODE, captureMode)
        if (format != null) {
            val width = format.photoWidth
            val height = format.photoHeight
            // Photo size comes from the format's photo dimensions, while preview, video and
            // analysis use its video size.
            val size = Size(width, height)
            val strategy = SizeStrategy(1, size)
            val resolution = ResolutionChoice(aspectPolicy, null, strategy, 1)
            options.put(OutputOptionKeys.RESOLUTION_SELECTOR, resolution)
        }

        session.photo = builder.build()
    } else {
        session.photo = null
    }

    if (videoOutput != null) {
        var recorder = session.recorder
        // An existing recorder is kept only while a recording is active and a recorder exists;
        // otherwise a new one is built from the current format.
        if (session.recording == null || recorder == null) {
            val encoderFactory = VideoRecorder.DEFAULT_FACTORY
            val specBuilder = MediaSpecModel.builder()
            val videoFormat = config.format
            if (videoFormat != null) {
                val size = videoFormat.videoSize()
                val width = size.width
                // For example, 1920x1080 gives 2,073,600 pixels, so among qualities of 2,073,600
                // and 921,600 the first is closest. An empty qualityPixels map makes minBy throw.
                val pixelCount = size.height * width
                // Pick the quality whose pixel count is closest to the format's video size
                val closest = videoFormat.qualityPixels.entries.minBy { Math.abs(pixelCount - it.value) }
                val quality = closest.key
                val fallback = QualityFallback(quality, 1)
                Checks.argument(QualityLevel.ALL.contains(quality), "Invalid quality: $quality")
                val qualities = Collections.singletonList(quality)
                val chooser = QualityChooser(qualities, fallback)
                val updater = SpecUpdater(chooser, 2)
                // The spec builder must already hold a video spec. Its fields are copied into a
                // new builder, the chosen quality is applied by the updater, and the result is
                // stored back.
                val currentSpec = specBuilder.videoSpec
                    ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
                val newSpec = VideoSpecBuilder()
                newSpec.qualitySelector = currentSpec.qualitySelector
                newSpec.frameRate = currentSpec.frameRate
                newSpec.bitrate = currentSpec.bitrate
                newSpec.aspectRatio = currentSpec.aspectRatio
                updater.accept(newSpec)
                specBuilder.videoSpec = newSpec.build()
            }
            val mediaSpec = specBuilder.build()
            recorder = VideoRecorder(null, mediaSpec, 0, encoderFactory, encoderFactory)
        }

        val builder = UseCaseConfigBuilder(recorder)
        val videoSettings = videoOutput.settings as VideoSettings
        val options = builder.options

        // Mirror mode is always set: 1 when mirrored, 0 otherwise.
        if (videoSettings.mirrored) {
            options.put(OutputOptionKeys.MIRROR_MODE, 1)
        } else {
            options.put(OutputOptionKeys.MIRROR_MODE, 0)
        }

        // Video accepts stabilization ordinals 1 to 3, and each of them requires a format that
        // passes the check.
        when (stabilization.ordinal) {
            0 -> {
            }
            1, 2, 3 -> {
                checkSupported("videoStabilizationMode", format, CameraSetupError(stabilization), StabilizationCheck(config, 1))
                options.put(UseCaseOptionKeys.VIDEO_STABILIZATION, 2)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        if (fpsRange != null) {
            val maxRate = fpsRange.getUpper()
            checkSupported("fps", format, CameraSetupError(maxRate), FpsCheck(fpsRange, 2))
            options.put(UseCaseOptionKeys.TARGET_FRAME_RATE, fpsRange)
        }

        // HDR video requires a format that passes the HDR check and sets the dynamic range option
        // to HDR.
        if (videoSettings.hdr) {
            checkSupported("videoHdr", format, CameraSetupError(18, 0), HdrCheck.shared)
            options.put(DynamicRangeKeys.DYNAMIC_RANGE, DynamicRangeModel.HDR)
        }

        if (format != null) {
            val size = format.videoSize()
            val strategy = SizeStrategy(1, size)
            val resolution = ResolutionChoice(aspectPolicy, null, strategy, 0)
            options.put(OutputOptionKeys.RESOLUTION_SELECTOR, resolution)
        }

        session.video = VideoUseCase(VideoOptions(FrozenOptions.from(options)))
        // The recorder is stored alongside the video use case, so a later call can reuse it during
        // a recording.
        session.recorder = recorder
    } else {
        session.video = null
        session.recorder = null
    }

    val frameOutput = config.frameProcessorOutput as? EnabledOutput
    val callback = session.callback
    if (frameOutput != null) {
        val pixelFormat = (frameOutput.settings as FrameProcessorSettings).pixelFormat
        val builder = UseCaseConfigBuilder(0)
        val options = builder.options
        options.put(AnalysisOptions.BACKPRESSURE, 1)
        // Pixel format ordinal 0 maps to 1 and ordinal 1 to 2; any other format throws a setup
        // error carrying its JS value.
        val outputFormat = when (pixelFormat.ordinal) {
            0 -> 1
            1 -> 2
            else -> throw CameraSetupError(pixelFormat.jsValue, 29)
        }
        options.put(AnalysisOptions.OUTPUT_FORMAT, outputFormat)

        if (fpsRange != null) {
            val maxRate = fpsRange.getUpper()
            checkSupported("fps", format, CameraSetupError(maxRate), FpsCheck(fpsRange, 0))
            val fpsKey = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE
            // Frame analysis receives the fps range as a capture-request AE target range with
            // ALWAYS_OVERRIDE priority, rather than the target-frame-rate option used by preview
            // and video.
            options.putWithPriority(CaptureOptionKeys.of(fpsKey), OptionPriorityLevel.ALWAYS_OVERRIDE, fpsRange)
        }

        if (format != null) {
            val size = format.videoSize()
            val strategy = SizeStrategy(1, size)
            val resolution = ResolutionChoice(aspectPolicy, null, strategy, 0)
            options.put(OutputOptionKeys.RESOLUTION_SELECTOR, resolution)
        }

        val analysisOptions = AnalysisOptions(FrozenOptions.from(options))
        ConfigValidator.validate(analysisOptions)
        val analysis = AnalysisUseCase(analysisOptions)
        val analyzer = FrameAnalyzer(callback)
        // Frames are analysed on the frame thread's executor with the session callback; code
        // scanning below uses its own executor.
        analysis.attachAnalyzer(SessionExecutors.frameThread.executor, analyzer)
        session.frameAnalysis = analysis
    } else {
        session.frameAnalysis = null
    }

    val scanOutput = config.codeScannerOutput as? EnabledOutput
    if (scanOutput != null) {
        val builder = UseCaseConfigBuilder(0)
        // Code scanning uses an analysis use case with default options only: no fps, format or
        // resolution is applied.
        val analysisOptions = AnalysisOptions(FrozenOptions.from(builder.options))
        ConfigValidator.validate(analysisOptions)
        val analysis = AnalysisUseCase(analysisOptions)
        val scanSettings = scanOutput.settings as CodeScannerSettings
        val analyzer = CodeScanAnalyzer(scanSettings, callback)
        analysis.attachAnalyzer(SessionExecutors.codeScanExecutor, analyzer)
        session.codeScan = analysis
    } else {
        session.codeScan = null
    }
}

/**
 * Needs the camera bound by bindUseCases. Each setting is sent only when it differs from the
 * camera's current state.
 */
fun applyCameraConfig(session: SessionState, config: SessionConfig) {
    val camera = session.camera
    if (camera == null) {
        throw CameraSetupError(2, 0)
    } else {
        val zoomInfo = camera.info().zoomState().current() as ZoomInfo?
        val currentZoom: Float? = zoomInfo?.ratio()
        val zoom = config.zoom
        // An unknown current zoom always triggers a set.
        if (currentZoom == null || currentZoom != zoom) {
            camera.control().setZoomRatio(config.zoom)
        }

        val torchState = camera.info().torchState().current() as Int?
        var torchOn = true
        // Torch state 1 is read as on, and a null state counts as off.
        val torchActive = torchState != null && torchState == 1
        if (config.torch != TorchMode.ON) {
            torchOn = false
        }

        if (torchActive != torchOn) {
            // A missing flash unit only blocks turning the torch on; turning it off is always
            // sent.
            if (torchOn && !camera.info().hasFlashUnit()) {
                throw CameraSetupError(8, 0)
            }
            camera.control().enableTorch(torchOn)
        }

        val currentExposure: Int = camera.info().exposureState().index()

        val exposure = config.exposure
        // A null exposure targets index 0; otherwise the value is rounded by
        // CameraHelpers.roundValue.
        val targetExposure: Int = if (exposure != null) CameraHelpers.roundValue(exposure) else 0

        if (currentExposure != targetExposure) {
            camera.control().setExposureIndex(targetExposure)
        }
    }
}

/**
 * Replaces each %s in order with an argument. Unused arguments are appended in brackets and
 * unmatched %s are left as text: "a %s b" with 1 and 2 gives "a 1 b [2]", and "%s %s" with only
 * "x" gives "x %s".
 */
fun formatLenient(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>

    for (i in values.indices) {
        // Arguments are turned into strings in place first. null becomes "null", and a toString
        // that throws an Exception is logged and replaced by a marker naming the class, identity
        // hash and exception type, so formatting carries on.
        val arg = values[i]
        values[i] = if (arg == null) "null" else try {
            arg.toString()
        } catch (e: Exception) {
            val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
            Logger.getLogger("com.google.common.base.Strings")
                .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
            TextJoin.builderOf("<", objectToString, " threw ").append(e.javaClass.name).append(">").toString()
        }

    }

    // Capacity is estimated as the template length plus 16 characters per argument.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0

    val placeholder = "%s"
    val placeholderLength = placeholder.length

    var i = 0
    while (i < values.size) {
        val placeholderStart = template.indexOf(placeholder, templateStart)
        if (placeholderStart == -1) {
            break
        }

        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + placeholderLength

        i++
    }
    // Text after the last used placeholder, or the whole template if none matched, is appended
    // here.
    builder.append(template, templateStart, template.length)
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()


}

/**
 * Null and Unit push a null. Int is tested before Number, so ints stay ints while Long, Float,
 * Double and other numbers become doubles. Unsupported types throw IllegalArgumentException.
 */
fun pushToArray(array: WritableArray, value: Any?) {
    if (value != null && value !is Unit) {
        if (value is ReadableArray) {
            array.pushArray(value)
        } else if (value is ReadableMap) {
            array.pushMap(value)
        } else if (value is String) {
            array.pushString(value)
        } else if (value is Int) {
            array.pushInt(value)
        } else if (value is Number) {
            array.pushDouble(value.toDouble())
        } else {
            if (value !is Boolean) {
                throw IllegalArgumentException("Could not put '" + value.javaClass + "' to WritableArray")
            }

            array.pushBoolean(value)
        }
    } else {
        array.pushNull()
    }
}

/**
 * Same dispatch as pushToArray, but keyed; for example, a Long 5 is stored as the double 5.0.
 */
fun putValue(map: WritableMap, key: String, value: Any?) {
    if (value != null && value !is Unit) {
        if (value is ReadableArray) {
            map.putArray(key, value)
        } else if (value is ReadableMap) {
            map.putMap(key, value)
        } else if (value is String) {
            map.putString(key, value)
        } else if (value is Int) {
            map.putInt(key, value)
        } else if (value is Number) {
            map.putDouble(key, value.toDouble())
        } else {
            if (value !is Boolean) {
                throw IllegalArgumentException("Could not put '" + value.javaClass + "' to WritableMap")
            }

            map.putBoolean(key, value)
        }
    } else {
        map.putNull(key)
    }
}

/**
 * Returns the same instance when there are no new arguments and the attributes are the identical
 * object. Empty arguments with new attributes only replace the attributes and keep the existing
 * arguments. Non-empty arguments rebuild the type; error types keep their constructor, scope,
 * kind, nullability mark and format params.
 */
fun copyWithArguments(type: SimpleTypeModel, newArguments: List<TypeArgumentModel>, newAttributes: TypeAttrs): SimpleTypeModel {
    if (!newArguments.isEmpty() || newAttributes !== type.attributes()) {
        if (newArguments.isEmpty()) {
            return type.replaceAttributes(newAttributes)
        } else {
            return if (type is ErrorTypeModel) {
                ErrorTypeModel(
                    type.errorConstructor, type.errorScope, type.errorKind, newArguments, type.nullableMark, *type.formatParams
                )
            } else {
                TypeModelFactory.simpleType(newAttributes, type.constructorRef(), newArguments, type.isMarkedNullable())
            }
        }
    } else {
        return type
    }
}

/**
 * Copies only when the new arguments are non-empty and a different list, or when the annotations
 * differ by identity. Empty new arguments with unchanged annotations return the original type.
 */
fun copyWithArgumentsAndAnnotations(
    type: TypeModel,
    newArguments: List<TypeArgumentModel> = type.arguments(),
    newAnnotations: AnnotationSet = type.getAnnotations(),
    newArgumentsForUpperBound: List<TypeArgumentModel> = newArguments
): TypeModel {
    if (!newArguments.isEmpty() && newArguments !== type.arguments() || newAnnotations !== type.getAnnotations()) {
        // An empty AnnotationList is replaced by the shared empty annotation set before the
        // attributes are rebuilt.
        val attributes = TypeAttrUtils.replaceAnnotations(
            type.attributes(),
            if (newAnnotations is AnnotationList && newAnnotations.isEmpty()) EmptyAnnotationSet.instance else newAnnotations
        )
        val unwrapped = type.unwrapped()
        if (unwrapped is FlexibleTypeModel) {
            // A flexible type copies both bounds with the same attributes; the upper bound gets
            // newArgumentsForUpperBound, which defaults to newArguments.
            return TypeModelFactory.flexibleType(
                copyWithArguments(unwrapped.lowerBound, newArguments, attributes),
                copyWithArguments(unwrapped.upperBound, newArgumentsForUpperBound, attributes)
            )
        } else if (unwrapped is SimpleTypeModel) {
            return copyWithArguments(unwrapped, newArguments, attributes)
        } else {
            throw NoWhenBranchMatchedException()
        }
    } else {
        return type
    }
}

/**
 * With the defaults, a type that has arguments is rebuilt as a new instance, while one without
 * arguments is returned as is.
 */
fun copyWithDefaults(
    type: SimpleTypeModel,
    newArguments: List<TypeArgumentModel> = type.arguments(),
    newAttributes: TypeAttrs = type.attributes()
): SimpleTypeModel {
    return copyWithArguments(type, newArguments, newAttributes)
}

/**
 * Wraps one value, null allowed, in an immutable single-element set.
 */
fun singletonSet(value: Any?): Set<*> {
    return Collections.singleton(value)
}

/**
 * No arguments give the shared empty set; otherwise duplicates collapse and first-seen order is
 * kept.
 */
fun setOf(vararg args: Any?): Set<*> {
    return if (args.size > 0) args.toSet() else emptySet<Any?>()
}

/**
 * Uses the preview view's current bitmap rather than a capture. Fails if either the view or the
 * bitmap is missing, and notifies the shutter before writing the JPEG.
 */
fun takeSnapshot(view: CameraHostView, options: SnapshotOptions): WritableMap {

    val previewView = view.previewView
        ?: throw CameraFault(5, 0)
    val bitmap = previewView.bitmap
        ?: throw CameraFault(4, 0)
    view.notifyShutter(ShutterKind.SNAPSHOT)
    // The output is a new temporary .jpg file; use closes the stream even if compress throws.
    val file = TempFiles.create(view.context, ".jpg")
    val quality = options.quality

    FileOutputStream(file).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }

    val orientation = view.cameraSession.orientationSource.currentOrientation()
    val map = Arguments.createMap()
    map.putString("path", file.absolutePath)
    // Width and height are the bitmap's, and isMirrored is always false.
    map.putInt("width", bitmap.width)
    map.putInt("height", bitmap.height)
    map.putString("orientation", orientation.jsValue)
    map.putBoolean("isMirrored", false)
    return map
}

/**
 * Each bundle value is converted first, so putValue accepts it only if the conversion yields a
 * supported type; otherwise IllegalArgumentException is thrown.
 */
fun bundleToMap(bundle: Bundle, containerProvider: ContainerProvider): WritableMap {
    val map: WritableMap = Arguments.createMap()

    for (key in bundle.keySet()) {
        val rawValue = bundle.get(key)
        val value = BundleValues.convert(rawValue, containerProvider)
        putValue(map, key, value)
    }
    return map
}

/**
 * A missing key and a null value both yield defaultValue. The class check uses the value's runtime
 * class, so primitives must be requested by their boxed class (java.lang.Integer, not int). A
 * mismatch throws IllegalStateException naming the key and both types.
 */
fun getBundleValue(bundle: Bundle, key: String, `class`: Class<*>, defaultValue: Any?): Any? {
    val value = bundle.get(key)
        ?: return defaultValue

    if (`class`.isAssignableFrom(value.javaClass)) {
        return value
    }
    throw IllegalStateException(
        String.format(
            "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
            key,
            `class`.canonicalName,
            value.javaClass.canonicalName
        )
    )
}

/**
 * Same substitution as formatLenient; it differs only in logging a toString failure with an
 * explicit source class and method.
 */
fun formatLenientLogged(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>

    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) "null" else try {
            arg.toString()
        } catch (e: Exception) {
            val objectToString = StringParts.join(
                arg.javaClass.name, "@", Integer.toHexString(
                    System.identityHashCode(
                        arg
                    )
                )
            )
            Logger.getLogger("com.google.common.base.Strings")
                .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".plus(objectToString), e)
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }

    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0

    val placeholder = "%s"
    val placeholderLength = placeholder.length

    var i = 0

    while (i < values.size) {
        val placeholderStart = template.indexOf(placeholder, templateStart)
        if (placeholderStart == -1) {
            break
        }

        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + placeholderLength

        i++
    }

    builder.append(template, templateStart, template.length)

    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()


}

/**
 * Bytes two to four must be continuation bytes, and the shift test rejects bad lead/second-byte
 * pairs. For lead 0xF0, second byte 0x9F gives (-97 + 112) shr 30 = 0 and passes, while 0x80 gives
 * -16 shr 30 = -1 and fails. Lead 0xF4 with 0x90 adds 0x40000000, which gives 1 and fails.
 */
fun decodeFourByteUtf8(b1: Byte, b2: Byte, b3: Byte, b4: Byte, dest: CharArray, offset: Int) {
    if (isNotContinuationByte(b2) || ((b2 + 112) + (b1.toInt() shl 28)) shr 30 != 0 || isNotContinuationByte(b3) || isNotContinuationByte(
            b4
        )
    ) {
        throw Utf8DecodeException.invalidUtf8()
    } else {
        // Three bits of the lead byte and six bits of each continuation byte form a 21-bit code
        // point.
        val codePoint = ((b1.toInt() and 7) shl 18) or ((b2.toInt() and 0x3f) shl 12) or ((b3.toInt() and 0x3f) shl 6) or (b4.toInt() and 0x3f)
        // Split the code point into a surrogate pair
        dest[offset] = ((codePoint ushr 10) + 55232).toChar()
        // Writes two chars, so dest needs room at offset + 1. For U+1F600, codePoint ushr 10 is
        // 125, plus 55232 gives 0xD83D; the low 10 bits 0x200 plus 56320 give 0xDE00.
        dest[offset + 1] = ((codePoint and 0x3ff) + 56320).toChar()
    }
}

/**
 * Doubles and Longs are stored with their type under "value"; everything else, Int and Boolean
 * included, is stored as its toString text.
 */
fun putBundleValue(bundle: Bundle, value: Any) {
    when (value) {
        is Double -> bundle.putDouble("value", value)
        is Long -> bundle.putLong("value", value)
        else -> bundle.putString(
            "value",
            value.toString()
        )
    }
}

/**
 * Rejects lead 0xE0 with a second byte below 0xA0 (overlong) and lead 0xED with a second byte of
 * 0xA0 or above (the UTF-16 surrogate range). Four bits from the lead and six from each
 * continuation byte form one char.
 */
fun decodeThreeByteUtf8(b1: Byte, b2: Byte, b3: Byte, dest: CharArray, offset: Int) {
    if (isNotContinuationByte(b2) || b1.toInt() == -32 && b2 < -96 || b1.toInt() == -19 && b2 >= -96 || isNotContinuationByte(
            b3
        )
    ) {
        throw Utf8DecodeException.invalidUtf8()
    } else {
        dest[offset] =
            (((b1.toInt() and 0xf) shl 12) or ((b2.toInt() and 0x3f) shl 6) or (b3.toInt() and 0x3f)).toChar()
    }
}

/**
 * Leads 0xC0 and 0xC1 (signed -64 and -63) are rejected as overlong. The lead's low five bits and
 * the second byte's low six bits form the char; for example, 0xC3 0xA9 gives 0xE9.
 */
fun decodeTwoByteUtf8(b1: Byte, b2: Byte, dest: CharArray, offset: Int) {
    if (b1 >= -62 && !isNotContinuationByte(b2)) {
        dest[offset] = (((b1.toInt() and 0x1f) shl 6) or (b2.toInt() and 0x3f)).toChar()
    } else {
        throw Utf8DecodeException.invalidUtf8()
    }
}
