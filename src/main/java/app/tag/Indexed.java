/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.tag;

public interface Indexed {
}
