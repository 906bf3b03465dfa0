package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TextTest {
    @Test
    fun namedColorsMapsKeywordsToRgba() {
        assertEquals(listOf(1f, 0f, 0f, 1f), NamedColors.colors["red"])
        assertEquals(listOf(0f, 0f, 0f, 0f), NamedColors.colors["transparent"])
        assertNull(NamedColors.colors["Red"])
    }
}
