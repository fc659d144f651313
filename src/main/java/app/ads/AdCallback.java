package app.ads;

/**
 * Implementations are added and removed through AdManager's callback methods.
 */
public interface AdCallback
{
}
