// Stand-in for Braintree's BrowserSwitchException (com.braintreepayments.api:browser-switch), which is not served here.
package com.braintreepayments.api

class BrowserSwitchException(message: String) : Exception(message)
