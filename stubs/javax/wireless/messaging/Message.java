// Stand-in for the Wireless Messaging API (JSR 120), which no registry serves and MicroEmulator lacks.
package javax.wireless.messaging;

/**
 * A message that a MessageConnection sends.
 */
public interface Message {
}
