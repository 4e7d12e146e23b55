package citypicker

import android.view.View
import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.screens.listview.ListViewViewModel

/**
 * Makes [city] the selected city: flags it in the city list, stores it in the session (so the map
 * no longer guesses one from the location) and fires permissionRequestEvent, which closes the
 * picker.
 */
class CityClickListener(private val viewModel: ListViewViewModel, private val city: RelevoCity) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.userRepository.save("selected_city", city.name)
        viewModel.userRepository.save("selected_city_id", city.cityId)
        viewModel.updateState(viewModel.currentState.withSelectedCity(city)
            .withCities(viewModel.currentState.cities.map { it.copy(isSelected = it.cityId == city.cityId) }))
        viewModel.permissionRequestEvent.postValue(true)
    }
}
