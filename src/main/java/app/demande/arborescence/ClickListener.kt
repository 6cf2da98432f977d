/*
 * One View.OnClickListener class serves several screens. kind picks which handler runs, while
 * owner and payload carry the object to call and its argument, cast to the types that branch
 * expects. Every branch runs its handler between ClickTracer.onClickEnter and onClickExit, with
 * the exit in a finally block so it runs even when the handler throws. Kind 0 serves
 * ChoiceAdapter, and any kind outside 0 to 6 falls to the filter dialog branch.
 */
package app.demande.arborescence

import android.view.View
import app.documents.CareItem
import app.model.Address
import app.okhttp.ClickTracer
import app.professional.ProfessionalDetailFragment
import app.psv.filter.FilterDialogFragment
import app.ui.compte.Country
import app.ui.compte.CountryAdapter
import binding.BackButtonScreenBinding
import binding.DashboardBinding
import databinding.FilterDialogFragmentBinding
import binding.ReservationDetailsBinding
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienLocalisationFragment
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment
import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment
import com.fendedex.espaceclient.app.login.noteligible.LoginNotEligibleActivity

/**
 * The casts in each branch require owner and payload to have the types that kind expects.
 */
class ClickListener(val kind: Int, val owner: Any?, val payload: Any?): View.OnClickListener {
        override fun onClick(view: View?) {
            when (kind) {
                // ChoiceAdapter sets this up with the adapter as owner and the bound care item as
                // payload, so a tap reaches the adapter's onItemClick.
                0 -> {
                    val adapter = owner as ChoiceAdapter
                    val item = payload as CareItem
                    ClickTracer.onClickEnter(view)
                    try {
                        adapter.onItemClick(item)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                // Kinds 1, 2, 3 and 5 call a static handler on the owner's class, passing the
                // owner and the binding or reference held in payload.
                1 -> {
                    val fragment = owner as DemandeSnrPraticienLocalisationFragment
                    val binding = payload as BackButtonScreenBinding
                    ClickTracer.onClickEnter(view)
                    try {
                        DemandeSnrPraticienLocalisationFragment.onNextClick(fragment, binding)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                2 -> {
                    val fragment = owner as CompteCouvertureFragment
                    val binding = payload as DashboardBinding
                    ClickTracer.onClickEnter(view)
                    try {
                        CompteCouvertureFragment.onCouvertureClicked(fragment, binding)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                3 -> {
                    val fragment = owner as EditAddressFragment
                    val binding = payload as ReservationDetailsBinding
                    ClickTracer.onClickEnter(view)
                    try {
                        EditAddressFragment.onValidateClicked(fragment, binding)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                4 -> {
                    val adapter = owner as CountryAdapter
                    val country = payload as Country
                    ClickTracer.onClickEnter(view)
                    try {
                        // Passes the country's dial code, flag and region to the adapter's listener.
                        adapter.listener.onEvent(country.dialCode, country.flagRes, country.region)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                5 -> {
                    val activity = owner as LoginNotEligibleActivity
                    // The payload is a Kotlin Ref.ObjectRef, the box Kotlin uses for a captured
                    // mutable local, so the handler reads its current value.
                    val ref = payload as kotlin.jvm.internal.Ref.ObjectRef<String>
                    ClickTracer.onClickEnter(view)
                    try {
                        LoginNotEligibleActivity.onContinueClicked(activity, ref)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                6 -> {
                    val fragment = owner as ProfessionalDetailFragment
                    // The address may be null, and then the phone passed to dialPhone is null too.
                    val address = payload as Address?
                    ClickTracer.onClickEnter(view)
                    try {
                        fragment.dialPhone(address?.telephone)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                else -> {
                    // Every kind not matched above, negative ones included, is treated as the
                    // filter dialog's validate button.
                    val fragment = owner as FilterDialogFragment
                    val binding = payload as FilterDialogFragmentBinding
                    ClickTracer.onClickEnter(view)
                    try {
                        FilterDialogFragment.onValidateClicked(fragment, binding)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            }
        }
    }
