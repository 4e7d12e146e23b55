/*
 * Lets callers omit the authorization argument: it defaults to "mobile-offline", and every
 * argument is forwarded unchanged to assignMultipleItemsAsync.
 */
package app.network

import com.zalvanix.data.network.AssignMultipleItemsRequest
import com.zalvanix.data.network.ScanApi

fun ScanApi.assignMultipleItemsAsync(
    workspaceId: Int,
    authorization: String = "mobile-offline",
    request: AssignMultipleItemsRequest
) = assignMultipleItemsAsync(workspaceId, authorization, request)
