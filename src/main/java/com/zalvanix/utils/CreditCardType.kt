/*
 * Card brands that CreditCardDetails can recognise from its type text.
 */
package com.zalvanix.utils

enum class CreditCardType{
    MAESTRO,
    VISA,
    AMERICAN_EXPRESS,
    MASTER_CARD
}
