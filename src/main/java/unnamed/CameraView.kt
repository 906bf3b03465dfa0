/*
 * Hosts a camera preview in a FrameLayout and reports camera events to registered listeners. The
 * host view adds a TextureView and creates its SessionState with itself. notifyShutter builds a
 * CameraViewEvent of kind 6 for a snapshot and of kind 5 for any other shutter kind. EventDispatch
 * then hands the event to each listener along with the view's id.
 */
package unnamed

import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The camera view: hosts the preview and its session. */
class CameraHostView(context: Context) : FrameLayout(context) {
    /**
     * Starts at -1, the same value surfaceIdOf returns for a view that is not a host.
     */
    var surfaceId = -1
    var previewView: TextureView? = TextureView(context).also { addView(it) }
    val cameraSession = SessionState(context, this)
    fun notifyShutter(kind: ShutterKind) {
        EventDispatch.send(this, CameraViewEvent(surfaceId, id, if (kind == ShutterKind.SNAPSHOT) 6 else 5))
    }
}

object ViewSurfaces {
    fun surfaceIdOf(view: View): Int = (view as? CameraHostView)?.surfaceId ?: -1
}

/** Camera view events by kind: 5/6 shutter (photo/snapshot), 4 state change, 8 initialized. */
class CameraViewEvent(surfaceId: Int, viewTag: Int, val kind: Int) : ViewEvent(surfaceId, viewTag) {
    override fun getCoalescingKey(): Short = 0
    override fun getEventName(): String = when (kind) {
        4 -> "topCameraStateChanged"
        5, 6 -> "topShutter"
        8 -> "topInitialized"
        else -> "topCameraEvent"
    }
    override fun getEventData(): WritableMap {
        val map = Arguments.createMap()
        // Kind 6 yields type snapshot and kind 5 yields type photo, while kinds 4 and 8 send an
        // empty map.
        if (kind == 5 || kind == 6) map.putString("type", if (kind == 6) "snapshot" else "photo")
        return map
    }
}

/** Sends view events to the registered listeners, with the view's id. */
object EventDispatch {
    /**
     * Copy-on-write, so listeners can be added or removed while send is iterating over them.
     */
    val listeners = CopyOnWriteArrayList<(Int, ViewEvent) -> Unit>()
    fun send(view: View, event: ViewEvent) {
        for (l in listeners) l(view.id, event)
    }
}

class SnapshotOptions(val quality: Int)

object TempFiles {
    fun create(context: Context, extension: String): File = File.createTempFile("snapshot", extension, context.cacheDir).also { it.deleteOnExit() }
}

object PermissionUtil {
    fun check(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
