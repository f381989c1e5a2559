/*
 * Enumerates sixteen color filters, each pairing an integer code with a string in urlValue;
 * fromCode maps a stored code back to its constant, and ALL lists them in declaration order.
 */
package app.search2;

public enum ImageColor {
    ANY(0, ""),
    FULL_COLOR(1, "ic:color"),
    BLACK_AND_WHITE(2, "ic:gray"),
    /**
     * From here on ordinal() differs from code: TRANSPARENT has ordinal 3 but code 15, and RED has
     * ordinal 4 but code 3, so look constants up by code, never by position.
     */
    TRANSPARENT(15, "ic:trans"),

    /**
     * The specific colors share one urlValue prefix and differ only in the trailing color name.
     */
    RED(3, "ic:specific,isc:red"),
    ORANGE(4, "ic:specific,isc:orange"),
    YELLOW(5, "ic:specific,isc:yellow"),
    GREEN(6, "ic:specific,isc:green"),
    TEAL(7, "ic:specific,isc:teal"),
    BLUE(8, "ic:specific,isc:blue"),
    PURPLE(9, "ic:specific,isc:purple"),
    PINK(10, "ic:specific,isc:pink"),
    WHITE(11, "ic:specific,isc:white"),
    GRAY(12, "ic:specific,isc:gray"),
    BLACK(13, "ic:specific,isc:black"),
    BROWN(14, "ic:specific,isc:brown");

    public int code = 0;
    public String urlValue = null;

    public static final ImageColor[] ALL = {
            ANY, FULL_COLOR, BLACK_AND_WHITE, TRANSPARENT,
            RED, ORANGE, YELLOW, GREEN, TEAL, BLUE, PURPLE, PINK, WHITE, GRAY, BLACK, BROWN
    };

    ImageColor(int value, String urlValue) {
        this.code = value;
        this.urlValue = urlValue;
    }

    public static ImageColor fromCode(int code) {
        switch (code) {
            case 0: return ANY;
            case 1: return FULL_COLOR;
            case 2: return BLACK_AND_WHITE;
            case 3: return RED;
            case 4: return ORANGE;
            case 5: return YELLOW;
            case 6: return GREEN;
            case 7: return TEAL;
            case 8: return BLUE;
            case 9: return PURPLE;
            case 10: return PINK;
            case 11: return WHITE;
            case 12: return GRAY;
            case 13: return BLACK;
            case 14: return BROWN;
            // Any code outside 0 to 15 returns null.
            case 15: return TRANSPARENT;
            default: return null;
        }
    }
}
