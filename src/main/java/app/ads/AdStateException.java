/*
 * An unchecked illegal-state exception that carries a message and an underlying cause.
 */
package app.ads;

public final class AdStateException extends IllegalStateException
{
	//New exception:
	public AdStateException(String s, Throwable throwable) { super(s, throwable); }
}
