/*
 * Keeps the scanned guide labels for the escaneo section in LiveData, keyed by order number,
 * alongside a list of order ids still pending. initListaGuias loads them from the repository on
 * the IO dispatcher. The other mutators update the LiveData first and only then write the change
 * to the database on IO. They assign value directly, so they must be called on the main thread.
 */
package com.tallatro.estusolucionTransportplus.ui.logistica.escaneoGuia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallatro.estusolucionTransportplus.modelo_db.AppSectionEnum
import com.tallatro.estusolucionTransportplus.modelos.RotulosGuia
import com.tallatro.estusolucionTransportplus.repositories.GuiaDatabaseRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class EscaneoViewModel(
    internal val guiaDatabaseRepository: GuiaDatabaseRepository =
        GuiaDatabaseRepository()
) : ViewModel() {
    private val _listaGuias = MutableLiveData<HashMap<String, RotulosGuia>>()
    val listaGuias: LiveData<HashMap<String, RotulosGuia>> = _listaGuias

    private val _lstIncompletas = MutableLiveData<ArrayList<String>>()
    val lstIncompletas: LiveData<ArrayList<String>> = _lstIncompletas

    internal val appSection = AppSectionEnum.ESCANEO

    /**
     * Uses postValue because it runs on IO. If two rows share strPedido1, the map keeps the later
     * one, but the list gets both ids.
     */
    protected fun initListaGuias() {
        viewModelScope.launch(Dispatchers.IO) {
            val lst = guiaDatabaseRepository.getAll(appSection)
            val hmRotulos = HashMap<String, RotulosGuia>()
            val lstPedidosSinFinalizarTemp = ArrayList<String>()

            for (item in lst) {
                hmRotulos[item.strPedido1] = item
                lstPedidosSinFinalizarTemp.add(item.strPedido1)
            }
            _listaGuias.postValue(hmRotulos)
            _lstIncompletas.postValue(lstPedidosSinFinalizarTemp)
        }
    }

    fun deleteGuia(idGuia: String) {
        viewModelScope.launch {
            // An unknown id returns without touching the LiveData or the database.
            val rotulo = _listaGuias.value?.get(idGuia) ?: return@launch

            // Reuses the same map instance, then reassigns it so observers are notified.
            val hmRotulos = listaGuias.value!!
            hmRotulos.remove(idGuia)
            _listaGuias.value = hmRotulos

            // Changed in place with no reassignment, so lstIncompletas observers get no new
            // emission.
            _lstIncompletas.value?.remove(idGuia)

            withContext(Dispatchers.IO) {
                guiaDatabaseRepository.delete(rotulo, appSection)
            }
        }
    }

    fun limpiarGuias() {
        _listaGuias.value = HashMap<String, RotulosGuia>()
        _lstIncompletas.value = ArrayList<String>()
        viewModelScope.launch(Dispatchers.IO) {
            guiaDatabaseRepository.deleteAll(appSection)
        }
    }

    public fun setListaGuias(lst: HashMap<String, RotulosGuia>) {
        _listaGuias.value = lst
        viewModelScope.launch(Dispatchers.IO) {
            guiaDatabaseRepository.insertAll(_listaGuias.value!!.values.toTypedArray(), appSection)
        }
    }

    /**
     * Memory only; nothing is written to the repository.
     */
    public fun setListaIncompletas(lst: ArrayList<String>) {
        _lstIncompletas.value = lst
    }
}
