/*
 * Keeps MediaStore rows in an insertion-ordered map keyed by id. Each row's DATA column names a
 * file under the cache directory that holds its bytes. insert assigns the id and file path,
 * openFile hands that file to whoever writes or reads it, update merges columns, and query returns
 * one row or all of them.
 */
package com.evbevio.xingliu

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The phone's gallery (the MediaStore provider) for tests: Robolectric has none, so images the app saves to the
 * gallery or picks from it go through this one, each kept as a file. install() in a test, then add() puts an
 * image there as the camera would, and saved() lists what the app wrote.
 */
class TestGallery : ContentProvider() {
    private val rows = LinkedHashMap<Long, ContentValues>()
    private val dir by lazy { File(context!!.cacheDir, "gallery").apply { mkdirs() } }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids follow the row count, so the first insert gets id 1 and the third gets id 3.
        val id = rows.size + 1L
        val row = ContentValues(values ?: ContentValues())
        row.put(MediaStore.MediaColumns._ID, id)
        // The file name puts the id before the display name: id 2 named cat.png gives 2-cat.png,
        // and a missing name gives 2-image.
        row.put(MediaStore.MediaColumns.DATA, File(dir, "$id-${row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "image"}").path)
        rows[id] = row
        return ContentUris.withAppendedId(uri, id)
    }

    /**
     * A mode string such as w or r becomes flags for opening the file named by the row's DATA
     * column.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        values?.let { row.putAll(it) }
        return 1
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // A null projection returns only the id and file path columns.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        // A uri with no numeric last segment, such as the collection uri, makes parseId throw;
        // that gives -1, which selects every row.
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        for ((rowId, row) in rows) {
            // Values are read by column name, so a column the row never got comes back as null.
            if (id == -1L || id == rowId) cursor.addRow(columns.map { row.get(it) })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0

    override fun getType(uri: Uri): String? = rows[ContentUris.parseId(uri)]?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    /**
     * A uri with no matching row fails with an error that names the uri.
     */
    private fun file(uri: Uri) = File(rows[ContentUris.parseId(uri)]?.getAsString(MediaStore.MediaColumns.DATA) ?: error("no image $uri"))

    /** Puts an image in the gallery as the camera would; returns its content uri. */
    fun add(name: String, bytes: ByteArray): Uri {
        val uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })
        // The row is inserted first so that its DATA path exists before the bytes are written.
        file(uri).writeBytes(bytes)
        return uri
    }

    /** The images in the gallery: their columns and bytes. */
    fun saved(): List<Pair<ContentValues, ByteArray>> = rows.values.map { it to File(it.getAsString(MediaStore.MediaColumns.DATA)).readBytes() }

    companion object {
        /**
         * Registers this provider under the MediaStore authority, so the app's content resolver
         * calls reach it.
         */
        fun install(): TestGallery = Robolectric.setupContentProvider(TestGallery::class.java, MediaStore.AUTHORITY)
    }
}
