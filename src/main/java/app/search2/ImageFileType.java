/*
 * Enumerates eight image file types, each pairing an integer code with a string in extension;
 * fromCode maps a stored code back to its constant.
 */
package app.search2;

public enum ImageFileType {
    /**
     * ANY holds an empty extension rather than null.
     */
    ANY(0, ""),
    JPG(1, "jpg"),
    GIF(2, "gif"),
    PNG(3, "png"),
    BMP(4, "bmp"),
    SVG(5, "svg"),
    WEBP(6, "webp"),
    ICO(7, "ico");

    public int code = 0;
    public String extension = null;

    public static final ImageFileType[] ALL = {
            ANY, JPG, GIF, PNG, BMP, SVG, WEBP, ICO
    };

    ImageFileType(int value, String ext) {
        this.code = value;
        this.extension = ext;
    }

    /**
     * Any code outside 0 to 7 returns null.
     */
    public static ImageFileType fromCode(int code) {
        switch (code) {
            case 0: return ANY;
            case 1: return JPG;
            case 2: return GIF;
            case 3: return PNG;
            case 4: return BMP;
            case 5: return SVG;
            case 6: return WEBP;
            case 7: return ICO;
            default: return null;
        }
    }
}
