package app.payment

import androidx.navigation.fragment.findNavController
import ui.base.BaseFragment

/**
 * Registered in the injection graph (DaggerAppComponent's injector map); no destination of the
 * navigation graphs opens it.
 */
class PaymentCardFragment : BaseFragment() {
    override fun popToStart() {
        findNavController().popBackStack()
    }
}
