/*
 * Checks that scanned guides outlive their view model. One instance saves two guides, and a second
 * loads them back, deletes one and clears the rest. Each step compares the database with
 * listaGuias and lstIncompletas.
 */
package com.tallatro.estusolucionTransportplus.ui.logistica.escaneoGuia

import com.tallatro.estusolucionTransportplus.esperar
import com.tallatro.estusolucionTransportplus.modelo_db.AppSectionEnum
import com.tallatro.estusolucionTransportplus.modelos.RotulosGuia
import com.tallatro.estusolucionTransportplus.repositories.GuiaDatabaseRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EscaneoViewModelTest {

    /**
     * A getter, so every read builds a new repository and queries the database afresh.
     */
    private val guardadas get() = GuiaDatabaseRepository().getAll(AppSectionEnum.ESCANEO).map { it.strPedido1 }.toSet()

    @Test
    fun lasGuiasEscaneadasSeGuardanCarganYBorran() {
        // Waits until the load started at construction has set listaGuias.
        val primero = EscaneoGuiaViewModel()
        esperar { primero.listaGuias.value != null }
        // A quote in an id reaches SQL as a parameter, not as text of the statement.
        primero.setListaGuias(hashMapOf("P-1" to RotulosGuia("P-1"), "O'Neil-2" to RotulosGuia("O'Neil-2")))
        esperar { guardadas.size == 2 }

        // A new instance sees only what the first one wrote to the database.
        val segundo = EscaneoGuiaViewModel()
        esperar { segundo.listaGuias.value != null }
        assertEquals(setOf("P-1", "O'Neil-2"), segundo.listaGuias.value!!.keys)
        assertEquals(setOf("P-1", "O'Neil-2"), segundo.lstIncompletas.value!!.toSet())

        // An unknown id must leave both the database and the lists unchanged.
        segundo.deleteGuia("desconocida")
        segundo.deleteGuia("O'Neil-2")
        esperar { guardadas == setOf("P-1") }
        assertEquals(setOf("P-1"), segundo.listaGuias.value!!.keys)
        assertEquals(listOf("P-1"), segundo.lstIncompletas.value)

        segundo.limpiarGuias()
        esperar { guardadas.isEmpty() }
        assertEquals(0, segundo.listaGuias.value!!.size + segundo.lstIncompletas.value!!.size)
    }
}
