/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.tag;

public interface Flagged {
}
