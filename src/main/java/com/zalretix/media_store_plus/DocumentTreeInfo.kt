/*
 * Pairs a tree's URI string with its child DocumentInfo entries for Gson.
 */
package com.zalretix.media_store_plus

import com.google.gson.annotations.SerializedName

data class DocumentTreeInfo(
    @SerializedName("uri_string")
    val uri: String,
    @SerializedName("children")
    val children: List<DocumentInfo>
)
