package com.fendedex.espaceclient.app.story

/**
 * The tutorials StoryActivity plays.
 */
enum class StoryType {
    STORY_PSV,
    STORY_BIOMETRIE,
    STORY_F2A,
}
