package app.gardevo

import androidx.lifecycle.LiveData
import api.ProductApi
import api.SyncApi
import app.category.RelevoMetaCategory
import app.nav.inventory.ShowExtendRelevoDialogArgs
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.screens.gardeVo.GardeVoData
import com.zalvanix.session.UserRepository
import com.zalvanix.utils.lifecycle.launchLoading
import session.SessionHelper
import ui.base.LiveDataViewModel
import kotlinx.coroutines.CoroutineDispatcher

class GardeVoViewModel(
    val userRepository: UserRepository,
    val sessionHelper: SessionHelper,
    val inventoryRepository: ProductApi,
    val gardeVoDispatcher: CoroutineDispatcher,
    dashboardRepository: SyncApi,
) :
    LiveDataViewModel<GardeVoData>(initialValue = GardeVoData()) {

    val activeRelevos: LiveData<List<RelevoMetaCategory>> = dashboardRepository.observeCart()

    /**
     * Mirrors cart categories into liveValue.obreRel, where the fragment reads them for its
     * label.
     */
    init {
        observeWeak(activeRelevos) { categories ->
            liveValue = liveValue.copy(obreRel = categories)
        }

        observeWeak(inventoryRepository.observeProducts(), FetchedRelevosHandler(this))

        // Runs once per instance. Later fetches come from the fragment's reload().
        launchLoading(gardeVoDispatcher, FetchActiveRelevosCoroutine(this))
    }

    /** The row's extend button: an extendable item opens the extend dialog, any other the info dialog. */
    fun extendRelevo(item: RelevoProduct) {
        val productId = item.productId
        if (item.canBeExtended == true && productId != null) navigation.navigate(ShowExtendRelevoDialogArgs(productId))
        else navigation.navigateTo(R.id.cantExtendInfoDialog)
    }

    /** An offline row's extend button and info icon both open the offline item dialog. */
    fun onOfflineExtendClicked() = onOfflineInfoClicked()

    fun onOfflineInfoClicked() = navigation.navigateTo(R.id.showOfflineItemDialog)
}
