/*
 * Wraps a view model and an attachment as a no-argument function that starts onPjClicked in
 * viewModelScope, so the download follows the view model's lifetime.
 */
package app.seltevo

import androidx.lifecycle.viewModelScope
import app.documents.Attachment
import com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel
import kotlinx.coroutines.launch

class OnPjClickedAction(
    private val viewModel: SelteVoViewModel,
    private val attachment: Attachment
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.onPjClicked(attachment)
        }
    }
}
