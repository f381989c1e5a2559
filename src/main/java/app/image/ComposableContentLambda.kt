/*
 * Renders an image inside composition, choosing one of four branches by kind. Each branch first
 * honors the skip signal in i, and otherwise builds a modifier from BaseModifier.INSTANCE and
 * passes it, with contentDescription and alignment, to a drawing call. Branches 0 and else read a
 * BitmapImage from state and draw it directly. Branches 1 and 2 treat state as a file path, build
 * an image loader from a Context consumed from the composer with a single decoder factory, and
 * draw the painter produced for that file. flags supplies bits that each branch shifts and masks
 * into the change mask of its drawing call.
 */
package app.image

import android.content.Context
import android.os.Build

import androidx.compose.ui.platform.n0_2

import com.google.android.gms.internal.measurement.o4_2

import core.UnitValue

import decode.AlternateDecoderFactory
import decode.FallbackDecoderFactory
import decode.PlatformDecoderFactory

import functions.TwoArgFunction

import graphics.BitmapImage

import imageload.LoaderBuilder
import imageload.LoaderComponents

import java.io.File

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.d0_2

import layout.ContentScaling

import runtime.RenderComposer
import runtime.RenderComposerImpl
import runtime.WritableState

import ui.BaseModifier

// kind selects the variant: 0 and above 2 draw the bitmap held in state, 1 and 2 load the file whose path state holds.
class ComposableContentLambda(
    val contentDescription: String?,
    val alignment: ContentScaling?,
    val flags: Int,
    val state: WritableState,
    val kind: Int
) : Lambda<Any?>(2), TwoArgFunction {

    /**
     * i carries the caller's change bits; for example, i = 2 gives (i and 0xb) == 2 and skips only
     * when the composer is skipping, while i = 3 gives 3 and renders.
     */
    fun renderContent(composer: RenderComposer, i: Int) {
        when (kind) {
            0 -> {
                if ((i and 0xb) == 0x2 && (composer as RenderComposerImpl).isSkipping()) {
                    (composer as RenderComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(BaseModifier.INSTANCE)
                    // state must hold a non-null BitmapImage before this branch runs, because !!
                    // throws on null. The mask below moves bits 16-18 of flags into 0x70 and bits
                    // 19-21 into 0xe000, so flags = 0x10000 gives 0x10 or 0x188 = 0x198.
                    val value = state.value as BitmapImage?
                    androidx.compose.foundation.a_2.c(value!!, contentDescription, modifier, alignment, composer, ((flags shr 12) and 0x70) or 0x188 or (0xe000 and (flags shr 6)))
                }
            }
            1 -> {
                if ((i and 0xb) == 0x2 && (composer as RenderComposerImpl).isSkipping()) {
                    (composer as RenderComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(BaseModifier.INSTANCE)
                    // Branches 1 and 2 need state to hold a String path; any other value fails the
                    // cast.
                    val value = state.value as String
                    val file = File(value)
                    val context = (composer as RenderComposerImpl).consume(n0_2.b) as Context
                    // A new loader is configured on every render of this branch; the first four
                    // groups stay empty and only factoryGroup receives an entry.
                    val builder = LoaderBuilder(context)
                    val firstGroup = ArrayList<Any>()
                    val secondGroup = ArrayList<Any>()
                    val thirdGroup = ArrayList<Any>()
                    val fourthGroup = ArrayList<Any>()
                    val factoryGroup = ArrayList<Any>()
                    // API 28 and newer use the platform decoder, older versions the fallback.
                    if (Build.VERSION.SDK_INT >= 28) {
                        factoryGroup.add(PlatformDecoderFactory())
                    } else {
                        factoryGroup.add(FallbackDecoderFactory())
                    }
                    val firstList = d0_2.O(firstGroup)
                    val secondList = d0_2.O(secondGroup)
                    val thirdList = d0_2.O(thirdGroup)
                    val fourthList = d0_2.O(fourthGroup)
                    val factoryList = d0_2.O(factoryGroup)
                    builder.components = LoaderComponents(firstList, secondList, thirdList, fourthList, factoryList)
                    val painter = o4_2.Z(file, builder.build(), composer)
                    // The flags are shifted and masked as in branch 0, but the constant base is
                    // 0x180 instead of 0x188, and a separate 0x68 is passed as the last argument.
                    androidx.compose.foundation.a_2.b(painter, contentDescription, modifier, null, alignment, 0f, null, composer, ((flags shr 12) and 0x70) or 0x180 or (0xe000 and (flags shr 6)), 0x68)
                }
            }
            2 -> {
                if ((i and 0xb) == 0x2 && (composer as RenderComposerImpl).isSkipping()) {
                    (composer as RenderComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(BaseModifier.INSTANCE)
                    val value = state.value as String
                    val file = File(value)
                    val context = (composer as RenderComposerImpl).consume(n0_2.b) as Context
                    val builder = LoaderBuilder(context)
                    val firstGroup = ArrayList<Any>()
                    val secondGroup = ArrayList<Any>()
                    val thirdGroup = ArrayList<Any>()
                    val fourthGroup = ArrayList<Any>()
                    val factoryGroup = ArrayList<Any>()
                    // Unlike branch 1, this branch makes no SDK check and always uses
                    // AlternateDecoderFactory.
                    factoryGroup.add(AlternateDecoderFactory())
                    val firstList = d0_2.O(firstGroup)
                    val secondList = d0_2.O(secondGroup)
                    val thirdList = d0_2.O(thirdGroup)
                    val fourthList = d0_2.O(fourthGroup)
                    val factoryList = d0_2.O(factoryGroup)
                    builder.components = LoaderComponents(firstList, secondList, thirdList, fourthList, factoryList)
                    val painter = o4_2.Z(file, builder.build(), composer)
                    androidx.compose.foundation.a_2.b(painter, contentDescription, modifier, null, alignment, 0f, null, composer, ((flags shr 12) and 0x70) or 0x180 or (0xe000 and (flags shr 6)), 0x68)
                }
            }
            else -> {
                if ((i and 0xb) == 0x2 && (composer as RenderComposerImpl).isSkipping()) {
                    (composer as RenderComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(BaseModifier.INSTANCE)
                    // This branch matches branch 0 except that the mask reads flags unshifted:
                    // bits 4-6 stay in 0x70 and bits 7-9 move into 0xe000, so flags = 0x380 gives
                    // 0xe000 or 0x188 = 0xe188.
                    val value = state.value as BitmapImage?
                    androidx.compose.foundation.a_2.c(value!!, contentDescription, modifier, alignment, composer, (flags and 0x70) or 0x188 or (0xe000 and (flags shl 6)))
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 arrives boxed as a Number and is unboxed into the change bits that renderContent
        // checks.
        renderContent(p1 as RenderComposer, (p2 as Number).toInt())
        return UnitValue.INSTANCE
    }
}
