/*
 * Shows a sequence of StoryItem screens, one at a time. Each screen has a Lottie animation, texts,
 * images and a button, and sits under a row of progress bars, one per story, which an
 * ObjectAnimator fills over the story's duration. setStoriesList must run before any tap or skip,
 * because it sets storiesList, builds the bars tagged "story1" to "storyN" and starts the first
 * story. The 1-based currentIndex is shared by showCurrentStory, the animator's end listener,
 * onTouch and completeAllProgress. skipNextEnd marks an animator end caused by manual navigation,
 * so that the end listener does not move on a second time. When the sequence ends, onStoriesEnd
 * goes to the listener, which is taken from the context when it implements StoriesCallback.
 */
package com.fendedex.espaceclient.app.story

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.fendedex.espaceclient.R
import binding.LottieLayoutBinding2
import app.story.StoriesCallback
import app.story.StoryItem
import app.ui.DimensionUtils
import java.util.Calendar
import xc.setAdjustedText
import xc.setStyledText

class Stories(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    private val binding: LottieLayoutBinding2
    /**
     * Time of the last ACTION_DOWN in milliseconds. ACTION_UP compares against it to tell a tap
     * (under 200 ms) from a long press.
     */
    var startClickTime: Long = 0
    private lateinit var storiesList: List<StoryItem>
    /**
     * The index is 1-based and starts at 1: story n reads storiesList[n - 1] and drives the bar
     * tagged "story<n>", and the last story is reached when the index equals storiesList.size.
     */
    private var currentIndex: Int = INITIAL_VALUE + 1
    /**
     * Handler on the main looper. Its only job is the delayed finish posted for the last story,
     * and it is cleared at each showCurrentStory and on detach.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * A new animator is created for each story in showCurrentStory. Touches and skips use it, so
     * they need setStoriesList to have run first.
     */
    private lateinit var animator: ObjectAnimator
    /**
     * Set just before a manual animator.end(). The end listener then only clears the flag instead
     * of advancing.
     */
    private var skipNextEnd = false
    private val backgroundColor: Int
    private val progressColor: Int
    /**
     * Duration in seconds, kept as text and parsed with toLong in showCurrentStory, so a
     * non-numeric attribute throws NumberFormatException there.
     */
    private val storyDuration: String
    var listener: StoriesCallback? = null

    init {

        val layout =
            LayoutInflater.from(context).inflate(R.layout.view_stories_layout, this, false)
        addView(layout)

        // Throws with the missing resource's name, so a layout lacking any of these ids fails when
        // the view is built rather than later.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(layout, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layout.resources.getResourceName(id)
                )

        val lottieAnimationView: LottieAnimationView = findRequiredView(R.id.animation_view)
        val imageContentView: ImageView = findRequiredView(R.id.imageContentView)
        val imageHalfView: ImageView = findRequiredView(R.id.imageHalfView)
        val descTV: TextView = findRequiredView(R.id.indicationSubtitleTv)
        val detailTextView: TextView = findRequiredView(R.id.indicationTextView)
        val leftTouchPanel: FrameLayout = findRequiredView(R.id.leftTouchPanel)
        val loadingViewLayout: ConstraintLayout = findRequiredView(R.id.loadingViewLayout)
        val rightTouchPanel: FrameLayout = findRequiredView(R.id.rightTouchPanel)
        val primaryTextView: TextView = findRequiredView(R.id.skipTextView)
        val actionButton: MaterialButton = findRequiredView(R.id.startButton)
        val endLayout: ConstraintLayout = findRequiredView(R.id.startLayout)
        val secondaryTextView: TextView = findRequiredView(R.id.topLeftTextView)

        binding = LottieLayoutBinding2(
            layout as ConstraintLayout,
            lottieAnimationView,
            imageContentView,
            imageHalfView,
            descTV,
            detailTextView,
            leftTouchPanel,
            loadingViewLayout,
            rightTouchPanel,
            primaryTextView,
            actionButton,
            endLayout,
            secondaryTextView
        )

        // Reads the Stories attributes at indices 0, 1 and 2 as background color, progress color
        // and duration. The fallbacks are progressGray, progressWhite and "6".
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Stories, 0, 0)
        try {
            backgroundColor = typedArray.getColor(
                0,
                ContextCompat.getColor(context, R.color.progressGray)
            )
            progressColor = typedArray.getColor(
                1,
                ContextCompat.getColor(context, R.color.progressWhite)
            )
            storyDuration = typedArray.getString(2) ?: "6"
        } finally {
            // The TypedArray is recycled in finally, so it is released even if a read throws.
            typedArray.recycle()
        }

        // The public listener can be replaced later, and it stays null when the context is not a
        // StoriesCallback.
        if (this.context is StoriesCallback) {
            this.listener = this.context as StoriesCallback
        }

        primaryTextView.setOnClickListener {
            completeAllProgress()
        }

        actionButton.setOnClickListener {
            listener?.onStartAppear()
        }

        // Both panels share onTouch, which tells them apart by view id.
        leftTouchPanel.setOnTouchListener(this)
        rightTouchPanel.setOnTouchListener(this)
    }

    /**
     * Two-argument constructor used for XML inflation, with defStyleAttr set to 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * On the last story the skip only reports onSkipClicked. Otherwise it jumps to the last story.
     * Example with 4 stories at index 2: the index becomes 4, the end listener sees skipNextEnd
     * and only clears it, and the loop sets tags "story0" to "story3". "story0" matches no bar, so
     * bars 1 to 3 end up full, and showCurrentStory then animates bar 4 from 0.
     */
    private fun completeAllProgress() {
        if (isLastStory()) {
            listener?.onSkipClicked()
        } else {
            // The index moves to the last story before the animator is ended, and skipNextEnd keeps
            // the end listener from advancing or finishing.
            currentIndex = storiesList.size
            skipNextEnd = true
            animator.end()
            storiesList.forEachIndexed { index, _ ->
                findViewWithTag<ProgressBar>("story$index")?.progress = 100
            }
            showCurrentStory()
        }
    }

    private fun showCurrentStory() {
        // The last story shows story_end with a close icon, and the others show story_skip with an
        // arrow.
        binding.tertiaryText.text =
            context.getString(if (isLastStory()) R.string.story_end else R.string.story_skip)
        val endDrawable = ContextCompat.getDrawable(
            context,
            (if (isLastStory()) R.drawable.ic_close
            else R.drawable.ic_right_arrow)
        )
        // mutate gives this drawable its own state, so the white tint does not spread to other
        // uses of the same resource.
        endDrawable?.let {
            it.mutate()?.setTint(ContextCompat.getColor(context, R.color.white))
        }
        binding.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(
            null, null, endDrawable, null
        )
        // Drops any finish still pending. For example, stepping back from the last story within
        // 1500 ms cancels its scheduled onStoriesFinished.
        handler.removeCallbacksAndMessages(null)
        if (isLastStory()) {
            // The last story reports its end 1500 ms after it is shown, independent of its
            // progress animation.
            handler.postDelayed(
                { onStoriesFinished() },
                1500
            )
        } else {
            // When a non-last story is shown and the footer is visible, the footer slides down by
            // its own height over 500 ms and is marked INVISIBLE. fillAfter holds it at the end
            // position.
            if (binding.footerView.visibility == VISIBLE) {
                val slideDown = TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    binding.footerView.height.toFloat()
                ).apply {
                    duration = 500
                    fillAfter = true
                }
                binding.footerView.startAnimation(slideDown)
                binding.footerView.visibility = INVISIBLE
            }
        }
        // Fetches the bar for the current story by its tag. The new animator moves that bar's
        // "progress" property from 0 to 100.
        val progressBar = findViewWithTag<ProgressBar>("story${currentIndex}")
        animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
        // The index must lie between 1 and storiesList.size, or this lookup throws.
        val story = storiesList[currentIndex - 1]

        (binding.animationView as LottieAnimationView).clearAnimation()
        // An empty url keeps the previous animation, which playAnimation then restarts.
        if (story.url.isNotEmpty()) (binding.animationView as LottieAnimationView).setAnimation(story.url)
        (binding.animationView as LottieAnimationView).playAnimation()

        binding.secondaryText.let { tv ->
            if (story.offset != -1) {
                tv.setStyledText(
                    context,
                    story.offset,
                    context.getString(story.title)
                )
            } else tv.setText(story.title)
            binding.primaryText.let { tv1 ->
                if (story.textColor != -1) {
                    // A set textColor is applied to both the secondary and the primary text views.
                    tv.setTextColor(ContextCompat.getColor(context, story.textColor))
                    tv1.setTextColor(ContextCompat.getColor(context, story.textColor))
                }

                if (story.topLeftText != -1)
                    binding.detailText.setText(story.topLeftText)

                if (story.subtitle != -1) {
                    tv1.setText(story.subtitle)
                    // This one subtitle resource is set again through setAdjustedText with 48,
                    // replacing the plain setText above.
                    if (story.subtitle == R.string.story_subtitle_f2a_4) {
                        tv1.setAdjustedText(
                            context, 48,
                            context.getString(story.subtitle)
                        )
                    }
                }
            }
        }

        (binding.secondaryActionView as MaterialButton).let { btn ->
            if (story.buttonText != -1) btn.setText(story.buttonText)
            if (story.buttonIcon != -1) {
                val iconDrawable = ContextCompat.getDrawable(context, story.buttonIcon)
                btn.icon = iconDrawable
            }
        }

        // The half image, footer color, button text and button icon are only set when present. The
        // background image is always set.
        if (story.halfImageSrc != -1) (binding.endImageView as ImageView).setImageResource(story.halfImageSrc)
        if (story.backgroundButtonColor != -1)
            binding.footerView.setBackgroundColor(ContextCompat.getColor(context, story.backgroundButtonColor))
        (binding.startImageView as ImageView).setImageResource(story.backgroundSrc)

        animator.start()

        // The duration attribute is given in seconds
        animator.duration =
            storyDuration.toLong() * 1000
        // With the default "6", the duration is 6 × 1000 = 6000 ms. The linear interpolator fills
        // the bar at a steady rate, about one point every 60 ms.
        animator.interpolator = LinearInterpolator()
        // Each story's animator gets its own listener. Every navigation path ends the current
        // animator with skipNextEnd set before showCurrentStory replaces it.
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // The outer check lets through any index up to storiesList.size + 1. A larger
                // index, or a natural end on the last story, goes to onStoriesFinished.
                if (currentIndex - 1 <= storiesList.size) {
                    // A manual navigation ended the animation; it already moved to the right story
                    if (skipNextEnd) {
                        skipNextEnd = false
                    } else {
                        // On a natural end, the code moves to the next story while one remains.
                        // Example with 3 stories: index 2 ends and story 3 is shown, then index 3
                        // ends and onStoriesFinished is called.
                        if (currentIndex < storiesList.size) {
                            currentIndex++
                            showCurrentStory()
                        } else {
                            onStoriesFinished()
                        }
                    }
                } else {
                    onStoriesFinished()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // A cancelled animation leaves this story's bar full.
                progressBar.progress = 100
            }

            override fun onAnimationRepeat(animator: Animator) {}

        })
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Taps and presses act only when there is more than one story. The method returns true in
        // every case, so both panels consume all their touch events.
        if (storiesList.size > 1) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startClickTime = Calendar.getInstance().timeInMillis
                    // A press pauses the bar at once. The release then decides whether the press
                    // was navigation or a hold.
                    animator.pause()
                }

                MotionEvent.ACTION_UP -> {
                    // A short press navigates, a long press only pauses the story
                    if (Calendar.getInstance().timeInMillis - startClickTime < 200) {
                        // Going back: end() first snaps the current bar to 100, so the two lines
                        // after it reset the current and previous bars to 0. Example at index 3:
                        // bars 3 and 2 are emptied, the index becomes 2 and story 2 replays from
                        // 0. At index 1, bar 1 is emptied and story 1 replays.
                        if (v?.id == R.id.leftTouchPanel) {
                            skipNextEnd = true
                            animator.end()
                            findViewWithTag<ProgressBar>("story${currentIndex}")?.progress =
                                0
                            findViewWithTag<ProgressBar>("story${currentIndex - 1}")?.progress =
                                0
                            if (currentIndex > 1) {
                                currentIndex -= 1
                            }
                            showCurrentStory()
                        } else if (v?.id == R.id.rightTouchPanel) {
                            // A forward tap on the last story clears the pending delayed finish,
                            // fills the bar and finishes immediately, so onStoriesFinished is not
                            // reported twice.
                            if (isLastStory()) {
                                handler.removeCallbacksAndMessages(null)
                                skipNextEnd = true
                                animator.end()
                                val progressBar =
                                    findViewWithTag<ProgressBar>("story${currentIndex}")
                                progressBar?.progress = 100
                                onStoriesFinished()
                            } else {
                                // A forward tap elsewhere: end() leaves the current bar full, and
                                // the next story starts.
                                skipNextEnd = true
                                animator.end()
                                if (currentIndex < storiesList.size) {
                                    currentIndex++
                                }
                                showCurrentStory()
                            }
                        }
                    } else {
                        // A hold of 200 ms or more only resumes the paused animation.
                        animator.resume()
                    }
                }
            }
        }
        return true
    }

    /**
     * Builds one horizontal ProgressBar per story, with id index + 1 and tag "story<index + 1>",
     * then lays the bars out and shows the current story.
     */
    fun setStoriesList(storiesList: List<StoryItem>) {
        this.storiesList = storiesList
        storiesList.forEachIndexed { index, _ ->
            val pb = ProgressBar(
                context, null,
                android.R.attr.progressBarStyleHorizontal
            )
            pb.id = 1 + index
            pb.tag = "story${1 + index}"
            pb.progressBackgroundTintList = ColorStateList.valueOf(backgroundColor)
            pb.progressTintList = ColorStateList.valueOf(progressColor)
            val param = ConstraintLayout.LayoutParams(
                0, 0
            ).apply {
                // Width and height are 0 and left to the constraints. Each bar has a 4 dp top
                // margin and 4 dp gaps between bars, with no left margin on the first bar and no
                // right margin on the last.
                this.setMargins(
                    if (pb.id == 1) DimensionUtils.dpToPx(0) else DimensionUtils.dpToPx(4),
                    DimensionUtils.dpToPx(4),
                    if (pb.id == storiesList.size) DimensionUtils.dpToPx(
                        0
                    ) else DimensionUtils.dpToPx(4),
                    0
                )
            }
            binding.actionContainer.addView(pb, param)
        }
        // Clones the container's current constraints so that the connections below add to them.
        val cl = ConstraintSet().apply {
            this.clone(binding.actionContainer)
        }
        // Chain the progress bars horizontally, from the last one to the first one
        if (storiesList.size > 1) {
            // i runs from N down to 1. Example with N = 3: bar 3 goes from the end of bar 2 to the
            // parent's end, bar 2 sits between bars 1 and 3, and bar 1 runs from the parent's
            // start to bar 2. The 0-width bars therefore split the row.
            storiesList.forEachIndexed { index, _ ->
                val i = storiesList.size - index
                if (findViewWithTag<ProgressBar>("story$i") != null) {
                    if (i == storiesList.size) {
                        cl.connect(getBarId("story$i"), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        cl.connect(getBarId("story$i"), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        cl.connect(getBarId("story$i"), ConstraintSet.START, getBarId("story${i - 1}"), ConstraintSet.END)
                    } else {
                        cl.connect(getBarId("story$i"), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        cl.connect(getBarId("story$i"), ConstraintSet.START, if (i == 1) ConstraintSet.PARENT_ID else getBarId("story${i - 1}"), if (i == 1) ConstraintSet.START else ConstraintSet.END)
                        cl.connect(getBarId("story$i"), ConstraintSet.END, getBarId("story${i + 1}"), ConstraintSet.START)
                    }
                }
            }
        } else {
            // A single bar is tied to the parent on both sides, so it spans the whole row.
            cl.connect(getBarId("story1"), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cl.connect(getBarId("story1"), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cl.connect(getBarId("story1"), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        cl.applyTo(binding.actionContainer)
        showCurrentStory()

    }

    /**
     * Dereferences the lookup result, so an unknown tag throws instead of returning null.
     */
    private fun getBarId(str: String) = findViewWithTag<ProgressBar>(str).id

    private fun isLastStory() = currentIndex == storiesList.size

    /**
     * The pending finish is removed, and listeners are cleared before cancel. This keeps a
     * detached view from reporting an end, advancing or changing a bar.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        if (::animator.isInitialized) {
            animator.removeAllListeners()
            animator.cancel()
        }
        super.onDetachedFromWindow()
    }

    /**
     * This is the only place that calls onStoriesEnd. It is reached from a natural end, the
     * last-story delay and a forward tap on the last story.
     */
    private fun onStoriesFinished() {
        listener?.onStoriesEnd()
    }

    companion object {
        /**
         * Used only to set the starting index to 1.
         */
        const val INITIAL_VALUE = 0

        /** The skip text's click: fills every bar, or ends the stories on the last one. */
        fun onReverseAnimationClick(stories: Stories) = stories.completeAllProgress()
    }
}
