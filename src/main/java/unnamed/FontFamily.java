package unnamed;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

/** Typefaces by style; 0 is normal. */
public final class FontFamily {
	public final Map<Integer, Typeface> styles = new HashMap<>();
}
