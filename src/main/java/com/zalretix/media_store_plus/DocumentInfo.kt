/*
 * Describes one document or directory entry for JSON through Gson. The @SerializedName keys fix
 * the snake_case field names, and name, fileType, isWritable and isDeletable may be null.
 */
package com.zalretix.media_store_plus

import com.google.gson.annotations.SerializedName

data class DocumentInfo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("uri_string")
    val uri: String,
    @SerializedName("is_virtual")
    val isVirtual: Boolean,
    @SerializedName("is_directory")
    val isDirectory: Boolean,
    @SerializedName("file_type")
    val fileType: String?,
    @SerializedName("last_modified")
    val lastModified: Long,
    @SerializedName("file_length")
    val fileLength: Long,
    @SerializedName("is_writable")
    val isWritable: Boolean?,
    @SerializedName("is_deletable")
    val isDeletable: Boolean?
)
