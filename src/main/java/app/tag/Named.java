/*
 * Marker interface declaring nothing; implementing it adds no methods.
 */
package app.tag;

public interface Named {
}
