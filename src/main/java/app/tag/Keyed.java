/*
 * Empty marker interface; implementing it requires no methods at all.
 */
package app.tag;

public interface Keyed {
}
