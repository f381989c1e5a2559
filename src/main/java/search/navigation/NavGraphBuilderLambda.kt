/*
 * Packs many one-argument navigation-graph callbacks into one function class, where index picks
 * the behaviour and the companion keeps shared instances. invoke casts its argument to what that
 * index expects. It then configures a builder and returns Unit, returns a transition, or returns a
 * value taken from the argument. Most branches cast with as, so an argument of the wrong type
 * throws; indexes 24 and 25 use as? and return null instead.
 */
package search.navigation

import app.destinations.NavDestination
import app.entries.BackStackEntries
import app.entries.BackStackEntry
import app.http.EntryConverter
import app.navigation2.NavArgumentBuilder
import app.navigation2.NavOptionsBuilder
import app.navigation2.NavType
import app.navigation2.SearchHistoryStore
import app.results.ResultAlternate
import app.results.ResultEntry
import app.ui3.ComposableScope
import app.ui3.EnterTransition
import app.ui3.ExitTransition

class NavGraphBuilderLambda(@JvmField val index: Int) :
    kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * One instance per listed index, created once when the companion initialises.
     */
    companion object {
        @JvmField val instance0 = NavGraphBuilderLambda(0)
        @JvmField val instance1 = NavGraphBuilderLambda(1)
        @JvmField val instance2 = NavGraphBuilderLambda(2)
        @JvmField val instance3 = NavGraphBuilderLambda(3)
        @JvmField val instance4 = NavGraphBuilderLambda(4)
        @JvmField val instance5 = NavGraphBuilderLambda(5)
        @JvmField val instance6 = NavGraphBuilderLambda(6)
        @JvmField val instance7 = NavGraphBuilderLambda(7)
        @JvmField val instance8 = NavGraphBuilderLambda(8)
        @JvmField val instance9 = NavGraphBuilderLambda(9)
        @JvmField val instance10 = NavGraphBuilderLambda(10)
        @JvmField val instance11 = NavGraphBuilderLambda(11)
        @JvmField val instance12 = NavGraphBuilderLambda(12)
        @JvmField val instance13 = NavGraphBuilderLambda(13)
        @JvmField val instance14 = NavGraphBuilderLambda(14)
        @JvmField val instance15 = NavGraphBuilderLambda(15)
        @JvmField val instance16 = NavGraphBuilderLambda(16)
        @JvmField val instance17 = NavGraphBuilderLambda(17)
        @JvmField val instance18 = NavGraphBuilderLambda(18)
        @JvmField val instance19 = NavGraphBuilderLambda(19)
        @JvmField val instance20 = NavGraphBuilderLambda(20)
        @JvmField val instance21 = NavGraphBuilderLambda(21)
        @JvmField val instance22 = NavGraphBuilderLambda(22)
        @JvmField val instance23 = NavGraphBuilderLambda(23)
        @JvmField val instance24 = NavGraphBuilderLambda(24)
        @JvmField val instance25 = NavGraphBuilderLambda(25)
        @JvmField val instance26 = NavGraphBuilderLambda(26)
        @JvmField val instance28 = NavGraphBuilderLambda(28)
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (index) {
            // Indexes 0, 3 and 10 set typeB; 6 and 14 hit the else in configureNavArgument and set
            // typeJ.
            0, 3, 6, 10, 14 -> {
                configureNavArgument(p1 as NavArgumentBuilder)
                Unit
            }

            // Index 13 returns null and 22 returns whether the argument is null, neither casting
            // it.
            13 -> null
            22 -> p1 == null
            // Each of these sets launchSingleTop to true and returns Unit.
            15, 16, 19 -> {
                configureNavOptions(p1 as NavOptionsBuilder)
                Unit
            }

            // Each enter index returns EnterTransition.None, and each exit index below returns
            // ExitTransition.None, whatever the scope.
            1, 4, 8, 11, 17, 20 -> {
                return enterTransition(p1 as ComposableScope)
            }

            2, 5, 9, 12, 18, 21 -> {
                return exitTransition(p1 as ComposableScope)
            }

            7 -> {
                val builder = p1 as SearchHistoryStore
                builder.inclusive = true // Pop inclusive
                Unit
            }

            // A hard cast: a null or non-String argument throws.
            23 -> {
                return p1 as String
            }

            // Safe casts, so an argument of another type yields null instead of throwing.
            25 -> {
                return p1 as? ResultAlternate
            }
            24 -> {
                return p1 as? ResultEntry
            }
            26 -> {
                return p1
            }

            // The argument must be a Throwable; it is not used further and the result is null.
            27 -> {
                p1 as Throwable
                return null
            }
            else -> {
                val backStackEntry = p1 as BackStackEntry
                val navDestination: NavDestination = BackStackEntries.destination
                EntryConverter.convert(backStackEntry.value)
            }

        }
    }

    fun enterTransition(scope: ComposableScope): EnterTransition {
        return when (index) {
            1, 4, 8, 11, 17, 20 -> EnterTransition.None
            else -> EnterTransition.None
        }
    }

    fun exitTransition(scope: ComposableScope): ExitTransition {
        return when (index) {
            2, 5, 9, 12, 18, 21 -> ExitTransition.None
            else -> ExitTransition.None
        }
    }

    fun configureNavArgument(builder: NavArgumentBuilder) {
        when (index) {
            0, 3, 10 -> builder.setType(NavType.typeB)
            else -> builder.setType(NavType.typeJ)
        }
    }

    fun configureNavOptions(builder: NavOptionsBuilder) {
        when (index) {
            15, 16, 19 -> builder.launchSingleTop = true
            else -> builder.launchSingleTop = true
        }
    }
}
