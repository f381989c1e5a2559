/*
 * Draws one settings dialog, either as a bare column when switchIndex is 0 or inside a surface
 * that holds a copy of itself with switchIndex 0. The column starts with a header box. The box
 * holds the title text for titleRes and an icon button wired to onClick. After the header comes a
 * body chosen by comparing titleRes against string resources in a fixed if-else chain. Choice
 * bodies bind each entry to a SettingsOptionAction carrying its own code and onChange. Slider
 * bodies show a value label, a slider whose changes go to a helper lambda over sliderState or
 * sizeState, and a confirm entry that is the only slider-side path to onChange.
 */
package app.settings3

import a1.q_2

import androidx.compose.material3.l5_2
import androidx.compose.material3.n5_2
import androidx.compose.material3.o2_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.p3_2

import g6.b0_2

import jp.beltelor.android.img.R

import k0.e1_2
import k0.f1_2
import k0.i_2
import k0.q2_2
import k0.y_2
import k0.z2_2

import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.n_2

import v.r_2
import v.v_2

/**
 * Settings dialog body. [titleRes] picks what is shown below the title: choice buttons for theme,
 * display mode, floating button direction, scroll direction and animation, or a slider with an OK
 * button for column size, column counts and slideshow duration.
 * Any [switchIndex] other than 0 wraps the body in a rounded surface.
 */
class SettingsContent(
    val titleRes: Int,
    val onChange: (Any, Any) -> Unit,
    val key: Int,
    val sliderState: e1_2,
    val sizeState: f1_2,
    val onClick: () -> Unit,
    val switchIndex: Int,
) : n_2<Unit>(2), Function2<i_2, Int, Unit> {

    /**
     * Draws for the given composer. i carries the flags tested by the skip check, and switchIndex
     * decides between the bare column and the surface wrapper.
     */
    fun composeSettings(composer: i_2, i: Int) {
        // Only 0 draws the content directly. Any other value, negatives included, takes the
        // surface branch, which re-enters with a copy set to 0, so wrapping happens at most once.
        when (switchIndex) {
            0 -> {
                // Masking with 0xB keeps bits 0, 1 and 3. For example, i = 2 or i = 6 gives 2 and
                // may skip, while i = 3 gives 3 and i = 10 gives 10, so drawing goes on. Skipping
                // also needs y2.C() to return true, after which only W() is called.
                if ((i and 0xB) == 2) {
                    val y2 = composer as y_2
                    if (y2.C()) {
                        y2.W()
                        return
                    }
                }
                val y2 = composer as y_2
                // Opens the outer box. Three nested blocks follow the same recipe: the outer box,
                // the column and the header box. Each one opens with b0, computes a layout value,
                // reads N and o(), wraps a modifier with a_2.m, then emits and writes values.
                y2.b0(733328855)

                // The result of r_2.c with t8.e_2.K and false is what the first i0 call below
                // stores through g_2.f. The other two blocks fill the same slot from other t8.e_2
                // fields.
                val classConstructor = r_2.c(t8.e_2.K, false, composer)
                composer.b0(-1323940314)
                // N is read before anything is emitted, so it can later be compared with the value
                // from F(). That comparison decides whether b0_2.J runs.
                val hashCode = (composer as y_2).N
                val currentCompositeKeyHash = composer.o()
                // The outer box starts from the plain v0.j_2.c modifier with nothing added.
                val composeModifier = androidx.compose.ui.layout.a_2.m(v0.j_2.c)

                val classSupertypes = o1.g_2.b

                // Before emitting, each block checks that composer.a is a k0.c_2 and calls
                // m_2.u0() when it is not. The same check is repeated in all three blocks.
                if (composer.a !is k0.c_2) {
                    m_2.u0()
                }
                composer.e0()
                // M picks between n() with the g_2.b value and o0(). The i0 writes that follow run
                // in both cases.
                if (composer.M) composer.n(classSupertypes) else composer.o0()
                // The layout value and the key from o() are written through i0, with g_2.f first
                // and g_2.e second, in all three blocks.
                p8.b_2.i0(composer, classConstructor, o1.g_2.f)
                p8.b_2.i0(composer, currentCompositeKeyHash, o1.g_2.e)
                val update = o1.g_2.i
                // b0_2.J runs when M is true or when cc.c_2.n reports that F() does not match the
                // N read above. It is passed N twice together with g_2.i.
                if (composer.M || !cc.c_2.n(composer.F(), hashCode)) b0_2.J(hashCode, composer, hashCode, update)
                // q0.b_2.j gets the wrapped modifier and the constant 2058660585. The header box
                // does the same, while the column passes that number to b0 on its own after D().
                q0.b_2.j(0, composeModifier, q2_2(composer), composer, 2058660585)

                // The 20f given here and the 20f spacer after the header are the only 20f sizes in
                // this method. Gaps between entries use 16f.
                val composeModifier2 = androidx.compose.foundation.a_2.p(androidx.compose.foundation.layout.a_2.l(v0.j_2.c, 20.0f), androidx.compose.foundation.a_2.n(composer))
                composer.b0(-483455358)
                // The column's layout value comes from v_2.a with v.j_2.c and t8.e_2.S, rather
                // than from r_2.c as in the two boxes.
                val classConstructor2 = v_2.a(v.j_2.c, t8.e_2.S, composer)
                composer.b0(-1323940314)
                val hashCode2 = (composer as y_2).N
                val currentCompositeKeyHash2 = composer.o()
                val composeModifier2b = androidx.compose.ui.layout.a_2.m(composeModifier2)

                val funcRef0 = o1.g_2.b
                // Same composer-type check as in the outer box, repeated for the column block.
                if (composer.a !is k0.c_2) {
                    m_2.u0()
                }
                composer.e0()
                if (composer.M) composer.n(funcRef0) else composer.o0()
                p8.b_2.i0(composer, classConstructor2, o1.g_2.f)
                p8.b_2.i0(composer, currentCompositeKeyHash2, o1.g_2.e)
                val update2 = o1.g_2.i
                if (composer.M || !cc.c_2.n(composer.F(), hashCode2)) b0_2.J(hashCode2, composer, hashCode2, update2)
                // Here the wrapped modifier is called through D(), and b0(2058660585) follows as a
                // separate call.
                composeModifier2b.D(q2_2(composer), composer, 0)
                composer.b0(2058660585)

                // The header box uses c_2.d on the base modifier. Its two children are placed
                // through bVar.a with t8.e_2 values: the title with J and the icon button with L.
                val composeModifier3 = androidx.compose.foundation.layout.c_2.d(v0.j_2.c)
                composer.b0(733328855)

                // The header box gets its layout value from r_2.c with t8.e_2.H, which differs
                // from the outer box's K.
                val classConstructor3 = r_2.c(t8.e_2.H, false, composer)
                composer.b0(-1323940314)
                val hashCode3 = (composer as y_2).N
                val currentCompositeKeyHash3 = composer.o()
                val composeModifier3b = androidx.compose.ui.layout.a_2.m(composeModifier3)

                val funcRef1 = o1.g_2.b
                if (composer.a !is k0.c_2) {
                    m_2.u0()
                }
                composer.e0()
                if (composer.M) composer.n(funcRef1) else composer.o0()
                p8.b_2.i0(composer, classConstructor3, o1.g_2.f)
                p8.b_2.i0(composer, currentCompositeKeyHash3, o1.g_2.e)
                val update3 = o1.g_2.i
                // Same conditional b0_2.J step as in the other two blocks, keyed on the header
                // box's own N.
                if (composer.M || !cc.c_2.n(composer.F(), hashCode3)) b0_2.J(hashCode3, composer, hashCode3, update3)
                q0.b_2.j(0, composeModifier3b, q2_2(composer), composer, 2058660585)

                val bVar = androidx.compose.foundation.layout.b_2.a
                // In the title modifier, 48f is the only non-zero size of the four passed to
                // a_2.o, and it sits in the third slot, with mask 11.
                val modifier = androidx.compose.foundation.layout.a_2.o(bVar.a(v0.j_2.c, t8.e_2.J), 0f, 0f, 48f, 0f, 11)
                // The title string comes from titleRes, the same id that selects the body below.
                val titleString = w2.n_2.x0(titleRes, composer)
                // The text style is field g of the n5_2 read through o5_2.a. The same style is
                // read again for every value label in the slider branches.
                val labelLarge = (composer.l(o5_2.a) as n5_2).g
                l5_2.b(titleString, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, 0, 0, 65532)

                val buttonModifier = bVar.a(v0.j_2.c, t8.e_2.L)
                composer.b0(1157296644)
                // When f(onClick) reports a change, or F() returns the d7.b_2.J marker, q_2.m with
                // 12 builds the action again. Otherwise the stored value is used as is.
                val clickChanged = composer.f(onClick)
                val rememberedClick = composer.F()
                val clickAction = if (clickChanged || rememberedClick === d7.b_2.J) q_2.m(12, onClick, composer) else rememberedClick
                composer.u(false)
                // The icon button shows SettingsSingletons.iconButtonContent. It is the only place
                // onClick is used in this method.
                rd.x_2.l(clickAction as () -> Unit, buttonModifier, false, null, null, SettingsSingletons.iconButtonContent, composer, 196608, 28)
                // Ends the header box block. The column and outer box end with the two identical
                // calls after the body.
                b0_2.K(composer, false, true, false, false)

                // A 20f spacer separates the header from the body. Entries inside a body are
                // separated by 16f spacers.
                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 20.0f), composer, 6)

                // The chain tests titleRes in this order: theme, display mode, floating button
                // direction, scroll direction, animation, column size, column count, wide column
                // count, slideshow duration. Any other id gets an empty group.
                if (titleRes == R.string.app_settings_theme) {
                    // Each branch opens a group with its own constant and closes it with u(false)
                    // as its last step. A new branch needs the same pair.
                    composer.b0(1963170915)

                    composer.b0(1157296644)
                    // The option action pattern: when f(onChange) reports a change, or F()
                    // returned the d7.b_2.J marker, a new SettingsOptionAction is built and stored
                    // through m0. Otherwise the stored action is reused. For example, a later call
                    // with the same onChange and an action already stored passes that action on
                    // unchanged.
                    val darkChanged = composer.f(onChange)
                    var themeDark = composer.F()
                    if (darkChanged || themeDark === d7.b_2.J) {
                        // Dark uses code 7, light 8 and system 9. Across all choice branches the
                        // codes 0 to 14 each appear exactly once.
                        themeDark = SettingsOptionAction(7, onChange)
                        composer.m0(themeDark)
                    }
                    composer.u(false)
                    // Each entry goes to m_2.i with v0.j_2.c, its string resource, its stored
                    // action and the flags 6 and 0, which are the same for every entry.
                    m_2.i(v0.j_2.c, R.string.app_settings_theme_dark, themeDark as () -> Unit, composer, 6, 0)

                    // 16f gap before the next entry. The first entry is preceded only by the 20f
                    // header spacer.
                    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                    composer.b0(1157296644)
                    val lightChanged = composer.f(onChange)
                    var themeLight = composer.F()
                    if (lightChanged || themeLight === d7.b_2.J) {
                        themeLight = SettingsOptionAction(8, onChange)
                        composer.m0(themeLight)
                    }
                    composer.u(false)
                    m_2.i(v0.j_2.c, R.string.app_settings_theme_light, themeLight as () -> Unit, composer, 6, 0)

                    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                    composer.b0(1157296644)
                    val systemChanged = composer.f(onChange)
                    var themeSystem = composer.F()
                    if (systemChanged || themeSystem === d7.b_2.J) {
                        themeSystem = SettingsOptionAction(9, onChange)
                        composer.m0(themeSystem)
                    }
                    composer.u(false)
                    m_2.i(v0.j_2.c, R.string.app_settings_theme_system, themeSystem as () -> Unit, composer, 6, 0)

                    // Closes the theme group.
                    composer.u(false)
                } else {
                    // Display mode has crop, fit, masonry and list, with codes 10 to 13 in that
                    // order.
                    if (titleRes == R.string.app_settings_display_mode) {
                        composer.b0(1963172096)

                        composer.b0(1157296644)
                        val cropChanged = composer.f(onChange)
                        var modeCrop = composer.F()
                        if (cropChanged || modeCrop === d7.b_2.J) {
                            modeCrop = SettingsOptionAction(10, onChange)
                            composer.m0(modeCrop)
                        }
                        composer.u(false)
                        m_2.i(v0.j_2.c, R.string.app_settings_display_mode_crop, modeCrop as () -> Unit, composer, 6, 0)

                        androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                        composer.b0(1157296644)
                        val fitChanged = composer.f(onChange)
                        var modeFit = composer.F()
                        if (fitChanged || modeFit === d7.b_2.J) {
                            modeFit = SettingsOptionAction(11, onChange)
                            composer.m0(modeFit)
                        }
                        composer.u(false)
                        m_2.i(v0.j_2.c, R.string.app_settings_display_mode_fit, modeFit as () -> Unit, composer, 6, 0)

                        androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                        composer.b0(1157296644)
                        val masonryChanged = composer.f(onChange)
                        var modeMasonry = composer.F()
                        if (masonryChanged || modeMasonry === d7.b_2.J) {
                            modeMasonry = SettingsOptionAction(12, onChange)
                            composer.m0(modeMasonry)
                        }
                        composer.u(false)
                        m_2.i(v0.j_2.c, R.string.app_settings_display_mode_masonry, modeMasonry as () -> Unit, composer, 6, 0)

                        androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                        composer.b0(1157296644)
                        val listChanged = composer.f(onChange)
                        var modeList = composer.F()
                        if (listChanged || modeList === d7.b_2.J) {
                            modeList = SettingsOptionAction(13, onChange)
                            composer.m0(modeList)
                        }
                        composer.u(false)
                        m_2.i(v0.j_2.c, R.string.app_settings_display_mode_list, modeList as () -> Unit, composer, 6, 0)

                        composer.u(false)
                    } else {
                        // Floating button direction has right with 14 and left with 0, so here the
                        // codes do not follow label order.
                        if (titleRes == R.string.app_settings_floating_button_direction) {
                            composer.b0(1963173758)

                            composer.b0(1157296644)
                            val rightChanged = composer.f(onChange)
                            var dirRight = composer.F()
                            if (rightChanged || dirRight === d7.b_2.J) {
                                dirRight = SettingsOptionAction(14, onChange)
                                composer.m0(dirRight)
                            }
                            composer.u(false)
                            m_2.i(v0.j_2.c, R.string.app_settings_floating_button_direction_right, dirRight as () -> Unit, composer, 6, 0)

                            androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                            composer.b0(1157296644)
                            val leftChanged = composer.f(onChange)
                            var dirLeft = composer.F()
                            if (leftChanged || dirLeft === d7.b_2.J) {
                                dirLeft = SettingsOptionAction(0, onChange)
                                composer.m0(dirLeft)
                            }
                            composer.u(false)
                            m_2.i(v0.j_2.c, R.string.app_settings_floating_button_direction_left, dirLeft as () -> Unit, composer, 6, 0)

                            composer.u(false)
                        } else {
                            // Scroll direction has vertical with 1 and horizontal with 2.
                            if (titleRes == R.string.app_settings_scroll_direction) {
                                composer.b0(1963174689)

                                composer.b0(1157296644)
                                val vertChanged = composer.f(onChange)
                                var scrollVert = composer.F()
                                if (vertChanged || scrollVert === d7.b_2.J) {
                                    scrollVert = SettingsOptionAction(1, onChange)
                                    composer.m0(scrollVert)
                                }
                                composer.u(false)
                                m_2.i(v0.j_2.c, R.string.app_settings_scroll_direction_vertical, scrollVert as () -> Unit, composer, 6, 0)

                                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                composer.b0(1157296644)
                                val horzChanged = composer.f(onChange)
                                var scrollHorz = composer.F()
                                if (horzChanged || scrollHorz === d7.b_2.J) {
                                    scrollHorz = SettingsOptionAction(2, onChange)
                                    composer.m0(scrollHorz)
                                }
                                composer.u(false)
                                m_2.i(v0.j_2.c, R.string.app_settings_scroll_direction_horizontal, scrollHorz as () -> Unit, composer, 6, 0)

                                composer.u(false)
                            } else {
                                // Animation has none, fade, delayed and cubic with codes 3 to 6,
                                // in label order.
                                if (titleRes == R.string.app_settings_animation) {
                                    composer.b0(1963175577)

                                    composer.b0(1157296644)
                                    val noneChanged = composer.f(onChange)
                                    var animNone = composer.F()
                                    if (noneChanged || animNone === d7.b_2.J) {
                                        animNone = SettingsOptionAction(3, onChange)
                                        composer.m0(animNone)
                                    }
                                    composer.u(false)
                                    m_2.i(v0.j_2.c, R.string.app_settings_animation_none, animNone as () -> Unit, composer, 6, 0)

                                    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                    composer.b0(1157296644)
                                    val fadeChanged = composer.f(onChange)
                                    var animFade = composer.F()
                                    if (fadeChanged || animFade === d7.b_2.J) {
                                        animFade = SettingsOptionAction(4, onChange)
                                        composer.m0(animFade)
                                    }
                                    composer.u(false)
                                    m_2.i(v0.j_2.c, R.string.app_settings_animation_fade, animFade as () -> Unit, composer, 6, 0)

                                    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                    composer.b0(1157296644)
                                    val delayedChanged = composer.f(onChange)
                                    var animDelayed = composer.F()
                                    if (delayedChanged || animDelayed === d7.b_2.J) {
                                        animDelayed = SettingsOptionAction(5, onChange)
                                        composer.m0(animDelayed)
                                    }
                                    composer.u(false)
                                    m_2.i(v0.j_2.c, R.string.app_settings_animation_delayed, animDelayed as () -> Unit, composer, 6, 0)

                                    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                    composer.b0(1157296644)
                                    val cubicChanged = composer.f(onChange)
                                    var animCubic = composer.F()
                                    if (cubicChanged || animCubic === d7.b_2.J) {
                                        animCubic = SettingsOptionAction(6, onChange)
                                        composer.m0(animCubic)
                                    }
                                    composer.u(false)
                                    m_2.i(v0.j_2.c, R.string.app_settings_animation_cubic, animCubic as () -> Unit, composer, 6, 0)

                                    composer.u(false)
                                } else {
                                    // sliderState and sizeState are copied to locals for the four
                                    // slider branches. The two column branches use both, while
                                    // wide count and slideshow use only sliderState.
                                    val slider = sliderState
                                    val sizeSt = sizeState
                                    // Column size and column count share one layout. They differ
                                    // only in the group constant and in the final 0 or 1 passed to
                                    // ColumnCountSliderChange and ColumnValueAction.
                                    val isColumnSize = titleRes == R.string.app_settings_column_size
                                    if (isColumnSize) {
                                        composer.b0(1963177210)

                                        val labelLarge2 = (composer.l(o5_2.a) as n5_2).g
                                        // The label reads c() from sizeState and appends dp.
                                        // sizeState must be a z2_2 here, or the as cast throws
                                        // ClassCastException.
                                        val sizeValue = "${(sizeSt as z2_2).c()}dp"
                                        l5_2.b(sizeValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge2, composer, 0, 0, 65534)

                                        androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                        // The slider position is read from sliderState through
                                        // m_2.r, while the label above reads sizeState.
                                        val sliderValue = m_2.r(slider)
                                        // Both column branches use the range 0f to 39f.
                                        val range = md.a_2(0.0f, 39.0f)
                                        composer.b0(511388516)

                                        // Kotlin's Boolean or does not short-circuit, so both f()
                                        // checks always run. A new ColumnCountSliderChange is
                                        // built when either object changed or the stored value is
                                        // the marker.
                                        val sliderChanged = composer.f(slider) or composer.f(sizeSt)
                                        var nextSliderValue = composer.F()
                                        if (sliderChanged || nextSliderValue === d7.b_2.J) {
                                            nextSliderValue = ColumnCountSliderChange(slider, sizeSt, 0)
                                            composer.m0(nextSliderValue)
                                        }
                                        composer.u(false)

                                        // Slider moves go only to the lambda built above, which is
                                        // not given onChange. onChange is reached only through the
                                        // confirm entry.
                                        o2_2.a(sliderValue, nextSliderValue as (Float) -> Unit, null, false, range, 40, null, null, null, composer, 196608, 460)
                                        androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)

                                        composer.b0(511388516)

                                        val colChanged = composer.f(onChange) or composer.f(sizeSt)
                                        var nextColValue = composer.F()
                                        if (colChanged || nextColValue === d7.b_2.J) {
                                            // ColumnValueAction is given onChange and sizeState,
                                            // but not sliderState.
                                            nextColValue = ColumnValueAction(onChange, sizeSt, 0)
                                            composer.m0(nextColValue)
                                        }
                                        composer.u(false)

                                        // Resource id 17039370 is used for the confirm entry in
                                        // all four slider branches.
                                        m_2.i(v0.j_2.c, 17039370, nextColValue as () -> Unit, composer, 6, 0)
                                        // Closes the column size group through y2, which is the
                                        // same object as composer after the earlier cast.
                                        y2.u(false)
                                    } else {
                                        // Same as column size, but both helpers get mode 1. The
                                        // label again reads sizeState and ends in dp.
                                        if (titleRes == R.string.app_settings_column_count) {
                                            composer.b0(1963178313)

                                            val labelLarge3 = (composer.l(o5_2.a) as n5_2).g
                                            val colCountValue = "${(sizeSt as z2_2).c()}dp"
                                            l5_2.b(colCountValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge3, composer, 0, 0, 65534)

                                            androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                            val sliderValue = m_2.r(slider)
                                            val range = md.a_2(0.0f, 39.0f)
                                            composer.b0(511388516)

                                            val sliderChanged = composer.f(slider) or composer.f(sizeSt)
                                            var nextSliderValue = composer.F()
                                            if (sliderChanged || nextSliderValue === d7.b_2.J) {
                                                nextSliderValue = ColumnCountSliderChange(slider, sizeSt, 1)
                                                composer.m0(nextSliderValue)
                                            }
                                            composer.u(false)

                                            o2_2.a(sliderValue, nextSliderValue as (Float) -> Unit, null, false, range, 40, null, null, null, composer, 196608, 460)
                                            androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)

                                            composer.b0(511388516)

                                            val colChanged = composer.f(onChange) or composer.f(sizeSt)
                                            var nextColValue = composer.F()
                                            if (colChanged || nextColValue === d7.b_2.J) {
                                                nextColValue = ColumnValueAction(onChange, sizeSt, 1)
                                                composer.m0(nextColValue)
                                            }
                                            composer.u(false)

                                            m_2.i(v0.j_2.c, 17039370, nextColValue as () -> Unit, composer, 6, 0)
                                            y2.u(false)
                                        } else {
                                            // Wide column count labels with d9.g_2.y0 applied to
                                            // the slider float, and uses the range 1f to 15f.
                                            if (titleRes == R.string.app_settings_column_count_wide) {
                                                composer.b0(1963179423)

                                                val labelLarge4 = (composer.l(o5_2.a) as n5_2).g
                                                val wideSize = d9.g_2.y0(m_2.r(slider)).toString()
                                                l5_2.b(wideSize, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge4, composer, 0, 0, 65534)

                                                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                                val sliderValue = m_2.r(slider)
                                                val range = md.a_2(1.0f, 15.0f)
                                                composer.b0(1157296644)

                                                // Only sliderState is checked here, because
                                                // SliderValueChange is given nothing else.
                                                val sliderChanged = composer.f(slider)
                                                var nextSliderValue = composer.F()
                                                if (sliderChanged || nextSliderValue === d7.b_2.J) {
                                                    nextSliderValue = SliderValueChange(slider, 0)
                                                    composer.m0(nextSliderValue)
                                                }
                                                composer.u(false)

                                                o2_2.a(sliderValue, nextSliderValue as (Float) -> Unit, null, false, range, 14, null, null, null, composer, 196608, 460)
                                                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)

                                                composer.b0(511388516)

                                                val colChanged = composer.f(onChange) or composer.f(slider)
                                                var nextColValue = composer.F()
                                                if (colChanged || nextColValue === d7.b_2.J) {
                                                    // SliderDurationAction gets onChange and sliderState
                                                    // with mode 0. Its check covers both objects, joined
                                                    // with a non-short-circuit or.
                                                    nextColValue = SliderDurationAction(onChange, slider, 0)
                                                    composer.m0(nextColValue)
                                                }
                                                composer.u(false)

                                                m_2.i(v0.j_2.c, 17039370, nextColValue as () -> Unit, composer, 6, 0)
                                                y2.u(false)
                                            } else {
                                                // Slideshow duration repeats the wide count layout
                                                // with the range 1f to 60f and mode 1 for both
                                                // helpers.
                                                if (titleRes == R.string.app_settings_slideshow_duration) {
                                                    composer.b0(1963180423)

                                                    val labelLarge5 = (composer.l(o5_2.a) as n5_2).g
                                                    val durationValue = d9.g_2.y0(m_2.r(slider)).toString()
                                                    l5_2.b(durationValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge5, composer, 0, 0, 65534)

                                                    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)
                                                    val sliderValue = m_2.r(slider)
                                                    val range = md.a_2(1.0f, 60.0f)
                                                    composer.b0(1157296644)

                                                    val sliderChanged = composer.f(slider)
                                                    var nextSliderValue = composer.F()
                                                    if (sliderChanged || nextSliderValue === d7.b_2.J) {
                                                        nextSliderValue = SliderValueChange(slider, 1)
                                                        composer.m0(nextSliderValue)
                                                    }
                                                    composer.u(false)

                                                    o2_2.a(sliderValue, nextSliderValue as (Float) -> Unit, null, false, range, 59, null, null, null, composer, 196608, 460)
                                                    androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(v0.j_2.c, 16.0f), composer, 6)

                                                    composer.b0(511388516)

                                                    val durChanged = composer.f(onChange) or composer.f(slider)
                                                    var nextDurValue = composer.F()
                                                    if (durChanged || nextDurValue === d7.b_2.J) {
                                                        nextDurValue = SliderDurationAction(onChange, slider, 1)
                                                        composer.m0(nextDurValue)
                                                    }
                                                    composer.u(false)

                                                    m_2.i(v0.j_2.c, 17039370, nextDurValue as () -> Unit, composer, 6, 0)
                                                    y2.u(false)
                                                } else {
                                                    // For any other titleRes an empty group is opened
                                                    // and closed, so only the header shows.
                                                    composer.b0(1963181343)
                                                    y2.u(false)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // These two calls end the column and then the outer box. They run after every
                // branch, the empty one included.
                b0_2.K(composer, false, true, false, false)
                b0_2.K(composer, false, true, false, false)
                return
            }
            else -> {
                // Same skip rule as on the switchIndex 0 path.
                if ((i and 0xB) == 2) {
                    val y2 = composer as y_2
                    if (y2.C()) {
                        y2.W()
                        return
                    }
                }
                // p3_2.a gets d0.f_2.a(16) and content from w2.n_2.M keyed by 1747976297. The
                // content wraps a new SettingsContent with the same arguments but switchIndex 0,
                // so the copy draws the column instead of wrapping again. key reaches only this
                // copy.
                p3_2.a(null, d0.f_2.a(16), 0L, 0L, 0f, 0f, null, w2.n_2.M(composer, 1747976297, SettingsContent(titleRes, onChange, key, sliderState, sizeState, onClick, 0)), composer, 12582912, 125)
                return
            }
        }
    }

    /**
     * Forwards to composeSettings, so the instance can be used as a Function2 of composer and
     * flags, as the surface branch does with its copy.
     */
    override fun invoke(p1: i_2, p2: Int) {
        composeSettings(p1, p2)
    }
}
