/*
 * Shared constants: a long RippleDelay value, two prefix strings for similar-image and other-size
 * searches, and three nested groups of string keys named Category, Action and Event. Several keys,
 * such as search, download and similar, have the same string value in both Action and Event.
 */
package jp.beltelor.android.img.utils;

public class Constants {

    /**
     * A long value of 250; its unit is set by the code that reads it.
     */
    public static final long RippleDelay = 250L;


    /**
     * The two prefixes share their first characters and differ only in the final letters, so a
     * check that matches on the shared start cannot tell them apart.
     */
    public static final String SIMILAR_IMAGE_PREFIX = "simg:CAE";
    public static final String OTHER_SIZE_PREFIX = "simg:CAQ";

    public static class Category {
        public static final String MAIN = "main";
        public static final String SEARCH = "search";
        public static final String DETAIL = "detail";
    }

    /**
     * Value strings are lowercase, with underscores between words; Event.SLIDESHOW is "slideshow"
     * while Action.SLIDE_SHOW is "slide_show", so the two do not compare equal.
     */
    public static class Action {
        public static final String SEARCH = "search";
        public static final String DOWNLOAD = "download";
        public static final String VOICE = "voice";
        public static final String PAGING = "paging";
        public static final String TRENDS = "trends";
        public static final String SIMILAR = "similar";
        public static final String OTHER_SIZE = "other_size";
        public static final String NEXT = "next";
        public static final String BROWS = "brows";
        public static final String OPEN = "open";
        public static final String SLIDE_SHOW = "slide_show";
        public static final String POSITIVE = "positive";
        public static final String NEGATIVE = "negative";
        public static final String NEUTRAL = "neutral";
    }

    public static class Event {
        public static final String OPEN_FRAGMENT = "open_fragment";
        public static final String SEARCH = "search";
        public static final String DOWNLOAD = "download";
        public static final String VOICE = "voice";
        public static final String PAGING = "paging";
        public static final String TRENDS = "trends";
        public static final String SIMILAR = "similar";
        public static final String RELATED = "related";
        public static final String OTHER_SIZE = "other_size";
        public static final String REVIEW = "review";
        public static final String BROWS = "brows";
        public static final String SLIDESHOW = "slideshow";
    }
}
