/*
 * Enumerates five date-restriction choices, each pairing an integer code with a string in
 * urlValue; fromCode maps a stored code back to its constant.
 */
package app.search2;

public enum DateRestrict {
    /**
     * ANY alone carries a null urlValue rather than a string, so readers of urlValue must check
     * for null.
     */
    ANY(0, (String) null),
    DAY(1, "qdr:d"),
    WEEK(2,  "qdr:w"),
    MONTH(3,  "qdr:m"),
    YEAR(4,  "qdr:y");

    public int code = 0;
    public String urlValue = null;

    public static final DateRestrict[] ALL = {
            ANY,
            DAY,
            WEEK,
            MONTH,
            YEAR,
    };

    DateRestrict(int value, String urlValue) {
        this.code = value;
        this.urlValue = urlValue;
    }

    public static DateRestrict fromCode(int code) {
        switch (code) {
            case 0: return ANY;
            case 1: return DAY;
            case 2: return WEEK;
            case 3: return MONTH;
            case 4: return YEAR;
            default: return null;
        }
    }
}
