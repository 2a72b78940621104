package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * SmsSender is a Runnable that sends a text message via the <code>MessageConnection</code> class.
 */
public final class SmsSender implements Runnable {
	/**
	 * The address to send the text message to
	 */
	public String address;
	/**
	 * The text message to send
	 */
	public String text;
	
	/**
	 * Opens a connection to the address and sends the text message.
	 */
	public final void run() {
		MessageConnection messageConnection = null;
		// Only IOException is caught. A failed cast, or a SecurityException from Connector.open,
		// leaves run(). The connection is closed either way.
		try {			
			// address must be a URL that Connector.open accepts for a MessageConnection.
			messageConnection = (MessageConnection) Connector.open(address);
			
            TextMessage message;
            message = (TextMessage) messageConnection.newMessage(MessageConnection.TEXT_MESSAGE);
            
            message.setPayloadText(text);
            messageConnection.send(message);
        
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (messageConnection != null) {
                try {
                    messageConnection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	}

}
