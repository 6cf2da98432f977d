/*
 * Compound pager control: a label between previous and next chevron buttons, inflated once in the
 * constructor. Callers set the label, register click actions and call updateChevronStates after
 * each page change, so each chevron's tint and enabled state match the position. The view binding
 * is dropped on detach and rebuilt from the first child on attach, so every member other than the
 * constructor needs the view to be attached, or not yet detached.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import binding.RemboursementPagerBinding
import com.fendedex.espaceclient.R

class RemboursementPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE_RES,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: RemboursementPagerBinding? = null
    /**
     * Only valid while attached: the backing field is cleared on detach and bound again on attach,
     * so calls in between throw here.
     */
    private val binding
        get() = _binding!!

    init {
        // The root is inflated without attaching and then added, so it becomes child 0, which is
        // the child onAttachedToWindow binds again after a detach.
        val view = LayoutInflater.from(context).inflate(R.layout.remboursement_pager_view, this, false)
        addView(view)

        _binding = RemboursementPagerBinding.bind(view)

        // Styleable index 0 becomes the label as plain text, whereas setLabel parses HTML. A
        // missing attribute leaves the layout's own text, and the TypedArray is recycled right
        // after reading.
        context.obtainStyledAttributes(attrs, R.styleable.RemboursementPagerView, defStyleAttr, DEFAULT_STYLE_RES).apply {
            getString(0)?.let {
                this@RemboursementPagerView.binding.remboursementPagerLabel.text = it
            }
        }.recycle()
    }

    /**
     * Previous is enabled from currentPage 1 upward, and next is enabled while currentPage is
     * below totalPages. For example, currentPage 0 with totalPages 2 enables only next, and
     * currentPage 2 with totalPages 2 enables only previous. An enabled chevron is tinted
     * mine_shaft_black and a disabled one mine_shaft_black_with_alpha_30.
     */
    fun updateChevronStates(currentPage: Int, totalPages: Int) {
        val previousButton = binding.remboursementPagerPreviousButton
        if (currentPage >= 1) {
            previousButton.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_chevron_droit)?.apply {
                    mutate()?.setTint(
                        ContextCompat.getColor(
                            context,
                            R.color.mine_shaft_black
                        )
                    )
                })
            binding.remboursementPagerPreviousButton.isEnabled = true
        } else {
            previousButton.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_chevron_droit)?.apply {
                    mutate()?.setTint(
                        ContextCompat.getColor(
                            context,
                            R.color.mine_shaft_black_with_alpha_30
                        )
                    )
                })
            binding.remboursementPagerPreviousButton.isEnabled = false
        }
        val nextButton = binding.remboursementPagerNextButton
        if (currentPage < totalPages)
        {
            nextButton.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_chevron_droit)?.apply {
                    mutate()?.setTint(
                        ContextCompat.getColor(
                            context,
                            R.color.mine_shaft_black
                        )
                    )
                })
             binding.remboursementPagerNextButton.isEnabled = true
         }

         else {
            nextButton.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_chevron_droit)?.apply {
                    mutate()?.setTint(
                        ContextCompat.getColor(
                            context,
                            R.color.mine_shaft_black_with_alpha_30
                        )
                    )
                })
            binding.remboursementPagerNextButton.isEnabled = false
        }
    }


    fun setLabel(value: String) {
        // Legacy HTML mode is used, so markup in value is shown as styled text rather than
        // literally.
        binding.remboursementPagerLabel.text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the binding; members that use binding run before this or after the next attach.
        _binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again after a detach binds its own children once more.
        if (_binding == null) _binding = RemboursementPagerBinding.bind(getChildAt(0))
    }

    fun setNextButtonOnClickListener(action: () -> Unit) {
        // Each call replaces the earlier listener, and action runs with no arguments on every
        // click.
        binding.remboursementPagerNextButton.setOnClickListener { action() }
    }

    fun setPreviousButtonOnClickListener(action: () -> Unit) {
        binding.remboursementPagerPreviousButton.setOnClickListener { action() }
    }

    companion object {
        private const val DEFAULT_STYLE_RES = 0
    }
}
