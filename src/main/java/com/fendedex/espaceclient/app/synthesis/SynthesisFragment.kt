/*
 * Shows a reimbursement synthesis for a chosen semester on a pie-chart screen with a draggable
 * bottom sheet, backed by a view model shared with the host activity. onCreateView inflates the
 * layout, looks up every required child by ID and packs them into a nullable binding that lives
 * until onDestroyView. onViewCreated sets the state to loading, asks the view model for semesters,
 * attaches the sheet behavior and callback, and observes UI state and errors. Adapter callbacks
 * (onIntReceived, onStringReceived) trigger new fetchSynthesis calls. A two-step tutorial, gated
 * by a shared-preferences flag, overlays frames and locks the sheet until the user clicks through
 * it.
 */
package com.fendedex.espaceclient.app.synthesis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import app.synthesis.BeneficiaryAdapter
import app.synthesis.IntCallback
import app.synthesis.SemesterAdapter
import app.synthesis.SpendingAdapter
import app.synthesis.StringCallback
import app.analytics.wrapper.AnalyticsWrapper
import binding.PieChartScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.home.tools.SynthesisViewModel
import com.fendedex.espaceclient.app.utils.view.pie.PieChartView
import errors.AppError
import errors.ErrorHandler
import app.ui.AmountFormatter
import kotlin.jvm.internal.FunctionAdapter
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import runnables.BehaviorPostRunnable
import app.synthesis2.UiSynthesis
import synthesis.BaseSynthesisFragment
import app.synthesis.ui.SynthesisSheetCallback
import app.synthesis.ui.SynthesisStateHandler
import java.time.format.TextStyle
import java.util.Locale

class SynthesisFragment : BaseSynthesisFragment(), IntCallback, StringCallback {

	// region Injection
	lateinit var analyticsWrapper: AnalyticsWrapper
	// endregion
	// region Fields
	var binding: PieChartScreenBinding? = null

	/**
	 * Scoped to the host activity, so this state and its LiveData outlive this fragment's view and
	 * are shared with other fragments of the same activity.
	 */
	private val viewModel: SynthesisViewModel by activityViewModels()
	val homeViewModel by activityViewModels<HomeViewModel>()
	/**
	 * Built on the first formatReimbursement call and reused afterwards.
	 */
	private val amountFormatter by lazy { AmountFormatter() }
	val beneficiarySelection = SpendingAdapter()
	/**
	 * showTutorial treats 1 as the first step and any other value as the second step; the step-one
	 * click listener is the only place in the class that raises it.
	 */
	private var tutorialStep = 1

	companion object {
		const val DEFAULT_STEP_STATE = 0

		/** Advances the tutorial one step, as the step-one click does. */
		fun advanceTutorial(fragment: SynthesisFragment) = fragment.run { tutorialStep++; showTutorial() }

		/** Ends the tutorial, as the step-two click does; the listener is cleared on [view] when there is one. */
		fun handleClick(fragment: SynthesisFragment, view: View?) = fragment.run {
			// Hides the same overlay views as the step-two listener in showTutorial and unlocks
			// the sheet again.
			binding!!.thirdFrame.isVisible = false
			binding!!.emptyLayout.isVisible = false
			setSheetInteractive(true)
			// Once false is stored, showTutorial's getBoolean check fails on every later call, so
			// the tutorial is not shown again; apply() writes to disk asynchronously.
			viewModel.sharedPreferences.edit().putBoolean("DISPLAY_SYNTHESIS_TUTORIAL", false).apply()
			view?.setOnClickListener(null)
		}
	}

	/**
	 * Formats the float with AmountFormatter, then passes the text as the format argument of the
	 * synthesis_remboursement string resource.
	 */
	fun formatReimbursement(reimbursement: Float): String {
		val formattedAmount = amountFormatter.formatFloat(reimbursement)
		return getString(R.string.synthesis_remboursement, formattedAmount)
	}

	/**
	 * Fills the header with the selected semester's month range and sets up the semester spinner.
	 * semesterSelectedPosition must be a valid index into state.semesters, otherwise the lookup
	 * below throws.
	 */
	fun bindPeriod(state: UiSynthesis) {
		// The adapter is created only on the first bind, so later state updates do not replace it
		// or reset its selection; later changes in state.semesters therefore do not reach the
		// spinner.
		if (binding!!.monthSpinner.adapter == null) {
			binding!!.monthSpinner.adapter =
				SemesterAdapter(requireContext(), this, state.semesterSelectedPosition, state.semesters)
		}
		val semester = state.semesters[state.semesterSelectedPosition].semester
		// Short French month names, first letter in title case
		val startMonth = semester.start.month.getDisplayName(TextStyle.SHORT, Locale.FRENCH)
			.replaceFirstChar { it.titlecaseChar() }
		// Example: a semester from January to June gives "janv." and "juin", title-cased to
		// "Janv." and "Juin", so the header reads "Janv. à Juin".
		val endMonth = semester.end.month.getDisplayName(TextStyle.SHORT, Locale.FRENCH)
			.replaceFirstChar { it.titlecaseChar() }
		binding!!.headerText.text = "$startMonth à $endMonth"
		// Tapping the header text opens the spinner's dropdown, as if the spinner itself had been
		// tapped.
		binding!!.headerText.setOnClickListener { binding!!.monthSpinner.performClick() }
	}

	/**
	 * Navigates one step up in the navigation graph; onViewCreated also wires the info icon's
	 * click to this method.
	 */
	override fun onViewDestroyed() {
		NavHostFragment.findNavController(this).navigateUp()
	}

	/**
	 * Fills a tutorial card: the first resource is parsed as HTML (flag 0 is the legacy mode), the
	 * second is shown as plain text with underlining set through its Paint.
	 */
	fun setCardText(firstTextView: TextView, firstStringId: Int, secondTextView: TextView, secondStringId: Int) {
		val paint = secondTextView.paint
		paint?.isUnderlineText = true
		val text = getString(firstStringId)
		firstTextView.text = HtmlCompat.fromHtml(text, 0)
		secondTextView.text = getString(secondStringId)
	}

	/**
	 * Locks or unlocks the sheet while the tutorial is on screen. BottomSheetBehavior.from throws
	 * IllegalArgumentException if chartLayout's layout params carry no BottomSheetBehavior.
	 */
	fun setSheetInteractive(isInteractive: Boolean) {
		binding!!.let {
			it.headerText.isClickable = isInteractive
			it.detailsLayout.isClickable = isInteractive
			BottomSheetBehavior.from(it.chartLayout).isDraggable = isInteractive
		}
	}

	/**
	 * Repeats the startup sequence from onViewCreated: loading state first, then a fresh semester
	 * fetch.
	 */
	override fun onSheetDismissed() {
		viewModel.apply {
			uiState.value = SynthesisViewModel.UiState.Loading
			fetchSemesters()
		}
	}

	/**
	 * Keeps the view model's current semesterIndex and only swaps the id passed with it.
	 */
	override fun onStringReceived(periodId: String) {
		viewModel.apply {
			fetchSynthesis(semesterIndex, periodId)
		}
	}

	/**
	 * A new semester index resets the beneficiary spinner to its first item before fetching; the
	 * adapter's items must not be empty, or items[0] throws.
	 */
	override fun onIntReceived(index: Int) {
		with(binding!!) {
			if (yearSpinner.adapter != null) {
				(yearSpinner.adapter as BeneficiaryAdapter).apply {
					selectedId = items[0].noPersonneGarantie
					// Redraws the spinner rows so the new selectedId shows at once.
					notifyDataSetChanged()
				}
			}
		}
		// Fetches with the new index and an empty id string in place of a beneficiary id.
		viewModel.fetchSynthesis(index, "")
	}

	/**
	 * Registered in onViewCreated as the observer of errorLiveData; it hands the error to
	 * ErrorHandler and then hides frameLayout.
	 */
	fun onError(error: AppError) {
		ErrorHandler.handle(error)
		binding!!.frameLayout.isVisible = false
	}

	/**
	 * Wraps a lambda as a LiveData Observer. Implementing FunctionAdapter makes equality and hash
	 * code follow the wrapped function, so LiveData treats two wrappers around one function as the
	 * same observer.
	 */
	private class ViewModelObserver<T>(
		private val function: (T) -> Unit
	) : Observer<T>, FunctionAdapter {
		override fun onChanged(value: T) {
			this.function(value)
		}

		override fun equals(other: Any?): Boolean {
			// Equal only to another Observer that is also a FunctionAdapter and returns the same
			// function delegate; anything else, null included, gives false.
			if (other is Observer<*> && other is FunctionAdapter) {
				return this.function == other.getFunctionDelegate()
			}
			return false
		}

		override fun hashCode(): Int {
			return this.function.hashCode()
		}

		override fun getFunctionDelegate(): Function<*> {
			return this.function
		}
	}

	/**
	 * Runs only while DISPLAY_SYNTHESIS_TUTORIAL is true; the default is true, so a fresh install
	 * shows it. Each call fills both cards, locks the sheet, then sets up the overlay for the
	 * current tutorialStep.
	 */
	fun showTutorial() {
		viewModel.sharedPreferences.apply {
			if (getBoolean("DISPLAY_SYNTHESIS_TUTORIAL", true)) {
				binding!!.apply {
					setCardText(
						subtitleText,
						R.string.synthesis_tutorial_one,
						titleText,
						R.string.synthesis_tutorial_next_one
					)
					setCardText(
						labelText,
						R.string.synthesis_tutorial_two,
						amountText,
						R.string.synthesis_tutorial_next_two
					)
				}
				setSheetInteractive(false)
				binding!!.summaryLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
				// The overlay height is read at call time: content height plus the pieBottomMargin
				// dimension. For example, 600 px plus a 40 px margin gives 640 px. Before layout
				// the height is 0, so only the margin is used.
				val frameHeight = binding!!.contentLayout.height + resources.getDimensionPixelSize(
					R.dimen.pieBottomMargin
				)
				val listener: View.OnClickListener
				if (tutorialStep == 1) {
					binding!!.secondFrame.layoutParams.height = frameHeight
					binding!!.firstFrame.isVisible = true
					binding!!.bottomLayout.isVisible = true
					// The step-one click hides the step-one overlays and raises tutorialStep
					// before calling showTutorial again. The flag is still true at that point, so
					// the second call takes the else branch, and the click is then logged.
					listener = View.OnClickListener {
						binding!!.secondFrame.isVisible = false
						binding!!.firstFrame.isVisible = false
						binding!!.bottomLayout.isVisible = false
						tutorialStep++
						showTutorial()
						analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_SYNTHESE_TUTORIAL)
					}
					binding!!.contentLayout.setOnClickListener(listener)
				} else {
					binding!!.summaryLayout.setBackgroundResource(R.drawable.bg_bottom_sheet_arrow_down)
					binding!!.thirdFrame.layoutParams.height = frameHeight
					binding!!.emptyLayout.isVisible = true
					// The step-two click removes the overlay, unlocks the sheet and stores false
					// for the flag; it clears the listener only on the view that was clicked.
					listener = View.OnClickListener { clickedView ->
						binding!!.thirdFrame.isVisible = false
						binding!!.emptyLayout.isVisible = false
						setSheetInteractive(true)
						viewModel.sharedPreferences.edit().putBoolean("DISPLAY_SYNTHESIS_TUTORIAL", false).apply()
						clickedView.setOnClickListener(null)
					}
					binding!!.contentLayout.setOnClickListener(listener)
				}
				// chartLayout shares the same listener as contentLayout, so a click on either one
				// advances the tutorial.
				binding!!.chartLayout.setOnClickListener(listener)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The view returned by super is discarded; this fragment inflates and returns its own
		// layout.
		super.onCreateView(inflater, container, savedInstanceState)
		analyticsWrapper.logScreenView(101)

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		val rootView = layoutInflater.inflate(R.layout.home_tools_synthesis_fragment, container, false)

		// Each required child is looked up by ID. If one is absent, a NullPointerException naming
		// the resource is thrown here, so a layout mismatch fails during inflation and not at
		// first use.
		val cardOneNext = ViewBindings.findChildViewById(rootView, R.id.cardOneNext) as TextView?
		if (cardOneNext == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardOneNext))
			throw NullPointerException(message)
		}

		val cardOneText = ViewBindings.findChildViewById(rootView, R.id.cardOneText) as TextView?
		if (cardOneText == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardOneText))
			throw NullPointerException(message)
		}

		val cardTwoNext = ViewBindings.findChildViewById(rootView, R.id.cardTwoNext) as TextView?
		if (cardTwoNext == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardTwoNext))
			throw NullPointerException(message)
		}

		val cardTwoText = ViewBindings.findChildViewById(rootView, R.id.cardTwoText) as TextView?
		if (cardTwoText == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardTwoText))
			throw NullPointerException(message)
		}

		val emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText) as TextView?
		if (emptyText == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.emptyText))
			throw NullPointerException(message)
		}

		val layoutBottomSheet = ViewBindings.findChildViewById(rootView, R.id.layoutBottomSheet) as LinearLayout?
		if (layoutBottomSheet == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.layoutBottomSheet))
			throw NullPointerException(message)
		}

		val progressBarOne: View? = ViewBindings.findChildViewById(rootView, R.id.progressBarOne)
		if (progressBarOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressBarOne))
			throw NullPointerException(message)
		}

		val progressBarTwo: View? = ViewBindings.findChildViewById(rootView, R.id.progressBarTwo)
		if (progressBarTwo == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressBarTwo))
			throw NullPointerException(message)
		}

		val progressTwoBarOne: View? = ViewBindings.findChildViewById(rootView, R.id.progressTwoBarOne)
		if (progressTwoBarOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressTwoBarOne))
			throw NullPointerException(message)
		}

		val progressTwoBarTwo: View? = ViewBindings.findChildViewById(rootView, R.id.progressTwoBarTwo)
		if (progressTwoBarTwo == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressTwoBarTwo))
			throw NullPointerException(message)
		}

		val synthesEmptyGroup = ViewBindings.findChildViewById(rootView, R.id.synthesEmptyGroup) as Group?
		if (synthesEmptyGroup == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesEmptyGroup))
			throw NullPointerException(message)
		}

		val synthesisBeneficiary = ViewBindings.findChildViewById(rootView, R.id.synthesisBeneficiary) as LinearLayout?
		if (synthesisBeneficiary == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiary))
			throw NullPointerException(message)
		}

		val synthesisBeneficiaryDropdown = ViewBindings.findChildViewById(rootView, R.id.synthesisBeneficiaryDropdown) as ImageView?
		if (synthesisBeneficiaryDropdown == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryDropdown))
			throw NullPointerException(message)
		}

		val synthesisBeneficiaryLine = ViewBindings.findChildViewById(rootView, R.id.synthesisBeneficiaryLine) as ImageView?
		if (synthesisBeneficiaryLine == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryLine))
			throw NullPointerException(message)
		}

		// Same check as the others, written with the elvis operator.
		val synthesisBeneficiaryPeople: TextView = ViewBindings.findChildViewById(rootView, R.id.synthesisBeneficiaryPeople) as TextView?
			?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryPeople)))

		val synthesisBeneficiaryPrice = ViewBindings.findChildViewById(rootView, R.id.synthesisBeneficiaryPrice) as TextView?
		if (synthesisBeneficiaryPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryPrice))
			throw NullPointerException(message)
		}

		val synthesisBeneficiarySpinner = ViewBindings.findChildViewById(rootView, R.id.synthesisBeneficiarySpinner) as Spinner?
		if (synthesisBeneficiarySpinner == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiarySpinner))
			throw NullPointerException(message)
		}

		val synthesisBottomSheet = ViewBindings.findChildViewById(rootView, R.id.synthesisBottomSheet) as ConstraintLayout?
		if (synthesisBottomSheet == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBottomSheet))
			throw NullPointerException(message)
		}

		val synthesisBtEmpty = ViewBindings.findChildViewById(rootView, R.id.synthesisBtEmpty) as Button?
		if (synthesisBtEmpty == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBtEmpty))
			throw NullPointerException(message)
		}

		val synthesisClose = ViewBindings.findChildViewById(rootView, R.id.synthesisClose) as ImageView?
		if (synthesisClose == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisClose))
			throw NullPointerException(message)
		}

		val synthesisConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.synthesisConstraintLayout) as ConstraintLayout?
		if (synthesisConstraintLayout == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisConstraintLayout))
			throw NullPointerException(message)
		}

		val synthesisDate = ViewBindings.findChildViewById(rootView, R.id.synthesisDate) as TextView?
		if (synthesisDate == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisDate))
			throw NullPointerException(message)
		}

		val synthesisDateDropdown = ViewBindings.findChildViewById(rootView, R.id.synthesisDateDropdown) as ImageView?
		if (synthesisDateDropdown == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisDateDropdown))
			throw NullPointerException(message)
		}

		val synthesisDateSpinner = ViewBindings.findChildViewById(rootView, R.id.synthesisDateSpinner) as Spinner?
		if (synthesisDateSpinner == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisDateSpinner))
			throw NullPointerException(message)
		}

		val synthesisInsurance = ViewBindings.findChildViewById(rootView, R.id.synthesisInsurance) as LinearLayout?
		if (synthesisInsurance == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisInsurance))
			throw NullPointerException(message)
		}

		val synthesisInsurancePrice = ViewBindings.findChildViewById(rootView, R.id.synthesisInsurancePrice) as TextView?
		if (synthesisInsurancePrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisInsurancePrice))
			throw NullPointerException(message)
		}

		// The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException;
		// root is passed to the binding twice.
		val root = rootView as CoordinatorLayout
		val synthesisLoader = ViewBindings.findChildViewById(rootView, R.id.synthesisLoader) as FrameLayout?
		if (synthesisLoader == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisLoader))
			throw NullPointerException(message)
		}

		val synthesisMalakoff = ViewBindings.findChildViewById(rootView, R.id.synthesisMalakoff) as LinearLayout?
		if (synthesisMalakoff == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisMalakoff))
			throw NullPointerException(message)
		}

		val synthesisMalakoffPrice = ViewBindings.findChildViewById(rootView, R.id.synthesisMalakoffPrice) as TextView?
		if (synthesisMalakoffPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisMalakoffPrice))
			throw NullPointerException(message)
		}

		val synthesisOtherMutual = ViewBindings.findChildViewById(rootView, R.id.synthesisOtherMutual) as LinearLayout?
		if (synthesisOtherMutual == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisOtherMutual))
			throw NullPointerException(message)
		}

		val synthesisOtherMutualPrice = ViewBindings.findChildViewById(rootView, R.id.synthesisOtherMutualPrice) as TextView?
		if (synthesisOtherMutualPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisOtherMutualPrice))
			throw NullPointerException(message)
		}

		val synthesisPieChart = ViewBindings.findChildViewById(rootView, R.id.synthesisPieChart) as PieChartView?
		if (synthesisPieChart == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisPieChart))
			throw NullPointerException(message)
		}

		val synthesisPieChartContainer = ViewBindings.findChildViewById(rootView, R.id.synthesisPieChartContainer) as ConstraintLayout?
		if (synthesisPieChartContainer == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisPieChartContainer))
			throw NullPointerException(message)
		}

		val synthesisPrice = ViewBindings.findChildViewById(rootView, R.id.synthesisPrice) as TextView?
		if (synthesisPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisPrice))
			throw NullPointerException(message)
		}

		val synthesisRecyclerView = ViewBindings.findChildViewById(rootView, R.id.synthesisRecyclerView) as RecyclerView?
		if (synthesisRecyclerView == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisRecyclerView))
			throw NullPointerException(message)
		}

		val synthesisShadow2StepOne = ViewBindings.findChildViewById(rootView, R.id.synthesisShadow2StepOne) as FrameLayout?
		if (synthesisShadow2StepOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisShadow2StepOne))
			throw NullPointerException(message)
		}

		val synthesisShadowStepOne = ViewBindings.findChildViewById(rootView, R.id.synthesisShadowStepOne) as FrameLayout?
		if (synthesisShadowStepOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisShadowStepOne))
			throw NullPointerException(message)
		}

		val synthesisShadowStepTwo = ViewBindings.findChildViewById(rootView, R.id.synthesisShadowStepTwo) as FrameLayout?
		if (synthesisShadowStepTwo == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisShadowStepTwo))
			throw NullPointerException(message)
		}

		val synthesisTitle = ViewBindings.findChildViewById(rootView, R.id.synthesisTitle) as TextView?
		if (synthesisTitle == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisTitle))
			throw NullPointerException(message)
		}

		val synthesisTutorialCardStepOne = ViewBindings.findChildViewById(rootView, R.id.synthesisTutorialCardStepOne) as ConstraintLayout?
		if (synthesisTutorialCardStepOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisTutorialCardStepOne))
			throw NullPointerException(message)
		}

		// This last lookup inverts the pattern: the binding is built only when the view is found,
		// and a missing view falls through to the throw below.
		val synthesisTutorialCardStepTwo = ViewBindings.findChildViewById(rootView, R.id.synthesisTutorialCardStepTwo) as ConstraintLayout?

		if (synthesisTutorialCardStepTwo != null) {
			// Arguments are positional, so their order must match PieChartScreenBinding's
			// constructor exactly; a swapped pair of views of the same type would still compile.
			binding = PieChartScreenBinding(
				root,
				cardOneNext,
				cardOneText,
				cardTwoNext,
				cardTwoText,
				layoutBottomSheet,
				synthesEmptyGroup,
				synthesisBeneficiary,
				synthesisBeneficiaryDropdown,
				synthesisBeneficiaryLine,
				synthesisBeneficiaryPeople,
				synthesisBeneficiaryPrice,
				synthesisBeneficiarySpinner,
				synthesisBottomSheet,
				synthesisBtEmpty,
				synthesisClose,
				synthesisConstraintLayout,
				synthesisDate,
				synthesisDateSpinner,
				synthesisInsurance,
				synthesisInsurancePrice,
				root,
				synthesisLoader,
				synthesisMalakoff,
				synthesisMalakoffPrice,
				synthesisOtherMutual,
				synthesisOtherMutualPrice,
				synthesisPieChart,
				synthesisPieChartContainer,
				synthesisPrice,
				synthesisRecyclerView,
				synthesisShadow2StepOne,
				synthesisShadowStepOne,
				synthesisShadowStepTwo,
				synthesisTitle,
				synthesisTutorialCardStepOne,
				synthesisTutorialCardStepTwo
			)
			return root
		}
		val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisTutorialCardStepTwo))
		throw NullPointerException(message)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The info icon navigates up through onViewDestroyed.
		binding!!.infoIcon.setOnClickListener { onViewDestroyed() }
		viewModel.apply {
			// Loading is set before the fetch, so observers see the loading state before any
			// semester result.
			uiState.value = SynthesisViewModel.UiState.Loading
			fetchSemesters()
		}
		val behavior = BottomSheetBehavior.from(binding!!.chartLayout)
		binding!!.chartLayout.run {
			// Posting defers the runnable until after chartLayout has been laid out; it receives a
			// fixed value, this fragment and the sheet behavior.
			post(BehaviorPostRunnable(17, this@SynthesisFragment, behavior))
		}
		// Sheet events go to SynthesisSheetCallback, which is given this fragment;
		// onSheetDismissed is the fragment's hook for them.
		behavior.addBottomSheetCallback(SynthesisSheetCallback(this@SynthesisFragment))
		// Using viewLifecycleOwner removes both observers when the view is destroyed, matching the
		// point where binding is cleared.
		viewModel.uiState.observe(viewLifecycleOwner, ViewModelObserver(SynthesisStateHandler(this@SynthesisFragment)))
		viewModel.errorLiveData.observe(viewLifecycleOwner, ::onError)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding releases the old views; any binding!! access after this point
		// throws until onCreateView runs again.
		binding = null
	}
}
