// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.shared.model

/** The state of one of the SDK's server calls: under way, answered (naming the form to show, if any), or failed. */
sealed class DataState {
    object Loading : DataState()

    data class Success(val formUuid: String?) : DataState()

    data class Error(val message: String) : DataState()
}
