/*
 * Stores the parameters of a vertical list call and, when invoked with a composer, forwards them
 * all to ResultModifiers.verticalList.
 */
package app.ui6

import composition.Composer
import elements.ElementModifier
import elements.HorizontalAlign
import helpers.ResultModifiers
import kotlin.jvm.internal.Lambda
import scrolling.FlingStrategy
import spacing.ContentPadding
import spacing.VerticalSpacing

class ScreenContent(
    val theme: ElementModifier,
    val navigation: ListScrollState,
    val destination: ContentPadding,
    val expanded: Boolean,
    val modifier: VerticalSpacing,
    val colors: HorizontalAlign,
    val typography: FlingStrategy,
    val dark: Boolean,
    val content: Function1<Any?, Any?>,
    val changed: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, flagsArg: Any?) {
        val composer = composerArg as Composer
        (flagsArg as Number).toInt()
        // changed has its lowest bit set before updateFlags, so 4 becomes 5, while defaultFlags is
        // passed as stored. A first argument that is not a Composer makes the cast above throw
        // ClassCastException.
        ResultModifiers.verticalList(
            theme,
            navigation,
            destination,
            expanded,
            modifier,
            colors,
            typography,
            dark,
            content,
            composer,
            ResultModifiers.updateFlags(changed or 1),
            defaultFlags
        )
    }
}
