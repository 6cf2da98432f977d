/*
 * Draws a round badge showing a beneficiary's initial. Its size (small, medium or large) is read
 * once from a styleable attribute when the view is built. bindBeneficiaire then applies that size,
 * the upper-cased initial and the tint colour. It also offsets the badge by its index, so that
 * several badges in a row overlap.
 */
package com.fendedex.espaceclient.app.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LabelledLayoutBinding
import com.fendedex.espaceclient.R
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import app.documents.Beneficiaire
import androidx.viewbinding.ViewBindings

class BeneficiaireBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LabelledLayoutBinding
    /**
     * Holds one of the Size constants. It is assigned only in init.
     */
    private val size: Int

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_beneficiaire_badge, this, false)
        addView(view)
        val initialView = ViewBindings.findChildViewById(view, R.id.beneficiaireInitial) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.beneficiaireInitial))
        binding = LabelledLayoutBinding(view as ConstraintLayout, initialView)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.BeneficiaireBadge, 0, 0)

        try {
            // XML values 0, 1 and anything else map to the Size values 1, 2 and 3, so the XML
            // value never equals the Size constant it produces. An unset attribute falls back to 0
            // and gives Size.S.
            size = when (attributes.getInt(0, DEFAULT_VALUE)) {
                0 -> Size.S
                1 -> Size.M
                else -> Size.L
            }
        } finally {
            attributes.recycle()
        }
    }

    @SuppressLint("ResourceAsColor")
    fun bindBeneficiaire(beneficiaire: Beneficiaire, index: Int) {
        val badge = binding.label
        val layoutParams = binding.label.layoutParams as ConstraintLayout.LayoutParams
        // Converts the dp size to pixels for the current screen. For example, on a density-2.0
        // display a medium badge is 40 × 2 = 80 px wide.
        val width = when (size) {
            Size.S -> {
                val sizeInDp = 24f
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, resources.displayMetrics)
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                width.toInt()
            }

            Size.M -> {
                val sizeInDp = 40f
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, resources.displayMetrics)
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                width.toInt()
            }

            Size.L -> {
                val sizeInDp = 64f
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, resources.displayMetrics)
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                // Only the large size switches to the bold font. Small and medium keep the
                // layout's typeface.
                badge.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_bold))
                width.toInt()
            }

            else -> 0
        }
        // A null initial clears the badge text.
        badge.text = beneficiaire.initial?.uppercase(Locale.getDefault())
        // codeColor must be in a format Color.parseColor accepts, such as "#RRGGBB". Otherwise
        // parseColor throws IllegalArgumentException.
        beneficiaire.codeColor?.let {
            badge.background.setTint(Color.parseColor(it))
        }
        layoutParams.width = width
        layoutParams.height = width
        // Each badge starts 80% of a badge width further along, so neighbours overlap by 20%. An
        // 80 px badge at index 2 gets a margin of 80 × 0.8 × 2 = 128 px.
        val margin = (width * 0.8 * index).toInt()
        layoutParams.marginStart = margin
        // Assigning the params back makes the view apply the new size and margin.
        binding.label.layoutParams = layoutParams
    }

    object Size {
        const val S = 1
        const val M = 2
        const val L = 3
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
