/*
 * Keeps the delivery screen state, starting from an empty DeliveryScreenData. It exposes the user
 * repository that the dialog reads the user id from.
 */
package com.zalvanix.screens.delivery

import ui.base.LiveDataViewModel
import com.zalvanix.session.UserRepository

class DeliveryViewModel internal constructor(
    val userRepository: UserRepository,
) : LiveDataViewModel<DeliveryScreenData>(DeliveryScreenData()
) {
}
