/*
 * Copies the observed user's first and last name into the payments screen state, and a null user
 * clears both names.
 */
package payments

import com.zalvanix.domain.models.RelevoUser
import com.zalvanix.screens.selectPayment.PaymentsScreenData

class UserNameMapper(private val viewModel: PaymentsViewModel) : (RelevoUser?) -> Unit {

    override fun invoke(user: RelevoUser?) {
        this.viewModel.liveValue = this.viewModel.liveValue.copy(firstName = user?.firstName)
            .copy(lastName = user?.lastName)
    }

}
