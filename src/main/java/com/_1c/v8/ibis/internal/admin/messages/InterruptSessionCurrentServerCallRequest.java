/*
 * Encodes a request to interrupt the server call a session is running: the cluster UUID, the
 * session UUID, then the text to report on that session's connection.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to interrupt the current server call of a session, with a message for its connection.
 */
public final class InterruptSessionCurrentServerCallRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID sessionId;
	/**
	 * This text is passed to encodeString unchanged.
	 */
	private final String errorMessageForConnection;

	public InterruptSessionCurrentServerCallRequest(UUID clusterId, UUID sessionId, String errorMessageForConnection)
	{
		this.clusterId = clusterId;
		this.sessionId = sessionId;
		this.errorMessageForConnection = errorMessageForConnection;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The string is written last, after both ids, and the three fields must stay in this order
		// to match the receiver.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, sessionId);
		encoder.encodeString(buf, errorMessageForConnection);
	}
}
