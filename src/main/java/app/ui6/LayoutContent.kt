/*
 * Holds the parameters of one list layout call and replays it when invoked as a two-argument
 * function with a composer, passing every captured value plus the composer on to m_2.j.
 */
package app.ui6

import composition.Composer
import elements.ElementModifier
import elements.HorizontalAlign
import elements.VerticalAlign
import helpers.ResultModifiers
import kotlin.jvm.internal.Lambda
import scrolling.FlingStrategy
import spacing.ContentPadding
import spacing.HorizontalSpacing
import spacing.VerticalSpacing

class LayoutContent(
    val theme: ElementModifier,
    val navigation: ListScrollState,
    val destination: ContentPadding,
    val expanded: Boolean,
    val enabled: Boolean,
    val typography: FlingStrategy,
    val selected: Boolean,
    val count: Int,
    val colors: HorizontalAlign,
    val modifier: VerticalSpacing,
    val shapes: VerticalAlign,
    val elevation: HorizontalSpacing,
    val content: Function1<Any?, Any?>,
    val changed: Int,
    val changedFlags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, flagsArg: Any?) {
        val composer = composerArg as Composer
        (flagsArg as Number).toInt()
        // changed gets its lowest bit set before updateFlags, so 0 becomes 1. changedFlags goes
        // through updateFlags as stored, and defaults is passed unchanged.
        kotlin.jvm.internal.m_2.j(
            theme,
            navigation,
            destination,
            expanded,
            enabled,
            typography,
            selected,
            count,
            colors,
            modifier,
            shapes,
            elevation,
            content,
            composer,
            ResultModifiers.updateFlags(changed or 1),
            ResultModifiers.updateFlags(changedFlags),
            defaults,
        )
    }

}
