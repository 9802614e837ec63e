package com.tallatro.estusolucionTransportplus.modelo_db

/** Part of the app that owns rows in the local database. */
enum class AppSectionEnum {
    ESCANEO
}
