/*
 * A single signature text, read from JSON under the key content.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Signature(
    @SerializedName("content")
    var content: String
)
