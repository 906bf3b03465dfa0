/*
 * Robolectric tests of MultiTypeHolder through its several constructors. They cover building an
 * object from a Type (default collection classes and the optional Unsafe path), finishing an
 * activity on task success, registering the audio-noisy receiver, a callback queue drained one run
 * at a time, and setting an app bar's expanded state. Each test builds its own holder, so the
 * tests share no state.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Type
import java.util.*
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {
    enum class E { A }
    class Key
    class NoArgs
    class NeedsArg(val x: Int) { val y = 5 }
    abstract class Abs
    /**
     * Sig is never implemented; it only supplies its method's generic parameter types, which make
     * takes as parameterized Types.
     */
    interface Sig { fun f(a: EnumSet<E>, b: EnumMap<E, Int>, c: Map<String, Int>, d: Map<Key, Int>) }

    /**
     * The holder gets an empty list, an empty creator map and the unsafe switch; getConstructor
     * returns a factory for the type, and construct builds one instance.
     */
    private fun make(t: Type, unsafe: Boolean = false) =
        MultiTypeHolder(ArrayList<Any>(), HashMap<Any, Any>(), unsafe).getConstructor(TypeRef(t)).construct()

    /**
     * Returns the message of the RuntimeException thrown during construction; assertThrows fails
     * the test if nothing is thrown.
     */
    private fun fails(t: Type, unsafe: Boolean = false) = assertThrows(RuntimeException::class.java) { make(t, unsafe) }.message

    @Test
    fun getConstructorMakesTheObject() {
        assertTrue(make(NoArgs::class.java) is NoArgs)
        val creators = hashMapOf<Any, Any>(String::class.java to "c")
        // The holder's toString is expected to be that of the creator map passed in.
        assertEquals(creators.toString(), MultiTypeHolder(ArrayList<Any>(), creators, false).toString())
    }

    @Test
    fun enumCollectionsAndDefaults() {
        // Destructures the four parameter types in declaration order, which relies on Sig
        // declaring a single method.
        val (es, em, sm, km) = Sig::class.java.methods[0].genericParameterTypes
        assertEquals(EnumSet.noneOf(E::class.java), make(es))
        (make(em) as EnumMap<E, Int>)[E.A] = 1
        val defaults = mapOf(SortedSet::class.java to TreeSet::class.java, Set::class.java to LinkedHashSet::class.java,
            Queue::class.java to ArrayDeque::class.java, Collection::class.java to ArrayList::class.java,
            ConcurrentNavigableMap::class.java to ConcurrentSkipListMap::class.java,
            ConcurrentMap::class.java to ConcurrentHashMap::class.java, SortedMap::class.java to TreeMap::class.java,
            Map::class.java to LinkedHashMap::class.java, sm to LinkedHashMap::class.java)
        // Each abstract or interface type must give exactly the listed concrete class; Map<String,
        // Int> also gives LinkedHashMap.
        for ((t, c) in defaults) assertEquals(c, make(t).javaClass)
        // keys that are not Strings need not be Comparable
        (make(km) as MutableMap<Key, Int>)[Key()] = 1
    }

    @Test
    fun abstractTypesAndUnsafe() {
        // Interfaces and abstract classes fail with exactly the message that getInstantiationError
        // builds for them.
        assertEquals(MultiTypeHolder.getInstantiationError(Runnable::class.java), fails(Runnable::class.java))
        assertEquals(MultiTypeHolder.getInstantiationError(Abs::class.java), fails(Abs::class.java))
        // With unsafe on, NeedsArg is allocated without its constructor, so y is 0 instead of its
        // initializer value 5.
        assertEquals(0, (make(NeedsArg::class.java, true) as NeedsArg).y)
        // With unsafe off, the same type fails, and the message says why.
        assertTrue(fails(NeedsArg::class.java)!!.contains("usage of JDK Unsafe is disabled"))
    }

    @Test
    fun onSuccessSetsTheResultAndFinishes() {
        val activity = Robolectric.buildActivity(SignInHubActivity::class.java).create().get()
        activity.j = 7
        activity.k = Intent("done")
        val holder = GenericHolder(activity, 0)
        val h = MultiTypeHolder(object : TaskHandle {}, holder)
        h.onSuccess(null)
        assertTrue(h.flag)
        // The result code and intent that the activity ends with are the values stored on it
        // before onSuccess.
        assertEquals(7, shadowOf(activity).resultCode)
        assertSame(activity.k, shadowOf(activity).resultIntent)
        assertTrue(activity.isFinishing)
        assertEquals(holder.toString(), h.toString())
    }

    @Test
    fun registerThenUnregisterTheNoisyReceiver() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        var heard = 0
        // The lambda counts each noisy broadcast that reaches the receiver.
        val h = MultiTypeHolder(activity, Handler(Looper.getMainLooper())) { heard++ }
        // The holder keeps the application context, not the activity.
        assertSame(activity.applicationContext, h.first)
        // Idling the main looper delivers the broadcast before the count is checked.
        fun noisy() = activity.sendBroadcast(Intent(ACTION_AUDIO_BECOMING_NOISY)).also { shadowOf(Looper.getMainLooper()).idle() }
        h.register()
        h.register() // already registered: not a second time
        noisy()
        // One broadcast counted once shows that the second register added no second receiver.
        assertEquals(1, heard)
        h.unregister(false)
        // not registered now: the context would throw "Receiver not registered" if it were asked
        h.unregister(false)
        noisy()
        // After unregistering, broadcasts no longer reach the counter.
        assertEquals(1, heard)
    }

    @Test
    fun drainRunsCallbacksInOrder() {
        val q = MultiTypeHolder(8, 0)
        val task = Task()
        val log = ArrayList<Any>()
        // Each callback receives the task being drained as its argument.
        q.enqueue { log.add("a"); log.add(it) }
        q.enqueue { log.add("b") }
        q.drain(task)
        // Callbacks run in FIFO order, each with the same task.
        assertEquals(listOf("a", task, "b"), log)
    }

    @Test
    fun oneDrainAtATimeAndLateCallbacks() {
        val q = MultiTypeHolder(8, 0)
        val task = Task()
        val log = ArrayList<String>()
        q.drain(task) // nothing queued yet
        q.enqueue {
            // Enqueued while a drain runs; the assert below expects it to run in that same drain,
            // after "b".
            q.enqueue { log.add("late") }
            q.drain(task) // a drain is running: returns at once
            log.add("a")
        }
        q.enqueue { log.add("b") }
        q.drain(task)
        assertEquals(listOf("a", "b", "late"), log)
        // flag is false once the drain ends, and a later drain runs new callbacks again.
        assertFalse(q.flag)
        q.enqueue { log.add("next") }
        q.drain(task)
        assertEquals("next", log.last())
    }

    @Test
    fun applyExpandedSetsTheBarState() {
        val bar = AppBarLayout(Robolectric.buildActivity(Activity::class.java).get())
        // With false, applyExpanded returns true and leaves the bar collapsed.
        assertTrue(MultiTypeHolder(AppBarLayout.BaseBehavior(), bar, false).applyExpanded(bar))
        assertFalse(bar.expanded)
    }
}
