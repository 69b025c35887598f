/*
 * Holds the reply describing one working server. parseMessage decodes a single IWorkingServerInfo
 * from the Netty buffer through ServiceUtils, passing the protocol version along, and wraps it.
 * getType reports GET_WORKING_SERVER_INFO_RESPONSE, and getResult returns the decoded object.
 * Encoding is not supported.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * ({@code GET_WORKING_SERVER_INFO_RESPONSE}) Возвращает информацию о рабочем сервере.
 */
public final class GetWorkingServerInfoResponse implements IServiceMessage {

	private final IWorkingServerInfo result;

	public GetWorkingServerInfoResponse(IWorkingServerInfo result) {
		this.result = result;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_WORKING_SERVER_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion) {
		// Any call throws UnsupportedOperationException, so this message can be received and
		// parsed but not written to a buffer.
		throw new UnsupportedOperationException();
	}

	public IWorkingServerInfo getResult() {
		return result;
	}

	public static GetWorkingServerInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
			throws ServiceWireCodecException {
		IWorkingServerInfo result = ServiceUtils.parseWorkingServerInfo(buf, decoder, protocolVersion);
		return new GetWorkingServerInfoResponse(result);
	}
}
