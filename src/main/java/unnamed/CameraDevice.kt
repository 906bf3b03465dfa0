package unnamed

import android.content.Context
import android.view.View

/** A value that changes over time; observers get the current value, then each new one. */
class StateSource(private var value: Any? = null) {
    private val observers = ArrayList<Pair<Any, ObserverBridge>>()
    fun current(): Any? = value
    fun post(newValue: Any?) {
        value = newValue
        for ((_, o) in observers) o.onChanged(newValue)
    }
    /** Observes for the owner. */
    fun observe(owner: Any, observer: ObserverBridge) {
        observers.add(owner to observer)
        observer.onChanged(value)
    }
    fun removeObservers(owner: Any) {
        observers.removeAll { it.first === owner }
    }
}

class ZoomInfo(private val ratio: Float) {
    fun ratio() = ratio
}

class ExposureInfo(private val index: Int) {
    fun index() = index
}

interface CameraInfoModel {
    fun cameraState(): StateSource
    fun zoomState(): StateSource
    fun torchState(): StateSource
    fun exposureState(): ExposureInfo
    fun hasFlashUnit(): Boolean
}

interface CameraControlModel {
    fun setZoomRatio(ratio: Float)
    fun enableTorch(on: Boolean)
    fun setExposureIndex(index: Int)
}

interface CameraModel {
    fun info(): CameraInfoModel
    fun control(): CameraControlModel
}

class ModeListener {
    @JvmField val lock = Any()
    @JvmField var mode = 0
    @JvmField var changes = 0
    fun onModeChanged() {
        changes++
    }
}

/** Tracks single (1) or concurrent (2) camera mode. */
class ModeCoordinator {
    var mode = 0
    val listeners: List<ModeListener> = ArrayList()
    val activeCameras: MutableList<Any> = ArrayList()
}

class CameraRuntime {
    val coordinator = ModeCoordinator()
}

/** The camera system: its runtime once initialized, and the future of its initialisation. */
class CameraSystem(@JvmField var runtime: CameraRuntime?, @JvmField val initResult: Any?)

/** Matches a camera by id (kind 1) or asks for an extension mode (kind = mode, value = its name). */
class CameraIdFilter(val value: String, val kind: Int)

class DeviceSelector(val filters: LinkedHashSet<CameraIdFilter>)

object CameraHelpers {
    /** The selector plus the named extension mode (2 HDR, 3 NIGHT). */
    fun withExtension(selector: DeviceSelector, context: Context, provider: androidx.camera.lifecycle.b, needsAnalysis: Boolean, mode: Int, name: String): DeviceSelector {
        val filters = LinkedHashSet(selector.filters)
        filters.add(CameraIdFilter(name, mode))
        return DeviceSelector(filters)
    }
    fun roundValue(value: Double): Int = Math.round(value).toInt()
}

class ValueHolder {
    var value: Any? = null
}

class ObserverBridge(val kind: Int, val handler: CameraStateHandler) {
    fun onChanged(value: Any?) = handler.invoke(value)
}

/** Keeps the last camera state; a new one is stored and sent to the host view as event kind. */
class CameraStateHandler(val last: ValueHolder, val kind: Int, val session: SessionState) {
    fun invoke(state: Any?) {
        if (state == last.value) return
        last.value = state
        val view = session.callback as? View ?: return
        EventDispatch.send(view, CameraViewEvent(ViewSurfaces.surfaceIdOf(view), view.id, kind))
    }
}

object ContextHelper {
    @JvmStatic fun applicationContextOf(context: Context): Context = context.applicationContext
}
