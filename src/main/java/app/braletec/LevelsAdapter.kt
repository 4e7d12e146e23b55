/*
 * Shows levels in a RecyclerView list, with items diffed by their level number through
 * LevelKeySelector. Each bound row gets the award text and an icon chosen by level number. It also
 * gets a locked or unlocked look, found by comparing the session's stored current level with that
 * row's level.
 */
package app.braletec

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.session.getSessionInt
import com.zalvanix.utils.LevelData
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_levels.*

class LevelsAdapter(
    val viewModel: BraleTecViewModel
) : ListAdapter<LevelData, RecyclerView.ViewHolder>(
    DelegatedIdDiffer(LevelKeySelector)
) {

    // The view fields are resolved from containerView through Kotlin synthetic properties, and
    // each access is guarded with a safe call.
    inner class LevelViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun setData(data: LevelData) {
            tvLevelTitle?.text = data.award
            tvLevelTitle?.gravity = Gravity.CENTER
            // Only levels 1 to 16 map to an icon. Any other number leaves resId null, so the image
            // view keeps whatever image it already had.
            var resId: Int? = null
            when (data.level) {
                1 -> { resId = R.mipmap.icon_nature_fan }
                2 -> { resId = R.mipmap.icon_flower_lover }
                3 -> { resId = R.mipmap.icon_bee_friend }
                4 -> { resId = R.mipmap.icon_root_analyst }
                5 -> { resId = R.mipmap.icon_hobby_gardener }
                6 -> { resId = R.mipmap.icon_turf_keeper }
                7 -> { resId = R.mipmap.icon_boy_scout }
                8 -> { resId = R.mipmap.icon_front_yard_owner }
                9 -> { resId = R.mipmap.icon_plantexpert }
                10 -> { resId = R.mipmap.icon_hedge_specialist }
                11 -> { resId = R.mipmap.icon_tree_lover }
                12 -> { resId = R.mipmap.icon_landscape_gardener }
                13 -> { resId = R.mipmap.icon_eco_farmer }
                14 -> { resId = R.mipmap.icon_premium_ranger }
                15 -> { resId = R.mipmap.icon_environmentalist }
                16 -> { resId = R.mipmap.icon_worldsaver }
            }
            resId?.let { ivLevelIcon?.setImageResource(it) }
            // With currentLevel 5 stored, levels 1 to 5 show their title and hide the lock, and
            // levels 6 and above show the lock and hide the title. INVISIBLE keeps each view's
            // space, so row size does not change.
            if (viewModel.userRepository.getSessionInt("currentLevel") >= data.level) {
                llLocks?.visibility = View.INVISIBLE
                tvLevelTitle?.visibility = View.VISIBLE
            } else {
                llLocks?.visibility = View.VISIBLE
                tvLevelTitle?.visibility = View.INVISIBLE
                ivLevelIcon?.post {
                }
            }
        }
    }

    // Every row uses the same layout, so viewType is not consulted.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LevelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_levels, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates LevelViewHolder.
        val item = getItem(position)
        (holder as LevelViewHolder).setData(item)
    }
}
