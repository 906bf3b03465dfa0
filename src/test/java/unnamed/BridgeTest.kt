/*
 * Robolectric tests of the React Native bridge helpers: turning values and bundles into bridge
 * arrays and maps, reading and writing bundle values, view events, and the DispatchFunction
 * lambdas. Each lambda is chosen by its second constructor argument and applied through invoke.
 * They cover video view commands, search bar setup, font loading and its error codes, file store
 * completion and collection printing. Fonts land in the shared FontManager cache, so each loader
 * gets a namespace made unique with System.nanoTime.
 */
package unnamed

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.views.view.a
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records resolved values and rejection codes in call order, so a test can tell which path
     * ran.
     */
    private class Calls : Promise {
        val seen = ArrayList<Any?>()
        override fun resolve(value: Any?) { seen += value }
        override fun reject(code: String, message: String) { seen += code }
    }

    /**
     * The app context can be null or lack FontsModule, which the error-code test relies on; a new
     * namespace per call keeps families from different tests apart in the shared cache.
     */
    private fun fonts(context: android.content.Context?, withModule: Boolean = true) =
        FontLoader(AppContextHolder(context).apply { if (withModule) registry.modules[FontsModule::class.java] = FontsModule() }, "ns" + System.nanoTime())

    /**
     * Looks a family up in the shared cache under the key built from the loader's namespace and
     * the font name.
     */
    private fun family(loader: FontLoader, name: String) =
        (FontManager.getInstance().cache as FontCache).families[FontKeys.compose(loader.namespace, name)]

    @Test
    fun valuesBecomeBridgeValues() {
        val nested = Arguments.createMap().apply { putInt("n", 1) }
        val array = Arguments.createArray()
        for (v in listOf("s", 1, 2L, 1.5f, 2.5, true, Arguments.createArray(), nested, null, Unit)) pushToArray(array, v)
        // Long 2L comes back as the double 2.0 and Float 1.5f as 1.5; null and Unit both become
        // null.
        assertEquals(listOf("s", 1, 2.0, 1.5, 2.5, true, listOf<Any>(), mapOf("n" to 1), null, null), array.toArrayList())
        val map = Arguments.createMap()
        putValue(map, "i", 3)
        putValue(map, "u", Unit)
        putValue(map, "a", array)
        // Unit is stored as null, and the array is stored as given.
        assertEquals(mapOf("i" to 3, "u" to null, "a" to array), map.toHashMap())
    }

    @Test
    fun bundleToMapConvertsNestedValuesAndRejectsOthers() {
        val bundle = Bundle().apply {
            putString("s", "x")
            putLong("l", 4L)
            putBundle("b", Bundle().apply { putBoolean("t", true) })
            putIntArray("ia", intArrayOf(1, 2))
            putStringArrayList("sl", arrayListOf("p"))
        }
        val map = bundleToMap(bundle, object : ContainerProvider {}).toHashMap()
        // The Long 4 comes back as 4.0, the nested bundle as a map, and the int array and string
        // list as lists.
        assertEquals(mapOf("s" to "x", "l" to 4.0, "b" to mapOf("t" to true), "ia" to listOf(1, 2), "sl" to listOf("p")), map)
        assertTrue(map["b"] is ReadableMap)
        // A Char is accepted neither by pushToArray nor by bundleToMap.
        val bad = listOf({ pushToArray(Arguments.createArray(), 'c') }, { bundleToMap(Bundle().apply { putChar("c", 'c') }, object : ContainerProvider {}) })
        for (call in bad) {
            val e = assertThrows(IllegalArgumentException::class.java) { call() }
            // The exception message is passed as the assertion message, so a failure shows what
            // was thrown.
            assertTrue(e.message, e.message!!.contains("class java.lang.Character"))
        }
    }

    @Test
    fun bundleValuesReadWithDefaultAndKeepDoubleAndLong() {
        val bundle = Bundle().apply { putInt("n", 7) }
        // An Integer passes a Number type check, and its value is returned unchanged.
        assertEquals(7, getBundleValue(bundle, "n", Number::class.java, 0))
        // A missing key gives the default.
        assertEquals("d", getBundleValue(bundle, "missing", String::class.java, "d"))
        val e = assertThrows(IllegalStateException::class.java) { getBundleValue(bundle, "n", String::class.java, "d") }
        // A present value of the wrong class throws, naming the key, the expected class and the
        // actual class.
        assertTrue(e.message!!.contains("'n' expected [java.lang.String] but was [java.lang.Integer]"))
        val out = Bundle()
        putBundleValue(out, 1.5)
        // A Double is stored as is under the key "value".
        assertEquals(1.5, out.get("value"))
        putBundleValue(out, 9L)
        assertEquals(9L, out.get("value"))
        putBundleValue(out, 3)
        // An Int is stored as the string "3", unlike Long and Double.
        assertEquals("3", out.get("value"))
    }

    @Test
    fun viewEventsCarryNameKeyAndText() {
        val detached = TopDetachedEvent(1, 2)
        assertEquals("topDetached", detached.eventName)
        assertEquals(0.toShort(), detached.coalescingKey)
        // TopDetachedEvent supplies an empty map where the base ViewEvent returns null.
        assertEquals(mapOf<String, Any>(), detached.eventData.toHashMap())
        val events = ArrayList<ViewEvent>()
        val view = a(context).apply { id = 42 }
        // Surface id 5 and the view with id 42; the lambda dispatcher collects every event it is
        // given.
        val source = TextEventSource(view, 5) { EventDispatcher { events += it } }
        // Kind 7 turns the text into an event sent through the source's dispatcher.
        DispatchFunction(source, 7).invoke("hi")
        val event = events.single()
        // The event carries the surface id and uses the view id as its tag.
        assertEquals(listOf(5, 42), listOf(event.surfaceId, event.viewTag))
        assertEquals(mapOf("text" to "hi"), event.eventData.toHashMap())
    }

    @Test
    fun metadataKeepsListOrder() {
        val entries = arrayListOf("a" to "1", "b" to "2").map { (i, v) -> MetadataEntry().apply { identifier = i; value = v } }
        val event = Arguments.createMap()
        // Kind 3 writes the entries into the given map under "metadata", in list order.
        DispatchFunction(ArrayList(entries), 3).invoke(event)
        assertEquals(mapOf("metadata" to listOf(mapOf("identifier" to "a", "value" to "1"), mapOf("identifier" to "b", "value" to "2"))), event.toHashMap())
    }

    @Test
    fun videoViewPositionAndPause() {
        val promise = Calls()
        // The player handle always reports 2500L.
        val view = VideoView().apply { player = PlayerHandle { 2500L } }
        DispatchFunction(promise, 4).invoke(view)
        DispatchFunction(true, 5).invoke(view)
        // Kind 4 resolves the promise, and a player value of 2500 is expected to come out as 2.0.
        assertEquals(listOf<Any>(2.0), promise.seen)
        assertTrue(view.paused)
    }

    @Test
    fun videoViewWithoutPlayerOrView() {
        val promise = Calls()
        DispatchFunction(promise, 4).invoke(VideoView())
        DispatchFunction(promise, 4).invoke(null)
        // Across a view with no player and a null view, only one rejection is recorded.
        assertEquals(listOf<Any>("PLAYER_NOT_AVAILABLE"), promise.seen)
        DispatchFunction(null, 5).invoke(null)
        // A null Boolean unboxes into the boolean paused field, so passing null to a real view
        // throws NullPointerException.
        assertThrows(NullPointerException::class.java) { DispatchFunction(null, 5).invoke(VideoView()) }
    }

    @Test
    fun numberGoesThroughConversionToTarget() {
        var got = 0f
        DispatchFunction(FloatTarget { got = it }, 6).invoke(3)
        // The Int 3 reaches the target as FloatConversions.convert(3f), not as a plain 3f.
        assertEquals(FloatConversions.convert(3f), got, 0f)
    }

    @Test
    fun searchBarKeepsFirstInputAndFocusesHostInput() {
        val first = SearchInput(context)
        val hostInput = SearchInput(context)
        val bar = SearchBarView().apply { placeholder = "find"; autoFocus = true; host = SearchHost().apply { searchInput = hostInput } }
        DispatchFunction(bar, 8).invoke(first)
        DispatchFunction(bar, 8).invoke(SearchInput(context))
        // A second input does not replace the first one stored.
        assertSame(first, bar.inputHolder.input)
        assertEquals("find", first.queryHint)
        assertFalse(hostInput.isIconified)
        // The placeholder becomes the first input's query hint, and autoFocus expands the host's
        // input and focuses it.
        assertTrue(hostInput.hasFocus())
    }

    @Test
    fun searchBarWithoutAutoFocusOrHost() {
        val hostInput = SearchInput(context)
        val bar = SearchBarView().apply { host = SearchHost().apply { searchInput = hostInput } }
        DispatchFunction(bar, 8).invoke(SearchInput(context))
        // Without autoFocus, the host input stays iconified.
        assertTrue(hostInput.isIconified)
        bar.autoFocus = true
        bar.host = null
        DispatchFunction(bar, 8).invoke(SearchInput(context))
        // With autoFocus but no host, there is nothing to expand.
        assertTrue(hostInput.isIconified)
    }

    @Test
    fun fontsLoadFromAssetAndFile() {
        val dir = Files.createTempDirectory("fonts").toFile()
        val apk = File(dir, "fonts.apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("assets/fonts/a.ttf")); it.write(1) }
        context.assets.addAssetPath(apk.path)
        val file = File(dir, "b.ttf").apply { writeBytes(byteArrayOf(1)) }
        val loader = fonts(context)
        // Kind 9 takes an array of the family name and the source URI.
        DispatchFunction(loader, 9).invoke(arrayOf("A", "asset:///fonts/a.ttf"))
        DispatchFunction(loader, 9).invoke(arrayOf("B", file.toURI().toString()))
        assertNotNull(family(loader, "A")!!.styles[0])
        // Both the asset font and the file font end up as style 0 of their family.
        assertNotNull(family(loader, "B")!!.styles[0])
    }

    @Test
    fun fontErrorCodes() {
        val file = File.createTempFile("font", ".ttf").toURI().toString()
        val codes = listOf(fonts(null) to file, fonts(context) to "x:y", fonts(context, false) to file).map { (loader, source) ->
            assertThrows(ModuleException::class.java) { DispatchFunction(loader, 9).invoke(arrayOf("F", source)) }.code
        }
        // Null context gives 21, the unreadable source "x:y" gives 12, and a missing FontsModule
        // gives 13.
        assertEquals(listOf(21, 12, 13), codes)
    }

    @Test
    fun fileStoreCompletion() {
        val failed = FileStore(File("failed.db"))
        val done = FileStore(File("done.db"))
        val error = RuntimeException("io")
        // Constructing a FileStore already lists its absolute path as active.
        assertTrue(FileStore.ACTIVE_FILES.containsAll(listOf(failed.file().absolutePath, done.file().absolutePath)))
        DispatchFunction(failed, 2).invoke(error)
        DispatchFunction(done, 2).invoke(null)
        assertSame(error, (failed.state.value as FinalState).cause)
        assertNull(done.state.value)
        assertFalse(FileStore.ACTIVE_FILES.contains(failed.file().absolutePath))
        // Kind 2 stores a final state holding the error, or leaves the state null on null; in both
        // cases the path leaves ACTIVE_FILES.
        assertFalse(FileStore.ACTIVE_FILES.contains(done.file().absolutePath))
    }

    @Test
    fun collectionPrintsItselfAsMarker() {
        val items = object : BaseCollection<Any?>() {
            override val size get() = 0
            override fun iterator() = mutableListOf<Any?>().iterator()
        }
        val print = DispatchFunction(items, 10)
        // Kind 10 prints the collection itself as "(this Collection)" and any other value as its
        // string.
        assertEquals(listOf("(this Collection)", "7"), listOf(print.invoke(items), print.invoke(7)))
    }
}
