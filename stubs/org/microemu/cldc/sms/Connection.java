// Stand-in for the phone's SMS network: MicroEmulator's Connector opens "sms://<number>" URLs
// through this class, and send() delivers a message by printing it on standard output.
package org.microemu.cldc.sms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
	/**
	 * How many connections are open and not yet closed.
	 */
	public static int openConnections;

	private String number;

	/**
	 * Refuses a URL with no number.
	 */
	public javax.microedition.io.Connection open(String name) {
		Connection connection = new Connection();
		connection.number = name.substring(name.indexOf("://") + 3);
		if (connection.number.length() == 0) {
			throw new IllegalArgumentException("No number in " + name);
		}
		openConnections++;
		return connection;
	}

	public Message newMessage(String type) {
		return new TextMessage() {
			private String text;

			public void setPayloadText(String text) {
				this.text = text;
			}

			public String getPayloadText() {
				return text;
			}
		};
	}

	public void send(Message message) {
		System.out.println("SMS to " + number + ": " + ((TextMessage) message).getPayloadText());
	}

	public void close() {
		openConnections--;
	}
}
