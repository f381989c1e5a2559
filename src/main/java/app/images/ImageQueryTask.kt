/*
 * Loads the image rows matched by a search query into a list of ImageRecord objects, packaged as a
 * Callable so an executor or any caller can run it. call hands off to loadItems, which gets a
 * Cursor from the store's database and the query, and resolves the positions of 27 named columns
 * once. It then walks the rows and copies each column into a fresh ImageRecord, keeping SQL NULL
 * as a Kotlin null. The cursor is closed in a finally block whether mapping finishes or throws.
 * The query held by the task is released only when the task object itself is finalized.
 */
package app.images

import android.database.Cursor
import database.SearchQuery
import java.util.concurrent.Callable
import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.o

/**
 * Holds the three inputs for one load: store supplies the database handle, query is passed with it
 * to open the cursor on every load, and mode selects a branch in each method. Because finalize
 * releases query, the same SearchQuery should not be shared with another task that may outlive
 * this one.
 */
public class ImageQueryTask(val store: ImageRecordStore, val query: SearchQuery, val mode: Int) : Callable<ArrayList<ImageRecord>> {

    // Both modes run the same query and map every row to an ImageRecord.
    fun loadItems(): ArrayList<ImageRecord> {
        // The fields are read into locals once, so the rest of the method works from one
        // consistent snapshot of the task's inputs.
        val mode = this.mode
        val query = this.query
        val store = this.store
        when (mode) {
            0 -> {
                // Each call opens a new cursor, so calling loadItems twice runs the query twice
                // and returns two separate lists with distinct ImageRecord instances.
                val cursor: Cursor = d0_2.M(store.database, query)
                // Everything that touches the cursor sits inside this try, so a failure in any
                // column lookup or row read still reaches the close in finally.
                try {
                    // Each Int resolved here is later passed to cursor.isNull and to getLong,
                    // getInt or getString as the column position. Resolving them before the loop
                    // means the lookup cost is paid once per query, not once per row.
                    val idIndex: Int = o.C(cursor, "_id")
                    val imgUrlIndex: Int = o.C(cursor, "imgurl")
                    val imgRefUrlIndex: Int = o.C(cursor, "imgrefurl")
                    val usgIndex: Int = o.C(cursor, "usg")
                    // Column names do not always match the field names: "h" fills height, "w"
                    // fills width, "sz" fills size, "tbnid", "tbnh" and "tbnw" fill tbnId,
                    // tbnHeight and tbnWidth, and "docid" fills docId. Renaming a column means
                    // changing the string here and in the else branch.
                    val heightIndex: Int = o.C(cursor, "h")
                    val widthIndex: Int = o.C(cursor, "w")
                    val sizeIndex: Int = o.C(cursor, "sz")
                    val hlIndex: Int = o.C(cursor, "hl")
                    val startIndex: Int = o.C(cursor, "start")
                    val zoomIndex: Int = o.C(cursor, "zoom")
                    val tbnIdIndex: Int = o.C(cursor, "tbnid")
                    val tbnHeightIndex: Int = o.C(cursor, "tbnh")
                    val tbnWidthIndex: Int = o.C(cursor, "tbnw")
                    val eiIndex: Int = o.C(cursor, "ei")
                    val srcIndex: Int = o.C(cursor, "src")
                    val titleIndex: Int = o.C(cursor, "title")
                    val infoIndex: Int = o.C(cursor, "info")
                    val citeIndex: Int = o.C(cursor, "cite")
                    val selectedIndex: Int = o.C(cursor, "selected")
                    val visibleIndex: Int = o.C(cursor, "visible")
                    val simgIndex: Int = o.C(cursor, "simg")
                    val osIndex: Int = o.C(cursor, "os")
                    val ityIndex: Int = o.C(cursor, "ity")
                    val hashIndex: Int = o.C(cursor, "hash")
                    val docIdIndex: Int = o.C(cursor, "docid")
                    val levelIndex: Int = o.C(cursor, "level")
                    val statusIndex: Int = o.C(cursor, "status")
                    // The list is pre-sized to the cursor's row count, so adding every row never
                    // forces the backing array to grow. An empty result gives a list with capacity
                    // zero, and the method returns it empty, never null.
                    val res: ArrayList<ImageRecord> = java.util.ArrayList<ImageRecord>(cursor.count)
                    // moveToNext advances one row and returns false once the rows run out, so the
                    // loop body runs exactly once per remaining row, and not at all for an empty
                    // cursor.
                    while (cursor.moveToNext()) {
                        // A new record is built for each row, so no ImageRecord in the returned
                        // list shares state with another.
                        val item: ImageRecord = ImageRecord()
                        // The isNull check comes before each read because Android's numeric
                        // getters return 0 for a NULL cell, which would make a missing value look
                        // like a real zero. For example, a row with h NULL and w 640 yields height
                        // null and width 640, not 0 and 640.
                        if (cursor.isNull(idIndex)) {
                            item.id = null
                        } else {
                            // _id is read as a long and boxed into a Long, so identifiers beyond
                            // the Int range keep their full value.
                            item.id = java.lang.Long.valueOf(cursor.getLong(idIndex))
                        }
                        if (cursor.isNull(imgUrlIndex)) {
                            item.imgUrl = null
                        } else {
                            // Text columns are copied as returned by getString.
                            item.imgUrl = cursor.getString(imgUrlIndex)
                        }
                        if (cursor.isNull(imgRefUrlIndex)) {
                            item.imgRefUrl = null
                        } else {
                            item.imgRefUrl = cursor.getString(imgRefUrlIndex)
                        }
                        if (cursor.isNull(usgIndex)) {
                            item.usg = null
                        } else {
                            item.usg = cursor.getString(usgIndex)
                        }
                        if (cursor.isNull(heightIndex)) {
                            item.height = null
                        } else {
                            // Integer columns are read with getInt and boxed with Integer.valueOf,
                            // since the record fields accept null as well as a number.
                            item.height = Integer.valueOf(cursor.getInt(heightIndex))
                        }
                        if (cursor.isNull(widthIndex)) {
                            item.width = null
                        } else {
                            item.width = Integer.valueOf(cursor.getInt(widthIndex))
                        }
                        if (cursor.isNull(sizeIndex)) {
                            item.size = null
                        } else {
                            item.size = Integer.valueOf(cursor.getInt(sizeIndex))
                        }
                        if (cursor.isNull(hlIndex)) {
                            item.hl = null
                        } else {
                            item.hl = cursor.getString(hlIndex)
                        }
                        if (cursor.isNull(startIndex)) {
                            item.start = null
                        } else {
                            item.start = Integer.valueOf(cursor.getInt(startIndex))
                        }
                        if (cursor.isNull(zoomIndex)) {
                            item.zoom = null
                        } else {
                            item.zoom = Integer.valueOf(cursor.getInt(zoomIndex))
                        }
                        if (cursor.isNull(tbnIdIndex)) {
                            item.tbnId = null
                        } else {
                            item.tbnId = cursor.getString(tbnIdIndex)
                        }
                        if (cursor.isNull(tbnHeightIndex)) {
                            item.tbnHeight = null
                        } else {
                            item.tbnHeight = Integer.valueOf(cursor.getInt(tbnHeightIndex))
                        }
                        if (cursor.isNull(tbnWidthIndex)) {
                            item.tbnWidth = null
                        } else {
                            item.tbnWidth = Integer.valueOf(cursor.getInt(tbnWidthIndex))
                        }
                        if (cursor.isNull(eiIndex)) {
                            item.ei = null
                        } else {
                            item.ei = cursor.getString(eiIndex)
                        }
                        if (cursor.isNull(srcIndex)) {
                            item.src = null
                        } else {
                            item.src = cursor.getString(srcIndex)
                        }
                        if (cursor.isNull(titleIndex)) {
                            item.title = null
                        } else {
                            item.title = cursor.getString(titleIndex)
                        }
                        if (cursor.isNull(infoIndex)) {
                            item.info = null
                        } else {
                            item.info = cursor.getString(infoIndex)
                        }
                        if (cursor.isNull(citeIndex)) {
                            item.cite = null
                        } else {
                            item.cite = cursor.getString(citeIndex)
                        }
                        // selected and visible are kept as the stored integers, not turned into
                        // booleans, so any value other than 0 or 1 reaches the record as-is.
                        if (cursor.isNull(selectedIndex)) {
                            item.selected = null
                        } else {
                            item.selected = Integer.valueOf(cursor.getInt(selectedIndex))
                        }
                        if (cursor.isNull(visibleIndex)) {
                            item.visible = null
                        } else {
                            item.visible = Integer.valueOf(cursor.getInt(visibleIndex))
                        }
                        if (cursor.isNull(simgIndex)) {
                            item.simg = null
                        } else {
                            item.simg = cursor.getString(simgIndex)
                        }
                        if (cursor.isNull(osIndex)) {
                            item.os = null
                        } else {
                            item.os = cursor.getString(osIndex)
                        }
                        if (cursor.isNull(ityIndex)) {
                            item.ity = null
                        } else {
                            item.ity = cursor.getString(ityIndex)
                        }
                        if (cursor.isNull(hashIndex)) {
                            item.hash = null
                        } else {
                            item.hash = cursor.getString(hashIndex)
                        }
                        if (cursor.isNull(docIdIndex)) {
                            item.docId = null
                        } else {
                            item.docId = cursor.getString(docIdIndex)
                        }
                        // level and status follow the same NULL-or-int rule as the other numeric
                        // columns. A row where both are NULL gives a record with both fields null.
                        if (cursor.isNull(levelIndex)) {
                            item.level = null
                        } else {
                            item.level = Integer.valueOf(cursor.getInt(levelIndex))
                        }
                        if (cursor.isNull(statusIndex)) {
                            item.status = null
                        } else {
                            item.status = Integer.valueOf(cursor.getInt(statusIndex))
                        }
                        // Records are appended in cursor order, so the list keeps whatever
                        // ordering the query produced.
                        res.add(item)
                    }
                    // The return value is computed before the finally block runs, so the caller
                    // gets the complete list and the cursor is closed afterward.
                    return res
                } finally {
                    // Closing here frees the cursor on every path out of the try: normal return,
                    // or an exception from any getter or from the column lookups.
                    cursor.close()
                }
            }
            else -> {
                // This branch repeats the mode 0 steps line for line. A change to the column set,
                // the NULL handling or the cursor lifecycle must be made in both branches, or
                // results will depend on mode.
                val cursor: Cursor = d0_2.M(store.database, query)
                try {
                    // The same 27 column positions are resolved before the loop, in the same order
                    // as in the mode 0 branch.
                    val idIndex: Int = o.C(cursor, "_id")
                    val imgUrlIndex: Int = o.C(cursor, "imgurl")
                    val imgRefUrlIndex: Int = o.C(cursor, "imgrefurl")
                    val usgIndex: Int = o.C(cursor, "usg")
                    val heightIndex: Int = o.C(cursor, "h")
                    val widthIndex: Int = o.C(cursor, "w")
                    val sizeIndex: Int = o.C(cursor, "sz")
                    val hlIndex: Int = o.C(cursor, "hl")
                    val startIndex: Int = o.C(cursor, "start")
                    val zoomIndex: Int = o.C(cursor, "zoom")
                    val tbnIdIndex: Int = o.C(cursor, "tbnid")
                    val tbnHeightIndex: Int = o.C(cursor, "tbnh")
                    val tbnWidthIndex: Int = o.C(cursor, "tbnw")
                    val eiIndex: Int = o.C(cursor, "ei")
                    val srcIndex: Int = o.C(cursor, "src")
                    val titleIndex: Int = o.C(cursor, "title")
                    val infoIndex: Int = o.C(cursor, "info")
                    val citeIndex: Int = o.C(cursor, "cite")
                    val selectedIndex: Int = o.C(cursor, "selected")
                    val visibleIndex: Int = o.C(cursor, "visible")
                    val simgIndex: Int = o.C(cursor, "simg")
                    val osIndex: Int = o.C(cursor, "os")
                    val ityIndex: Int = o.C(cursor, "ity")
                    val hashIndex: Int = o.C(cursor, "hash")
                    val docIdIndex: Int = o.C(cursor, "docid")
                    val levelIndex: Int = o.C(cursor, "level")
                    val statusIndex: Int = o.C(cursor, "status")
                    // Pre-sized to the row count, exactly as in the mode 0 branch, so an empty
                    // result returns an empty list.
                    val res: ArrayList<ImageRecord> = java.util.ArrayList<ImageRecord>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item: ImageRecord = ImageRecord()
                        // NULL cells map to null fields and non-NULL cells are boxed or copied,
                        // following the same per-column rule as above.
                        if (cursor.isNull(idIndex)) {
                            item.id = null
                        } else {
                            item.id = java.lang.Long.valueOf(cursor.getLong(idIndex))
                        }
                        if (cursor.isNull(imgUrlIndex)) {
                            item.imgUrl = null
                        } else {
                            item.imgUrl = cursor.getString(imgUrlIndex)
                        }
                        if (cursor.isNull(imgRefUrlIndex)) {
                            item.imgRefUrl = null
                        } else {
                            item.imgRefUrl = cursor.getString(imgRefUrlIndex)
                        }
                        if (cursor.isNull(usgIndex)) {
                            item.usg = null
                        } else {
                            item.usg = cursor.getString(usgIndex)
                        }
                        if (cursor.isNull(heightIndex)) {
                            item.height = null
                        } else {
                            item.height = Integer.valueOf(cursor.getInt(heightIndex))
                        }
                        if (cursor.isNull(widthIndex)) {
                            item.width = null
                        } else {
                            item.width = Integer.valueOf(cursor.getInt(widthIndex))
                        }
                        if (cursor.isNull(sizeIndex)) {
                            item.size = null
                        } else {
                            item.size = Integer.valueOf(cursor.getInt(sizeIndex))
                        }
                        if (cursor.isNull(hlIndex)) {
                            item.hl = null
                        } else {
                            item.hl = cursor.getString(hlIndex)
                        }
                        if (cursor.isNull(startIndex)) {
                            item.start = null
                        } else {
                            item.start = Integer.valueOf(cursor.getInt(startIndex))
                        }
                        if (cursor.isNull(zoomIndex)) {
                            item.zoom = null
                        } else {
                            item.zoom = Integer.valueOf(cursor.getInt(zoomIndex))
                        }
                        if (cursor.isNull(tbnIdIndex)) {
                            item.tbnId = null
                        } else {
                            item.tbnId = cursor.getString(tbnIdIndex)
                        }
                        if (cursor.isNull(tbnHeightIndex)) {
                            item.tbnHeight = null
                        } else {
                            item.tbnHeight = Integer.valueOf(cursor.getInt(tbnHeightIndex))
                        }
                        if (cursor.isNull(tbnWidthIndex)) {
                            item.tbnWidth = null
                        } else {
                            item.tbnWidth = Integer.valueOf(cursor.getInt(tbnWidthIndex))
                        }
                        if (cursor.isNull(eiIndex)) {
                            item.ei = null
                        } else {
                            item.ei = cursor.getString(eiIndex)
                        }
                        if (cursor.isNull(srcIndex)) {
                            item.src = null
                        } else {
                            item.src = cursor.getString(srcIndex)
                        }
                        if (cursor.isNull(titleIndex)) {
                            item.title = null
                        } else {
                            item.title = cursor.getString(titleIndex)
                        }
                        if (cursor.isNull(infoIndex)) {
                            item.info = null
                        } else {
                            item.info = cursor.getString(infoIndex)
                        }
                        if (cursor.isNull(citeIndex)) {
                            item.cite = null
                        } else {
                            item.cite = cursor.getString(citeIndex)
                        }
                        if (cursor.isNull(selectedIndex)) {
                            item.selected = null
                        } else {
                            item.selected = Integer.valueOf(cursor.getInt(selectedIndex))
                        }
                        if (cursor.isNull(visibleIndex)) {
                            item.visible = null
                        } else {
                            item.visible = Integer.valueOf(cursor.getInt(visibleIndex))
                        }
                        if (cursor.isNull(simgIndex)) {
                            item.simg = null
                        } else {
                            item.simg = cursor.getString(simgIndex)
                        }
                        if (cursor.isNull(osIndex)) {
                            item.os = null
                        } else {
                            item.os = cursor.getString(osIndex)
                        }
                        if (cursor.isNull(ityIndex)) {
                            item.ity = null
                        } else {
                            item.ity = cursor.getString(ityIndex)
                        }
                        if (cursor.isNull(hashIndex)) {
                            item.hash = null
                        } else {
                            item.hash = cursor.getString(hashIndex)
                        }
                        if (cursor.isNull(docIdIndex)) {
                            item.docId = null
                        } else {
                            item.docId = cursor.getString(docIdIndex)
                        }
                        if (cursor.isNull(levelIndex)) {
                            item.level = null
                        } else {
                            item.level = Integer.valueOf(cursor.getInt(levelIndex))
                        }
                        if (cursor.isNull(statusIndex)) {
                            item.status = null
                        } else {
                            item.status = Integer.valueOf(cursor.getInt(statusIndex))
                        }
                        // Rows are appended in cursor order.
                        res.add(item)
                    }
                    // The finally block still closes the cursor after this value is produced.
                    return res
                } finally {
                    // Closes the cursor on both normal and exceptional exit from this branch.
                    cursor.close()
                }
            }
        }
    }

    /**
     * Entry point when the task runs as a Callable. It returns the list from loadItems directly,
     * and any exception thrown while reading the cursor propagates to whoever invoked call, such
     * as an executor's Future.
     */
    override fun call(): ArrayList<ImageRecord> {
        when (mode) {
            0 -> return loadItems()
            else -> return loadItems()
        }
    }

    /**
     * The JVM invokes this when the task object is garbage-collected, not when call returns. The
     * query therefore stays usable for repeated calls for as long as the task is reachable.
     */
    fun finalize() {
        val mode = this.mode
        val query = this.query
        when (mode) {
            // Releases the query exactly once per finalization. Whatever else holds the same
            // SearchQuery should not use it after this task has been collected.
            0 -> query.release()
            else -> query.release()
        }
    }
}
