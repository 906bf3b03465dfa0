/*
 * Tests, run under Robolectric, for the UTF-8 decoders, the lenient formatter, the colour table,
 * the order-keeping sets and the freezing accumulator, and for how MultiTypeHolder decrypts hex
 * payloads. The crypto tests make their own cipher text with a fixed IV. They derive the key
 * straight from the already mixed password, so a passing decrypt shows that the three hex parts
 * and the salt were combined and stretched as expected. On bad input, decryption is expected to
 * return the caller's fallback and not throw.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextTest {
    // Parts the tests make up: (3c << 4) ^ 00 = c0, c0 >> 6 = ff (sign kept), ff ^ 0f = f0.
    private val p1 = "3c".repeat(16)
    private val p2 = "00".repeat(16)
    private val p3 = "0f".repeat(16)
    private val salt = "0123456789abcdef"

    private fun spec(a: String = p1, b: String = p2, c: String = p3, s: String = salt) =
        KeyDerivationSpec(a, b, c, s, "PBKDF2WithHmacSHA1", 10000)

    /**
     * Expected key: PBKDF2 over "f0" repeated sixteen times, with the hex-decoded eight-byte salt,
     * 10000 rounds and 128 bits. This matches the algorithm and round count that spec passes.
     */
    private fun testKey(): ByteArray = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
        PBEKeySpec("f0".repeat(16).toCharArray(), HexCodec.decode(salt), 10000, 128)).encoded

    /**
     * Two lower-case hex digits per byte, so a byte of -1 gives "ff".
     */
    private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }

    // Byte 0 is unused, bytes 1..16 are the IV, then the cipher text.
    private fun encrypt(text: String, key: ByteArray = testKey()): ByteArray {
        // The IV is bytes 0..15 and is not all zero, so an IV read from the wrong offset would
        // change the first block, which holds all of these short texts.
        val iv = ByteArray(16) { it.toByte() }
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return byteArrayOf(7) + iv + c.doFinal(text.toByteArray())
    }

    @Test
    fun utf8DecodersWriteChars() {
        val d = CharArray(4)
        // é is C3 A9 and € is E2 82 AC. The four-byte emoji fills two chars, a surrogate pair at 2
        // and 3, which is why d holds four.
        decodeTwoByteUtf8(0xC3.toByte(), 0xA9.toByte(), d, 0)
        decodeThreeByteUtf8(0xE2.toByte(), 0x82.toByte(), 0xAC.toByte(), d, 1)
        decodeFourByteUtf8(0xF0.toByte(), 0x9F.toByte(), 0x98.toByte(), 0x80.toByte(), d, 2)
        assertEquals("é€\uD83D\uDE00", String(d))
    }

    @Test
    fun utf8DecodersRejectMalformedBytes() {
        val d = CharArray(2)
        // In order: an overlong C0 80; a second byte 41 that lacks the 10xxxxxx continuation form;
        // ED A0 80, which would encode surrogate D800; a bad third byte C0; and F4 90 80 80, which
        // is past U+10FFFF.
        val bad = listOf<() -> Unit>(
            { decodeTwoByteUtf8(0xC0.toByte(), 0x80.toByte(), d, 0) },
            { decodeTwoByteUtf8(0xC3.toByte(), 0x41, d, 0) },
            { decodeThreeByteUtf8(0xED.toByte(), 0xA0.toByte(), 0x80.toByte(), d, 0) },
            { decodeThreeByteUtf8(0xE2.toByte(), 0x82.toByte(), 0xC0.toByte(), d, 0) },
            { decodeFourByteUtf8(0xF4.toByte(), 0x90.toByte(), 0x80.toByte(), 0x80.toByte(), d, 0) })
        for (f in bad) assertThrows(Utf8DecodeException::class.java) { f() }
    }

    @Test
    fun formatLenientFillsPlaceholders() {
        // Arguments beyond the placeholders are appended in brackets, comma-separated: the one %s
        // takes 1, and 2 and 3 become " [2, 3]".
        assertEquals("x 1 [2, 3]", formatLenient("x %s", 1, 2, 3))
        assertEquals("x 1 [2, 3]", formatLenientLogged("x %s", 1, 2, 3))
    }

    @Test
    fun formatLenientLeavesSpareSlotsAndSurvivesThrowingToString() {
        // With too few arguments, the spare %s stays literal, and a null argument prints as null.
        assertEquals("a 1 b %s", formatLenient("a %s b %s", 1))
        assertEquals("a null b %s", formatLenientLogged("a %s b %s", null))
        // The handler is attached only after the first two calls, so the two WARNING records
        // expected below come from the two throwing toString calls alone.
        val logs = ArrayList<LogRecord>()
        Logger.getLogger("com.google.common.base.Strings").addHandler(object : Handler() {
            override fun publish(r: LogRecord) { logs.add(r) }
            override fun flush() {}
            override fun close() {}
        })
        val o = object { override fun toString(): String = throw IllegalStateException() }
        // Text put in place of a failing toString: class name, @, identity hash in hex, then the
        // exception's class name.
        val s = "<${o.javaClass.name}@${Integer.toHexString(System.identityHashCode(o))} threw java.lang.IllegalStateException>"
        assertEquals("v $s", formatLenient("v %s", o))
        assertEquals("v $s", formatLenientLogged("v %s", o))
        assertEquals(listOf(Level.WARNING, Level.WARNING), logs.map { it.level })
    }

    @Test
    fun namedColorsMapsKeywordsToRgba() {
        val keys = NamedColors.colors.keys.toList()
        // Keys are lower case and sorted, and each maps to RGBA floats in 0..1. Lookup is
        // case-sensitive, so "Red" misses.
        assertEquals(149, keys.size)
        assertEquals(keys.sorted(), keys)
        assertEquals("aliceblue", keys[0])
        assertEquals(listOf(1f, 0f, 0f, 1f), NamedColors.colors["red"])
        assertEquals(listOf(0f, 0f, 0f, 0f), NamedColors.colors["transparent"])
        assertNull(NamedColors.colors["Red"])
    }

    @Test
    fun setsKeepOrderAndBuildMapFreezes() {
        // This is the package's own setOf (the Kotlin one is named in full on the next line). It
        // keeps first-insertion order and drops the repeated 2.
        assertEquals(listOf(2, 1), setOf(2, 1, 2).toList())
        assertEquals(kotlin.collections.setOf("a"), singletonSet("a"))
        val acc = SetAccumulator().add("a")
        // Freezing a non-empty accumulator returns that same object; an empty one gives the shared
        // EMPTY instance.
        assertSame(acc, buildMap(acc))
        assertSame(SetAccumulator.EMPTY, buildMap(SetAccumulator()))
    }

    @Test
    fun frozenBuilderCannotBeFrozenAgain() {
        assertTrue(setOf().isEmpty())
        val acc = SetAccumulator()
        buildMap(acc)
        // Freezing works once: a second buildMap on the same accumulator throws, and EMPTY is
        // refused as well.
        assertThrows(UnsupportedOperationException::class.java) { buildMap(acc) }
        assertThrows(UnsupportedOperationException::class.java) { buildMap(SetAccumulator.EMPTY) }
    }

    @Test
    fun appendValueJoinsInts() {
        val sb = StringBuilder()
        // appendValue with a null first argument writes each int and puts ", " before every one
        // except the first.
        val h = MultiTypeHolder(object : IntSequence {}, sb)
        for (i in 1..3) h.appendValue(null, i)
        assertEquals("1, 2, 3", sb.toString())
    }

    @Test
    fun createSecretKeyMixesPartsThenDerives() {
        val key = createSecretKey(spec())
        assertEquals("AES", key.algorithm)
        // Matching testKey shows the parts were mixed into "f0"x16 before PBKDF2 ran.
        assertArrayEquals(testKey(), key.encoded)
    }

    @Test
    fun decryptAesUsesIvFromBytesOneToSixteen() {
        val key = SecretKeySpec(ByteArray(16) { 1 }, "AES")
        assertEquals("hello", String(decryptAes(key, encrypt("hello", key.encoded))))
    }

    @Test
    fun decryptTurnsOwnCipherTextIntoText() {
        val data = hex(encrypt("secret"))
        // The whole blob, marker byte included, goes in as plain hex. The second form wraps it as
        // [!hex] and reads the parts and salt from /code/code1 to /code/code4.
        assertEquals("secret", MultiTypeHolder(spec()).decrypt(data, "fb"))
        val prefs = mapOf("/code/code1" to p1, "/code/code2" to p2, "/code/code3" to p3, "/code/code4" to salt)
        val h = MultiTypeHolder(PrefStore { k, d -> prefs[k] ?: d })
        assertEquals("secret", h.decrypt("[!$data]", "fb"))
    }

    @Test
    fun badKeyInputIsRejected() {
        // Rejected in turn: empty part a, part b shorter than the others, non-hex "0g" in c, empty
        // salt and odd-length salt.
        for (s in listOf(spec(a = ""), spec(b = "00"), spec(c = "0g".repeat(16)), spec(s = ""), spec(s = "abc")))
            assertThrows(IllegalArgumentException::class.java) { createSecretKey(s) }
    }

    @Test
    fun decryptFallsBackOnBadInput() {
        val data = hex(encrypt("secret"))
        val h = MultiTypeHolder(spec())
        for (s in listOf("", "zz" + data.drop(2))) assertEquals("fb", h.decrypt(s, "fb"))
        // A different part c gives a different key, and the failed decryption yields the fallback.
        // A key that cannot be built does the same.
        assertEquals("fb", MultiTypeHolder(spec(c = "1f".repeat(16))).decrypt(data, "fb"))
        assertEquals("fb", MultiTypeHolder(spec(a = "")).decrypt(data, "fb"))
        // Preferences that give back only defaults leave the parts unset, so the bracketed form
        // falls back too.
        val prefs = MultiTypeHolder(PrefStore { _, d -> d })
        assertEquals("fb", prefs.decrypt("[!$data]", "fb"))
    }

    @Test
    fun encryptedFormIsWholeBracketedHex() {
        // Only a whole string made of "[!", hex digits of either case and "]" counts, and an empty
        // payload counts too. extractPayload reads from the front, ignores any tail and gives
        // empty text when the marker is absent.
        assertTrue(MultiTypeHolder.isEncrypted("[!0aFF]"))
        assertTrue(MultiTypeHolder.isEncrypted("[!]"))
        assertFalse(MultiTypeHolder.isEncrypted("[!0aFF]x"))
        assertFalse(MultiTypeHolder.isEncrypted(""))
        assertEquals("0aFF", MultiTypeHolder.extractPayload("[!0aFF]tail"))
        assertEquals("", MultiTypeHolder.extractPayload("0aFF"))
    }
}
