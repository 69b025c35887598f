/*
 * Converts administration service messages and exceptions to and from Netty channel buffers for
 * one fixed protocol version. An outgoing message is written as a single type byte followed by a
 * body that the message writes itself. An incoming buffer is read in the same order, with the type
 * byte choosing which response class parses the rest. Exceptions use a separate form with no type
 * byte, handled by WireFormatUtils together with a throwable resolver. The codec, resolver and
 * version are set once at construction and shared by every call, and codec failures during parsing
 * are rethrown as V8ServiceFormatException.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.internal.admin.messages.CreateInfoBaseResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAgentAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAgentVersionResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedAddInsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedApplicationsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRuleInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterServicesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClustersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetComClassesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionInfoShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetExternalModulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseShortInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInternetResourcesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterAccumulatedValuesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterValuesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCountersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSecurityProfilesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetServerWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetVirtualDirectoriesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServersResponse;
import com._1c.v8.ibis.internal.admin.messages.RegAssignmentRuleResponse;
import com._1c.v8.ibis.internal.admin.messages.RegClusterResponse;
import com._1c.v8.ibis.internal.admin.messages.RegWorkingServerResponse;
import com._1c.v8.ibis.service.V8ServiceFormatException;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.swp.codec.IServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;
import com._1c.v8.swp.messages.WireFormatUtils;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * Implements the transport's message format interface; its own fields are final and set once, so
 * its four methods carry no call-order requirement among themselves.
 */
final class ServiceMessageFormat
    implements IV8MessageFormat
{
	/**
	 * Protocol version numbers an instance can be created with; the chosen value is handed
	 * unchanged to each outgoing message body and to the version-aware response parsers as their
	 * version argument.
	 */
	static final int VERSION_3 = 3;
	static final int VERSION_4 = 4;
	static final int VERSION_5 = 5;
	static final int VERSION_6 = 6;
	static final int VERSION_7 = 7;
	static final int VERSION_8 = 8;
	static final int VERSION_9 = 9;
	static final int VERSION_10 = 10;

	/**
	 * Message type codes on the wire. Many requests have a response code one higher, but several
	 * requests, such as the register and unregister ones, have no response code at all. The switch
	 * in parseMessage matches IServiceMessage.MessageType constants of the same names rather than
	 * these fields.
	 */
	static final short GET_AGENT_ADMINS_REQUEST = 0;
	static final short GET_AGENT_ADMINS_RESPONSE = 1;
	static final short GET_CLUSTER_ADMINS_REQUEST = 2;
	static final short GET_CLUSTER_ADMINS_RESPONSE = 3;
	static final short REG_AGENT_ADMIN_REQUEST = 4;
	static final short REG_CLUSTER_ADMIN_REQUEST = 5;
	static final short UNREG_AGENT_ADMIN_REQUEST = 6;
	static final short UNREG_CLUSTER_ADMIN_REQUEST = 7;
	static final short AUTHENTICATE_AGENT_REQUEST = 8;
	static final short AUTHENTICATE_REQUEST = 9;
	static final short ADD_AUTHENTICATION_REQUEST = 10;
	static final short GET_CLUSTERS_REQUEST = 11;
	static final short GET_CLUSTERS_RESPONSE = 12;
	static final short GET_CLUSTER_INFO_REQUEST = 13;
	static final short GET_CLUSTER_INFO_RESPONSE = 14;
	static final short REG_CLUSTER_REQUEST = 15;
	static final short REG_CLUSTER_RESPONSE = 16;
	static final short UNREG_CLUSTER_REQUEST = 17;
	static final short GET_CLUSTER_MANAGERS_REQUEST = 18;
	static final short GET_CLUSTER_MANAGERS_RESPONSE = 19;
	static final short GET_CLUSTER_MANAGER_INFO_REQUEST = 20;
	static final short GET_CLUSTER_MANAGER_INFO_RESPONSE = 21;
	static final short GET_WORKING_SERVERS_REQUEST = 22;
	static final short GET_WORKING_SERVERS_RESPONSE = 23;
	static final short GET_WORKING_SERVER_INFO_REQUEST = 24;
	static final short GET_WORKING_SERVER_INFO_RESPONSE = 25;
	static final short REG_WORKING_SERVER_REQUEST = 26;
	static final short REG_WORKING_SERVER_RESPONSE = 27;
	static final short UNREG_WORKING_SERVER_REQUEST = 28;
	static final short GET_WORKING_PROCESSES_REQUEST = 29;
	static final short GET_WORKING_PROCESSES_RESPONSE = 30;
	static final short GET_WORKING_PROCESS_INFO_REQUEST = 31;
	static final short GET_WORKING_PROCESS_INFO_RESPONSE = 32;
	static final short GET_SERVER_WORKING_PROCESSES_REQUEST = 33;
	static final short GET_SERVER_WORKING_PROCESSES_RESPONSE = 34;
	static final short GET_CLUSTER_SERVICES_REQUEST = 35;
	static final short GET_CLUSTER_SERVICES_RESPONSE = 36;
	static final short CREATE_INFOBASE_REQUEST = 37;
	static final short CREATE_INFOBASE_RESPONSE = 38;
	static final short UPDATE_INFOBASE_SHORT_REQUEST = 39;
	static final short UPDATE_INFOBASE_REQUEST = 40;
	static final short DROP_INFOBASE_REQUEST = 41;
	static final short GET_INFOBASES_SHORT_REQUEST = 42;
	static final short GET_INFOBASES_SHORT_RESPONSE = 43;
	static final short GET_INFOBASES_REQUEST = 44;
	static final short GET_INFOBASES_RESPONSE = 45;
	static final short GET_INFOBASE_SHORT_INFO_REQUEST = 46;
	static final short GET_INFOBASE_SHORT_INFO_RESPONSE = 47;
	static final short GET_INFOBASE_INFO_REQUEST = 48;
	static final short GET_INFOBASE_INFO_RESPONSE = 49;
	static final short GET_CONNECTIONS_SHORT_REQUEST = 50;
	static final short GET_CONNECTIONS_SHORT_RESPONSE = 51;
	static final short GET_INFOBASE_CONNECTIONS_SHORT_REQUEST = 52;
	static final short GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE = 53;
	static final short GET_CONNECTION_INFO_SHORT_REQUEST = 54;
	static final short GET_CONNECTION_INFO_SHORT_RESPONSE = 55;
	static final short GET_INFOBASE_CONNECTIONS_REQUEST = 56;
	static final short GET_INFOBASE_CONNECTIONS_RESPONSE = 57;
	/**
	 * Codes 58 to 63 have no constant in this list; the numbering jumps from 57 to 64.
	 */
	static final short DISCONNECT_REQUEST = 64;
	static final short GET_SESSIONS_REQUEST = 65;
	static final short GET_SESSIONS_RESPONSE = 66;
	static final short GET_INFOBASE_SESSIONS_REQUEST = 67;
	static final short GET_INFOBASE_SESSIONS_RESPONSE = 68;
	static final short GET_SESSION_INFO_REQUEST = 69;
	static final short GET_SESSION_INFO_RESPONSE = 70;
	static final short TERMINATE_SESSION_REQUEST = 71;
	static final short GET_LOCKS_REQUEST = 72;
	static final short GET_LOCKS_RESPONSE = 73;
	static final short GET_INFOBASE_LOCKS_REQUEST = 74;
	static final short GET_INFOBASE_LOCKS_RESPONSE = 75;
	static final short GET_CONNECTION_LOCKS_REQUEST = 76;
	static final short GET_CONNECTION_LOCKS_RESPONSE = 77;
	static final short GET_SESSION_LOCKS_REQUEST = 78;
	static final short GET_SESSION_LOCKS_RESPONSE = 79;
	/**
	 * Code 80 has no constant in this list; the numbering jumps from 79 to 81.
	 */
	static final short APPLY_ASSIGNMENT_RULES_REQUEST = 81;
	static final short REG_ASSIGNMENT_RULE_REQUEST = 82;
	static final short REG_ASSIGNMENT_RULE_RESPONSE = 83;
	static final short UNREG_ASSIGNMENT_RULE_REQUEST = 84;
	static final short GET_ASSIGNMENT_RULES_REQUEST = 85;
	static final short GET_ASSIGNMENT_RULES_RESPONSE = 86;
	static final short GET_ASSIGNMENT_RULE_INFO_REQUEST = 87;
	static final short GET_ASSIGNMENT_RULE_INFO_RESPONSE = 88;
	static final short GET_SECURITY_PROFILES_REQUEST = 89;
    static final short GET_SECURITY_PROFILES_RESPONSE = 90;
	static final short CREATE_SECURITY_PROFILE_REQUEST = 91;
	static final short DROP_SECURITY_PROFILE_REQUEST = 92;
	static final short GET_VIRTUAL_DIRECTORIES_REQUEST = 93;
    static final short GET_VIRTUAL_DIRECTORIES_RESPONSE = 94;
	static final short CREATE_VIRTUAL_DIRECTORY_REQUEST = 95;
	static final short DROP_VIRTUAL_DIRECTORY_REQUEST = 96;
	static final short GET_COM_CLASSES_REQUEST = 97;
    static final short GET_COM_CLASSES_RESPONSE = 98;
	static final short CREATE_COM_CLASS_REQUEST = 99;
	static final short DROP_COM_CLASS_REQUEST = 100;
	static final short GET_ALLOWED_ADDINS_REQUEST = 101;
    static final short GET_ALLOWED_ADDINS_RESPONSE = 102;
	static final short CREATE_ALLOWED_ADDIN_REQUEST = 103;
	static final short DROP_ALLOWED_ADDIN_REQUEST = 104;
	static final short GET_EXTERNAL_MODULES_REQUEST = 105;
    static final short GET_EXTERNAL_MODULES_RESPONSE = 106;
	static final short CREATE_EXTERNAL_MODULE_REQUEST = 107;
	static final short DROP_EXTERNAL_MODULE_REQUEST = 108;
	static final short GET_ALLOWED_APPLICATIONS_REQUEST = 109;
    static final short GET_ALLOWED_APPLICATIONS_RESPONSE = 110;
	static final short CREATE_ALLOWED_APPLICATION_REQUEST = 111;
	static final short DROP_ALLOWED_APPLICATION_REQUEST = 112;
	static final short GET_INTERNET_RESOURCES_REQUEST = 113;
    static final short GET_INTERNET_RESOURCES_RESPONSE = 114;
	static final short CREATE_INTERNET_RESOURCE_REQUEST = 115;
	static final short DROP_INTERNET_RESOURCE_REQUEST = 116;
	static final short INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST = 117;
	static final short GET_RESOURCE_COUNTERS_REQUEST = 118;
	static final short GET_RESOURCE_COUNTERS_RESPONSE = 119;
	static final short GET_RESOURCE_COUNTER_INFO_REQUEST = 120;
	static final short GET_RESOURCE_COUNTER_INFO_RESPONSE = 121;
	static final short REG_RESOURCE_COUNTER_REQUEST = 122;
	static final short UNREG_RESOURCE_COUNTER_REQUEST = 123;
	static final short GET_RESOURCE_LIMITS_REQUEST = 124;
	static final short GET_RESOURCE_LIMITS_RESPONSE = 125;
	static final short GET_RESOURCE_LIMIT_INFO_REQUEST = 126;
	static final short GET_RESOURCE_LIMIT_INFO_RESPONSE = 127;
	static final short REG_RESOURCE_LIMIT_REQUEST = 128;
	static final short UNREG_RESOURCE_LIMIT_REQUEST = 129;
	static final short GET_COUNTER_VALUES_REQUEST = 130;
	static final short GET_COUNTER_VALUES_RESPONSE = 131;
	static final short CLEAR_COUNTER_VALUE_REQUEST = 132;
	static final short GET_COUNTER_ACCUMULATED_VALUES_REQUEST = 133;
	static final short GET_COUNTER_ACCUMULATED_VALUES_RESPONSE = 134;
	/**
	 * Highest code defined here. Because formatMessage writes the type with encodeByte and
	 * parseMessage reads it with decodeUnsignedByte, any code added must stay within 0 to 255.
	 */
	static final short GET_AGENT_VERSION_REQUEST = 135;
	static final short GET_AGENT_VERSION_RESPONSE = 136;

    /**
     * Reads and writes every primitive value for both messages and throwables; the same instance
     * is passed down to each message's own format or parse method.
     */
    private final IServiceWireCodec codec;
	/**
	 * Used only by the two throwable methods, to turn exceptions into wire form and back.
	 */
	private final IThrowableResolver throwableResolver;
	/**
	 * Fixed for the lifetime of the instance; working with a peer on another protocol version
	 * needs a separate ServiceMessageFormat.
	 */
	private final int version;

	/**
	 * Stores the collaborators without checking them; a null codec surfaces only later, as a
	 * NullPointerException on the first format or parse call.
	 */
	ServiceMessageFormat(
			IServiceWireCodec codec,
			IThrowableResolver throwableResolver,
			int version)
	{
		this.codec = codec;
		this.throwableResolver = throwableResolver;
		this.version = version;
	}

	/**
	 * Serializes one outgoing message into a fresh buffer whose readable bytes are exactly the
	 * type byte followed by the body.
	 */
	@Override
	public ChannelBuffer formatMessage(IV8Message msg)
			throws V8ServiceFormatException
	{
		// Only IServiceMessage supplies the type and formatMessage used below. Anything else, null
		// included, fails with an unchecked IllegalArgumentException rather than the declared
		// V8ServiceFormatException.
		if (!(msg instanceof IServiceMessage))
			throw new IllegalArgumentException("unexpected message: " + IServiceMessage.class.getName());
        IServiceMessage message = (IServiceMessage) msg;
        // A dynamic buffer grows as bytes are written, so the message size does not need to be
        // known before the body is encoded.
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		// The type byte must come first because parseMessage reads it before anything else to pick
		// the parser.
		this.codec.encodeByte(buffer, message.getType().raw());
		// The body is written by the message itself and receives the instance version, so it can
		// choose a layout for that version.
		message.formatMessage(buffer, this.codec, this.version);
		return buffer;
	}

	/**
	 * Reads one incoming response. The leading unsigned byte is mapped to a message type, and the
	 * remaining bytes go to that type's static parseMessage, which returns the finished message.
	 */
	@Override
    public IV8Message parseMessage(
			ChannelBuffer buffer)
			throws V8ServiceFormatException
	{
		// The try covers both the type byte and the chosen parser, so codec errors from either end
		// up in the single catch below.
		try
		{
			// Consumes exactly one byte from the buffer, so the response parsers below start at
			// the first body byte.
			final IServiceMessage.MessageType type =
				IServiceMessage.MessageType.fromShort(this.codec.decodeUnsignedByte(buffer));

			// A byte with no matching MessageType fails here, before the switch, where switching
			// on a null enum would throw a NullPointerException instead.
			if (type == null)
				throw new V8ServiceFormatException();

			switch (type)
			{
                // Only response types are handled. Some parsers take the version and some take
                // only the codec. For example, an instance built with VERSION_4 passes 4 to
                // GetClustersResponse, while RegClusterResponse is parsed the same way for every
                // version. If a response body gains version-dependent fields, its case here must
                // start passing this.version.
                case GET_AGENT_ADMINS_RESPONSE:
                    return GetAgentAdminsResponse.parseMessage(
                            buffer, this.codec);

                case GET_CLUSTER_ADMINS_RESPONSE:
                    return GetClusterAdminsResponse.parseMessage(
                            buffer, this.codec);

                case GET_CLUSTERS_RESPONSE:
                    return GetClustersResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_CLUSTER_INFO_RESPONSE:
                    return GetClusterInfoResponse.parseMessage(
                            buffer, this.codec, this.version);

                case REG_CLUSTER_RESPONSE:
                    return RegClusterResponse.parseMessage(
                            buffer, this.codec);

                case GET_CLUSTER_MANAGERS_RESPONSE:
                    return GetClusterManagersResponse.parseMessage(
                            buffer, this.codec);

                case GET_CLUSTER_MANAGER_INFO_RESPONSE:
                    return GetClusterManagerInfoResponse.parseMessage(
                            buffer, this.codec);

                case GET_WORKING_SERVERS_RESPONSE:
                    return GetWorkingServersResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_WORKING_SERVER_INFO_RESPONSE:
                    return GetWorkingServerInfoResponse.parseMessage(
                            buffer, this.codec, this.version);

                case REG_WORKING_SERVER_RESPONSE:
                    return RegWorkingServerResponse.parseMessage(
                            buffer, this.codec);

                case GET_WORKING_PROCESSES_RESPONSE:
                    return GetWorkingProcessesResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_WORKING_PROCESS_INFO_RESPONSE:
                    return GetWorkingProcessInfoResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_SERVER_WORKING_PROCESSES_RESPONSE:
                    return GetServerWorkingProcessesResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_CLUSTER_SERVICES_RESPONSE:
                    return GetClusterServicesResponse.parseMessage(
                            buffer, this.codec);

                case CREATE_INFOBASE_RESPONSE:
                    return CreateInfoBaseResponse.parseMessage(
                            buffer, this.codec);

                case GET_INFOBASES_SHORT_RESPONSE:
                    return GetInfoBasesShortResponse.parseMessage(
                            buffer, this.codec, this.version);

			    case GET_INFOBASES_RESPONSE:
			        return GetInfoBasesResponse.parseMessage(
			                buffer, this.codec, this.version);

                case GET_INFOBASE_INFO_RESPONSE:
                    return GetInfoBaseInfoResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_INFOBASE_SHORT_INFO_RESPONSE:
                    return GetInfoBaseShortInfoResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_CONNECTIONS_SHORT_RESPONSE:
                    return GetConnectionsShortResponse.parseMessage(
                            buffer, this.codec);

                case GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE:
                    return GetInfoBaseConnectionsShortResponse.parseMessage(
                            buffer, this.codec);

                case GET_CONNECTION_INFO_SHORT_RESPONSE:
                    return GetConnectionInfoShortResponse.parseMessage(
                            buffer, this.codec);

                case GET_INFOBASE_CONNECTIONS_RESPONSE:
                    return GetInfoBaseConnectionsResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_SESSIONS_RESPONSE:
                    return GetSessionsResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_INFOBASE_SESSIONS_RESPONSE:
                    return GetInfoBaseSessionsResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_SESSION_INFO_RESPONSE:
                    return GetSessionInfoResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_LOCKS_RESPONSE:
                    return GetLocksResponse.parseMessage(
                            buffer, this.codec);

                case GET_INFOBASE_LOCKS_RESPONSE:
                    return GetInfoBaseLocksResponse.parseMessage(
                            buffer, this.codec);

                case GET_CONNECTION_LOCKS_RESPONSE:
                    return GetConnectionLocksResponse.parseMessage(
                            buffer, this.codec);

                case GET_SESSION_LOCKS_RESPONSE:
                    return GetSessionLocksResponse.parseMessage(
                            buffer, this.codec);

                case REG_ASSIGNMENT_RULE_RESPONSE:
                    return RegAssignmentRuleResponse.parseMessage(
                            buffer, this.codec);

                case GET_ASSIGNMENT_RULES_RESPONSE:
                    return GetAssignmentRulesResponse.parseMessage(
                            buffer, this.codec);

                case GET_ASSIGNMENT_RULE_INFO_RESPONSE:
                    return GetAssignmentRuleInfoResponse.parseMessage(
                            buffer, this.codec);

                case GET_SECURITY_PROFILES_RESPONSE:
                    return GetSecurityProfilesResponse.parseMessage(
                            buffer, this.codec, this.version);

                case GET_VIRTUAL_DIRECTORIES_RESPONSE:
                    return GetVirtualDirectoriesResponse.parseMessage(
                            buffer, this.codec);

                case GET_COM_CLASSES_RESPONSE:
                    return GetComClassesResponse.parseMessage(
                            buffer, this.codec);

                case GET_ALLOWED_ADDINS_RESPONSE:
                    return GetAllowedAddInsResponse.parseMessage(
                            buffer, this.codec);

                case GET_EXTERNAL_MODULES_RESPONSE:
                    return GetExternalModulesResponse.parseMessage(
                            buffer, this.codec);

                case GET_ALLOWED_APPLICATIONS_RESPONSE:
                    return GetAllowedApplicationsResponse.parseMessage(
                            buffer, this.codec);

                case GET_INTERNET_RESOURCES_RESPONSE:
                    return GetInternetResourcesResponse.parseMessage(
                            buffer, this.codec);

                case GET_RESOURCE_COUNTERS_RESPONSE:
                    return GetResourceConsumptionCountersResponse.parseMessage(
                            buffer, this.codec);

                case GET_RESOURCE_COUNTER_INFO_RESPONSE:
                    return GetResourceConsumptionCounterInfoResponse.parseMessage(
                	        buffer, this.codec);

                case GET_RESOURCE_LIMITS_RESPONSE:
                    return GetResourceConsumptionLimitsResponse.parseMessage(
                        buffer, this.codec);

                case GET_RESOURCE_LIMIT_INFO_RESPONSE:
                    return GetResourceConsumptionLimitInfoResponse.parseMessage(
                	        buffer, this.codec);

                // The counter value and accumulated value responses take the version, unlike the
                // other resource consumption responses above.
                case GET_COUNTER_VALUES_RESPONSE:
                    return GetResourceConsumptionCounterValuesResponse.parseMessage(
        			        buffer, this.codec, this.version);

                case GET_COUNTER_ACCUMULATED_VALUES_RESPONSE:
                    return GetResourceConsumptionCounterAccumulatedValuesResponse.parseMessage(
            			    buffer, this.codec, this.version);

                case GET_AGENT_VERSION_RESPONSE:
                    return GetAgentVersionResponse.parseMessage(
                	        buffer, this.codec);

        		// Request codes, and any other known type without a case here, land in default and
        		// fall through to the exception below.
        		default:
        		    break;
			}

			// Reached only when the type byte was recognised but is not a response handled here;
			// this exception has no cause, unlike the wrapped codec failure below.
			throw new V8ServiceFormatException();
		}
		catch (ServiceWireCodecException e)
		{
			// Any low-level decoding failure, from the type byte or from a response body, is
			// rethrown as the declared format exception with the original as its cause.
			throw new V8ServiceFormatException(e);
		}
	}

	/**
	 * Serializes an exception into a fresh dynamic buffer. Unlike formatMessage, no type byte is
	 * written first, so the result can only be read back with parseThrowable, not parseMessage.
	 */
	@Override
	public ChannelBuffer formatThrowable(
			Throwable throwable)
	{
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();

		// The resolver is passed alongside the codec, the same pair that parseThrowable later
		// hands to WireFormatUtils to read the data back.
		WireFormatUtils.formatThrowable(buffer, this.codec, this.throwableResolver, throwable);

		// The returned buffer holds only the throwable data written by WireFormatUtils.
		return buffer;
	}

	/**
	 * Reads an exception written by formatThrowable, using the same codec and resolver. The buffer
	 * must begin directly with the throwable data, since no type byte is consumed here.
	 */
	@Override
	public Throwable parseThrowable(
			ChannelBuffer buffer)
			throws V8ServiceFormatException
	{
		try
		{
			return WireFormatUtils.parseThrowable(buffer, this.codec, this.throwableResolver);
		}
		catch (ServiceWireCodecException e)
		{
			// Decoding failures are wrapped the same way as in parseMessage, so callers see the
			// same declared exception type from both parse methods.
			throw new V8ServiceFormatException(e);
		}
	}

}
