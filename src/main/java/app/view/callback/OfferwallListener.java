package app.view.callback;

/**
 * Listener of an offerwall page, handed to its JsCommunicator.
 */
public interface OfferwallListener {
}
