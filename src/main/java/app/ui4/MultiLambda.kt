/*
 * Gathers many small two-argument functions into one Function2 class, where the integer given at
 * construction picks which body invoke runs; the companion holds thirty instances, with ids 0 to
 * 29. Ids 2 to 25 pass a Composer and an Int of changed flags to content, which draws an icon, a
 * text or a box. Id 0 completes a pending update with an error, id 1 saves navigation state into a
 * Bundle, ids 26 to 28 act as fold steps over coroutine context elements, and any other id returns
 * its first argument as a Boolean. The vector icons are built on first use and stored in static
 * fields, so later calls reuse the same object, and the instance holds no state besides lambdaId.
 * The file-level suppression lets this code call members that Kotlin visibility rules would
 * otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui4

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.material3.l0_2
import androidx.compose.material3.l5_2
import androidx.compose.material3.n5_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.t_2
import androidx.compose.material3.u_2
import box.BoxMeasure
import clipboard.CopyIcon
import app.analytics.AnalyticsComponents
import composition.ComposerHelpers
import app.search.tasks.ResultDialogs
import effects.CompletedExceptionally
import effects.ResultEffects
import graphics.ColorConstants
import graphics.SolidColor
import helpers.ResultUiHelpers
import icons.IconSet
import input.ClearIcon
import layouts.BoxHelpers
import menu.MenuIcons
import modifiers.ResultModifiers
import navigation.BackStackEntryState
import navigation.HostController
import nodes.NodeUpdaters
import res.ResourceHelpers
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.IconPathBuilder
import runtime.SkippableUpdater
import theme.ResultColorLocals
import theme.ResultColors
import ui.ModifierCompanion
import vector.ImageVectorBuilder
import vector.VectorDefaults
import vector.VerticalTo
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * lambdaId is fixed at construction and never changes, so an instance always runs the same branch
 * of invoke. The arity of 2 matches Function2. If invoke gets arguments of the wrong type for its
 * id, the casts inside throw a ClassCastException.
 */
class MultiLambda(@JvmField val lambdaId: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    companion object {
        /**
         * Each field holds one instance for one id. The field name only hints at a use, and the
         * behaviour comes from the id as matched in invoke, content and accumulateContext.
         */
        @JvmField val updateErrorHandler = MultiLambda(0)
        @JvmField val saveNavigatorState = MultiLambda(1)
        @JvmField val cancelButtonContent = MultiLambda(2)
        @JvmField val micIcon = MultiLambda(3)
        @JvmField val trendingUpIcon = MultiLambda(4)
        @JvmField val imageSearchIcon = MultiLambda(5)
        @JvmField val contentCopyIcon = MultiLambda(6)
        @JvmField val clearIcon = MultiLambda(7)
        @JvmField val cancelIcon = MultiLambda(8)
        @JvmField val emptyContent = MultiLambda(9)
        @JvmField val textContent = MultiLambda(10)
        @JvmField val buttonContent = MultiLambda(11)
        @JvmField val labelContent = MultiLambda(12)
        @JvmField val primaryContent = MultiLambda(13)
        @JvmField val secondaryContent = MultiLambda(14)
        @JvmField val tertiaryContent = MultiLambda(15)
        @JvmField val searchContent = MultiLambda(16)
        @JvmField val bodyContent = MultiLambda(17)
        @JvmField val headerContent = MultiLambda(18)
        @JvmField val footerContent = MultiLambda(19)
        @JvmField val titleContent = MultiLambda(20)
        @JvmField val moreVertIcon = MultiLambda(21)
        @JvmField val navigateContent = MultiLambda(22)
        @JvmField val dialogContent = MultiLambda(23)
        @JvmField val listContent = MultiLambda(24)
        /**
         * stringifyElement is id 25, which has no branch of its own in content and so draws the
         * default icon through content's else branch.
         */
        @JvmField val stringifyElement = MultiLambda(25)
        /**
         * combineContexts, id 26, joins element texts into a string; combineContextsSecond, id 27,
         * runs the context merge in accumulateContext.
         */
        @JvmField val combineContexts = MultiLambda(26)
        @JvmField val combineContextsSecond = MultiLambda(27)
        /**
         * booleanContent, id 28, merges coroutine contexts through acc.plus; booleanFold, id 29,
         * returns its first argument cast to Boolean.
         */
        @JvmField val booleanContent = MultiLambda(28)
        @JvmField val booleanFold = MultiLambda(29)
    }

    /**
     * Adds one context element to an accumulated context and is meant as a fold step. Only id 27
     * runs the custom merge below; every other id uses acc.plus(element).
     */
    fun accumulateContext(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        // Starts as the element itself, which is the answer when removing the element's key from
        // acc leaves nothing.
        var result: CoroutineContext = element
        when (lambdaId) {
            27 -> {
                // Drops any existing element with the same key, so the new element replaces it and
                // does not appear twice.
                val minusKey = acc.minusKey(element.key)
                val emptyResult = EmptyCoroutineContext
                // This is an identity comparison with the EmptyCoroutineContext singleton. When
                // the two match, result stays the lone element.
                if (minusKey !== emptyResult) {
                    val cooperativeInterceptor = ContinuationInterceptor.Key
                    // If acc holds a continuation interceptor, it is pulled out so it can be
                    // placed last in the combined context.
                    val interceptor = minusKey[cooperativeInterceptor]
                    if (interceptor == null) {
                        // With no interceptor, the element is appended after what remains of acc.
                        result = CombinedContext(minusKey, element)
                    } else {
                        val removed = minusKey.minusKey(cooperativeInterceptor)
                        // Worked case: acc = Job + Dispatcher and element = a name element.
                        // minusKey keeps both, the interceptor is Dispatcher and removed is Job,
                        // so the result is CombinedContext(CombinedContext(Job, name),
                        // Dispatcher). If acc held only Dispatcher, removed is empty and the
                        // result is CombinedContext(name, Dispatcher).
                        result = if (removed === emptyResult) CombinedContext(element, interceptor) else CombinedContext(CombinedContext(removed, element), interceptor)
                    }
                }
                return result
            }
            else -> return acc.plus(element)
        }
    }

    /**
     * Composable body shared by ids 2 to 25. Each branch first checks whether it may skip, then
     * emits its content through the composer. Ids without their own branch here, such as 25, fall
     * to the else branch and draw the default icon.
     */
    fun content(composer: Composer, changed: Int) {
        // Passed as the changed flags when the materialized modifier is rendered.
        val zero = 0
        // Base modifier reused by the branches that pass a modifier on.
        val modifier = ModifierCompanion.instance
        when (lambdaId) {
            2 -> {
                // This skip test repeats in every branch. Masking with 0xb keeps bits 0, 1 and 3
                // of changed, and the result is 2 only when bit 1 is set and bits 0 and 3 are
                // clear. For example, changed = 2 gives 2 and allows the skip, while changed = 3
                // gives 3 and the body runs. Even when the test passes, the body still runs unless
                // the composer itself reports that it is skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        // Keeps the group as it was composed last time. Returning right after this
                        // keeps the composer's group stack in step.
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Passed as the first and third values of the a_2.o call, with 0 for the second
                // and fourth.
                val padding = 32f
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, padding, 0.0f, 10)
                val alignment = AnalyticsComponents.contentAlignment
                val impl = composer as ComposerImpl
                // Gets the same two group keys that branch 17 opens by hand, together with
                // contentAlignment. Its result is used as the measure policy of the node below.
                val measurePolicy = BoxHelpers.startBox(impl, 733328855, alignment, false, impl, -1323940314)
                // The key hash and local map are read here, before the node is started, and are
                // written into the node by the update calls further down.
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val factory = NodeUpdaters.factory
                val materialized = androidx.compose.ui.layout.a_2.m(paddedModifier)
                if (impl.applier !is Applier<*>) {
                    kotlin.jvm.internal.m_2.u0()
                }
                // Node protocol: start a reusable node, then create it on first composition (while
                // inserting) or take the existing one on recomposition.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The measure policy goes in first, then the local map, each paired with its
                // NodeUpdaters setter.
                ResultUiHelpers.update(impl, measurePolicy, NodeUpdaters.setMeasurePolicy)
                ResultUiHelpers.update(impl, localMap, NodeUpdaters.setLocalMap)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, so an unchanged hash causes no write.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // Renders the materialized modifier into the node, with changed flags of 0.
                materialized.render(SkippableUpdater(impl), impl, zero)
                // Group 2058660585 wraps the box's children. Here that is a single text holding
                // the cancel string from the platform resources.
                impl.startReplaceableGroup(2058660585)
                // The argument after the nulls is read through impl.consume(o5_2.a) and passed on
                // as its g field. The last argument, 65534, is passed unchanged.
                l5_2.b(ResourceHelpers.stringResource(android.R.string.cancel, impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, (impl.consume(o5_2.a) as n5_2).g, impl, 0, 0, 65534)
                // Runs after every start call in this branch, so any new start call belongs before
                // it.
                ComposerHelpers.endGroups(impl, false, true, false, false)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Static cache: the vector is built by the first call that finds the field null
                // and is then stored back, so later compositions skip building the path.
                var mic = kotlin.jvm.internal.o.u
                if (mic == null) {
                    val builder = ImageVectorBuilder("Filled.Mic")
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(ColorConstants.black)
                    val path = IconPathBuilder(1)
                    // First subpath: a capsule from (12,14) up to y 2 and back down, between x 9
                    // and 15, closed at its start.
                    path.moveTo(12.0f, 14.0f)
                    path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
                    path.lineTo(15.0f, 5.0f)
                    path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                    path.reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f)
                    path.verticalLineToRelative(6.0f)
                    path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                    path.close()
                    // Second subpath: the arc from x 5 to 19 under the capsule and a stem 2 units
                    // wide, running from y 17.72 down to 21.
                    path.moveTo(17.3f, 11.0f)
                    path.curveToRelative(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f)
                    path.reflectiveCurveTo(6.7f, 14.0f, 6.7f, 11.0f)
                    path.lineTo(5.0f, 11.0f)
                    path.curveToRelative(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
                    path.lineTo(11.0f, 21.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-3.28f)
                    path.curveToRelative(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f)
                    path.horizontalLineToRelative(-1.7f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    mic = builder.build()
                    kotlin.jvm.internal.o.u = mic
                }
                // The same call shape, with an empty string and 48 and 12 as the trailing values,
                // is repeated in branches 4 to 7.
                l0_2.b(mic, "", null, 0L, composer, 48, 12)
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Cached in ResultDialogs.trendingUp and built once, following the same pattern as
                // branch 3.
                var trendingUp = ResultDialogs.trendingUp
                if (trendingUp == null) {
                    val builder = ImageVectorBuilder("Filled.TrendingUp")
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(ColorConstants.black)
                    val path = IconPathBuilder(1)
                    // Single subpath: from (16,6) the line steps down through (13.41,13.17) and
                    // (9.41,9.17) to (2,16.59), then climbs back through (9.41,12), (13.41,16) and
                    // (19.71,9.71) to (22,12).
                    path.moveTo(16.0f, 6.0f)
                    path.lineToRelative(2.29f, 2.29f)
                    path.lineToRelative(-4.88f, 4.88f)
                    path.lineToRelative(-4.0f, -4.0f)
                    path.lineTo(2.0f, 16.59f)
                    path.lineTo(3.41f, 18.0f)
                    path.lineToRelative(6.0f, -6.0f)
                    path.lineToRelative(4.0f, 4.0f)
                    path.lineToRelative(6.3f, -6.29f)
                    path.lineTo(22.0f, 12.0f)
                    // The vertical segment is added as a raw VerticalTo node rather than through a
                    // builder call. It takes the point from (22,12) to (22,6), and close then
                    // joins it back to (16,6).
                    val verticalTo = VerticalTo(6.0f)
                    path.nodes.add(verticalTo)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    trendingUp = builder.build()
                    ResultDialogs.trendingUp = trendingUp
                }
                l0_2.b(trendingUp, "", null, 0L, composer, 48, 12)
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Cached in l_2.b using the same build-once pattern.
                var imageSearch = kotlin.jvm.internal.l_2.b
                if (imageSearch == null) {
                    val builder = ImageVectorBuilder("Filled.ImageSearch")
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(ColorConstants.black)
                    val path = IconPathBuilder(1)
                    // Four closed subpaths follow, each starting at a moveTo. The first traces a
                    // frame from (2,4) to (20,22) that leaves its top right open.
                    path.moveTo(18.0f, 13.0f)
                    path.verticalLineToRelative(7.0f)
                    path.lineTo(4.0f, 20.0f)
                    path.lineTo(4.0f, 6.0f)
                    path.horizontalLineToRelative(5.02f)
                    path.curveToRelative(0.05f, -0.71f, 0.22f, -1.38f, 0.48f, -2.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.verticalLineToRelative(-5.0f)
                    path.lineToRelative(-2.0f, -2.0f)
                    path.close()
                    // The second subpath is a closed polygon along y 18, with peaks at
                    // (7.75,14.47) and (12.46,13.29).
                    path.moveTo(16.5f, 18.0f)
                    path.horizontalLineToRelative(-11.0f)
                    path.lineToRelative(2.75f, -3.53f)
                    path.lineToRelative(1.96f, 2.36f)
                    path.lineToRelative(2.75f, -3.54f)
                    path.close()
                    // The third subpath starts at (19.3,8.89); the fourth is a circle of radius
                    // 2.5 about (15.5,6.5).
                    path.moveTo(19.3f, 8.89f)
                    path.curveToRelative(0.44f, -0.7f, 0.7f, -1.51f, 0.7f, -2.39f)
                    path.curveTo(20.0f, 4.01f, 17.99f, 2.0f, 15.5f, 2.0f)
                    path.reflectiveCurveTo(11.0f, 4.01f, 11.0f, 6.5f)
                    path.reflectiveCurveToRelative(2.01f, 4.5f, 4.49f, 4.5f)
                    path.curveToRelative(0.88f, 0.0f, 1.7f, -0.26f, 2.39f, -0.7f)
                    path.lineTo(21.0f, 13.42f)
                    path.lineTo(22.42f, 12.0f)
                    path.lineTo(19.3f, 8.89f)
                    path.close()
                    path.moveTo(15.5f, 9.0f)
                    path.curveTo(14.12f, 9.0f, 13.0f, 7.88f, 13.0f, 6.5f)
                    path.reflectiveCurveTo(14.12f, 4.0f, 15.5f, 4.0f)
                    path.reflectiveCurveTo(18.0f, 5.12f, 18.0f, 6.5f)
                    path.reflectiveCurveTo(16.88f, 9.0f, 15.5f, 9.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    imageSearch = builder.build()
                    kotlin.jvm.internal.l_2.b = imageSearch
                }
                l0_2.b(imageSearch, "", null, 0L, composer, 48, 12)
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Cached in CopyIcon.cached. Three subpaths follow: the outline of the back sheet
                // at the top left, the outer edge of the front sheet, and its inner edge from
                // (8,7) to (19,21).
                var contentCopy = CopyIcon.cached
                if (contentCopy == null) {
                    val builder = ImageVectorBuilder("Filled.ContentCopy")
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(ColorConstants.black)
                    val path = IconPathBuilder(1)
                    path.moveTo(16.0f, 1.0f)
                    path.lineTo(4.0f, 1.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(4.0f, 3.0f)
                    path.horizontalLineToRelative(12.0f)
                    path.lineTo(16.0f, 1.0f)
                    path.close()
                    path.moveTo(19.0f, 5.0f)
                    path.lineTo(8.0f, 5.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(21.0f, 7.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(19.0f, 21.0f)
                    path.lineTo(8.0f, 21.0f)
                    path.lineTo(8.0f, 7.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.verticalLineToRelative(14.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    contentCopy = builder.build()
                    CopyIcon.cached = contentCopy
                }
                l0_2.b(contentCopy, "", null, 0L, composer, 48, 12)
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Cached in ClearIcon.cached. Twelve straight segments trace a cross centred on
                // (12,12), and each arm end is cut by two points 1.41 apart in both x and y.
                var clear = ClearIcon.cached
                if (clear == null) {
                    val builder = ImageVectorBuilder("Filled.Clear")
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(ColorConstants.black)
                    val path = IconPathBuilder(1)
                    path.moveTo(19.0f, 6.41f)
                    path.lineTo(17.59f, 5.0f)
                    path.lineTo(12.0f, 10.59f)
                    path.lineTo(6.41f, 5.0f)
                    path.lineTo(5.0f, 6.41f)
                    path.lineTo(10.59f, 12.0f)
                    path.lineTo(5.0f, 17.59f)
                    path.lineTo(6.41f, 19.0f)
                    path.lineTo(12.0f, 13.41f)
                    path.lineTo(17.59f, 19.0f)
                    path.lineTo(19.0f, 17.59f)
                    path.lineTo(13.41f, 12.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    clear = builder.build()
                    ClearIcon.cached = clear
                }
                l0_2.b(clear, "", null, 0L, composer, 48, 12)
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Cached in ResultModifiers.cancel. A full circle of radius 10 about (12,12) is
                // followed by a cross subpath inside it.
                var cancel = ResultModifiers.cancel
                if (cancel == null) {
                    val builder = ImageVectorBuilder("Filled.Cancel")
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(ColorConstants.black)
                    val path = IconPathBuilder(1)
                    path.moveTo(12.0f, 2.0f)
                    path.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
                    path.reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f)
                    path.reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f)
                    path.reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f)
                    path.close()
                    path.moveTo(17.0f, 15.59f)
                    path.lineTo(15.59f, 17.0f)
                    path.lineTo(12.0f, 13.41f)
                    path.lineTo(8.41f, 17.0f)
                    path.lineTo(7.0f, 15.59f)
                    path.lineTo(10.59f, 12.0f)
                    path.lineTo(7.0f, 8.41f)
                    path.lineTo(8.41f, 7.0f)
                    path.lineTo(12.0f, 10.59f)
                    path.lineTo(15.59f, 7.0f)
                    path.lineTo(17.0f, 8.41f)
                    path.lineTo(13.41f, 12.0f)
                    path.lineTo(17.0f, 15.59f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    cancel = builder.build()
                    ResultModifiers.cancel = cancel
                }
                // Unlike branches 3 to 7, this branch reads a value through consume(u_2.a) and
                // passes its f() as the fourth argument, together with a modifier built from the
                // 30f size.
                val colorSchemeLocal = u_2.a
                val tint = ((composer as ComposerImpl).consume(colorSchemeLocal) as t_2).f()
                // The same 30f value feeds both nested c_2 calls.
                val size = 30f
                l0_2.b(cancel, "",
                    androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.n(modifier, size),
                    size), tint, composer, 432, 0)
            }
            // Emits nothing: after the skip check the branch ends, whether or not the composer
            // skipped.
            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                    }
                }
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Branches 10, 14, 21 and else share this body. It draws the default icon from
                // IconSet, tinted with iconTint from the localColors composition local, with 432
                // passed as the flag value.
                val icon = IconSet.defaultIcon()
                val colorsLocal = ResultColorLocals.localColors
                l0_2.b(icon, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 432, 0)
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Branches 11, 12, 13, 19, 20, 22, 23 and 24 pass a painter from rememberPainter
                // to l0_2.a with the value 440. The other icon branches instead pass a vector to
                // l0_2.b with 432.
                val painter = ResultUiHelpers.rememberPainter(kotlin.jvm.internal.b_2.e(), composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same body as branch 13.
                val painter = ResultUiHelpers.rememberPainter(ResultEffects.icon(), composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val painter = ResultUiHelpers.rememberPainter(ResultEffects.icon(), composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val icon = IconSet.defaultIcon()
                val colorsLocal = ResultColorLocals.localColors
                l0_2.b(icon, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 432, 0)
            }
            15 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Two spaces are put in front of the menu_search string before it is shown. This
                // call passes null in the slot that branch 2 fills from o5_2.a, and it ends with
                // 131070 instead of 65534.
                l5_2.b("  " + ResourceHelpers.stringResource(jp.beltelor.android.img.R.string.menu_search, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            16 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The menu icon takes m() of the value read through u_2.a as its fourth argument,
                // with 48 and 4 as the trailing values.
                val icon = MenuIcons.icon()
                val colorSchemeLocal = u_2.a
                l0_2.b(icon, "", null, ((composer as ComposerImpl).consume(colorSchemeLocal) as t_2).m(), composer, 48, 4)
            }
            17 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The base modifier goes through c_2.c, and ColorConstants.backgroundColor is then
                // passed with it to a_2.e.
                val boxModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(modifier),
                    ColorConstants.backgroundColor)
                val impl = composer as ComposerImpl
                // Unlike branch 2, the two box groups are opened here directly, and the measure
                // policy comes from rememberBoxMeasurePolicy with overlayAlignment.
                impl.startReplaceableGroup(733328855)
                val measurePolicy = BoxMeasure.rememberBoxMeasurePolicy(AnalyticsComponents.overlayAlignment, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val factory = NodeUpdaters.factory
                val materialized = androidx.compose.ui.layout.a_2.m(boxModifier)
                if (impl.applier !is Applier<*>) {
                    kotlin.jvm.internal.m_2.u0()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ResultUiHelpers.update(impl, measurePolicy, NodeUpdaters.setMeasurePolicy)
                ResultUiHelpers.update(impl, localMap, NodeUpdaters.setLocalMap)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                materialized.render(SkippableUpdater(impl), impl, zero)
                // The children group is opened and left empty, so this box draws only its
                // modifier.
                impl.startReplaceableGroup(2058660585)
                ComposerHelpers.endGroups(impl, false, true, false, false)
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Takes its icon from m_2.q0 rather than IconSet; otherwise this branch matches
                // branch 10.
                val icon = kotlin.jvm.internal.m_2.q0()
                val colorsLocal = ResultColorLocals.localColors
                l0_2.b(icon, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 432, 0)
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val painter = ResultUiHelpers.rememberPainter(ResourceHelpers.icon(), composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            20 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val painter = ResultUiHelpers.rememberPainter(ResultUiHelpers.icon(), composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            21 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val icon = IconSet.defaultIcon()
                val colorsLocal = ResultColorLocals.localColors
                l0_2.b(icon, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 432, 0)
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Cached in d0_2.a. Draws three circles of radius 2 at x 12, centred on y 6, 12
                // and 18, and hands the vector to rememberPainter instead of passing it directly.
                var moreVert = kotlin.jvm.internal.d0_2.a
                if (moreVert == null) {
                    val builder = ImageVectorBuilder("Filled.MoreVert")
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidColor(ColorConstants.black)
                    val path = IconPathBuilder(1)
                    path.moveTo(12.0f, 8.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.close()
                    path.moveTo(12.0f, 10.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(12.0f, 16.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    moreVert = builder.build()
                    kotlin.jvm.internal.d0_2.a = moreVert
                }
                val painter = ResultUiHelpers.rememberPainter(moreVert, composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same body as branch 19.
                val painter = ResultUiHelpers.rememberPainter(ResourceHelpers.icon(), composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same body as branch 20.
                val painter = ResultUiHelpers.rememberPainter(ResultUiHelpers.icon(), composer)
                val colorsLocal = ResultColorLocals.localColors
                l0_2.a(painter, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 440, 0)
            }
            else -> {
                // Reached by id 25 from invoke, and by any id that content has no branch for.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val icon = IconSet.defaultIcon()
                val colorsLocal = ResultColorLocals.localColors
                l0_2.b(icon, null, modifier, ((composer as ComposerImpl).consume(colorsLocal) as ResultColors).iconTint, composer, 432, 0)
            }
        }
    }

    /**
     * Dispatches on lambdaId. Each branch casts p1 and p2 to the types that its id expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (lambdaId) {
            0 -> {
                // Id 0: p2 is the failure cause and may be null. When p1 is an UpdateMessage, its
                // ack is completed exceptionally with that cause, or with a new
                // CancellationException if no cause was given. Any other p1 is ignored, and Unit
                // is returned either way.
                val e2 = p2 as Throwable?
                if (p1 is UpdateMessage) {
                    val cause = e2 ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    p1.ack.makeCompleting(CompletedExceptionally(cause, false))
                }
                return Unit
            }
            1 -> {
                // Id 1: saves the HostController's navigation state into a Bundle. It returns null
                // when every section below is empty and no deep link was handled.
                val state = p2 as HostController
                val naviNames = ArrayList<String>()
                val naviState = Bundle()
                // each navigator that holds state adds its name to naviNames and its bundle to naviState
                state.navigatorProvider.navigators.toMap().forEach { entry ->
                    val name = entry.key
                    // Only navigators with a non-null entry value are recorded. Each name in
                    // naviNames is therefore also a key of naviState.
                    val naviFragmentState = entry.value
                    if (naviFragmentState != null) {
                        naviNames.add(name)
                        naviState.putBundle(name, naviFragmentState)
                    }
                }
                var bundle1: Bundle? = null
                // bundle1 is created here only when at least one navigator had state. Otherwise
                // the later sections create it on demand.
                if (!naviNames.isEmpty()) {
                    bundle1 = Bundle().apply {
                        // The names list is written into naviState rather than bundle1, so it sits
                        // next to the per-navigator bundles.
                        naviState.putStringArrayList("android-support-nav:controller:navigatorState:names", naviNames)
                        putBundle("android-support-nav:controller:navigatorState", naviState)
                    }
                }
                // Each later section creates bundle1 only if no earlier one did, so the result
                // stays null exactly when every section is skipped.
                if (!state.backQueue.isEmpty()) {
                    if (bundle1 == null) bundle1 = Bundle()
                    // Builds one BackStackEntryState per back queue entry, in queue order; a queue
                    // of 3 entries gives an array of length 3.
                    val backStack = Array<Parcelable>(state.backQueue.size) { i ->
                        BackStackEntryState(state.backQueue[i])
                    }
                    bundle1.putParcelableArray("android-support-nav:controller:backStack", backStack)
                }
                if (!state.backStackMap.isEmpty()) {
                    if (bundle1 == null) bundle1 = Bundle()
                    // Builds two parallel lists: index i in backStackDestIds and in backStackIds
                    // comes from the same map entry, in the map's iteration order. For example,
                    // entries 5 to "a" and 9 to "b" give [5, 9] and ["a", "b"].
                    val backStackDestIds = IntArray(state.backStackMap.size)
                    var index1 = 0
                    val backStackIds = ArrayList<String>()
                    for ((id, backStackId) in state.backStackMap) {
                        backStackDestIds[index1++] = id
                        backStackIds.add(backStackId)
                    }
                    bundle1.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                    bundle1.putStringArrayList("android-support-nav:controller:backStackIds", backStackIds)
                }
                if (!state.backStackStates.isEmpty()) {
                    if (bundle1 == null) bundle1 = Bundle()
                    val backStackStates = ArrayList<String>()
                    // Each saved state is stored under its own key suffixed with its id. The ids
                    // themselves are gathered and written under the plain backStackStates key.
                    for ((id, savedState) in state.backStackStates) {
                        backStackStates.add(id)
                        // Copies the saved entries into a Parcelable array of the same size and
                        // order.
                        val items = Array<Parcelable>(savedState.size) { i ->
                            savedState[i]
                        }
                        bundle1.putParcelableArray("android-support-nav:controller:backStackStates:$id", items)
                    }
                    bundle1.putStringArrayList("android-support-nav:controller:backStackStates", backStackStates)
                }
                // Written only when true, so a handled deep link on its own is enough to make the
                // result non-null.
                if (state.deepLinkHandled) {
                    if (bundle1 == null) bundle1 = Bundle()
                    bundle1.putBoolean("android-support-nav:controller:deepLinkHandled", state.deepLinkHandled)
                }
                return bundle1
            }
            2 -> {
                // Ids 2 to 25 all forward to content. p2 may be any Number and is narrowed with
                // toInt.
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            3 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            4 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            5 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            6 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            7 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            8 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            9 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            10 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            11 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            12 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            13 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            14 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            15 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            16 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            17 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            18 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            19 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            20 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            21 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            22 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            23 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            24 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            25 -> {
                // Id 25 has no branch of its own in content and draws through content's else
                // branch.
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            26 -> {
                // Id 26 builds a readable list. With an empty acc the element's text is returned
                // alone; otherwise the text is appended after a comma and a space. Folding
                // elements A and B from "" gives "A" and then "A, B".
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            27 -> {
                // Id 27 runs the merge in accumulateContext, which replaces same-key elements and
                // keeps the interceptor last.
                val acc = p1 as CoroutineContext
                return accumulateContext(p2 as CoroutineContext.Element, acc)
            }
            28 -> {
                // Id 28 also calls accumulateContext, but there it takes the acc.plus(element)
                // path, because only id 27 has the custom branch.
                val acc = p1 as CoroutineContext
                return accumulateContext(p2 as CoroutineContext.Element, acc)
            }
            else -> {
                // Id 29 and any other id return p1 cast to Boolean. A non-Boolean or null p1 makes
                // the cast throw.
                val booleanValue = p1 as Boolean
                return booleanValue
            }
        }
    }
}
