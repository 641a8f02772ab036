/*
 * Renders a Compose AlertDialog that lists user terms, each with a checkbox, hosted in a classic
 * View through AbstractComposeView. The owner sets userTermDialogState to show the dialog, and a
 * null state draws nothing. The owner also supplies onContinueClick, which receives the checked
 * term ids, and the dismiss callback used for outside taps and back presses. The continue button
 * is enabled only while the state's buttonState is REGULAR and every mandatory term is checked.
 */
package com.dravono.apps.feature.community.event.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import com.dravono.apps.android.R
import com.valsafen.android.internal.s90.o

/**
 * The event's user terms dialog: each term with a box to accept it; continuing sends the accepted
 * ids, and it can be left only once every mandatory term is accepted.
 */
class UserTermsComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val appColoring = mutableStateOf<com.valsafen.android.internal.b50.a?>(null)
    val userTermDialogState = mutableStateOf<com.valsafen.android.internal.s90.p?>(null)
    var onContinueClick: (List<String>) -> Unit = {}
    var onUserTermDialogDismissOnClickedOutSideOrOnBackPressed: () -> Unit = {}

    @Composable
    override fun Content() {
        val dialog = userTermDialogState.value ?: return
        // The accepted ids are remembered per terms object: a new dialog.terms value starts with
        // nothing checked, while recompositions with the same terms keep the checks.
        val accepted = remember(dialog.terms) { mutableStateListOf<String>() }
        // This is recomputed on every recomposition. With no mandatory terms, all over an empty
        // list is true, so only buttonState decides; for example, REGULAR with two optional terms
        // lets the user continue with none checked.
        val canContinue = dialog.buttonState == o.REGULAR && dialog.terms.terms.filter { it.mandatory }.all { it.id in accepted }
        AlertDialog(
            onDismissRequest = onUserTermDialogDismissOnClickedOutSideOrOnBackPressed,
            title = { Text(stringResource(R.string.event_user_terms_title)) },
            text = {
                Column {
                    dialog.terms.terms.forEach { term ->
                        Row {
                            Checkbox(checked = term.id in accepted, onCheckedChange = { if (it) accepted += term.id else accepted -= term.id })
                            Text(term.text)
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { onContinueClick(accepted.toList()) }, enabled = canContinue) {
                    Text(stringResource(R.string.event_user_terms_continue))
                }
            },
        )
    }
}
