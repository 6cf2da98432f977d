/*
 * Shows coverage card details in a bottom sheet, either for the main member or for a beneficiary,
 * depending on whether an id_rcu_beneficiaire argument is present. The view binding exists from
 * onCreateView to onDestroyView, and every view access goes through it. The add-to-wallet and
 * view-details clicks go to helper listeners. The activity-scoped HomeCompteViewModel reports
 * progress through actionState, which drives a view flipper, an error snackbar or the launch of an
 * external URL.
 */
package yf

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import app.click.ClickHandler
import app.compte2.ComptePageClickListener
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel
import binding.CouvertureBottomSheetBinding
import javax.inject.Inject

class CouvertureBottomSheetFragment : CompteBaseFragment() {

    private var binding: CouvertureBottomSheetBinding? = null

    val viewModel by activityViewModels<HomeCompteViewModel>()

    /**
     * Read lazily, so requireArguments is only called once the fragment is in use; a missing key
     * becomes an empty string, which selects the main member.
     */
    internal val beneficiaryId by lazy { requireArguments().getString("id_rcu_beneficiaire") ?: "" }


    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CouvertureBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When true, the wallet flipper and the bottom text are shown and the main-member header
        // is used; for a beneficiary both views are GONE.
        val isMainData = beneficiaryId.isEmpty()
        binding!!.headerTextView.setText(
            if (isMainData) R.string.couverture_carte else R.string.couverture_carte_his
        )
        binding!!.addWalletViewFlipper.visibility = if (isMainData) View.VISIBLE else View.GONE

        binding!!.couvertureBottomText.visibility = if (isMainData) View.VISIBLE else View.GONE
        binding!!.card2024.paintFlags =
            binding!!.card2024.paintFlags or ((Paint.UNDERLINE_TEXT_FLAG))
        binding!!.couvertureVisualise.paintFlags =
            binding!!.couvertureVisualise.paintFlags or ((Paint.UNDERLINE_TEXT_FLAG))


        //Set clicklistener to add to wallet
        val tag = getString(
            if (isMainData) {
                R.string.couverture_tracking_user_principal
            } else {
                R.string.couverture_tracking_beneficiaire
            }
        )

        // Both listeners get the same tracking tag, and that tag only changes between main member
        // and beneficiary.
        binding!!.addWalletButton.setOnClickListener(
            ComptePageClickListener(2, this, tag)
        )

        //Sets clicklistener to see details
        binding!!.couvertureVisualise.setOnClickListener(
            ClickHandler(2, this, tag)
        )

        // Flipper child 1 is shown while loading, and child 0 is shown again after an error or a
        // success.
        viewModel.actionState.observe(viewLifecycleOwner) { actionState ->
            when (actionState) {
                HomeCompteViewModel.ActionState.LoadingState -> {
                    binding!!.addWalletViewFlipper.displayedChild = 1
                }

                is HomeCompteViewModel.ActionState.ErrorState -> {
                    binding!!.addWalletViewFlipper.displayedChild = 0

                    Snackbar
                        .make(
                            requireView(),
                            actionState.message ?: getString(R.string.home_default_error),
                            Snackbar.LENGTH_LONG
                        )
                        .show()

                    // Resetting to IdleState consumes the event. The view model outlives this
                    // view, so an observer attached later would otherwise receive the same error
                    // again and show the snackbar a second time.
                    viewModel.actionState.value = HomeCompteViewModel.ActionState.IdleState
                }

                is HomeCompteViewModel.ActionState.SuccessState -> {
                    binding!!.addWalletViewFlipper.displayedChild = 0

                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = actionState.url.toUri()
                    }
                    startActivity(intent)

                    viewModel.actionState.value = HomeCompteViewModel.ActionState.IdleState
                }

                else -> {}
            }
        }

        analyticsWrapper.logScreenView(35)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
