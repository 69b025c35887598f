package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

/**
 * Implementation for IInfoBaseInfo.
 */
public final class InfoBaseInfo implements IInfoBaseInfo
{

    /**
     * The id is fixed at construction. Only the constructor that takes an id sets a real value; the
     * other two use the all-zero UUID.
     */
    private final UUID infoBaseId;

    /**
     * Local copies of public methods data
     */
    private String name;

    private String dbms;

    private String dbName;

    /**
     * The getter returns this field unmasked. Only toString hides it.
     */
    private String dbPassword;

    private String dbServerName;

    private String dbUser;

    private Date deniedFrom;

    private String deniedMessage;

    private String deniedParameter;

    private Date deniedTo;

    /**
     * The offset is in seconds from UTC. For example, UTC+3 is 3 * 3600 = 10800 and UTC-5 is
     * -18000.
     */
    private int dateOffset = 0;

    private String locale;

    private String permissionCode;

    private boolean scheduledJobsDenied = false;

    /**
     * This is final and has no setter, so changing the level needs a new instance built with the
     * wanted value.
     */
    private final int securityLevel;

    private boolean sessionsDenied = false;

    /**
     * This field defaults to 1, not 0, so a new info object starts with the value 1 unless the
     * setter is called.
     */
    private int licenseDistributionAllowed = 1;

    private String externalSessionManagerConnectionString;

    private boolean externalSessionManagerRequired = false;

    private String descr;

    private String securityProfile;

    private String safeModeSecurityProfile;

    private boolean reserveWorkingProcesses = false;

    /**
     * Default infobase constructor.
     */
    public InfoBaseInfo()
    {
        // A new infobase has no id yet, so the placeholder is an all-zero UUID with both halves 0.
        infoBaseId = new UUID(0, 0);
        // With this constructor the security level is always 0, because the field is final and has
        // no setter.
        securityLevel = 0;
    }

    /**
     * Infobase constructor with security level.
     * @param securityLevel Security level for infobase  
     */
    public InfoBaseInfo(int securityLevel)
    {
        infoBaseId = new UUID(0, 0);
        this.securityLevel = securityLevel;
    }    

    /**
     * Constructor taking infobaseId param allows to create infobase info for change or registration purpose.
     * @param infobaseId infobase Id  
     * @param securityLevel Security level for infobase
     */
    public InfoBaseInfo(UUID infobaseId, int securityLevel)
    {
        // The UUID is stored as given. A null argument is kept, and getInfoBaseId will return
        // null.
        this.infoBaseId = infobaseId;
        this.securityLevel = securityLevel;
    }
    
    /**
     * Every field is printed except the DB password. It shows as "***" when set and as null when
     * unset, so the output can go to logs without the secret.
     */
    @Override
    public String toString() {
        return "InfoBaseInfo [infoBaseId=" + infoBaseId + ", name=" + name + ", dbms=" + dbms + ", dbName=" + dbName
                + ", dbPassword=" + (dbPassword == null ? null : "***") + ", dbServerName=" + dbServerName + ", dbUser=" + dbUser
                + ", deniedFrom=" + deniedFrom + ", deniedMessage=" + deniedMessage + ", deniedParameter="
                + deniedParameter + ", deniedTo=" + deniedTo + ", dateOffset=" + dateOffset + ", locale=" + locale
                + ", permissionCode=" + permissionCode + ", scheduledJobsDenied=" + scheduledJobsDenied
                + ", securityLevel=" + securityLevel + ", sessionsDenied=" + sessionsDenied
                + ", licenseDistributionAllowed=" + licenseDistributionAllowed
                + ", externalSessionManagerConnectionString=" + externalSessionManagerConnectionString
                + ", externalSessionManagerRequired=" + externalSessionManagerRequired + ", securirtyProfile="
                + securityProfile + ", safeModeSecurirtyProfile=" + safeModeSecurityProfile + ", descr=" + descr
                + ", reserveWorkingProcesses=" + reserveWorkingProcesses + "]";
    }

    /**
     * Returns infobase id.
     */
    public UUID getInfoBaseId()
    {
        // This may be the all-zero UUID when the object came from a constructor that takes no id.
        return infoBaseId;
    }

    /**
     * Returns clusters date offset (difference from UTC, in seconds).
     */
    public int getDateOffset()
    {
        return dateOffset;
    }

    /**
     * Sets clusters date offset (difference from UTC, in seconds).
     */
    public void setDateOffset(int offset)
    {
        dateOffset = offset;
    }

    /**
     * Returns DBMS kind.
     * 
     * Empty string is acceptable.
     */
    public String getDbms()
    {
        return dbms;
    }

    /**
     * Sets DBMS kind.
     * 
     * Empty string is acceptable.
     */
    public void setDbms(String kind)
    {
        dbms = kind;
    }

    /**
     * Returns DBMS name.
     * 
     * Empty string is acceptable.
     */
    public String getDbName()
    {
        return dbName;
    }

    /**
     * Sets DBMS name.
     * 
     * Empty string is acceptable.
     */
    public void setDbName(String name)
    {
        dbName = name;
    }

    /**
     * Returns DBMS user password.
     * 
     * Can be null.
     */
    public String getDbPassword()
    {
        return dbPassword;
    }

    /**
     * Sets DBMS user password.
     * 
     * Can be null.
     */
    public void setDbPassword(String pwd)
    {
        // Null is stored as given. toString then prints null rather than "***", which shows the
        // difference between an unset password and a set one.
        dbPassword = pwd;
    }

    /**
     * Returns DBMS server name.
     * 
     * Empty string is acceptable.
     */
    public String getDbServerName()
    {
        return dbServerName;
    }

    /**
     * Sets DBMS server name.
     * 
     * Empty string is acceptable.
     */
    public void setDbServerName(String name)
    {
        dbServerName = name;
    }

    /**
     * Returns DBMS user name.
     * 
     * Empty string is acceptable.
     */
    public String getDbUser()
    {
        return dbUser;
    }

    /**
     * Sets DBMS user name.
     * 
     * Empty string is acceptable.
     */
    public void setDbUser(String user)
    {
        dbUser = user;
    }

    /**
     * Returns start time of prohibition of session
     * 
     * Can be null.
     */
    public Date getDeniedFrom()
    {
        return deniedFrom;
    }

    /**
     * Sets start time of prohibition of session
     * 
     * Can be null.
     */
    public void setDeniedFrom(Date deniedFrom)
    {
        // The Date reference is stored as given, so later changes to that Date object by the
        // caller are seen here.
        this.deniedFrom = deniedFrom;
    }

    /**
     * Returns message text for users during prohibition of session.
     * 
     * Can be null.
     */
    public String getDeniedMessage()
    {
        return deniedMessage;
    }

    /**
     * Sets message text for users during prohibition of session.
     * 
     * Can be null.
     */
    public void setDeniedMessage(String message)
    {
        deniedMessage = message;
    }

    /**
     * Returns command line parameter for users during prohibition of session.
     * 
     * Can be null.
     */
    public String getDeniedParameter()
    {
        return deniedParameter;
    }

    /**
     * Sets command line parameter for users during prohibition of session.
     * 
     * Can be null.
     */
    public void setDeniedParameter(String param)
    {
        deniedParameter = param;
    }

    /**
     * Returns end time of prohibition of session
     * 
     * Can be null.
     */
    public Date getDeniedTo()
    {
        return deniedTo;
    }

    /**
     * Sets end time of prohibition of session
     * 
     * Can be null.
     */
    public void setDeniedTo(Date deniedTo)
    {
        // The Date reference is stored as given, so later changes to that Date object by the
        // caller are seen here.
        this.deniedTo = deniedTo;
    }

    /**
     * Returns infobase description.
     * 
     * Can be null.
     */
    public String getDescr()
    {
        return descr;
    }

    /**
     * Sets infobase description.
     * 
     * Can be null.
     */
    public void setDescr(String descr)
    {
        this.descr = descr;
    }

    /**
     * Returns UI locale.
     * 
     * Empty string is acceptable.
     */
    public String getLocale()
    {
        return locale;
    }

    /**
     * Sets UI locale.
     * 
     * Empty string is acceptable.
     */
    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    /**
     * Returns infobase name.
     * 
     * Empty string is not acceptable.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets infobase name.
     * 
     * Empty string is not acceptable.
     */
    public void setName(String name)
    {
        // This setter does not check its argument. A null or empty string is stored as given.
        this.name = name;
    }

    /**
     * Returns permission code.
     * 
     * Empty string is acceptable.
     */
    public String getPermissionCode()
    {
        return permissionCode;
    }

    /**
     * Sets permission code.
     * 
     * Empty string is acceptable.
     */
    public void setPermissionCode(String code)
    {
        permissionCode = code;
    }

    /**
     * Returns value of prohibition of jobs.
     */
    public boolean isScheduledJobsDenied()
    {
        return scheduledJobsDenied;
    }

    /**
     * Sets value of prohibition of jobs.
     */
    public void setScheduledJobsDenied(boolean value)
    {
        scheduledJobsDenied = value;
    }

    /**
     * Returns infobase security level.
     */
    public int getSecurityLevel()
    {
        return securityLevel;
    }

    /**
     * Returns value of prohibition of session.
     */
    public boolean isSessionsDenied()
    {
        return sessionsDenied;
    }

    /**
     * Sets value of prohibition of session.
     */
    public void setSessionsDenied(boolean flag)
    {
        sessionsDenied = flag;
    }

    /**
     * Returns value of license distribution.
     */
    public int getLicenseDistributionAllowed()
    {
        return licenseDistributionAllowed;
    }

    /**
     * Sets value of license distribution.
     */
    public void setLicenseDistributionAllowed(int value)
    {
        // The value is stored without any range check.
        licenseDistributionAllowed = value;
    }

    /**
     * Gets external session manager connection string  
     */
    public String getExternalSessionManagerConnectionString()
    {
        return externalSessionManagerConnectionString;
    }
    
    /**
     * Sets external session manager connection string  
     */
    public void setExternalSessionManagerConnectionString(String connectionString)
    {
        externalSessionManagerConnectionString = connectionString;
    }    

    /**
     * Gets external session manager required 
     */
    public boolean getExternalSessionManagerRequired()
    {
        return externalSessionManagerRequired;
    }
    
    /**
     * Sets external session manager required
     */
    public void setExternalSessionManagerRequired(boolean value)
    {
        externalSessionManagerRequired = value;
    }
    
    /**
     * Gets security profile name.
     * 
     * Empty string is acceptable.
     */
    public String getSecurityProfileName()
    {
        return securityProfile;
    }

    /**
     * Sets security profile name.
     * 
     * Empty string is acceptable.
     */
    public void setSecurityProfileName(String spName)
    {
        this.securityProfile = spName;
    }

    /**
     * Gets safe mode security profile name.
     * 
     * Empty string is acceptable.
     */
    public String getSafeModeSecurityProfileName()
    {
        return safeModeSecurityProfile;
    }
    /**
     * Sets safe mode security profile name.
     * 
     * Empty string is acceptable.
     */
    public void setSafeModeSecurityProfileName(String spName)
    {
        this.safeModeSecurityProfile = spName;
    }

    /**
     * Gets reserve wp for this infobase.
     */
    public boolean getReserveWorkingProcesses()
    {
        return reserveWorkingProcesses;
    }

    /**
     * Sets reserve wp for this infobase.
     */
    public void setReserveWorkingProcesses(boolean value)
    {
        reserveWorkingProcesses = value;
    }

}
