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
import runnables.BehaviorPostRunnable
import states.SemestersState
import synthesis.BaseSynthesisFragment
import app.synthesis.ui.SynthesisSheetCallback
import app.synthesis.ui.SynthesisStateHandler
import java.time.format.TextStyle
import java.util.Locale

/**
 * Synthesis screen showing a semester's reimbursements as a pie chart in a bottom sheet. It
 * receives the chosen semester index through IntCallback and the chosen period id through
 * StringCallback.
 */
class SynthesisFragment : BaseSynthesisFragment(), IntCallback, StringCallback {

	// region Injection
	lateinit var analyticsWrapper: AnalyticsWrapper
	// endregion
	// region Fields
	var binding: PieChartScreenBinding? = null

	private val viewModel: SynthesisViewModel by activityViewModels()
	private val homeViewModel by activityViewModels<HomeViewModel>()
	private val amountFormatter by lazy { AmountFormatter() }
	val beneficiarySelection = SpendingAdapter()
	/**
	 * Starts at 1. The step-one click raises it to 2, and it never goes back down, so later
	 * showTutorial calls go straight to step two.
	 */
	private var tutorialStep = 1

	companion object {
		const val DEFAULT_STEP_STATE = 0
	}

	fun formatReimbursement(reimbursement: Float): String {
		val formattedAmount = amountFormatter.formatFloat(reimbursement)
		return getString(R.string.synthesis_remboursement, formattedAmount)
	}

	fun displaySemester(state: SemestersState) {
		// The semester adapter is created once. Later calls keep the first adapter and its initial
		// selection, and only refresh the label below.
		if (binding!!.synthesisDateSpinner.adapter == null) {
			binding!!.synthesisDateSpinner.adapter =
				SemesterAdapter(requireContext(), this, state.selectedIndex, state.semesters)
		}
		// selectedIndex must be within semesters, or this throws IndexOutOfBoundsException.
		val semester = state.semesters[state.selectedIndex].semester
		// Short French month names, first letter in title case
		val startMonth = semester.start.month.getDisplayName(TextStyle.SHORT, Locale.FRENCH)
			.replaceFirstChar { it.titlecaseChar() }
		val endMonth = semester.end.month.getDisplayName(TextStyle.SHORT, Locale.FRENCH)
			.replaceFirstChar { it.titlecaseChar() }
		// Example: a semester from January to June gives "Janv. à Juin".
		binding!!.synthesisDate.text = "$startMonth à $endMonth"
		// Replaces any earlier listener, so repeated calls leave one click target that opens the
		// hidden spinner.
		binding!!.synthesisDate.setOnClickListener { binding!!.synthesisDateSpinner.performClick() }
	}

	override fun onViewDestroyed() {
		NavHostFragment.findNavController(this).r()
	}

	fun setCardText(firstTextView: TextView, firstStringId: Int, secondTextView: TextView, secondStringId: Int) {
		val paint = secondTextView.paint
		// Underlines the second text through its paint flag rather than through span markup in the
		// string.
		paint?.isUnderlineText = true
		val text = getString(firstStringId)
		firstTextView.text = a4.b_2.a(text, 0)
		secondTextView.text = getString(secondStringId)
	}

	fun setSheetInteractive(isInteractive: Boolean) {
		binding!!.let {
			it.synthesisDate.isClickable = isInteractive
			it.synthesisBeneficiary.isClickable = isInteractive
			// Also locks the date and beneficiary headers, so the sheet cannot be driven while the
			// tutorial covers it.
			BottomSheetBehavior.from(it.synthesisBottomSheet).K = isInteractive
		}
	}

	override fun onSheetDismissed() {
		viewModel.apply {
			// Loading is pushed before the fetch, so the observer shows the loader before any
			// result arrives.
			uiState.j(SynthesisViewModel.UiState.Loading)
			fetchSemesters()
		}
	}

	override fun onStringReceived(periodId: String) {
		viewModel.apply {
			// Keeps the view model's current semester index and changes only the period.
			fetchSynthesis(semesterIndex, periodId)
		}
	}

	override fun onIntReceived(index: Int) {
		with(binding!!) {
			// The beneficiary selection goes back to the first item whenever the semester changes.
			// An adapter with no items would throw at items[0].
			if (synthesisBeneficiarySpinner.adapter != null) {
				(synthesisBeneficiarySpinner.adapter as BeneficiaryAdapter).apply {
					selectedId = items[0].noPersonneGarantie
					notifyDataSetChanged()
				}
			}
		}
		// The period id is passed empty here, unlike onStringReceived, which passes the chosen
		// one.
		viewModel.fetchSynthesis(index, "")
	}

	override fun onError(error: AppError) {
		ErrorHandler.handle(error)
		// Hides the loader after the error is handled, so the screen is not left blocked behind
		// it.
		binding!!.synthesisLoader.isVisible = false
	}

	/**
	 * Wraps a plain function as an Observer. Equality and hash follow the wrapped function, so two
	 * wrappers around the same function count as one observer wherever observers are matched by
	 * equality.
	 */
	private class ViewModelObserver<T>(
		private val function: (T) -> Unit
	) : Observer<T>, FunctionAdapter {
		override fun onChanged(value: T) {
			this.function(value)
		}

		override fun equals(other: Any?): Boolean {
			// Accepts only other function-backed observers. Any other Observer is never equal,
			// even one wrapping the same logic.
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
	 * Two-step overlay, shown only while DISPLAY_SYNTHESIS_TUTORIAL is true (default true). The
	 * flag is written false only by the step-two click.
	 */
	fun showTutorial() {
		viewModel.sharedPreferences.apply {
			if (getBoolean("DISPLAY_SYNTHESIS_TUTORIAL", true)) {
				binding!!.apply {
					setCardText(
						cardOneText,
						R.string.synthesis_tutorial_one,
						cardOneNext,
						R.string.synthesis_tutorial_next_one
					)
					setCardText(
						cardTwoText,
						R.string.synthesis_tutorial_two,
						cardTwoNext,
						R.string.synthesis_tutorial_next_two
					)
				}
				// Interaction stays disabled through both steps and is restored only in the
				// step-two listener.
				setSheetInteractive(false)
				binding!!.layoutBottomSheet.setBackgroundColor(q3.a_2.d_2.a(requireContext(), R.color.white))
				// The shadow covers the coordinator plus the pie bottom margin, for example 1800 +
				// 48 = 1848 px. The height is read now, so before the first layout pass it is 0
				// and only the margin is used.
				val frameHeight = binding!!.synthesisCoordinatorLayout.height + resources.getDimensionPixelSize(
					R.dimen.pieBottomMargin
				)
				val listener: View.OnClickListener
				if (tutorialStep == 1) {
					binding!!.synthesisShadowStepOne.layoutParams.height = frameHeight
					binding!!.synthesisShadow2StepOne.isVisible = true
					binding!!.synthesisTutorialCardStepOne.isVisible = true
					listener = View.OnClickListener {
						binding!!.synthesisShadowStepOne.isVisible = false
						binding!!.synthesisShadow2StepOne.isVisible = false
						binding!!.synthesisTutorialCardStepOne.isVisible = false
						// The step is raised before the recursive call, so showTutorial takes the
						// step-two branch. The analytics event is logged after step two is already
						// shown.
						tutorialStep++
						showTutorial()
						analyticsWrapper.logEvent(AnalyticsWrapper.Event.CLICK_SYNTHESE_TUTORIAL)
					}
					binding!!.synthesisCoordinatorLayout.setOnClickListener(listener)
				} else {
					// Step two swaps the white background set above for the arrow background.
					binding!!.layoutBottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_arrow_down)
					binding!!.synthesisShadowStepTwo.layoutParams.height = frameHeight
					binding!!.synthesisTutorialCardStepTwo.isVisible = true
					listener = View.OnClickListener { clickedView ->
						binding!!.synthesisShadowStepTwo.isVisible = false
						binding!!.synthesisTutorialCardStepTwo.isVisible = false
						setSheetInteractive(true)
						// Persisting false here stops the tutorial from showing on later visits.
						viewModel.sharedPreferences.edit().putBoolean("DISPLAY_SYNTHESIS_TUTORIAL", false).apply()
						// Clears the listener only on the view that was clicked.
						clickedView.setOnClickListener(null)
					}
					binding!!.synthesisCoordinatorLayout.setOnClickListener(listener)
				}
				// The same listener goes on both the coordinator and the sheet, so a tap on either
				// advances the tutorial.
				binding!!.synthesisBottomSheet.setOnClickListener(listener)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// Logged before inflation, so the screen view is counted even if a view lookup below
		// throws.
		analyticsWrapper.logScreenView(101)

		val rootView = layoutInflater.inflate(R.layout.home_tools_synthesis_fragment, container, false)

		// Each required view is looked up by id. A missing one fails at once with
		// NullPointerException naming the resource, so binding is never half built.
		val cardOneNext = fa.a_2.t0(rootView, R.id.cardOneNext) as TextView?
		if (cardOneNext == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardOneNext))
			throw NullPointerException(message)
		}

		val cardOneText = fa.a_2.t0(rootView, R.id.cardOneText) as TextView?
		if (cardOneText == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardOneText))
			throw NullPointerException(message)
		}

		val cardTwoNext = fa.a_2.t0(rootView, R.id.cardTwoNext) as TextView?
		if (cardTwoNext == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardTwoNext))
			throw NullPointerException(message)
		}

		val cardTwoText = fa.a_2.t0(rootView, R.id.cardTwoText) as TextView?
		if (cardTwoText == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cardTwoText))
			throw NullPointerException(message)
		}

		val emptyText = fa.a_2.t0(rootView, R.id.emptyText) as TextView?
		if (emptyText == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.emptyText))
			throw NullPointerException(message)
		}

		val layoutBottomSheet = fa.a_2.t0(rootView, R.id.layoutBottomSheet) as LinearLayout?
		if (layoutBottomSheet == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.layoutBottomSheet))
			throw NullPointerException(message)
		}

		val progressBarOne: View? = fa.a_2.t0(rootView, R.id.progressBarOne)
		if (progressBarOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressBarOne))
			throw NullPointerException(message)
		}

		val progressBarTwo: View? = fa.a_2.t0(rootView, R.id.progressBarTwo)
		if (progressBarTwo == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressBarTwo))
			throw NullPointerException(message)
		}

		val progressTwoBarOne: View? = fa.a_2.t0(rootView, R.id.progressTwoBarOne)
		if (progressTwoBarOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressTwoBarOne))
			throw NullPointerException(message)
		}

		val progressTwoBarTwo: View? = fa.a_2.t0(rootView, R.id.progressTwoBarTwo)
		if (progressTwoBarTwo == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progressTwoBarTwo))
			throw NullPointerException(message)
		}

		val synthesEmptyGroup = fa.a_2.t0(rootView, R.id.synthesEmptyGroup) as Group?
		if (synthesEmptyGroup == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesEmptyGroup))
			throw NullPointerException(message)
		}

		val synthesisBeneficiary = fa.a_2.t0(rootView, R.id.synthesisBeneficiary) as LinearLayout?
		if (synthesisBeneficiary == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiary))
			throw NullPointerException(message)
		}

		val synthesisBeneficiaryDropdown = fa.a_2.t0(rootView, R.id.synthesisBeneficiaryDropdown) as ImageView?
		if (synthesisBeneficiaryDropdown == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryDropdown))
			throw NullPointerException(message)
		}

		val synthesisBeneficiaryLine = fa.a_2.t0(rootView, R.id.synthesisBeneficiaryLine) as ImageView?
		if (synthesisBeneficiaryLine == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryLine))
			throw NullPointerException(message)
		}

		val synthesisBeneficiaryPeople: TextView = fa.a_2.t0(rootView, R.id.synthesisBeneficiaryPeople) as TextView?
			?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryPeople)))

		val synthesisBeneficiaryPrice = fa.a_2.t0(rootView, R.id.synthesisBeneficiaryPrice) as TextView?
		if (synthesisBeneficiaryPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiaryPrice))
			throw NullPointerException(message)
		}

		val synthesisBeneficiarySpinner = fa.a_2.t0(rootView, R.id.synthesisBeneficiarySpinner) as Spinner?
		if (synthesisBeneficiarySpinner == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBeneficiarySpinner))
			throw NullPointerException(message)
		}

		val synthesisBottomSheet = fa.a_2.t0(rootView, R.id.synthesisBottomSheet) as ConstraintLayout?
		if (synthesisBottomSheet == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBottomSheet))
			throw NullPointerException(message)
		}

		val synthesisBtEmpty = fa.a_2.t0(rootView, R.id.synthesisBtEmpty) as Button?
		if (synthesisBtEmpty == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisBtEmpty))
			throw NullPointerException(message)
		}

		val synthesisClose = fa.a_2.t0(rootView, R.id.synthesisClose) as ImageView?
		if (synthesisClose == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisClose))
			throw NullPointerException(message)
		}

		val synthesisConstraintLayout = fa.a_2.t0(rootView, R.id.synthesisConstraintLayout) as ConstraintLayout?
		if (synthesisConstraintLayout == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisConstraintLayout))
			throw NullPointerException(message)
		}

		val synthesisDate = fa.a_2.t0(rootView, R.id.synthesisDate) as TextView?
		if (synthesisDate == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisDate))
			throw NullPointerException(message)
		}

		val synthesisDateDropdown = fa.a_2.t0(rootView, R.id.synthesisDateDropdown) as ImageView?
		if (synthesisDateDropdown == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisDateDropdown))
			throw NullPointerException(message)
		}

		val synthesisDateSpinner = fa.a_2.t0(rootView, R.id.synthesisDateSpinner) as Spinner?
		if (synthesisDateSpinner == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisDateSpinner))
			throw NullPointerException(message)
		}

		val synthesisInsurance = fa.a_2.t0(rootView, R.id.synthesisInsurance) as LinearLayout?
		if (synthesisInsurance == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisInsurance))
			throw NullPointerException(message)
		}

		val synthesisInsurancePrice = fa.a_2.t0(rootView, R.id.synthesisInsurancePrice) as TextView?
		if (synthesisInsurancePrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisInsurancePrice))
			throw NullPointerException(message)
		}

		// Throws ClassCastException unless the layout root is a CoordinatorLayout. This check runs
		// before the remaining lookups.
		val root = rootView as CoordinatorLayout
		val synthesisLoader = fa.a_2.t0(rootView, R.id.synthesisLoader) as FrameLayout?
		if (synthesisLoader == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisLoader))
			throw NullPointerException(message)
		}

		val synthesisMalakoff = fa.a_2.t0(rootView, R.id.synthesisMalakoff) as LinearLayout?
		if (synthesisMalakoff == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisMalakoff))
			throw NullPointerException(message)
		}

		val synthesisMalakoffPrice = fa.a_2.t0(rootView, R.id.synthesisMalakoffPrice) as TextView?
		if (synthesisMalakoffPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisMalakoffPrice))
			throw NullPointerException(message)
		}

		val synthesisOtherMutual = fa.a_2.t0(rootView, R.id.synthesisOtherMutual) as LinearLayout?
		if (synthesisOtherMutual == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisOtherMutual))
			throw NullPointerException(message)
		}

		val synthesisOtherMutualPrice = fa.a_2.t0(rootView, R.id.synthesisOtherMutualPrice) as TextView?
		if (synthesisOtherMutualPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisOtherMutualPrice))
			throw NullPointerException(message)
		}

		val synthesisPieChart = fa.a_2.t0(rootView, R.id.synthesisPieChart) as PieChartView?
		if (synthesisPieChart == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisPieChart))
			throw NullPointerException(message)
		}

		val synthesisPieChartContainer = fa.a_2.t0(rootView, R.id.synthesisPieChartContainer) as ConstraintLayout?
		if (synthesisPieChartContainer == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisPieChartContainer))
			throw NullPointerException(message)
		}

		val synthesisPrice = fa.a_2.t0(rootView, R.id.synthesisPrice) as TextView?
		if (synthesisPrice == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisPrice))
			throw NullPointerException(message)
		}

		val synthesisRecyclerView = fa.a_2.t0(rootView, R.id.synthesisRecyclerView) as RecyclerView?
		if (synthesisRecyclerView == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisRecyclerView))
			throw NullPointerException(message)
		}

		val synthesisShadow2StepOne = fa.a_2.t0(rootView, R.id.synthesisShadow2StepOne) as FrameLayout?
		if (synthesisShadow2StepOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisShadow2StepOne))
			throw NullPointerException(message)
		}

		val synthesisShadowStepOne = fa.a_2.t0(rootView, R.id.synthesisShadowStepOne) as FrameLayout?
		if (synthesisShadowStepOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisShadowStepOne))
			throw NullPointerException(message)
		}

		val synthesisShadowStepTwo = fa.a_2.t0(rootView, R.id.synthesisShadowStepTwo) as FrameLayout?
		if (synthesisShadowStepTwo == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisShadowStepTwo))
			throw NullPointerException(message)
		}

		val synthesisTitle = fa.a_2.t0(rootView, R.id.synthesisTitle) as TextView?
		if (synthesisTitle == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisTitle))
			throw NullPointerException(message)
		}

		val synthesisTutorialCardStepOne = fa.a_2.t0(rootView, R.id.synthesisTutorialCardStepOne) as ConstraintLayout?
		if (synthesisTutorialCardStepOne == null) {
			val message = "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.synthesisTutorialCardStepOne))
			throw NullPointerException(message)
		}

		val synthesisTutorialCardStepTwo = fa.a_2.t0(rootView, R.id.synthesisTutorialCardStepTwo) as ConstraintLayout?

		if (synthesisTutorialCardStepTwo != null) {
			// root fills two constructor slots, its own and the one just before synthesisLoader.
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
		// The close button goes through onViewDestroyed, the same navigation path the base class
		// uses.
		binding!!.synthesisClose.setOnClickListener { onViewDestroyed() }
		viewModel.apply {
			// Loading is set before fetching, so the first state the observer receives shows the
			// loader.
			uiState.j(SynthesisViewModel.UiState.Loading)
			fetchSemesters()
		}
		val behavior = BottomSheetBehavior.from(binding!!.synthesisBottomSheet)
		binding!!.synthesisBottomSheet.run {
			// Posting defers the behavior setup until the sheet has been attached and laid out.
			post(BehaviorPostRunnable(17, this@SynthesisFragment, behavior))
		}
		behavior.addBottomSheetCallback(SynthesisSheetCallback(this@SynthesisFragment))
		// Bound to viewLifecycleOwner, so updates stop once the view lifecycle is destroyed, which
		// happens before onDestroyView clears binding.
		viewModel.uiState.observe(viewLifecycleOwner, ViewModelObserver(SynthesisStateHandler(this@SynthesisFragment)))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the views so the fragment does not hold them after its view is gone. Any later
		// binding!! throws.
		binding = null
	}
}
