/*
 * Wraps the decoded list of assignment rules of one server. parseMessage lets
 * ServiceUtils.parseAssignmentRuleInfos read the whole list from the buffer and stores it, and
 * getResult hands it back. Writing this message is not supported here, so formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the assignment rules of a working server.
 */
public final class GetAssignmentRulesResponse implements IServiceMessage
{
	/**
	 * Holds the same list instance the parser returned. Every caller of getResult shares it,
	 * including any changes made to it.
	 */
	private final List<IAssignmentRuleInfo> result;

	public GetAssignmentRulesResponse(List<IAssignmentRuleInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_ASSIGNMENT_RULES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<IAssignmentRuleInfo> getResult()
	{
		return result;
	}

	public static GetAssignmentRulesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException from the list parser passes straight out of parseMessage.
		List<IAssignmentRuleInfo> result = ServiceUtils.parseAssignmentRuleInfos(buf, decoder);
		return new GetAssignmentRulesResponse(result);
	}
}
