/*
 * Builds, once at class load, a lookup from color name to a four-float list of red, green, blue
 * and alpha, each channel scaled from the 0-255 range into 0-1. The static block first gathers the
 * raw byte-range tuples into a map through MapBuilders.mapOf and ColorPairs.pair. It then copies
 * each entry into a LinkedHashMap with every channel divided by 255, and publishes that copy as
 * the class's only field. There are no methods, so readers use the map directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Declared abstract and holding only static state, so it is never instantiated; all access goes
 * through the colors field, which the static initializer fills before any read can see it.
 */
public abstract class NamedColors {
	/**
	 * Keys are the names exactly as written in the table, so lookups are case-sensitive and match
	 * only lowercase names: colors.get("Red") returns null, while colors.get("red") returns [1.0,
	 * 0.0, 0.0, 1.0].
	 */
	public static final LinkedHashMap<String, List<Float>> colors;
	
	static {
		// Each tuple is red, green, blue, alpha in 0-255, matching the CSS named colors; every
		// entry but transparent has alpha 255, and transparent is all zeros. Synonyms such as gray
		// and grey, aqua and cyan, or fuchsia and magenta are separate keys with equal values, so
		// each gets its own list after normalization. The raw Integer arrays live only in this
		// local map and are dropped once the loop finishes.
		Map<String, Integer[]> defaultColors = MapBuilders.mapOf(new Pair[]{
			ColorPairs.pair("aliceblue", new Integer[]{240, 248, 255, 255}),
			ColorPairs.pair("antiquewhite", new Integer[]{250, 235, 215, 255}),
			ColorPairs.pair("aqua", new Integer[]{0, 255, 255, 255}),
			ColorPairs.pair("aquamarine", new Integer[]{127, 255, 212, 255}),
			ColorPairs.pair("azure", new Integer[]{240, 255, 255, 255}),
			ColorPairs.pair("beige", new Integer[]{245, 245, 220, 255}),
			ColorPairs.pair("bisque", new Integer[]{255, 228, 196, 255}),
			ColorPairs.pair("black", new Integer[]{0, 0, 0, 255}),
			ColorPairs.pair("blanchedalmond", new Integer[]{255, 235, 205, 255}),
			ColorPairs.pair("blue", new Integer[]{0, 0, 255, 255}),
			ColorPairs.pair("blueviolet", new Integer[]{138, 43, 226, 255}),
			ColorPairs.pair("brown", new Integer[]{165, 42, 42, 255}),
			ColorPairs.pair("burlywood", new Integer[]{222, 184, 135, 255}),
			ColorPairs.pair("cadetblue", new Integer[]{95, 158, 160, 255}),
			ColorPairs.pair("chartreuse", new Integer[]{127, 255, 0, 255}),
			ColorPairs.pair("chocolate", new Integer[]{210, 105, 30, 255}),
			ColorPairs.pair("coral", new Integer[]{255, 127, 80, 255}),
			ColorPairs.pair("cornflowerblue", new Integer[]{100, 149, 237, 255}),
			ColorPairs.pair("cornsilk", new Integer[]{255, 248, 220, 255}),
			ColorPairs.pair("crimson", new Integer[]{220, 20, 60, 255}),
			ColorPairs.pair("cyan", new Integer[]{0, 255, 255, 255}),
			ColorPairs.pair("darkblue", new Integer[]{0, 0, 139, 255}),
			ColorPairs.pair("darkcyan", new Integer[]{0, 139, 139, 255}),
			ColorPairs.pair("darkgoldenrod", new Integer[]{184, 134, 11, 255}),
			ColorPairs.pair("darkgray", new Integer[]{169, 169, 169, 255}),
			ColorPairs.pair("darkgreen", new Integer[]{0, 100, 0, 255}),
			ColorPairs.pair("darkgrey", new Integer[]{169, 169, 169, 255}),
			ColorPairs.pair("darkkhaki", new Integer[]{189, 183, 107, 255}),
			ColorPairs.pair("darkmagenta", new Integer[]{139, 0, 139, 255}),
			ColorPairs.pair("darkolivegreen", new Integer[]{85, 107, 47, 255}),
			ColorPairs.pair("darkorange", new Integer[]{255, 140, 0, 255}),
			ColorPairs.pair("darkorchid", new Integer[]{153, 50, 204, 255}),
			ColorPairs.pair("darkred", new Integer[]{139, 0, 0, 255}),
			ColorPairs.pair("darksalmon", new Integer[]{233, 150, 122, 255}),
			ColorPairs.pair("darkseagreen", new Integer[]{143, 188, 143, 255}),
			ColorPairs.pair("darkslateblue", new Integer[]{72, 61, 139, 255}),
			ColorPairs.pair("darkslategray", new Integer[]{47, 79, 79, 255}),
			ColorPairs.pair("darkslategrey", new Integer[]{47, 79, 79, 255}),
			ColorPairs.pair("darkturquoise", new Integer[]{0, 206, 209, 255}),
			ColorPairs.pair("darkviolet", new Integer[]{148, 0, 211, 255}),
			ColorPairs.pair("deeppink", new Integer[]{255, 20, 147, 255}),
			ColorPairs.pair("deepskyblue", new Integer[]{0, 191, 255, 255}),
			ColorPairs.pair("dimgray", new Integer[]{105, 105, 105, 255}),
			ColorPairs.pair("dimgrey", new Integer[]{105, 105, 105, 255}),
			ColorPairs.pair("dodgerblue", new Integer[]{30, 144, 255, 255}),
			ColorPairs.pair("firebrick", new Integer[]{178, 34, 34, 255}),
			ColorPairs.pair("floralwhite", new Integer[]{255, 250, 240, 255}),
			ColorPairs.pair("forestgreen", new Integer[]{34, 139, 34, 255}),
			ColorPairs.pair("fuchsia", new Integer[]{255, 0, 255, 255}),
			ColorPairs.pair("gainsboro", new Integer[]{220, 220, 220, 255}),
			ColorPairs.pair("ghostwhite", new Integer[]{248, 248, 255, 255}),
			ColorPairs.pair("gold", new Integer[]{255, 215, 0, 255}),
			ColorPairs.pair("goldenrod", new Integer[]{218, 165, 32, 255}),
			ColorPairs.pair("gray", new Integer[]{128, 128, 128, 255}),
			ColorPairs.pair("green", new Integer[]{0, 128, 0, 255}),
			ColorPairs.pair("greenyellow", new Integer[]{173, 255, 47, 255}),
			ColorPairs.pair("grey", new Integer[]{128, 128, 128, 255}),
			ColorPairs.pair("honeydew", new Integer[]{240, 255, 240, 255}),
			ColorPairs.pair("hotpink", new Integer[]{255, 105, 180, 255}),
			ColorPairs.pair("indianred", new Integer[]{205, 92, 92, 255}),
			ColorPairs.pair("indigo", new Integer[]{75, 0, 130, 255}),
			ColorPairs.pair("ivory", new Integer[]{255, 255, 240, 255}),
			ColorPairs.pair("khaki", new Integer[]{240, 230, 140, 255}),
			ColorPairs.pair("lavender", new Integer[]{230, 230, 250, 255}),
			ColorPairs.pair("lavenderblush", new Integer[]{255, 240, 245, 255}),
			ColorPairs.pair("lawngreen", new Integer[]{124, 252, 0, 255}),
			ColorPairs.pair("lemonchiffon", new Integer[]{255, 250, 205, 255}),
			ColorPairs.pair("lightblue", new Integer[]{173, 216, 230, 255}),
			ColorPairs.pair("lightcoral", new Integer[]{240, 128, 128, 255}),
			ColorPairs.pair("lightcyan", new Integer[]{224, 255, 255, 255}),
			ColorPairs.pair("lightgoldenrodyellow", new Integer[]{250, 250, 210, 255}),
			ColorPairs.pair("lightgray", new Integer[]{211, 211, 211, 255}),
			ColorPairs.pair("lightgreen", new Integer[]{144, 238, 144, 255}),
			ColorPairs.pair("lightgrey", new Integer[]{211, 211, 211, 255}),
			ColorPairs.pair("lightpink", new Integer[]{255, 182, 193, 255}),
			ColorPairs.pair("lightsalmon", new Integer[]{255, 160, 122, 255}),
			ColorPairs.pair("lightseagreen", new Integer[]{32, 178, 170, 255}),
			ColorPairs.pair("lightskyblue", new Integer[]{135, 206, 250, 255}),
			ColorPairs.pair("lightslategray", new Integer[]{119, 136, 153, 255}),
			ColorPairs.pair("lightslategrey", new Integer[]{119, 136, 153, 255}),
			ColorPairs.pair("lightsteelblue", new Integer[]{176, 196, 222, 255}),
			ColorPairs.pair("lightyellow", new Integer[]{255, 255, 224, 255}),
			ColorPairs.pair("lime", new Integer[]{0, 255, 0, 255}),
			ColorPairs.pair("limegreen", new Integer[]{50, 205, 50, 255}),
			ColorPairs.pair("linen", new Integer[]{250, 240, 230, 255}),
			ColorPairs.pair("magenta", new Integer[]{255, 0, 255, 255}),
			ColorPairs.pair("maroon", new Integer[]{128, 0, 0, 255}),
			ColorPairs.pair("mediumaquamarine", new Integer[]{102, 205, 170, 255}),
			ColorPairs.pair("mediumblue", new Integer[]{0, 0, 205, 255}),
			ColorPairs.pair("mediumorchid", new Integer[]{186, 85, 211, 255}),
			ColorPairs.pair("mediumpurple", new Integer[]{147, 112, 219, 255}),
			ColorPairs.pair("mediumseagreen", new Integer[]{60, 179, 113, 255}),
			ColorPairs.pair("mediumslateblue", new Integer[]{123, 104, 238, 255}),
			ColorPairs.pair("mediumspringgreen", new Integer[]{0, 250, 154, 255}),
			ColorPairs.pair("mediumturquoise", new Integer[]{72, 209, 204, 255}),
			ColorPairs.pair("mediumvioletred", new Integer[]{199, 21, 133, 255}),
			ColorPairs.pair("midnightblue", new Integer[]{25, 25, 112, 255}),
			ColorPairs.pair("mintcream", new Integer[]{245, 255, 250, 255}),
			ColorPairs.pair("mistyrose", new Integer[]{255, 228, 225, 255}),
			ColorPairs.pair("moccasin", new Integer[]{255, 228, 181, 255}),
			ColorPairs.pair("navajowhite", new Integer[]{255, 222, 173, 255}),
			ColorPairs.pair("navy", new Integer[]{0, 0, 128, 255}),
			ColorPairs.pair("oldlace", new Integer[]{253, 245, 230, 255}),
			ColorPairs.pair("olive", new Integer[]{128, 128, 0, 255}),
			ColorPairs.pair("olivedrab", new Integer[]{107, 142, 35, 255}),
			ColorPairs.pair("orange", new Integer[]{255, 165, 0, 255}),
			ColorPairs.pair("orangered", new Integer[]{255, 69, 0, 255}),
			ColorPairs.pair("orchid", new Integer[]{218, 112, 214, 255}),
			ColorPairs.pair("palegoldenrod", new Integer[]{238, 232, 170, 255}),
			ColorPairs.pair("palegreen", new Integer[]{152, 251, 152, 255}),
			ColorPairs.pair("paleturquoise", new Integer[]{175, 238, 238, 255}),
			ColorPairs.pair("palevioletred", new Integer[]{219, 112, 147, 255}),
			ColorPairs.pair("papayawhip", new Integer[]{255, 239, 213, 255}),
			ColorPairs.pair("peachpuff", new Integer[]{255, 218, 185, 255}),
			ColorPairs.pair("peru", new Integer[]{205, 133, 63, 255}),
			ColorPairs.pair("pink", new Integer[]{255, 192, 203, 255}),
			ColorPairs.pair("plum", new Integer[]{221, 160, 221, 255}),
			ColorPairs.pair("powderblue", new Integer[]{176, 224, 230, 255}),
			ColorPairs.pair("purple", new Integer[]{128, 0, 128, 255}),
			ColorPairs.pair("rebeccapurple", new Integer[]{102, 51, 153, 255}),
			ColorPairs.pair("red", new Integer[]{255, 0, 0, 255}),
			ColorPairs.pair("rosybrown", new Integer[]{188, 143, 143, 255}),
			ColorPairs.pair("royalblue", new Integer[]{65, 105, 225, 255}),
			ColorPairs.pair("saddlebrown", new Integer[]{139, 69, 19, 255}),
			ColorPairs.pair("salmon", new Integer[]{250, 128, 114, 255}),
			ColorPairs.pair("sandybrown", new Integer[]{244, 164, 96, 255}),
			ColorPairs.pair("seagreen", new Integer[]{46, 139, 87, 255}),
			ColorPairs.pair("seashell", new Integer[]{255, 245, 238, 255}),
			ColorPairs.pair("sienna", new Integer[]{160, 82, 45, 255}),
			ColorPairs.pair("silver", new Integer[]{192, 192, 192, 255}),
			ColorPairs.pair("skyblue", new Integer[]{135, 206, 235, 255}),
			ColorPairs.pair("slateblue", new Integer[]{106, 90, 205, 255}),
			ColorPairs.pair("slategray", new Integer[]{112, 128, 144, 255}),
			ColorPairs.pair("slategrey", new Integer[]{112, 128, 144, 255}),
			ColorPairs.pair("snow", new Integer[]{255, 250, 250, 255}),
			ColorPairs.pair("springgreen", new Integer[]{0, 255, 127, 255}),
			ColorPairs.pair("steelblue", new Integer[]{70, 130, 180, 255}),
			ColorPairs.pair("tan", new Integer[]{210, 180, 140, 255}),
			ColorPairs.pair("teal", new Integer[]{0, 128, 128, 255}),
			ColorPairs.pair("thistle", new Integer[]{216, 191, 216, 255}),
			ColorPairs.pair("tomato", new Integer[]{255, 99, 71, 255}),
			ColorPairs.pair("transparent", new Integer[]{0, 0, 0, 0}),
			ColorPairs.pair("turquoise", new Integer[]{64, 224, 208, 255}),
			ColorPairs.pair("violet", new Integer[]{238, 130, 238, 255}),
			ColorPairs.pair("wheat", new Integer[]{245, 222, 179, 255}),
			ColorPairs.pair("white", new Integer[]{255, 255, 255, 255}),
			ColorPairs.pair("whitesmoke", new Integer[]{245, 245, 245, 255}),
			ColorPairs.pair("yellow", new Integer[]{255, 255, 0, 255}),
			ColorPairs.pair("yellowgreen", new Integer[]{154, 205, 50, 255})
		});
		// The initial capacity comes from MapSizing.capacityFor applied to the source entry count,
		// and the loop below does exactly one put per source entry.
		LinkedHashMap<String, List<Float>> normalized = new LinkedHashMap<>(MapSizing.capacityFor(defaultColors.size()));
		// Convert 0-255 channel values to 0-1 floats
		for (Map.Entry<String, Integer[]> entry : defaultColors.entrySet()) {
			// The array length is not checked: every tuple above has four components, so every
			// list gets four floats, and a tuple of another length would pass through with that
			// many channels.
			Integer[] components = entry.getValue();
			ArrayList<Float> channels = new ArrayList<>(components.length);
			for (Integer component : components) {
				// Unboxing the Integer and dividing by the float literal 255.0F makes this a
				// floating-point division, whereas integer division by 255 would give 0 for every
				// channel below 255. Example: coral {255, 127, 80, 255} becomes [1.0, about 0.498,
				// about 0.314, 1.0], and transparent becomes [0.0, 0.0, 0.0, 0.0]. A null
				// component would throw NullPointerException on unboxing, but the table holds
				// none.
				channels.add(component / 255.0F);
			}
			// Entries are inserted in the iteration order of defaultColors.entrySet(), so colors
			// later iterates in whatever order the map from mapOf yields. Every name is distinct,
			// so no put overwrites an earlier one.
			normalized.put(entry.getKey(), channels);
		}
		// Assigned only after the loop, so the final static field is set once, with the complete
		// map. Class initialization makes that fully built map visible to any thread that reads
		// the field afterwards.
		colors = normalized;
	}
}
