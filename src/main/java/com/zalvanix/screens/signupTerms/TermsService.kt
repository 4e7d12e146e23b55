/*
 * Holds a TermsApi in a public property and adds no behaviour of its own.
 */
package com.zalvanix.screens.signupTerms

class TermsService(val api: TermsApi) {

}
