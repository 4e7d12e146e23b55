/*
 * Stores the local date-time of the first borrowed product, writing the key only while its stored
 * string is empty.
 */
package com.zalvanix.screens.scan

import com.zalvanix.session.getString
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

class SaveBorrowedProductFlag(
    private val viewModel: ScanViewModel
) {
    fun saveBorrowedProductFlag () {
        if(viewModel.userRepository.getString("FIRST_BORROWED_RELEVO_PRODUCT_DATE").isEmpty()){
            // The UTC instant is rendered in the system default zone, with no offset.
            val date = LocalDateTime.ofInstant(Clock.systemUTC().instant(), ZoneId.systemDefault()).toString()
            viewModel.userRepository.save("FIRST_BORROWED_RELEVO_PRODUCT_DATE", date)
        }
    }
}
