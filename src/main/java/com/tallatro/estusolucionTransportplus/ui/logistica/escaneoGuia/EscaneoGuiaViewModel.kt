package com.tallatro.estusolucionTransportplus.ui.logistica.escaneoGuia

/** The scan screen's view model: loads the guides saved before as soon as it is created. */
class EscaneoGuiaViewModel : EscaneoViewModel() {
    init {
        initListaGuias()
    }
}
