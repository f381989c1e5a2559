/*
 * Downloads the image at url, decodes it to a bitmap and stores the result in bitmapState. It
 * writes null when the response has no body or stream, or when any exception other than
 * cancellation occurs. create copies the captured view model, url and state into a fresh instance
 * bound to a new completion, and invoke chains create with invokeSuspend so that one call performs
 * the whole load.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import core.UnitValue

import coroutines.SuspendBlock

import functions.TwoArgFunction

import graphics.BitmapImage

import http.RequestBuilder

import java.util.concurrent.CancellationException

import jp.beltelor.android.img.model.NetworkImageViewModel

import reporting.ErrorReporter

import repository.ImageRepository

import resumption.ResumePoint

import runtime.WritableState

// Downloads the image at url into bitmapState; any failure is reported and leaves null.
class BitmapLoadCoroutine(
    val viewModel: NetworkImageViewModel,
    val url: String,
    val bitmapState: WritableState,
    completion: ResumePoint?
) : SuspendBlock(2, completion), TwoArgFunction {

    public override fun create(value: Any?, completion: ResumePoint?): ResumePoint {
        return BitmapLoadCoroutine(viewModel, url, bitmapState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ResumePoint) as BitmapLoadCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * The incoming result is ignored, and the load runs straight through without suspending.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val repository = viewModel.repository as ImageRepository
        val image: BitmapImage? = try {
            val builder = RequestBuilder()
            builder.url(url)
            builder.get()
            val request = builder.build()
            val response = repository.client.newCall(request).execute()
            // use closes the response whether decoding succeeds or throws; the two null returns
            // skip decoding and leave image null.
            response.use {
                val body = response.body ?: return@use null
                val input = body.source().inputStream() ?: return@use null
                input.buffered(4096).use { stream ->
                    val bitmap: Bitmap = BitmapFactory.decodeStream(stream)
                    BitmapImage(bitmap)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before reporting, so a cancelled load is neither recorded
            // nor written to bitmapState.
            if (e is CancellationException) {
                throw e
            }
            try {
                ErrorReporter.getInstance().recordException(e)
            } catch (ignored: Exception) {
                // A failing report must not break loading.
            }
            null
        }
        bitmapState.value = image
        return UnitValue.INSTANCE
    }
}
