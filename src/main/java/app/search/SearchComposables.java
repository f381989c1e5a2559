/*
 * Holds four keyed lambdas, each created once at class load from a MultiLambda icon lambda, a
 * false flag and its own fixed int key.
 */
package app.search;

import composer.Lambdas;
import app.ui4.MultiLambda;
import runtime.KeyedLambda;

public abstract class SearchComposables {
    public static final KeyedLambda hintsRow = Lambdas.keyed(MultiLambda.micIcon, false, 80932668);
    public static final KeyedLambda hintItem = Lambdas.keyed(MultiLambda.trendingUpIcon, false, -1749611981);
    public static final KeyedLambda hintDivider = Lambdas.keyed(MultiLambda.imageSearchIcon, false, -1428631180);
    public static final KeyedLambda hintEmpty = Lambdas.keyed(MultiLambda.contentCopyIcon, false, -1107650379);
}
