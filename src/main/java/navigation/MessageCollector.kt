/*
 * Keeps every error passed to showError in arrival order and ignores plain messages; callers can
 * only read messages.
 */
package navigation

internal class MessageCollector : SnackBarMessenger {
    var messages: List<SnackBarMessenger.MessageProvider> = emptyList()
        private set
    
    override fun showMessage(message: SnackBarMessenger.MessageProvider) {
    }
    
    override fun showError(message: SnackBarMessenger.MessageProvider) {
        messages += message
    }
}
