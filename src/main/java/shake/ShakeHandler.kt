package shake

/** What a shake listener does when ShakeDetector reports a shake. */
interface ShakeHandler {
    fun onShake()
}
