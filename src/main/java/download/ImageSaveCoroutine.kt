/*
 * Downloads one resource over HTTP and saves it to storage, emitting progress and result messages
 * to the collecting flow. It sends one request through the repository's client. It reads up to 16
 * leading bytes to name the file. Then it writes the bytes through one of three routes: a document
 * file when the mode is 3, a MediaStore entry on Android Q and later, or a plain File otherwise.
 * Every outcome, including any thrown exception, calls runInTransaction with a code of 1 beside
 * success messages or 2 beside failure messages, then emits a SaveMessage carrying the same code.
 */
package download

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import app.http.h0
import app.http.l0_2
import com.google.android.gms.internal.measurement.o4_2
import app.crashreport.g_2
import e0.a1_2
import e7.b_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.OutputStream
import jp.beltelor.android.img.R
import kotlin.jvm.internal.d0_2
import kotlinx.coroutines.flow.FlowCollector
import z8.c_2

/**
 * imageSaveRow is both the request target and the key passed through o4_2.P to every
 * runInTransaction call; imageSaverow is optional, and an empty string means no Referer is sent;
 * imageSaveCol2 selects the save route and is also passed to the create calls.
 */
suspend fun FlowCollector<SaveMessage>.ImageSaveCoroutine(
    imageSaveRow: String,
    imageSaverow: String,
    imageSaveCol: DownloadRepository,
    imageSaveRow2: Context,
    imageSaveCol2: Int,
    imageSaveRow3: String,
    imageSaveCol3: String,
    imageSaveRow4: Boolean
) {
    // The argument-less message is emitted before any network work, so the collector always
    // receives one message first, even when the request then throws.
    emit(SaveMessage())
    try {
        val req = h0()
        req.f(imageSaveRow)
        req.c()
        // The Referer entry is added only when a non-empty value was given.
        if (imageSaverow.isNotEmpty()) req.c.a("Referer", imageSaverow)
        val imageSaveObj = imageSaveCol.httpClient.a(req.a())
        val imageSaveCoroutineRow = imageSaveObj.e()

        // Because the response is wrapped in use, each return@use below still closes it, whether
        // the save ends in success or failure.
        imageSaveCoroutineRow.use {
            // Any value of 300 or more is treated as failure, so 301 and 404 both end here with
            // code 2 while 200 carries on.
            if (imageSaveCoroutineRow.i() >= 300) {
                imageSaveCol.runInTransaction(
                    imageSaveRow2,
                    o4_2.P(imageSaveRow),
                    2
                )
                emit(
                    SaveMessage(
                        imageSaveRow2.resources.getString(R.string.message_fail_to_save),
                        2
                    )
                )
                return@use
            }

            val responseBody = imageSaveCoroutineRow.b()
            if (responseBody == null) {
                imageSaveCol.runInTransaction(
                    imageSaveRow2,
                    o4_2.P(imageSaveRow),
                    2
                )
                emit(
                    SaveMessage(
                        imageSaveRow2.resources.getString(R.string.message_fail_to_save),
                        2
                    )
                )
                return@use
            }

            // The body stream is wrapped in a 4096-byte buffer unless it is already buffered, and
            // use closes it once the chosen route finishes.
            val bis = responseBody.j().k0()
            (if (bis is BufferedInputStream) bis else BufferedInputStream(
                bis,
                4096
            )).use {
                // A response without this header yields an empty string, so the naming step below
                // still receives a value, plus the leading bytes.
                val contentType = l0_2.j(imageSaveCoroutineRow, "content-type") ?: ""
                // The leading bytes help decide the file type and are written out first
                val byte = ByteArray(16)
                // Up to 16 bytes are taken out of the stream here, so every save path below writes
                // the bytes actually read first and then the rest; skipping that write would leave
                // the saved file without its leading bytes.
                val byteCount = it.read(byte, 0, 16).coerceAtLeast(0)

                // The file name comes from both the content type and the sniffed bytes. For
                // example, an empty stream gives a byteCount of 0 (read returns -1, clamped to 0),
                // and the later writes of byte then copy nothing from it.
                val fileName = o4_2.N(contentType, byte)
                val fileNames = d0_2.v(
                    imageSaveRow,
                    fileName.a()
                )

                // Mode 3 takes the document-file route at every API level; all other modes fall
                // through to the MediaStore or File route.
                if (imageSaveCol2 == 3) {
                    val saveDir = imageSaveCol.createDocumentFile(
                        imageSaveRow2,
                        imageSaveRow3,
                        fileNames,
                        imageSaveCol3,
                        imageSaveRow4
                    )

                    if (saveDir == null) {
                        imageSaveCol.runInTransaction(
                            imageSaveRow2,
                            o4_2.P(imageSaveRow),
                            2
                        )
                        emit(
                            SaveMessage(
                                imageSaveRow2.resources.getString(R.string.message_error_uri_invalid),
                                2
                            )
                        )
                        return@use
                    }

                    // Each route writes the sniffed bytes before handing the input stream and the
                    // output to d0_2.a. Closing the output through use happens before the path
                    // lookup below.
                    imageSaveRow2.contentResolver.openOutputStream(saveDir.c(), "w")?.let { output ->
                        if (output is BufferedOutputStream) output else BufferedOutputStream(
                            output,
                            4096
                        )
                    }.use { bos ->
                        bos?.write(byte, 0, byteCount)
                        d0_2.a(it, bos)
                    }

                    val path = d0_2.E(imageSaveRow2, saveDir)

                    // Without a resolvable path the save is still reported as a success (code 1),
                    // naming the document by its display name, or by an empty string when that
                    // lookup returns null.
                    if (path == null) {
                        imageSaveCol.runInTransaction(
                            imageSaveRow2,
                            o4_2.P(imageSaveRow),
                            1
                        )
                        emit(
                            SaveMessage(
                                imageSaveRow2.resources.getString(
                                    R.string.message_save_as,
                                    a1_2.V(saveDir.a, saveDir.b, "_display_name") ?: ""
                                ),
                                1
                            )
                        )
                        return@use
                    }

                    // The null MIME entry lets the media scanner infer the type from the file
                    // extension, so the new file can appear in media queries.
                    MediaScannerConnection.scanFile(
                        imageSaveRow2.applicationContext,
                        arrayOf(path),
                        arrayOf(null),
                        null
                    )

                    imageSaveCol.runInTransaction(
                        imageSaveRow2,
                        o4_2.P(imageSaveRow),
                        1
                    )
                    emit(
                        SaveMessage(
                            imageSaveRow2.resources.getString(
                                R.string.message_save_as,
                                path
                            ),
                            1
                        )
                    )

                    return@use
                }

                // Android Q (API 29) and later write through a content Uri from createImageFlow,
                // using only the first candidate name. An empty fileNames would make first()
                // throw, which the outer catch turns into a failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val saveFlow = imageSaveCol.createImageFlow(
                        imageSaveRow2,
                        imageSaveRow3,
                        fileNames.first(),
                        contentType,
                        imageSaveCol2,
                        imageSaveRow4
                    )

                    if (saveFlow == null) {
                        imageSaveCol.runInTransaction(
                            imageSaveRow2,
                            o4_2.P(imageSaveRow),
                            2
                        )
                        emit(
                            SaveMessage(
                                imageSaveRow2.resources.getString(R.string.message_error_uri_invalid),
                                2
                            )
                        )
                        return@use
                    }

                    imageSaveRow2.contentResolver.openOutputStream(saveFlow, "w")?.let { output ->
                        if (output is BufferedOutputStream) output else BufferedOutputStream(
                            output,
                            4096
                        )
                    }.use { bos ->
                        bos?.write(byte, 0, byteCount)
                        d0_2.a(it, bos)
                    }

                    // Both branches put the same value for the MediaStore is_pending column.
                    val values = ContentValues()
                    if (imageSaveCol2 == 1) {
                        values.put("is_pending", g_2.z())
                    } else {
                        values.put("is_pending", g_2.z())
                    }

                    // update returns the number of rows changed, so 0 means the entry was not
                    // updated, and the save is reported as failed even though its bytes were
                    // written.
                    if (imageSaveRow2.contentResolver.update(saveFlow, values, null, null) <= 0) {
                        imageSaveCol.runInTransaction(
                            imageSaveRow2,
                            o4_2.P(imageSaveRow),
                            2
                        )
                        emit(
                            SaveMessage(
                                imageSaveRow2.resources.getString(R.string.message_fail_to_save),
                                2
                            )
                        )
                        return@use
                    }

                    val query = b_2.c(imageSaveRow2.contentResolver, saveFlow)

                    // use accepts a null cursor. A null cursor or an empty one falls to the
                    // generic saved message, which still carries code 1.
                    query.use { imageSaveCoroutineCol ->
                        if (imageSaveCoroutineCol != null && imageSaveCoroutineCol.moveToFirst()) {
                            // The shown path is relative_path followed directly by the display
                            // name; for example, "Pictures/Img/" and "a.png" give
                            // "Pictures/Img/a.png".
                            val path =
                                imageSaveCoroutineCol.getString(
                                    imageSaveCoroutineCol.getColumnIndex(
                                        "relative_path"
                                    )
                                ) + imageSaveCoroutineCol.getString(imageSaveCoroutineCol.getColumnIndex("_display_name"))

                            imageSaveCol.runInTransaction(
                                imageSaveRow2,
                                o4_2.P(imageSaveRow),
                                1
                            )
                            emit(
                                SaveMessage(
                                    imageSaveRow2.resources.getString(
                                        R.string.message_save_as,
                                        path
                                    ),
                                    1
                                )
                            )
                        } else {
                            imageSaveCol.runInTransaction(
                                imageSaveRow2,
                                o4_2.P(imageSaveRow),
                                1
                            )
                            emit(
                                SaveMessage(
                                    imageSaveRow2.resources.getString(R.string.message_saved),
                                    1
                                )
                            )
                        }
                    }

                    return@use
                }

                // Before Android Q the bytes go to a File from createImageFile, which receives the
                // bare name from fileName.a() as well as the candidate list.
                val saveFile = imageSaveCol.createImageFile(
                    imageSaveRow3,
                    fileName.a(),
                    fileNames,
                    imageSaveCol2,
                    imageSaveRow4
                )

                if (saveFile == null) {
                    imageSaveCol.runInTransaction(
                        imageSaveRow2,
                        o4_2.P(imageSaveRow),
                        2
                    )
                    emit(
                        SaveMessage(
                            imageSaveRow2.resources.getString(R.string.message_error_uri_invalid),
                            2
                        )
                    )
                    return@use
                }

                // A FileOutputStream is not a BufferedOutputStream, so this route always adds the
                // 4096-byte buffer.
                val output2: OutputStream = FileOutputStream(saveFile)
                (if (output2 is BufferedOutputStream) output2 else BufferedOutputStream(
                    output2,
                    4096
                )).use { bos ->
                    bos.write(byte, 0, byteCount)
                    d0_2.a(it, bos)
                }

                // The absolute path is scanned here and also shown to the user in the success
                // message below.
                MediaScannerConnection.scanFile(
                    imageSaveRow2.applicationContext,
                    arrayOf(saveFile.absolutePath),
                    arrayOf(null),
                    null
                )

                imageSaveCol.runInTransaction(
                    imageSaveRow2,
                    o4_2.P(imageSaveRow),
                    1
                )
                emit(
                    SaveMessage(
                        imageSaveRow2.resources.getString(
                            R.string.message_save_as,
                            saveFile.absolutePath
                        ),
                        1
                    )
                )
            }
        }
    } catch (imageSaveRowDuplicateFileException: Exception) {

        // Reporting runs in its own try, so a failure while reporting cannot skip the code-2
        // status update and the failure message that follow.
        try {
            c_2.a().b(imageSaveRowDuplicateFileException)
        } catch (_: Exception) {
        }

        // Any exception from request, read, write or query is recorded with code 2, even if a
        // success status was already recorded earlier in the same call.
        imageSaveCol.runInTransaction(
            imageSaveRow2,
            o4_2.P(imageSaveRow),
            2
        )

        // Only DuplicateFileException gets the file-already-exists message; every other exception
        // gets the generic save-failure text.
        if (imageSaveRowDuplicateFileException is DuplicateFileException)
            emit(
                SaveMessage(
                    imageSaveRow2.resources.getString(R.string.message_error_file_already_exists),
                    2
                )
            )
        else emit(
            SaveMessage(
                imageSaveRow2.resources.getString(R.string.message_fail_to_save),
                2
            )
        )
    }
}
