package activity

/** Checks the device's activities for a browser switch; [kind] is the role it was built for. */
class ActivityHelper(val kind: Int)
