// Stand-in for Braintree Drop-in's DropInRequest (com.braintreepayments.api:drop-in), which is not served here; fields under their R8 names.
package com.braintreepayments.api

/** The drop-in options the app sets; the stand-in shows no payment UI, so they are only kept. */
class DropInRequest {
    @JvmField var A = false
    @JvmField var B = false
    @JvmField var D = false
    @JvmField var x = false
}
