package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Assignment rule of a working server.
 */
public interface IAssignmentRuleInfo
{

    /**
     * Gets assignment rule id.
     */
    UUID getAssignmentRuleId();

    /**
     * Gets object type.
     */
    String getObjectType();

    /**
     * Gets infobase name.
     */
    String getInfoBaseName();

    /**
     * Gets rule type.
     */
    int getRuleType();

    /**
     * Gets application extension.
     */
    String getApplicationExt();

    /**
     * Gets rule priority.
     */
    int getPriority();

}
