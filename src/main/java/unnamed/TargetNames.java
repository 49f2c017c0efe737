/*
 * Turns a bitmask of use-case targets into readable names; each target is one bit, so targets
 * combine with OR.
 */
package unnamed;

import java.util.StringJoiner;

public final class TargetNames {
    public static final int PREVIEW = 1;
    public static final int VIDEO_CAPTURE = 2;
    public static final int IMAGE_CAPTURE = 4;

    /**
     * The names of the target bits, joined by "|".
     */
    public static String describe(int targets) {
        var names = new StringJoiner("|");
        if ((targets & PREVIEW) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & VIDEO_CAPTURE) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & IMAGE_CAPTURE) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        // For example, 5 gives "PREVIEW|IMAGE_CAPTURE", while 0 or only unknown bits give an empty
        // string.
        return names.toString();
    }
}
