/*
 * Holds the reply to a working-process query as a list of process descriptions. parseMessage
 * decodes the list from the Netty buffer via ServiceUtils and wraps it. getType tags the object
 * with GET_WORKING_PROCESSES_RESPONSE, and getResult returns the list. The message is inbound
 * only, because formatMessage always throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * ({@code GET_WORKING_PROCESSES_RESPONSE}) Возвращает информацию о рабочих процессах.
 */
public final class GetWorkingProcessesResponse implements IServiceMessage {

	/**
	 * Kept exactly as given; the constructor neither copies it nor checks it for null.
	 */
	private final List<IWorkingProcessInfo> result;

	public GetWorkingProcessesResponse(List<IWorkingProcessInfo> result) {
		this.result = result;
	}

	@Override
	public MessageType getType() {
		return MessageType.GET_WORKING_PROCESSES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion) {
		throw new UnsupportedOperationException();
	}

	public List<IWorkingProcessInfo> getResult() {
		return result;
	}

	public static GetWorkingProcessesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
			throws ServiceWireCodecException {
		// Any ServiceWireCodecException raised while decoding propagates to the caller uncaught.
		List<IWorkingProcessInfo> result = ServiceUtils.parseWorkingProcessInfos(buf, decoder, protocolVersion);
		return new GetWorkingProcessesResponse(result);
	}
}
