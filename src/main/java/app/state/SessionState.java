/*
 * Plain mutable holder for an enabled flag and a long timestamp.
 */
package app.state;

public class SessionState {
    public boolean enabled;
    public long timestamp;
}
