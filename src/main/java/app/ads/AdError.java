/*
 * Wraps a message into an error object; fromMessage supplies no cause.
 */
package app.ads;

public final class AdError
{
	//New ad error:
	public static AdError fromMessage(String message)
	{
		return new AdError(message, null);
	}

	//Constructor:
	public AdError(String message, Throwable t)
	{
	}
}
