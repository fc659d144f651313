/*
 * Marker interface declaring nothing; implementers gain no methods or state.
 */
package app.tag;

public interface Tagged {
}
