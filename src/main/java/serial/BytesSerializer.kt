/*
 * Turns a ReportPayload into bytes by encoding it as text with ReportSerializer.ENCODER into a
 * StringWriter and then converting that text to UTF-8. As a ResultContinuation it ignores the
 * settings and returns the task from m_2.n0(null).
 */
package serial

import app.crashreport.ReportPayload
import kotlin.jvm.internal.m_2
import settings.SettingsData
import tasks.PendingTask
import tasks.ResultContinuation
import transport.PayloadTransformer
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

class BytesSerializer(val mode: Int) : PayloadTransformer<ReportPayload, ByteArray>,
    ResultContinuation<SettingsData, Void> {
    override fun apply(payload: ReportPayload): ByteArray {
        val serializer = ReportSerializer.ENCODER
        val stringWriter = StringWriter()
        try {
            serializer.encode(payload, stringWriter)
        } catch (e: IOException) {
        }
        // The encoding is fixed to UTF-8, independent of the platform default charset.
        return stringWriter.toString().toByteArray(Charset.forName("UTF-8"))
    }

    override fun then(settings: SettingsData): PendingTask<Void> {
        return m_2.n0(null)
    }
}
