// Stand-in for the Wireless Messaging API (JSR 120), which no registry serves and MicroEmulator lacks.
package javax.wireless.messaging;

/**
 * A message whose payload is text.
 */
public interface TextMessage extends Message {
	public void setPayloadText(String text);

	public String getPayloadText();
}
