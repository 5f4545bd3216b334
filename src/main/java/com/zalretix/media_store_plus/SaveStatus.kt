package com.zalretix.media_store_plus

/**
 * How a save ended: a new file was created, an existing one was replaced, or nothing was saved.
 */
enum class SaveStatus {
    CREATED,
    REPLACED,
    FAILED
}
