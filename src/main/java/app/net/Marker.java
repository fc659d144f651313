/*
 * An empty interface declaring no methods, usable only as a type tag.
 */
package app.net;

public interface Marker {
}
