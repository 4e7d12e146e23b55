/*
 * Screen for picking an API base URL before continuing to MainActivity. A TextWatcher checks the
 * field as it changes, and a URL saved in the session store is filled in on open. Either button
 * sets AppFlags.urlPicked, writes the choice (or null) to the session store and to apiUrlHolder,
 * then opens MainActivity with this intent's data and extras and finishes.
 */
package devsettings

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.zalvanix.R
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.readSessionToken
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setSafeOnClickListener
import flags.AppFlags
import java.util.regex.Pattern
import javax.inject.Inject
import navigation.SnackBarMessenger
import app.util.AppUtils as RelevoUtils
import main.MainViewModel as PickApiUrlViewModel

class PickApiUrlActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickApiUrlViewModel>
    lateinit var viewModel: PickApiUrlViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_api_url)

        // The view model must exist before sessionStore is read below.
        viewModel = RelevoUtils.createCalendarViewModel(
            ViewModelProvider(this, viewModelFactory),
            PickApiUrlViewModel::class.java,
            null,
            findViewById(android.R.id.content),
            firebaseAnalytics
        )

        logger.e("User is trying to pick api url")

        val urlInput = findViewById<TextInputEditText>(R.id.urlInput)

        urlInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val url = s?.toString()
                // Only an IPv4 host with an explicit port is accepted
                val pattern = "^(http|https)://(\\d+\\.\\d+\\.\\d+\\.\\d+):(\\d+)/?"
                val isMatching = url?.let { Pattern.compile(pattern).matcher(it).matches() } ?: true
                if (!isMatching) {
                    findViewById<TextInputEditText>(R.id.urlInput).error = "Url is not matching the pattern."
                } else {
                    findViewById<TextInputEditText>(R.id.urlInput).error = null
                }
            }
        })

        // The same key is written by both buttons, so this restores the last URL confirmed with
        // dialogYes.
        val lastApiUrl = readSessionToken(viewModel.sessionStore, "lastEnteredApiUrl")
        if (lastApiUrl.isNotEmpty()) {
            // Filling the field goes through the same watcher, so a restored URL is validated too.
            RelevoUtils.setTextIfChanged(findViewById<TextInputEditText>(R.id.urlInput), lastApiUrl)
            findViewById<TextView>(R.id.autofillInfo).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.dialogNo).setSafeOnClickListener {
            AppFlags.urlPicked = true
            // Skipping clears both the stored URL and the posted value, so the next visit shows no
            // autofill.
            viewModel.sessionStore.save("lastEnteredApiUrl", null as String?)
            viewModel.apiUrlHolder.apiUrl.postValue(null)

            val intent = Intent(this, MainActivity::class.java)
            this.intent.data?.let { intent.data = it }
            this.intent.extras?.let { intent.putExtras(it) }
            this.startActivity(intent)
            this.finish()
        }

        findViewById<Button>(R.id.dialogYes).setSafeOnClickListener {
            val urlInput = findViewById<TextInputEditText>(R.id.urlInput)
            // Relies on the error the watcher set. Empty text is checked separately because the
            // field may never have been edited.
            if (
                urlInput.text.isNullOrEmpty() ||
                urlInput.error != null
                ) {
                viewModel.snackBarMessenger.showError(SnackBarMessenger.SimpleLabelProvider("URL is not valid!"))
                return@setSafeOnClickListener
            }

            val url = urlInput.text?.toString()?.trim()?.let {
                if (it.endsWith("/")) it else "$it/"
            }
            AppFlags.urlPicked = true
            // The normalised value is stored and posted, so the autofill also shows the trailing
            // slash.
            viewModel.sessionStore.save("lastEnteredApiUrl", url)
            viewModel.apiUrlHolder.apiUrl.postValue(url)
            val intent = Intent(this, MainActivity::class.java)
            // Forwards the launching intent's data and extras, so MainActivity gets what this
            // screen was started with.
            this.intent.data?.let { intent.data = it }
            this.intent.extras?.let { intent.putExtras(it) }
            this.startActivity(intent)
            this.finish()
            logger.e("User picked api url successfully")
        }
    }
}
