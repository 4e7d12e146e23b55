package components

/** The scanner library's components, each made once on first request (a no-argument class). */
class ComponentContext private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : Any> get(type: Class<T>): T = type.cast(components.getOrPut(type) { type.getDeclaredConstructor().newInstance() })

    companion object {
        private val instance = ComponentContext()

        @JvmStatic
        fun getInstance() = instance
    }
}
