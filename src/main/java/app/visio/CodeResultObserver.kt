package app.visio

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment

/**
 * Follows the calls of the SMS code step: a refused call shows the error, and an accepted code
 * leads to the last step, as a first validation.
 */
internal class CodeResultObserver(private val fragment: VisioEnterCodeFragment) : Observer<Result<Unit>?> {
    override fun onChanged(value: Result<Unit>?) {
        if (value == null) return
        fragment.stopLoading()
        when {
            value.isFailure -> fragment.showError()
            // Without a code this was the number being sent: the SMS is on its way.
            fragment.viewModel.code != null -> NavHostFragment.findNavController(fragment).navigate(
                R.id.visio_finish_action, Bundle().apply { putBoolean("isFirstPhoneValidate", true) }, null
            )
        }
    }
}
