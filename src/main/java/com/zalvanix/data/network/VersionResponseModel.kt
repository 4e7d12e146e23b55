/*
 * Pairs status and message strings with version data that may be null.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.VersionResponseData

data class VersionResponseModel(
    val data: VersionResponseData?,
    val message: String,
    val status: String
)
