/*
 * Draws a horizontal row of step indicators built from a list of StepperItem. loadStepperItems
 * inflates one item per entry and styles its background, separator, icon tint, accessibility
 * description and label from that item's state and type. getStateColorRes and getStateDescription
 * supply the colour and wording that depend on state. The appearance read at construction changes
 * only how the ACTIVE state is drawn, and it takes effect on the next load.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.documents.StepperItem
import com.fendedex.espaceclient.R

class StepperView : LinearLayout {

    /**
     * This picks the styling of the ACTIVE state only; INACTIVE and COMPLETE look the same in both
     * appearances.
     */
    enum class Appearance {
        DEFAULT, IPSEC;

    }

    /**
     * Holds the last list passed to loadStepperItems, so reading it before the first load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepperItems: List<StepperItem>

    var appearance: Appearance = Appearance.DEFAULT

    /**
     * Only an AttributeSet constructor exists, so the view is built from XML. Styleable index 0
     * maps 0 to DEFAULT, 1 to IPSEC, and any other value to DEFAULT.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setOrientation(HORIZONTAL)
        setGravity(Gravity.CENTER)

        context.obtainStyledAttributes(attributeSet, R.styleable.StepperView, 0, 0).apply {
            appearance = when (getInt(0, 0)) {
                0 -> Appearance.DEFAULT
                1 -> Appearance.IPSEC
                else -> Appearance.DEFAULT
            }
        }.recycle()
    }


    @ColorRes
    fun getStateColorRes(stepItem: StepperItem): Int {
        return when (stepItem.state) {
            State.INACTIVE -> R.color.dove_grey
            State.ACTIVE -> {
                when (appearance) {
                    Appearance.DEFAULT ->  R.color.big_stone_blue
                    Appearance.IPSEC ->  R.color.white
                }
            }
            State.COMPLETE -> R.color.white
        }
    }

    /**
     * Supplies the state wording that is inserted into each item's content description format
     * string.
     */
    fun getStateDescription(stepItem: StepperItem): String {
        return when (stepItem.state) {
            State.INACTIVE -> {
                context.getString(R.string.demande_stepper_state_not_complete_description)
            }
            State.ACTIVE -> {
                context.getString(R.string.demande_stepper_state_active_description)
            }
            State.COMPLETE -> {
                context.getString(R.string.demande_stepper_state_complete_description)
            }
        }
    }

    fun loadStepperItems(stepperItems: List<StepperItem>) {
        // Earlier children are cleared, so each call rebuilds the row from scratch; an empty list
        // leaves the view with no children.
        removeAllViews()
        this.stepperItems = stepperItems

        // Each item is inflated without attaching so it can be styled first, and it is added only
        // at the end of its pass, which keeps children in list order.
        stepperItems.forEachIndexed { index, stepItem ->
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.demande_stepper_item, this, false)

            val backgroundDrawableRes = 
                when (stepItem.state) {
                    State.INACTIVE -> R.drawable.bg_rounded_40dp_mercury_grey
                    State.ACTIVE -> {
                        when (appearance) {
                            Appearance.DEFAULT -> R.drawable.bg_rounded_40dp_viking_blue
                            Appearance.IPSEC -> R.drawable.bg_rounded_40dp_big_stone_blue
                        }
                    }
                    State.COMPLETE -> R.drawable.bg_rounded_40dp_japanese_laurel_green
                }
            // The separator reuses the item's background drawable, so the line after a step takes
            // that step's state colour.
            val separatorColorRes = backgroundDrawableRes
            val stepPictoRes = when (stepItem.type) {
                StepItemType.FILE -> R.drawable.ic_photo
                StepItemType.CONSOMMATION -> R.drawable.ic_coeur
                StepItemType.DEVIS -> R.drawable.ic_document
                StepItemType.BENEFICIAIRE -> R.drawable.ic_compte_default
                StepItemType.TITULAIRE -> R.drawable.ic_compte_default
                StepItemType.RIB -> R.drawable.ic_rib
                StepItemType.VALIDATION -> R.drawable.ic_pouce_bold
            }
            // The same colour tints the icon and, for the active step, its label. For example, an
            // ACTIVE step in IPSEC appearance gets a white icon on the big_stone_blue background.
            val pictoTintColorRes = getStateColorRes(stepItem)

            val itemContentDescription = when (stepItem.type) {
                StepItemType.FILE -> context.getString(
                    R.string.demande_stepper_camera_item_description,
                    getStateDescription(stepItem)
                )
                StepItemType.CONSOMMATION -> context.getString(
                    R.string.demande_stepper_remboursement_item_description,
                    getStateDescription(stepItem)
                )
                StepItemType.DEVIS -> context.getString(
                    R.string.demande_stepper_devis_item_description,
                    getStateDescription(stepItem)
                )
                StepItemType.BENEFICIAIRE -> context.getString(
                    R.string.demande_stepper_beneficiaire_item_description,
                    getStateDescription(stepItem)
                )
                StepItemType.TITULAIRE -> context.getString(
                    R.string.demande_stepper_beneficiaire_item_description,
                    getStateDescription(stepItem)
                )
                StepItemType.RIB -> context.getString(
                    R.string.demande_stepper_rib_item_description
                )
                StepItemType.VALIDATION -> context.getString(
                    R.string.demande_stepper_validation_item_description,
                    getStateDescription(stepItem)
                )
            }

            itemView.findViewById<ConstraintLayout>(R.id.itemContainer)
                .setBackgroundResource(backgroundDrawableRes)
            itemView.findViewById<ImageView>(R.id.itemPicto)
                .apply {
                    // If the drawable cannot be loaded, both the tint and setImageDrawable are
                    // skipped, and the layout's own image stays.
                    ResourcesCompat.getDrawable(resources, stepPictoRes, null)?.let {
                        DrawableCompat.setTint(it, ResourcesCompat.getColor(resources, pictoTintColorRes, null))
                        setImageDrawable(it)
                    }
                    contentDescription = itemContentDescription
                }
            itemView.findViewById<View>(R.id.stepSeparatorView)
                .setBackgroundResource(separatorColorRes)
            // Only the active step shows its label
            if (stepItem.state == State.ACTIVE) {
                // FILE gets an empty label even when active. The label is made visible only here,
                // so steps in other states keep the layout's visibility.
                itemView.findViewById<TextView>(R.id.itemLabelTextView).apply {
                    text = when (stepItem.type) {
                        StepItemType.FILE -> ""
                        StepItemType.CONSOMMATION -> context.getString(R.string.demande_stepper_label_remboursement)
                        StepItemType.DEVIS -> context.getString(R.string.demande_stepper_label_devis)
                        StepItemType.BENEFICIAIRE -> context.getString(R.string.demande_stepper_label_beneficiaire)
                        StepItemType.TITULAIRE -> context.getString(R.string.demande_stepper_label_titulaire)
                        StepItemType.RIB -> context.getString(R.string.demande_stepper_label_rib)
                        StepItemType.VALIDATION -> context.getString(R.string.demande_stepper_label_validation)
                    }
                    setTextColor(ContextCompat.getColor(context, pictoTintColorRes))
                    visibility = View.VISIBLE
                }
            }

            // The last item hides its separator so no line trails the final step; with three
            // items, only indices 0 and 1 show one.
            if (index == stepperItems.size - 1) {
                itemView.findViewById<View>(R.id.stepSeparatorView).apply {
                    visibility = View.GONE

                }
            }

            addView(itemView)
        }
    }
}
