package errors

import com.google.gson.Gson
import com.zalvanix.R
import com.zalvanix.utils.SimpleResponseModel
import java.io.IOException
import navigation.SnackBarMessenger
import retrofit2.Response
import session.SessionHelper

/**
 * The message of an unsuccessful response's error body (`{"message": ..., "status": ...}`), or null
 * when the body has none.
 */
fun Response<*>.errorMessage(): String? = try {
    errorBody()?.string()?.let { Gson().fromJson(it, SimpleResponseModel::class.java)?.message }
} catch (error: Exception) {
    null
}

/**
 * Shows the error of an unsuccessful [response]. With a [sessionHelper], a 401 ends the session
 * instead.
 */
fun handleErrorResponse(response: Response<*>, messenger: SnackBarMessenger, sessionHelper: SessionHelper? = null) {
    if (sessionHelper != null && response.code() == 401) {
        sessionHelper.onUnauthorized()
        return
    }
    messenger.showError(SnackBarMessenger.SimpleLabelProvider(response.errorMessage() ?: response.message()))
}

/** [handleErrorResponse] called on the response. */
@JvmName("handleErrorResponseOf")
fun Response<*>.handleErrorResponse(messenger: SnackBarMessenger, sessionHelper: SessionHelper? = null) =
    handleErrorResponse(this, messenger, sessionHelper)

/** Shows a failed request: no connection as the check-internet text, else the error's message. */
fun handleError(messenger: SnackBarMessenger, error: Throwable) {
    messenger.showError(
        if (error is IOException) SnackBarMessenger.StringResProvider(R.string.check_internet, emptyList())
        else SnackBarMessenger.SimpleLabelProvider(error.localizedMessage ?: error.toString())
    )
}

/** [handleError] called on the messenger. */
@JvmName("handleErrorOn")
fun SnackBarMessenger.handleError(error: Throwable) = handleError(this, error)
