/*
 * Enumerates five aspect-ratio choices, each pairing an integer code with a string held in
 * urlValue; fromCode turns a stored code back into its constant.
 */
package app.search2;

public enum AspectRatio {
    ANY(0, ""),
    TALL(1, "t|xt"),
    SQUARE(2, "s"),
    WIDE(3, "w"),
    PANORAMIC(4, "xw");

    public int code = 0;
    public String urlValue = null;

    public static final AspectRatio[] ALL = {
            ANY, TALL, SQUARE, WIDE, PANORAMIC,
    };

    AspectRatio(int value, String urlValue) {
        this.code = value;
        this.urlValue = urlValue;
    }

    /**
     * Any code outside 0 to 4 returns null, so callers must handle a missing match.
     */
    public static AspectRatio fromCode(int code) {
        switch (code) {
            case 0: return ANY;
            case 1: return TALL;
            case 2: return SQUARE;
            case 3: return WIDE;
            case 4: return PANORAMIC;
            default: return null;
        }
    }
}
