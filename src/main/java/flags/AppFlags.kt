package flags

/**
 * Process-wide flags. [urlPicked] is set once the developer has chosen the API URL in
 * PickApiUrlActivity, so MainActivity does not send them there again in this process.
 */
object AppFlags {
    @Volatile
    @JvmStatic
    var urlPicked: Boolean = false
}
