/*
 * Shows each city as one TextView row and marks as selected the row whose id matches the view
 * model's selected city. Rows are diffed by city id, and each bind attaches a new click listener
 * for that row's city.
 */
package citypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.screens.listview.ListViewViewModel
import com.zalvanix.utils.adapters.DelegatedIdDiffer

/**
 * The cities of the city picker; a tap makes that city the list screen's city (see
 * [CityClickListener]).
 */
class CityListAdapter(private val viewModel: ListViewViewModel) :
    ListAdapter<RelevoCity, CityListAdapter.CityViewHolder>(DelegatedIdDiffer<RelevoCity> { it.cityId }) {

    class CityViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder =
        CityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false) as TextView)

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = getItem(position)
        holder.name.text = city.name
        /**
         * Selection is read from the view model's state at bind time, not from the city's own
         * isSelected flag; with no selected city, no row is marked.
         */
        holder.name.isSelected = city.cityId == viewModel.currentState.selectedCity?.cityId
        holder.name.setOnClickListener(CityClickListener(viewModel, city))
    }
}
