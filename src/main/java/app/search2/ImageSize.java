/*
 * Lists image-size filters, each pairing a numeric code with a query fragment. ANY carries an
 * empty fragment, while the size-limit constants combine two comma-separated options. fromCode
 * turns a stored code back into its constant.
 */
package app.search2;

public enum ImageSize {
	ANY(0, ""),
	LARGE(1, "isz:l"),
	MEDIUM(2, "isz:m"),
	ICON(3, "isz:i"),
	LT_QSVGA(4, "isz:lt,islt:qsvga"),
	LT_VGA(5, "isz:lt,islt:vga"),
	LT_SVGA(6, "isz:lt,islt:svga"),
	LT_XVGA(7, "isz:lt,islt:xga"),
	LT_2MP(8, "isz:lt,islt:2mp"),
	LT_4MP(9, "isz:lt,islt:4mp"),
	LT_6MP(10, "isz:lt,islt:6mp"),
	LT_8MP(11, "isz:lt,islt:8mp"),
	LT_10MP(12, "isz:lt,islt:10mp"),
	LT_12MP(13, "isz:lt,islt:12mp"),
	LT_15MP(14, "isz:lt,islt:15mp"),
	LT_20MP(15, "isz:lt,islt:20mp"),
	LT_40MP(16, "isz:lt,islt:40mp"),
	LT_70MP(17, "isz:lt,islt:70mp"),
	;
	
	/**
	 * Constants are listed in code order, so allSizes[i].code equals i for 0 to 17, and
	 * allSizes[i] matches fromCode(i).
	 */
	public static final ImageSize[] allSizes = new ImageSize[] {
		ANY, LARGE, MEDIUM, ICON, LT_QSVGA, LT_VGA, LT_SVGA, LT_XVGA, LT_2MP, LT_4MP, LT_6MP, LT_8MP, LT_10MP, LT_12MP, LT_15MP, LT_20MP, LT_40MP, LT_70MP,
	};
	
	public int code = 0;
	
	public String queryParam = null;
	
	ImageSize(int code, String queryParam) {
		this.code = code;
		this.queryParam = queryParam;
	}
	
	/**
	 * Any code outside 0 to 17, negatives included, falls to the default and yields null, so
	 * callers must check the result before using it.
	 */
	public static ImageSize fromCode(int code) {
		switch (code) {
		case 0:
			return ANY;
		case 1:
			return LARGE;
		case 2:
			return MEDIUM;
		case 3:
			return ICON;
		case 4:
			return LT_QSVGA;
		case 5:
			return LT_VGA;
		case 6:
			return LT_SVGA;
		case 7:
			return LT_XVGA;
		case 8:
			return LT_2MP;
		case 9:
			return LT_4MP;
		case 10:
			return LT_6MP;
		case 11:
			return LT_8MP;
		case 12:
			return LT_10MP;
		case 13:
			return LT_12MP;
		case 14:
			return LT_15MP;
		case 15:
			return LT_20MP;
		case 16:
			return LT_40MP;
		case 17:
			return LT_70MP;
		default:
			return null;
		}
	}
}
