/*
 * Stores scanned guide order numbers in one SQLite table keyed by section and order number, so
 * each section keeps its own set with no duplicates. Every query filters by the section's enum
 * name. Values always go in as bound arguments or ContentValues, so a quote in an id is matched
 * literally.
 */
package com.tallatro.estusolucionTransportplus.repositories

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.tallatro.estusolucionTransportplus.App
import com.tallatro.estusolucionTransportplus.modelo_db.AppSectionEnum
import com.tallatro.estusolucionTransportplus.modelos.RotulosGuia

/** Scanned guides kept in the app's SQLite database, one list per app section. */
class GuiaDatabaseRepository {

    /**
     * App.context is lateinit, so a repository built before App.onCreate throws
     * UninitializedPropertyAccessException.
     */
    private val helper = GuiaDbHelper(App.context)

    fun getAll(section: AppSectionEnum): List<RotulosGuia> {
        val lst = ArrayList<RotulosGuia>()
        // There is no ORDER BY, so the list comes in whatever order SQLite returns.
        helper.readableDatabase.query(
            TABLA, arrayOf(COL_PEDIDO), "$COL_SECCION = ?", arrayOf(section.name), null, null, null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                lst.add(RotulosGuia(cursor.getString(0)))
            }
        }
        return lst
    }

    fun insertAll(rotulos: Array<RotulosGuia>, section: AppSectionEnum) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            for (rotulo in rotulos) {
                val values = ContentValues()
                values.put(COL_SECCION, section.name)
                values.put(COL_PEDIDO, rotulo.strPedido1)
                // A pair already stored is replaced rather than rejected, so inserting the same
                // guide twice keeps one row; the transaction makes the batch all or nothing.
                db.insertWithOnConflict(TABLA, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun delete(rotulo: RotulosGuia, section: AppSectionEnum) {
        // Deleting a guide that is not stored affects no rows and raises nothing.
        helper.writableDatabase.delete(
            TABLA, "$COL_SECCION = ? AND $COL_PEDIDO = ?", arrayOf(section.name, rotulo.strPedido1)
        )
    }

    fun deleteAll(section: AppSectionEnum) {
        helper.writableDatabase.delete(TABLA, "$COL_SECCION = ?", arrayOf(section.name))
    }

    private class GuiaDbHelper(context: Context) : SQLiteOpenHelper(context, "transportplus.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // Runs only when the database file is first created; this composite key is what lets
            // CONFLICT_REPLACE in insertAll collapse duplicates.
            db.execSQL(
                "CREATE TABLE $TABLA ($COL_SECCION TEXT NOT NULL, $COL_PEDIDO TEXT NOT NULL, " +
                    "PRIMARY KEY ($COL_SECCION, $COL_PEDIDO))"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private companion object {
        const val TABLA = "rotulos_guia"
        const val COL_SECCION = "seccion"
        const val COL_PEDIDO = "str_pedido1"
    }
}
