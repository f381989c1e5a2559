/*
 * Safe-search levels, each with a code and URL fragment; MODERATE appends nothing.
 */
package app.search2;

public enum SafeSearchLevel {
	OFF(0, "&safe=off"), MODERATE(1, ""), STRICT(2, "&safe=active");
	public int code = 0;
	public String queryParam = null;
	SafeSearchLevel(int code, String queryParam) {
		this.code = code;
		this.queryParam = queryParam;
	}
}
