package models

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** The app's on-device model assets, by use case. */
object ModelManager {
    private val models = ConcurrentHashMap<String, JSONObject>()

    /** Asks the Graph API for the app's model assets; null when the answer has none. */
    fun fetchModels(): JSONObject? {
        val request = GraphRequest.newGraphPathRequest(null, "${FacebookSdk.getApplicationId()}/model_asset", null)
        request.parameters = Bundle().apply { putString("fields", "use_case,version_id,asset_uri,rules_uri,thresholds") }
        val data = request.executeAndWait().jsonObject?.optJSONArray("data") ?: return null
        val result = JSONObject()
        for (i in 0 until data.length()) {
            val model = data.getJSONObject(i)
            result.put(model.getString("use_case"), model)
        }
        return result
    }

    fun addModels(json: JSONObject) {
        for (useCase in json.keys()) {
            models[useCase] = json.getJSONObject(useCase)
        }
    }

    /** Turns on the SDK features that the models back, once there are models. */
    fun enableFeatures() {
        if (models.isNotEmpty()) {
            com.facebook.appevents.ml.ModelManager.enable()
        }
    }
}
