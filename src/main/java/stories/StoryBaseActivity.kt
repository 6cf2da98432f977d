package stories

import androidx.appcompat.app.AppCompatActivity

/**
 * Generated-style base of StoryActivity, which has no injected member.
 */
abstract class StoryBaseActivity : AppCompatActivity()
