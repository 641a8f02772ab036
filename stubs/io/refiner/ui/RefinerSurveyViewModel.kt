// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.ui

import androidx.lifecycle.ViewModel
import com.valsafen.android.internal.tx0.a0
import io.refiner.shared.LibKoin
import io.refiner.shared.LibKoinContext
import io.refiner.shared.model.DataState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the SDK's server calls, one flow each. There is no survey server here: a form
 * action is answered at once as done, and the other states change only when set.
 */
class RefinerSurveyViewModel : ViewModel() {
    @JvmField val _identifyUserStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _trackEventStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _trackScreenStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _pingStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _showFormStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _markFormAsShownStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _partialSubmitFormStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _submitFormStateFlow = MutableStateFlow<DataState>(DataState.Loading)
    @JvmField val _dismissFormStateFlow = MutableStateFlow<DataState>(DataState.Loading)

    val identifyUserStateFlow: StateFlow<DataState> get() = _identifyUserStateFlow
    val trackEventStateFlow: StateFlow<DataState> get() = _trackEventStateFlow
    val trackScreenStateFlow: StateFlow<DataState> get() = _trackScreenStateFlow
    val pingStateFlow: StateFlow<DataState> get() = _pingStateFlow
    val showFormStateFlow: StateFlow<DataState> get() = _showFormStateFlow

    fun getKoin(): LibKoin = LibKoinContext.koinApp

    fun markFormAsShown(formUuid: String) {
        _markFormAsShownStateFlow.value = DataState.Success(formUuid)
    }

    fun partialSubmitForm(formData: a0, extraData: a0, formUuid: String) {
        _partialSubmitFormStateFlow.value = DataState.Success(formUuid)
    }

    fun submitForm(formData: a0, extraData: a0, formUuid: String) {
        _submitFormStateFlow.value = DataState.Success(formUuid)
    }

    fun dismissForm(formUuid: String) {
        _dismissFormStateFlow.value = DataState.Success(formUuid)
    }
}
