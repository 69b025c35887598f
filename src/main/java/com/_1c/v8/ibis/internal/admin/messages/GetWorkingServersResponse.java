/*
 * Holds the reply listing a cluster's working servers. parseMessage reads the whole list from the
 * Netty buffer with ServiceUtils and wraps it. getType reports GET_WORKING_SERVERS_RESPONSE, and
 * getResult gives the list back. It is only decoded, because formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * ({@code GET_WORKING_SERVERS_RESPONSE}) Возвращает список рабочих серверов кластера.
 */
public final class GetWorkingServersResponse implements IServiceMessage {

	/**
	 * Stored as passed in, with no copy or null check, so the caller and this object share the
	 * same list.
	 */
	private final List<IWorkingServerInfo> result;

	public GetWorkingServersResponse(List<IWorkingServerInfo> result) {
		this.result = result;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_WORKING_SERVERS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	public List<IWorkingServerInfo> getResult() {
		return result;
	}

	public static GetWorkingServersResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
			throws ServiceWireCodecException {
		// Decoding errors surface as ServiceWireCodecException and propagate, so no response
		// object is built.
		List<IWorkingServerInfo> result = ServiceUtils.parseWorkingServerInfos(buf, decoder, protocolVersion);
		return new GetWorkingServersResponse(result);
	}
}
