/*
 * Image-type filters pairing a numeric code with a query fragment. ANY adds an empty fragment, and
 * fromCode returns null for codes outside 0 to 5.
 */
package app.search2;

public enum ImageType {
	ANY(0, ""),
	FACE(1, "itp:face"),
	PHOTO(2, "itp:photo"),
	CLIPART(3, "itp:clipart"),
	LINEART(4, "itp:lineart"),
	ANIMATED(5, "itp:animated")
	;
	
	/**
	 * In code order, so allTypes[code] matches fromCode(code).
	 */
	public static final ImageType[] allTypes = new ImageType[] {
		ANY, FACE, PHOTO, CLIPART, LINEART, ANIMATED
	};
	
	public int code = 0;
	
	public String queryParam = null;

	ImageType(int code, String queryParam) {
		this.code = code;
		this.queryParam = queryParam;
	}
	
	public static ImageType fromCode(int code) {
		switch (code) {
		case 0:
			return ANY;
		case 1:
			return FACE;
		case 2:
			return PHOTO;
		case 3:
			return CLIPART;
		case 4:
			return LINEART;
		case 5:
			return ANIMATED;
		default:
			return null;
		}
	}

}
