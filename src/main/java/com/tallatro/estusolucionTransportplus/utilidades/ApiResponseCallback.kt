/*
 * Receives the outcome of a Repository call: a parsed value or an error text.
 */
package com.tallatro.estusolucionTransportplus.utilidades

interface ApiResponseCallback<T> {
    fun onSuccess(data: T?)
    fun onError(errorMessage: String)
}
