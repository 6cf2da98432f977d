/*
 * Builds a settings row from the compte_settings_row layout and the row's XML attributes. The row
 * shows a title with a separator above it, a subtitle, and either a chevron or a Compose switch.
 * The constructor inflates the layout, looks up each child by ID, then reads the styleable
 * attributes once to set the texts and visibilities. The switch reads and writes the public
 * switchChecked state, sets blockAutoSwitch when the user flips it, and then calls
 * onSwitchChanged. Callers therefore set those properties after construction to drive the switch
 * and observe changes.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import binding.CompteSettingsRowBinding as NumeroProBinding
import com.fendedex.espaceclient.R
import androidx.compose.material.Switch as SmileyCard
import com.fendedex.espaceclient.R.styleable as ViewUtils

class CompteSettingsRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: NumeroProBinding

    init {
        // Inflated with attachToRoot false and added by hand, so the layout's root
        // ConstraintLayout becomes this view's only child and is the object cast when the binding
        // is created.
        val view = LayoutInflater.from(context).inflate(R.layout.compte_settings_row, this, false)
        addView(view)
        // Each lookup throws NullPointerException naming the missing ID, so a layout without any
        // of these six children fails at construction rather than later.
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.frameLayout))
        val settingsChevron = ViewBindings.findChildViewById<ImageView>(view, R.id.settingsChevron)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsChevron))
        val settingsSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.settingsSubtitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsSubtitle))
        val settingsSwitch = ViewBindings.findChildViewById<ComposeView>(view, R.id.settingsSwitch)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsSwitch))
        val settingsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.settingsTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsTitle))
        val settingsTopSeparator = ViewBindings.findChildViewById<FrameLayout>(view, R.id.settingsTopSeparator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsTopSeparator))
        binding = NumeroProBinding(
            view as ConstraintLayout,
            frameLayout,
            settingsChevron,
            settingsSubtitle,
            settingsSwitch,
            settingsTitle,
            settingsTopSeparator,
            2
        )
        // Attributes are read by styleable index: 1 is the title, 0 the subtitle and 2 the
        // switch-mode flag, which is false when absent.
        context.theme.obtainStyledAttributes(attrs, ViewUtils.CompteSettingsRow, 0, 0).apply {
            try {
                val title = getString(1)
                val subTitle = getString(0)
                val isSwitchMode = getBoolean(2, false)

                // A row with no title attribute hides the title, and the separator copies that
                // visibility, so these two statements must stay in this order.
                settingsTitle.visibility = if (title != null) View.VISIBLE else View.GONE
                settingsTopSeparator.visibility =
                    if (settingsTitle.isVisible) View.VISIBLE else View.GONE
                settingsTitle.text = title
                settingsSubtitle.text = subTitle
                // Switch mode and chevron are exclusive: true shows the switch and hides the
                // chevron, and false does the reverse.
                settingsChevron.visibility = if (!isSwitchMode) View.VISIBLE else View.GONE
                // The composable runs later, at composition, so it reads switchChecked after the
                // property initializers below have run. remember keeps the state object seen on
                // first composition, so a new state assigned to switchChecked afterwards is not
                // seen by the switch; change its value instead.
                settingsSwitch.setContent {
                    val switchState = remember { switchChecked }
                    // On a user toggle, blockAutoSwitch is set before the new value is stored and
                    // before onSwitchChanged runs, so the callback already sees both.
                    SmileyCard(checked = switchState.value, onCheckedChange = {
                        blockAutoSwitch.value = true
                        switchState.value = it
                        onSwitchChanged()
                    })
                }
                settingsSwitch.visibility = if (isSwitchMode) View.VISIBLE else View.GONE

            } finally {
                // Inside finally, so the TypedArray is returned even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Called with no arguments after each user toggle; the new value is read from switchChecked.
     */
    var onSwitchChanged: () -> Unit = {}
    val switch: ComposeView get() = binding.settingsSwitch as ComposeView
    var blockAutoSwitch = mutableStateOf(false)
    var switchChecked = mutableStateOf(false)

}
