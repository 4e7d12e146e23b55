package androidx.lifecycle

/**
 * Builds a [ViewModelStoreOwner] whose store comes from [storeProducer], the SAM-constructor form
 * the screens call (ViewModelStoreOwner is a plain Kotlin interface since lifecycle 2.6).
 */
fun ViewModelStoreOwner(storeProducer: () -> ViewModelStore): ViewModelStoreOwner =
    object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = storeProducer()
    }
