/*
 * Keeps a per-key download status in the database and chooses where downloaded images are written.
 * runInTransaction hands a DownloadStatusInserter to a TransactionBlock and suspends the caller
 * meanwhile. The block runs on the dispatcher of a transaction already present in the caller's
 * coroutine context, or else on the database's transaction executor. download returns a flow built
 * from DownloadFlowBlock and moved onto the IO context. The companion helpers each yield one
 * destination: a document inside a Storage Access Framework tree, a pending MediaStore row, or a
 * file under a public ImageSearch directory.
 */
package download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.http.HttpClient
import app.images.DownloadStatusDao
import columns.DocumentColumns
import coroutines.CancellableTask
import coroutines.StandardDispatchers
import dispatch.TransactionRunnable
import documents.SafDocument
import flowops.ContextFlow
import flowops.FusibleDataFlow
import flows.BlockFlow
import flows.DataFlow
import jobs.JobKey
import jp.beltelor.android.img.core.room.lib.ISDataBase
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.h_2
import kotlin.jvm.internal.o
import support.CommonFunctions
import transaction.TransactionBlock
import transaction.TransactionElement
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.RejectedExecutionException

/**
 * downloadStatusDao must be a DownloadStatusDaoImpl at runtime, because DownloadStatusInserter
 * casts it to reach the database, the update statement and the insertion adapter.
 */
class DownloadRepository(
    val downloadStatusDao: DownloadStatusDao,
    val scope: HttpClient
): DownloadStatusInserterHost {

    /**
     * Upserts status for key and returns Unit once it is written. The lambda returns
     * COROUTINE_SUSPENDED while the write is still pending, so the caller is resumed later by
     * whichever path ran the block.
     */
    suspend fun runInTransaction(context: Context, key: String?, status: Int): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val dataBase: ISDataBase = o.y(context)
            // Built with a null completion as a template; its invoke makes a fresh inserter bound
            // to the continuation it is given.
            val runnable = DownloadStatusInserter(
                this,
                key, status,
                null
            )
            val transactionBlock = TransactionBlock(dataBase, runnable, null)
            // A TransactionElement in the caller's context carries the dispatcher of a transaction
            // that is already running. When one is present, the block goes through runInContext on
            // that dispatcher instead of being queued on the executor.
            val transactionElement = continuation.context[TransactionElement.KEY]
            val transactionDispatcher = transactionElement?.dispatcher
            val outcome: Any?
            if (transactionDispatcher != null) {
                outcome = CommonFunctions.runInContext(continuation, transactionDispatcher, transactionBlock)
            } else {
                // No transaction running yet: run the block on the database's transaction executor
                val callerContext = continuation.context
                // The task wraps the intercepted continuation and is passed to TransactionRunnable
                // together with the caller's context. initCancellability is called before execute,
                // because from execute on another thread may already hold the task.
                val task = CancellableTask(1, CommonFunctions.interceptedContinuation(continuation))
                task.initCancellability()
                try {
                    dataBase.internalTransactionExecutor.execute(
                        TransactionRunnable(callerContext, task, dataBase, transactionBlock)
                    )
                } catch (e: RejectedExecutionException) {
                    // A rejected submission, for example from a shut-down executor, cancels the
                    // task with an IllegalStateException that keeps the rejection as its cause.
                    // The caller is therefore not left suspended with no thread to run the block.
                    task.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            e
                        )
                    )
                }
                // getResult is COROUTINE_SUSPENDED while the block has not finished; any other
                // value means it completed before this point.
                outcome = task.getResult()
            }
            // A completed value is replaced by Unit to match the declared result, while
            // COROUTINE_SUSPENDED must pass through unchanged for the suspension to take effect.
            if (outcome === COROUTINE_SUSPENDED) outcome else Unit
        }

    /**
     * Starts no work itself: all arguments are captured by DownloadFlowBlock, and the returned
     * flow must be collected for anything to happen.
     */
    fun download(
        context: Context,
        source: String?,
        query: String?,
        mimeType: String?,
        mode: Int,
        treeUri: String?,
        subfolder: Boolean
    ): DataFlow {
        val block = DownloadFlowBlock(source, query, this, context, mode, mimeType, treeUri, subfolder, null)
        val blockFlow = BlockFlow(block)
        var flow: DataFlow = blockFlow
        val ioContext = StandardDispatchers.io
        // A flow context must not carry a Job, so an IO context that holds one fails with
        // IllegalArgumentException instead of being applied.
        if (ioContext[JobKey.INSTANCE] != null) {
            throw IllegalArgumentException("Flow context cannot contain job in it. Had $ioContext")
        }
        // An empty context leaves the flow as it is. Otherwise a FusibleDataFlow goes through
        // h_2.e with the IO context, and any other flow is wrapped in a ContextFlow.
        if (ioContext != EmptyCoroutineContext) {
            flow = if (flow is FusibleDataFlow) {
                h_2.e(flow, ioContext, 0, null, 6)
            } else {
                ContextFlow(blockFlow, ioContext)
            }
        }
        return flow
    }

    companion object {
        /**
         * Create single file in the directory
         */
        @JvmStatic
        fun createDocumentFile(
            downloadRepository: DownloadRepository,
            context: Context,
            name: String,
            templates: ArrayList<String>,
            treeUri: String,
            type: Boolean
        ): SafDocument? {
            // treeUri may name the tree root or a document inside it. For a document URI its own
            // id is used, so files land in that folder; otherwise the tree's root document id is
            // used.
            val parent = Uri.parse(treeUri)
            val treeDocumentId = DocumentsContract.getTreeDocumentId(parent)
            val pickedDirUri = DocumentsContract.buildDocumentUriUsingTree(
                parent,
                if (DocumentsContract.isDocumentUri(context, parent)) DocumentsContract.getDocumentId(
                    parent
                ) else treeDocumentId
            )
            val pickedDir: SafDocument = SafDocument(context, pickedDirUri)
            var subDoc: SafDocument? = pickedDir
            // When type is true, files go into a child directory called name. An existing child is
            // reused only if its mime_type column reports the directory type.
            if (type) {
                val folder: SafDocument? = pickedDir.findFile(name)
                if (folder == null || "vnd.android.document/directory" != DocumentColumns.readString(
                        folder.context,
                        folder.uri,
                        "mime_type"
                    )
                ) {
                    // A missing child, or one that is not a directory, leads to creating a new
                    // directory. A failed creation becomes null, and the method then returns null.
                    val folderUri: Uri? = try {
                        DocumentsContract.createDocument(
                            context.contentResolver, pickedDirUri,
                            "vnd.android.document/directory", name
                        )
                    } catch (e: Exception) {
                        null
                    }
                    subDoc = if (folderUri != null) SafDocument(context, folderUri) else null
                } else {
                    subDoc = folder
                }
            }
            if (subDoc != null) {
                // Templates are tried in list order, and the first name with no existing document
                // is created. For example, with a.jpg and a_1.jpg as templates and only a.jpg
                // present, a_1.jpg is created.
                for (template in templates) {
                    val doc: SafDocument? = subDoc.findFile(template)
                    if (doc == null || !doc.exists()) {
                        val docUri: Uri? = try {
                            DocumentsContract.createDocument(
                                subDoc.context.contentResolver,
                                subDoc.uri, "image/*", template
                            )
                        } catch (e: Exception) {
                            null
                        }
                        return if (docUri != null) SafDocument(subDoc.context, docUri) else null
                    } else {
                        continue
                    }
                }
                // Reached only when every template already exists, which includes an empty
                // templates list.
                throw AllNamesTakenException()
            } else return null
        }

        @JvmStatic
        fun insertMediaUri(
            downloadRepository: DownloadRepository,
            context: Context,
            table: String?,
            name: String,
            mime: String,
            type: Int,
            parentDirectory: Boolean
        ): Uri? {
            var uri: Uri? = null
            // type 1 first tries the Images collection under Pictures/ImageSearch. Any other type,
            // a null insert result, or an IllegalArgumentException from the resolver falls through
            // to the Downloads collection.
            if (type == 1) {
                val values = ContentValues()
                // With parentDirectory the row goes into a subfolder named by table; for example,
                // table cats gives Pictures/ImageSearch/cats/.
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (parentDirectory) "Pictures/ImageSearch/$table/" else "Pictures/ImageSearch/"
                )
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                // MIME_TYPE is set only for an image/ type, since the row targets the Images
                // collection; the Downloads fallback sets no MIME type at all.
                if (!mime.isEmpty() && mime.startsWith("image/")) values.put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    mime
                )
                // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, so a clock reading of
                // 1,700,000,000,500 ms stores 1,700,000,000 and 1,700,000,000,500.
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                // The row is inserted as pending, and this method never clears IS_PENDING. The
                // caller must write the content and clear the flag before other apps see the item.
                values.put(MediaStore.MediaColumns.IS_PENDING, true)
                try {
                    uri = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                } catch (e: IllegalArgumentException) {
                    uri = null
                }
            }
            if (uri == null) {
                val values = ContentValues()
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (parentDirectory) "Download/ImageSearch/$table/" else "Download/ImageSearch/"
                )
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                values.put(MediaStore.MediaColumns.IS_PENDING, true)
                try {
                    uri = context.contentResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        values
                    )
                } catch (e: IllegalArgumentException) {
                    uri = null
                }
            }
            return uri
        }

        /**
         * Returns the first missing file of [names] in the ImageSearch directory,
         * else a new temp file there; null for an unknown mode
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createImageFile(
            query: String, extension: String, names: ArrayList<String>,
            modeT: Int, type: Boolean
        ): File? {
            var dir: String? = null
            // modeT 1 selects the public Pictures directory and 2 the public Downloads directory,
            // each with an ImageSearch folder. Any other value gives an empty path, and the method
            // returns null.
            dir = when (modeT) {
                1 -> {
                    val pref: String =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    "$pref/ImageSearch"
                }

                2 -> {
                    val pref: String =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    "$pref/ImageSearch"
                }

                else -> ""
            }
            val dirs: StringBuilder? = StringBuilder(dir)
            if (dirs!!.isEmpty()) return null
            // type adds query as a subfolder, so query cats in mode 2 gives the Downloads
            // directory followed by /ImageSearch/cats.
            if (type) {
                if (!dirs.toString().endsWith("/")) {
                    dirs.append("/")
                }
                dirs.append(query)
            }
            val _dirs: File = File(dirs.toString())
            // mkdirs also builds every missing parent, which is needed when ImageSearch and the
            // query folder are both new.
            if (!_dirs.exists()) _dirs.mkdirs()
            for (name in names) {
                val image: File = File(_dirs, name!!)
                if (!image.exists()) return image
            }
            // The prefix is the current date in yyyyMMdd form followed by an underscore, and the
            // suffix is a dot plus extension, so png gives .png. createTempFile puts a random part
            // between them and creates the file empty.
            return File.createTempFile(
                SimpleDateFormat("yyyyMMdd").format(Date()) + "_",
                ".$extension",
                _dirs
            )
        }
    }
}
