/*
 * Renders a professional search screen in Compose around a view-binding layout.
 * ProfessionalSection draws ProfessionalContent only for the Ready state, and ProfessionalContent
 * adds a title above ProfessionalSpeciality. ProfessionalSpeciality forwards typed queries to the
 * caller through a remembered SearchResultAdapter. It rebuilds speciality chips on every update,
 * and when suggestions come back it refills the dropdown and sets the error text, delete button
 * and field tint from them. A chip tap or a dropdown pick goes through a private helper, which
 * logs an analytics interaction and then calls onSpecialitySelected or onSuggestionSelected.
 */
package com.fendedex.espaceclient.app.psv.appointment.professional

import android.content.Context
import binding.FocusableFieldBinding
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.chip.Chip
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.databinding.ViewScheduleAppointmentBinding
import app.model.ItemResponse
import app.model.SuiviAdapter
import logging.Logger
import app.search.SearchResultAdapter
import ui.removeDiacritics
import app.analytics.provider.AnalyticsTracker
import tracking.LocalAnalyticsTracker
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ProfessionalSpeciality(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    specialities: List<SuiviAdapter>?,
    suggestions: List<ItemResponse>?,
    onQueryChanged: (String) -> Unit = {},
    onSpecialitySelected: (String, String) -> Unit = { _, _ -> },
    onSuggestionSelected: (String, String, String?) -> Unit = { _, _, _ -> },
    trackingPsvState: AnalyticsTracker = LocalAnalyticsTracker.current
) {
    val context = LocalContext.current
    // remember keeps one adapter instance across recompositions, so the flow collected below and
    // the adapter attached to the field in the factory stay the same object.
    val autoCompleteAdapter = remember {
        SearchResultAdapter(
            context, 500.milliseconds
        )
    }
    // Forwards the queries typed in the field to the caller while this composable is shown
    LaunchedEffect(lifecycleOwner, autoCompleteAdapter) {
        // Collection stops when the composable leaves composition.
        autoCompleteAdapter.queries.collect { query ->
            onQueryChanged(query)
        }
    }
    // factory runs once when the view is created and wires the listeners, while update runs on
    // each recomposition with the latest specialities and suggestions.
    AndroidViewBinding(
        factory = { inflater, parent, attachToParent ->
            ViewScheduleAppointmentBinding.inflate(inflater, parent, attachToParent).apply {
                // A threshold of 1 lets the field filter and show the dropdown after a single
                // typed character.
                autoCompleteTextView.threshold = 1
                autoCompleteTextView.setAdapter(autoCompleteAdapter)
                // Opening the dropdown on focus shows the current adapter contents again without
                // the user typing.
                autoCompleteTextView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) autoCompleteTextView.showDropDown()
                }
                // position indexes the field's adapter, and onSearchItemClicked resolves it to an
                // ItemResponse through getItem.
                autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
                    onSearchItemClicked(
                        this,
                        onSpecialitySelected,
                        onSuggestionSelected,
                        trackingPsvState,
                        position
                    )
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = {
            val binding = this
            val inflater = LayoutInflater.from(context)
            binding.chipGroup.removeAllViews()
            binding.descriptionText.isVisible = specialities.isNullOrEmpty().not()
            specialities?.forEach { speciality ->
                val chip =
                    inflater.inflate(R.layout.speciality_chip, binding.chipGroup, false)
                        .let { it as Chip }
                        .apply {
                            text = speciality.label
                            setTextAppearance(R.style.ChipTextStyle)
                            typeface = ResourcesCompat.getFont(this.context, R.font.poppins_regular)
                            // The listener captures this chip's own speciality, so each chip
                            // reports its own key and label.
                            setOnClickListener {
                                onSpecialityClicked(
                                    trackingPsvState,
                                    speciality,
                                    onSpecialitySelected,
                                    this
                                )
                            }
                        }
                // The group is emptied at the start of update, so re-adding every chip here does
                // not duplicate chips across recompositions.
                binding.chipGroup.addView(chip)
            }

            suggestions?.let {
                // The adapter is cleared and refilled in this order: items and query are set, then
                // addAll adds the same list, so the dropdown reflects only the latest suggestions.
                autoCompleteAdapter.clear()
                autoCompleteAdapter.items = it
                autoCompleteAdapter.notifyDataSetChanged()
                val fieldEditText = binding.autoCompleteTextView
                // The query is taken from the current field text, lowercased and stripped of
                // diacritics.
                autoCompleteAdapter.query = fieldEditText.editableText.toString().lowercase().removeDiacritics()
                autoCompleteAdapter.notifyDataSetChanged()
                autoCompleteAdapter.addAll(it)
                // isKnown must equal false exactly, so a null isKnown does not count. Example:
                // [A(known), B(isKnown=false)] is an error with the availability text, red tint
                // and a visible delete button. An empty list is an error with the empty text, and
                // [A(known)] hides the error and keeps the blue tint.
                val isEmptySearch = it.isEmpty() || it.last().isKnown == false
                val textId = if(it.isEmpty()) R.string.psv_empty_error else R.string.psv_availability_error
                val colorId = if(isEmptySearch.not()) R.color.cerulean_blue else R.color.guardsman_red
                binding.deleteButton.isVisible = isEmptySearch
                binding.errorText.isVisible = isEmptySearch
                // The text is set even when errorText is hidden, so after a non-empty result it
                // already holds the availability message.
                binding.errorText.text = context.getString(textId)
                fieldEditText.backgroundTintList = ContextCompat.getColorStateList(context, colorId)
                fieldEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                // The listener is replaced on every update that has suggestions and resets the
                // field through resetSearchField.
                binding.deleteButton.setOnClickListener {
                    resetSearchField(binding, context)
                }
                // The first unknown item is taken back out of the adapter after it has driven the
                // error state. When no item matches, find returns null and that null is what gets
                // passed to remove.
                autoCompleteAdapter.remove(it.find { it.isKnown == false})
            }
        }
    )
}

@Composable
fun ProfessionalSection(
    uIState: ProfessionalViewState,
    onQueryChanged: (String) -> Unit = {},
    onSpecialitySelected: (String, String) -> Unit = { _, _ -> },
    onSuggestionSelected: (String, String, String?) -> Unit = { _, _, _ -> },
) {
    // Any other state renders nothing at all.
    if (uIState is ProfessionalViewState.Ready) {
        // The Ready state's suggestions feed the chips, and its response list feeds the
        // autocomplete dropdown.
        ProfessionalContent(
            onQueryChanged = onQueryChanged,
            specialities = uIState.suggestions,
            responses = uIState.response,
            onSpecialitySelected = onSpecialitySelected,
            onSuggestionSelected = onSuggestionSelected
        )
    }
}

@Composable
fun ProfessionalContent(
    onQueryChanged: (String) -> Unit = {},
    specialities: List<SuiviAdapter>? = null,
    responses: List<ItemResponse>?,
    onSpecialitySelected: (String, String) -> Unit = { _, _ -> },
    onSuggestionSelected: (String, String, String?) -> Unit = { _, _, _ -> },
) {
    // The column scrolls vertically, so the title and the view-based field stay reachable on small
    // screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.professional_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            color = colorResource(
                R.color.mine_shaft_black
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
        ProfessionalSpeciality(
            specialities = specialities,
            suggestions = responses,
            onQueryChanged = onQueryChanged,
            onSpecialitySelected = onSpecialitySelected,
            onSuggestionSelected = onSuggestionSelected
        )
    }
}

private fun onSpecialityClicked(
    trackingPsvState: AnalyticsTracker,
    speciality: SuiviAdapter,
    onSpecialitySelected: (String, String) -> Unit,
    chipView: Chip
) {
    val specialityParam = speciality.label
    // A chip tap is logged with interaction id 107 and the "Tag_suggestion" label, and the logging
    // is skipped when the tracker has no wrapper.
    trackingPsvState.wrapper?.logInteractionWithScreen(
        "interaction",
        107,
        "outil_parcours_soin_de_ville",
        specialityParam,
        "Tag_suggestion"
    )
    val key = speciality.key
    // The caller gets the speciality key first and the displayed label second.
    onSpecialitySelected(key, specialityParam)
    Logger.d("Result: $key")
    // The chip is unchecked again, so a tapped chip does not stay visibly selected.
    chipView.isChecked = false
}

/**
 * Puts the search field back in its non-error look: empty text, hidden error and delete button,
 * and the same blue tint that update uses for a valid search.
 */
private fun resetSearchField(
    binding: ViewScheduleAppointmentBinding,
    context: Context
) {
    binding.autoCompleteTextView.setText("")
    binding.errorText.isGone = true
    binding.deleteButton.isGone = true
    binding.autoCompleteTextView.backgroundTintList =
        ContextCompat.getColorStateList(context, R.color.cerulean_blue)
}

/** Returns a focusable field to its neutral state, as resetSearchField does for the search field. */
fun FocusableFieldBinding.setupFocusableField(context: Context) {
    input.setText("")
    errorText.isGone = true
    deleteButton.isGone = true
    input.backgroundTintList = ContextCompat.getColorStateList(context, R.color.cerulean_blue)
}

private fun onSearchItemClicked(
    binding: ViewScheduleAppointmentBinding,
    onSpecialitySelected: (String, String) -> Unit,
    onSuggestionSelected: (String, String, String?) -> Unit,
    trackingPsvState: AnalyticsTracker,
    index: Int
) {
    val autoCompleteInput = binding.autoCompleteTextView
    // The item is read from the adapter at the clicked position before the field is cleared below.
    Logger.d("Result: ${autoCompleteInput.adapter?.getItem(index)}")
    val selectedItem = autoCompleteInput.adapter?.getItem(index) as ItemResponse
    // The field is emptied after the selected item has been read.
    autoCompleteInput.setText("")
    val trackingLabel = selectedItem.name
    // Items that have both a key and a name are treated as specialities. Items with an id and an
    // address id are treated as individual professionals. An item with neither is neither logged
    // nor forwarded.
    if (selectedItem.key != null && trackingLabel != null) {
        trackingPsvState.wrapper?.logInteractionWithScreen(
            "interaction",
            108,
            "outil_parcours_soin_de_ville",
            trackingLabel,
            "Recherche_suggestion"
        )
        onSpecialitySelected(selectedItem.key, trackingLabel)
    } else if (selectedItem.id != null && selectedItem.idAddress != null) {
        // Both the label and the action name are fixed here, so the professional's own name is not
        // sent to analytics.
        trackingPsvState.wrapper?.logInteractionWithScreen(
            "interaction",
            108,
            "outil_parcours_soin_de_ville",
            "Recherche_nom",
            "Recherche_nom"
        )
        // platform is nullable and is passed through as it is.
        onSuggestionSelected(
            selectedItem.id,
            selectedItem.idAddress,
            selectedItem.platform
        )
    }
}
