/*
 * Empty marker interface with no methods for implementers to supply.
 */
package app.tag;

public interface Ranked {
}
