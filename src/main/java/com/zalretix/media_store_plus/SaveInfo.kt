/*
 * Reports a saved item's name, URI and SaveStatus under Gson keys.
 */
package com.zalretix.media_store_plus

import com.google.gson.annotations.SerializedName

data class SaveInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("save_status")
    val status: SaveStatus
)
