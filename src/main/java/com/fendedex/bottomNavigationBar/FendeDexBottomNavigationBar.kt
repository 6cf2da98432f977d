/*
 * A five-tab bottom bar whose background is a shaded shape drawable with a custom bottom edge
 * treatment. Styled attributes supply the fill color, animation duration, corner sizes and an
 * optional menu whose items label the four side tabs. A click finds the matching TabItem and asks
 * the interceptor. If the interceptor accepts, the listeners are called after a delay, and
 * selectTab animates from the edge treatment's current yOffset to a value derived from the tab
 * index. Click handlers are set on attach, while listeners and the interceptor are dropped on
 * detach.
 */
package com.fendedex.bottomNavigationBar

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendedex.espaceclient.databinding.MalakoffHumanisBottomAppBarBinding as NumeroProBinding
import app.bottombar.AnimatorCallbackListener
import app.bottombar.OffsetEdgeTreatment
import app.bottombar.TabWidthProvider
import com.fendedex.espaceclient.R
import androidx.core.content.ContextCompat
import corners.RoundedCornerTreatment
import listeners.TabAnimationListener
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.core.graphics.drawable.DrawableCompat
import app.okhttp.ClickTracer
import androidx.viewbinding.ViewBindings

@SuppressLint("RestrictedApi")
class FendeDexBottomNavigationBar(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), View.OnClickListener {

    /**
     * selectedItemId and onClick read items by TabItem.index, so the menu needs an item at every
     * index that can be selected or clicked.
     */
    val menu = MenuBuilder(context)
    /**
     * Computed by the TabWidthProvider on the first read of tabSize and cached after that.
     */
    private val tabSizeLazy = lazy(TabWidthProvider(context))
    /**
     * Every entry is called on each accepted click, in the order it was added; duplicates are
     * kept.
     */
    private val listeners = ArrayList<OnItemSelectedListener>()
    private val background = MaterialShapeDrawable()
    private val views: NumeroProBinding

    // The central item (ITEM3) is selected initially
    private var selectedIndex = 2

    private val tabSize: Int
        get() = tabSizeLazy.value

    /**
     * Its yOffset is the start value of each selection animation.
     */
    private val cornerTreatment: OffsetEdgeTreatment
    /**
     * One instance is reused; selectTab replaces its values and listeners before every start.
     */
    private val animator: ValueAnimator

    // TODO selected item is an index
    // are we supposed to keep an id somewhere instead?
    val selectedItemId: Int
        get() = menu.getItem(selectedIndex).itemId

    init {
        val layout = LayoutInflater
            .from(context)
            .inflate(R.layout.malakoff_humanis_bottom_app_bar, this, false)
            .also(::addView) as ConstraintLayout

        // Each child is looked up by id; a missing one throws with the resource name, so the
        // layout must contain all five ids with these view types.
        views = layout.run {
            val item1 = ViewBindings.findChildViewById<View>(this, R.id.item1) as FendeDexLabeledBottomAppBarItem?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.item1)))

            val item2 = ViewBindings.findChildViewById<View>(this, R.id.item2) as FendeDexLabeledBottomAppBarItem?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.item2)))

            val item3 = ViewBindings.findChildViewById<View>(this, R.id.item3) as FendeDexCentralBottomAppBarItem?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.item3)))

            val item4 = ViewBindings.findChildViewById<View>(this, R.id.item4) as FendeDexLabeledBottomAppBarItem?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.item4)))

            val item5 = ViewBindings.findChildViewById<View>(this, R.id.item5) as FendeDexLabeledBottomAppBarItem?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.item5)))

            NumeroProBinding(this, this, item1, item2, item3, item4, item5)
        }

        // Index 0 is the duration (300 ms default), 1 the fill color, 2 and 3 the corner sizes (20
        // px default), and 4 the menu resource, where 0 means no menu.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FendeDexBottomNavigationBar, 0, 0)
        val backgroundFill = attributes.getColor(1, ContextCompat.getColor(context, R.color.wild_sand_grey))
        val animDuration = attributes.getInt(0, 300)
        val menuResId = attributes.getResourceId(4, 0)

        val cornerSize = attributes.getDimensionPixelSize(2, 20)
        val cornerSize2 = attributes.getDimensionPixelSize(3, 20)

        cornerTreatment = OffsetEdgeTreatment(
            RoundedCornerTreatment(cornerSize, cornerSize2) // TODO unhardcode?
                .apply { edgeLength = 5.0f }
        )
        // Recycled only after every value has been read.
        attributes.recycle()

        background.setShapeAppearanceModel(
            ShapeAppearanceModel.builder().setBottomEdge(cornerTreatment).build()
        )
        background.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        background.setPaintStyle(Paint.Style.FILL)
        background.setElevation(20f) // TODO unhardcode

        // The tint supplies the fill color of the shape.
        DrawableCompat.setTintList(background, ColorStateList.valueOf(backgroundFill))
        background.initializeElevationOverlay(context)

        layout.background = background

        // With a menu, items 0, 1, 3 and 4 label the side tabs; the central item3 is never bound.
        if (menuResId != 0) {
            MenuInflater(context).inflate(menuResId, menu)

            views.let {
                bind(it.item1, menu.getItem(0))
                bind(it.item2, menu.getItem(1))
                bind(it.item4, menu.getItem(3))
                bind(it.item5, menu.getItem(4))
            }
        }

        // Lets children draw beyond this view's bounds.
        clipChildren = false

        // Created with no values; selectTab sets the real range before each start.
        animator = ValueAnimator.ofInt().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = animDuration.toLong()
            addUpdateListener(TabAnimationListener(1, this@FendeDexBottomNavigationBar))
        }
    }

    fun selectTab(tab: TabItem) {
        val idx = tab.index

        // Tapping the selected tab again does nothing while no animation is running.
        if (idx == selectedIndex && !animator.isRunning) return

        // delta = tabSize * (2 - idx): ITEM1 gives 2*tabSize, ITEM3 gives 0, ITEM5 gives
        // -2*tabSize.
        val delta = tabSize * (3 - idx - 1)

        // Stopping and clearing listeners first keeps callbacks from an earlier tap from firing,
        // and starting from the current yOffset continues from wherever the shape stands.
        animator.pause()
        animator.removeAllListeners()
        animator.setIntValues(cornerTreatment.yOffset.toInt(), delta)
        animator.addListener(
            AnimatorCallbackListener(
                {
                    selectedIndex = idx
                    findViewById<View>(tab.viewId)!!.isSelected = true
                },
                {
                    // This reads selectedIndex when the callback runs, not when selectTab was
                    // called.
                    val old = selectedIndex
                    // The !! holds while selectedIndex is 0 to 4, because every index has a
                    // TabItem.
                    val oldTab = TabItem.values().firstOrNull { it.index == old }!!

                    findViewById<View>(oldTab.viewId)!!.isSelected = false
                }
            )
        )

        animator.start()
    }

    override fun onClick(v: View) {
        // The finally block makes exit run even if the interceptor or selectTab throws.
        ClickTracer.enter(v)
        try {
            // TODO the listener bindings are a hack right now
            //   idea: create some sort of virtual menu/item binding instead?
            val tabIdx = TabItem.values().firstOrNull { it.viewId == v.id }

            if (tabIdx != null) {
                // With no interceptor the comparison is false, so the click is ignored entirely;
                // selection needs an interceptor that returns true.
                if (interceptor?.intercept(menu.getItem(tabIdx.index)) == true) {
                    // Listeners fire 400 ms after the animation starts, and the menu item is
                    // looked up again when the delayed block runs.
                    postDelayed({ listeners.forEach { it.onItemSelected(menu.getItem(tabIdx.index)) } }, 400) // TODO unhardcode
                    selectTab(tabIdx)
                }
            }
        } finally {
            ClickTracer.exit()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // These handlers are set on each attach and are not removed on detach.
        views.item1.setOnClickListener(this)
        views.item2.setOnClickListener(this)
        views.item3.setOnClickListener(this)
        views.item4.setOnClickListener(this)
        views.item5.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After reattachment, the listeners and interceptor must be registered again, or every
        // click is ignored.
        listeners.clear()
        interceptor = null
    }

    private var interceptor: OnItemSelectedInterceptor? = null

    fun setOnItemSelectedInterceptor(interceptor: OnItemSelectedInterceptor) {
        this.interceptor = interceptor
    }

    fun interface OnItemSelectedInterceptor {
        fun intercept(item: MenuItem): Boolean
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(item: MenuItem)
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        listeners.add(onItemSelectedListener)
    }

    companion object {
        const val START_INDEX = 0

        @JvmStatic
        fun bind(item: FendeDexLabeledBottomAppBarItem, menuItem: MenuItem) {
            item.drawable = menuItem.icon
            item.label = menuItem.title.toString()
        }
    }

    /**
     * index is the menu position and viewId the layout child id; lookups by either one scan
     * values() in order.
     */
    enum class TabItem(val index: Int, @IdRes val viewId: Int) {
        ITEM1(0, R.id.item1),
        ITEM2(1, R.id.item2),
        ITEM3(2, R.id.item3),
        ITEM4(3, R.id.item4),
        ITEM5(4, R.id.item5)
    }
}
