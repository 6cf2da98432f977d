/*
 * Shows a full-screen tutorial sequence picked by the story_type extra, and closes in response to
 * callbacks from the stories view. onCreate inflates the layout, requires the stories child,
 * builds one of three fixed StoryItem lists and passes it to that view. As its own
 * StoriesCallback, the activity reports RESULT_OK and finishes on onStartAppear, finishes with no
 * result on onSkipClicked, and only logs on onStoriesEnd.
 */
package com.fendedex.espaceclient.app.story

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.LargeButtonBinding
import com.fendedex.espaceclient.R
import app.logging.Logger
import app.story.StoriesCallback
import stories.StoryBaseActivity
import app.story.StoryItem
import app.ui.StatusBarUtils

class StoryActivity : StoryBaseActivity(), StoriesCallback {
    /**
     * Held from onCreate and cleared in onDestroy, so the destroyed activity drops its views.
     */
    private var binding: LargeButtonBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.enableEdgeToEdge(this)

        val view = layoutInflater.inflate(R.layout.activity_story, null, false)
        // If the layout lacks this child, onCreate fails here with a NullPointerException naming
        // the id, rather than going on with a null view.
        val storiesView = ViewBindings.findChildViewById<Stories>(view, R.id.stories)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.stories)
            )
        // Any root other than a ConstraintLayout would make this cast throw.
        val layout = view as ConstraintLayout
        val localBinding = LargeButtonBinding(layout, storiesView, 0)
        binding = localBinding
        setContentView(layout)

        // create() stores the enum constant name here; the value is null when the activity is
        // started without that extra.
        val storyType = intent.getStringExtra("story_type")

        // A missing extra falls back to STORY_PSV, but a string that matches no constant makes
        // valueOf throw IllegalArgumentException.
        val stories = when (StoryType.valueOf(storyType ?: "STORY_PSV")) {
            // Four animated slides from tuto-home JSON files on distinct backgrounds; only the
            // last adds a button label and a button colour.
            StoryType.STORY_PSV -> listOf(
                StoryItem(
                    url = "tuto-home/anm-step1-obdpsv.json",
                    backgroundSrc = R.drawable.bg_tuto_home_green,
                    title = R.string.story_description_tuto_1,
                    offset = 25
                ),
                StoryItem(
                    url = "tuto-home/anm-step2-obdpsv.json",
                    backgroundSrc = R.drawable.bg_tuto_home_blue,
                    title = R.string.story_description_tuto_2,
                    offset = 33
                ),
                StoryItem(
                    url = "tuto-home/anm-step3-obdpsv.json",
                    backgroundSrc = R.drawable.bg_tuto_home_yellow,
                    title = R.string.story_description_tuto_3,
                    offset = 27
                ),
                StoryItem(
                    url = "tuto-home/anm-step4-obdpsv.json",
                    backgroundSrc = R.drawable.bg_tuto_home_pink,
                    title = R.string.story_description_tuto_4,
                    buttonText = R.string.story_service,
                    offset = 36,
                    backgroundButtonColor = R.color.corail_opacity_90
                ),
            )

            // One slide with a half image, a top-left label, a title, a subtitle and a button with
            // a fingerprint icon.
            StoryType.STORY_BIOMETRIE -> listOf(
                StoryItem(
                    backgroundSrc = R.drawable.bg_tuto_biometrie,
                    halfImageSrc = R.drawable.biometrie_women,
                    topLeftText = R.string.story_top_left_title,
                    title = R.string.story_biometrie_title,
                    subtitle = R.string.story_biometrie_subtitle,
                    buttonText = R.string.story_biometrie_button,
                    buttonIcon = R.drawable.ic_biometric_fingerprint,
                    offset = 44
                ),
            )

            // Four slides that share the top-left label and white text; only the fourth has a
            // button label.
            StoryType.STORY_F2A -> listOf(
                StoryItem(
                    backgroundSrc = R.drawable.bg_tuto_f2a_one,
                    halfImageSrc = R.drawable.f2a_one,
                    topLeftText = R.string.story_top_left_f2a_title,
                    title = R.string.story_description_f2a_1,
                    subtitle = R.string.story_subtitle_f2a_1,
                    textColor = R.color.white,
                    offset = 17
                ),
                StoryItem(
                    backgroundSrc = R.drawable.bg_tuto_f2a_two,
                    halfImageSrc = R.drawable.f2a_two,
                    topLeftText = R.string.story_top_left_f2a_title,
                    title = R.string.story_description_f2a_2,
                    subtitle = R.string.story_subtitle_f2a_2,
                    textColor = R.color.white,
                    offset = 14
                ),
                StoryItem(
                    backgroundSrc = R.drawable.bg_tuto_f2a_three,
                    halfImageSrc = R.drawable.f2a_three,
                    topLeftText = R.string.story_top_left_f2a_title,
                    title = R.string.story_description_f2a_3,
                    subtitle = R.string.story_subtitle_f2a_3,
                    textColor = R.color.white,
                    offset = 28
                ),
                StoryItem(
                    backgroundSrc = R.drawable.bg_tuto_f2a_four,
                    halfImageSrc = R.drawable.f2a_four,
                    topLeftText = R.string.story_top_left_f2a_title,
                    title = R.string.story_description_f2a_4,
                    subtitle = R.string.story_subtitle_f2a_4,
                    buttonText = R.string.story_f2a_button,
                    textColor = R.color.white,
                    offset = 15
                )
            )
        }

        (localBinding.largeButtonTitle as Stories).setStoriesList(stories)
    }

    /**
     * The result intent is empty, so the caller learns only RESULT_OK before the activity closes.
     */
    override fun onStartAppear() {
        Logger.log("Story -- onStartAppear")
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Ending the stories neither closes the activity nor sets a result.
     */
    override fun onStoriesEnd() {
        Logger.log("Story -- onStoriesEnd")
    }

    /**
     * There is no setResult call here, so a caller waiting for a result gets Android's default
     * RESULT_CANCELED.
     */
    override fun onSkipClicked() {
        Logger.log("Story -- onSkipClicked")

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * Stores the enum name under the story_type key that onCreate parses with valueOf.
         */
        fun create(context: Context, storyType: StoryType): Intent {
            val intent = Intent(context, StoryActivity::class.java)
            intent.putExtra("story_type", storyType.name)
            return intent
        }
    }
}
