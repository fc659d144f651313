package unnamed;

/**
 * A web view that hands a JsCommunicator to its page.
 */
public interface JsCommunicatorHost {
}
