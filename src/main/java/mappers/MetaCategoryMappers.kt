package mappers

import android.widget.TextView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurantOpeningHours
import java.time.LocalTime

object MetaCategoryMappers {

    /**
     * Shows "Open" while the current time lies in one of today's periods ("HH:mm" - "HH:mm"; a
     * close time before the open time runs past midnight), else "Closed".
     */
    fun bindOpeningStatus(textView: TextView, todayOpeningHours: List<RelevoRestaurantOpeningHours>) {
        val now = LocalTime.now()
        val isOpen = todayOpeningHours.any {
            val open = it.openTime?.let(LocalTime::parse) ?: return@any false
            val close = it.closeTime?.let(LocalTime::parse) ?: return@any false
            if (open <= close) now >= open && now < close else now >= open || now < close
        }
        textView.setText(if (isOpen) R.string.label_open else R.string.closed)
    }
}
