package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Assignment rule of a working server.
 */
public final class AssignmentRuleInfo implements IAssignmentRuleInfo
{

    /**
     * Final with no setter, so the id returned by regAssignmentRule cannot be written back here;
     * build a new instance with that id instead.
     */
    private final UUID assignmentRuleId;

    /**
     * Until a setter runs, the String fields are null and the int fields 0; no setter validates
     * its value.
     */
    private String objectType;

    private String infoBaseName;

    private int ruleType;

    private String applicationExt;

    private int priority;

    /**
     * Default assignment rule constructor; a new rule has the all-zero id.
     */
    public AssignmentRuleInfo()
    {
        assignmentRuleId = new UUID(0, 0);
    }

    /**
     * Assignment rule constructor with the id of an existing rule.
     * @param ruleId assignment rule id
     */
    public AssignmentRuleInfo(UUID ruleId)
    {
        // There is no null check, so a null id is kept as given and printed as "null" by toString.
        this.assignmentRuleId = ruleId;
    }

    @Override
    public String toString()
    {
        // Null fields print as "null", so this never throws on an unset rule.
        return "AssignmentRuleInfo [assignmentRuleId=" + assignmentRuleId + ", objectType=" + objectType
                + ", infoBaseName=" + infoBaseName + ", ruleType=" + ruleType
                + ", applicationExt=" + applicationExt + ", priority=" + priority + "]";
    }

    /**
     * Gets assignment rule id.
     */
    public UUID getAssignmentRuleId()
    {
        return assignmentRuleId;
    }

    /**
     * Gets object type.
     */
    public String getObjectType()
    {
        return objectType;
    }

    /**
     * Sets object type.
     */
    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    /**
     * Gets infobase name.
     */
    public String getInfoBaseName()
    {
        return infoBaseName;
    }

    /**
     * Sets infobase name.
     */
    public void setInfoBaseName(String infoBaseName)
    {
        this.infoBaseName = infoBaseName;
    }

    /**
     * Gets rule type.
     */
    public int getRuleType()
    {
        return ruleType;
    }

    /**
     * Sets rule type.
     */
    public void setRuleType(int ruleType)
    {
        this.ruleType = ruleType;
    }

    /**
     * Gets application extension.
     */
    public String getApplicationExt()
    {
        return applicationExt;
    }

    /**
     * Sets application extension.
     */
    public void setApplicationExt(String applicationExt)
    {
        this.applicationExt = applicationExt;
    }

    /**
     * Gets rule priority.
     */
    public int getPriority()
    {
        return priority;
    }

    /**
     * Sets rule priority.
     */
    public void setPriority(int priority)
    {
        this.priority = priority;
    }

}
