/*
 * Calls NetworkImageWidgets.networkImage again with every argument captured at construction,
 * taking the composer from p1 and ignoring p2.
 */
package app.image

import core.UnitValue

import functions.OneArgFunction
import functions.TwoArgFunction

import jp.beltelor.android.img.model.NetworkImageViewModel

import kotlin.jvm.internal.Lambda

import layout.ContentScaling

import recompose.ChangedFlags

import runtime.RenderComposer

import widgets.NetworkImageWidgets

class ImageContentLambda(
    val title: String,
    val subtitle: String,
    val label: String,
    val width: Int,
    val height: Int,
    val url: String?,
    val modifier: ContentScaling?,
    val content: TwoArgFunction,
    val onError: OneArgFunction,
    val imageModel: NetworkImageViewModel,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Any?>(2), TwoArgFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as RenderComposer
        // The low bit is forced on before ChangedFlags.update, so changedFlags = 0x30 becomes
        // 0x31; defaultFlags passes through unchanged.
        NetworkImageWidgets.networkImage(
            title, subtitle, label, width, height, url, modifier, content,
            onError, imageModel, composer, ChangedFlags.update(changedFlags or 0x1),
            defaultFlags
        )
        return UnitValue.INSTANCE
    }
}
