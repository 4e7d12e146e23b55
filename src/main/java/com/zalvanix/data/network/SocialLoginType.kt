/*
 * Closed set of social login providers, with Google and Facebook as singleton objects.
 */
package com.zalvanix.data.network

sealed interface SocialLoginType {
    object Google : SocialLoginType
    object Facebook : SocialLoginType
}
