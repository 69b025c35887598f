package com._1c.v8.ibis.admin;

/**
 * SP related information.
 */
public final class SecurityProfile implements ISecurityProfile
{

    /**
     * Local copies of public methods data
     */
    private String spName;

    /**
     * Every field in this class is mutable and has no constructor default. Flags start false and
     * strings start null.
     */
    private String descr;

    private boolean fileSystemFullAccess;

    private boolean comUseFullAccess;

    private boolean addInUseFullAccess;

    private boolean externalAppFullAccess;

    private boolean internetUseFullAccess;

    private boolean safeModeProfile;

    /**
     * This field has two accessor pairs: the SafeMode pair and the FullPrivilegedMode pair. Both
     * read and write this one field.
     */
    private boolean privilegedModeInSafeModeAllowed;

    private boolean unsafeExternalModuleFullAccess;

    private boolean cryptographyAllowed;

    private boolean rightExtension;

    private String rightExtensionDefinitionRoles;

    private boolean allModulesExtension;

    private String modulesAvailableForExtension;

    private String modulesNotAvailableForExtension;

    private String privilegedModeRoles;
    
    @Override
    public String toString() {
        // Every field is included. None of them is masked, unlike the password in
        // InfoBaseInfo.toString.
        return "SecurityProfile [spName=" + spName + ", descr=" + descr + ", fileSystemFullAccess="
                + fileSystemFullAccess + ", comUseFullAccess=" + comUseFullAccess + ", addInUseFullAccess="
                + addInUseFullAccess + ", externalAppFullAccess=" + externalAppFullAccess + ", internetUseFullAccess="
                + internetUseFullAccess + ", safeModeProfile=" + safeModeProfile + ", privilegedModeInSafeModeAllowed="
                + privilegedModeInSafeModeAllowed + ", unsafeExternalModuleFullAccess=" + unsafeExternalModuleFullAccess
                + ", cryptographyAllowed=" + cryptographyAllowed + ", rightExtension=" + rightExtension
                + ", rightExtensionDefinitionRoles=" + rightExtensionDefinitionRoles + ", allModulesExtension="
                + allModulesExtension + ", modulesAvailableForExtension=" + modulesAvailableForExtension
                + ", modulesNotAvailableForExtension=" + modulesNotAvailableForExtension + ", privilegedModeRoles="
                + privilegedModeRoles + "]";
    }

    /**
     * Returns SP name.
     */
    public String getSPName()
    {
        return spName;
    }

    /**
     * Sets SP name.
     */
    public void setSPName(String spName)
    {
        this.spName = spName;
    }

    /**
     * Returns SP description.
     */
    public String getDescr()
    {
        return descr;
    }

    /**
     * Sets SP description.
     */
    public void setDescr(String descr)
    {
        this.descr = descr;
    }

    /**
     * Returns full access FS indicator.
     */
    public boolean getFileSystemFullAccess()
    {
        return fileSystemFullAccess;
    }

    /**
     * Sets full access FS indicator.
     */
    public void setFileSystemFullAccess(boolean access)
    {
        this.fileSystemFullAccess = access;
    }

    /**
     * Returns full access COM indicator.
     */
    public boolean getComUseFullAccess()
    {
        return comUseFullAccess;
    }

    /**
     * Sets full access COM indicator.
     */
    public void setComUseFullAccess(boolean access)
    {
        this.comUseFullAccess = access;
    }

    /**
     * Returns full access add-in use indicator.
     */
    public boolean getAddInUseFullAccess()
    {
        return addInUseFullAccess;
    }

    /**
     * Sets full access add-in use indicator.
     */
    public void setAddInUseFullAccess(boolean access)
    {
        this.addInUseFullAccess = access;
    }

    /**
     * Returns full access external apps indicator.
     */
    public boolean getExternalAppFullAccess()
    {
        return externalAppFullAccess;
    }

    /**
     * Sets full access external apps indicator.
     */
    public void setExternalAppFullAccess(boolean access)
    {
        this.externalAppFullAccess = access;
    }

    /**
     * Returns full access Internet use indicator.
     */
    public boolean getInternetUseFullAccess()
    {
        return internetUseFullAccess;
    }

    /**
     * Sets full access Internet use indicator.
     */
    public void setInternetUseFullAccess(boolean access)
    {
        this.internetUseFullAccess = access;
    }

    /**
     * Returns safe mode indicator.
     */
    public boolean getSafeModeProfile()
    {
        return safeModeProfile;
    }

    /**
     * Sets safe mode indicator.
     */
    public void setSafeModeProfile(boolean flag)
    {
        // This setter changes no other flag. Any link between the safe-mode flag and the privilege
        // flags is not kept here.
        safeModeProfile = flag;
    }

    /**
     * Returns privileged mode usage in safe mode indicator.
     */
    public boolean getPrivilegedModeInSafeModeAllowed()
    {
        return privilegedModeInSafeModeAllowed;
    }

    /**
     * Sets privileged mode usage in safe mode indicator.
     */
    public void setPrivilegedModeInSafeModeAllowed(boolean flag)
    {
        // This writes the same field that setFullPrivilegedMode writes, so the last call of either
        // setter wins.
        privilegedModeInSafeModeAllowed = flag;
    }

    /**
     * Returns full access external non-safe modules indicator.
     */
    public boolean getUnsafeExternalModuleFullAccess()
    {
        return unsafeExternalModuleFullAccess;
    }

    /**
     * Sets full access external non-safe modules indicator.
     */
    public void setUnsafeExternalModuleFullAccess(boolean access)
    {
        this.unsafeExternalModuleFullAccess = access;
    }

    /**
     * Returns crypto capability usage permission indicator.
     */
    public boolean getCryptographyAllowed()
    {
        return cryptographyAllowed;
    }

    /**
     * Sets crypto capability usage permission indicator.
     */
    public void setCryptographyAllowed(boolean allowed)
    {
        this.cryptographyAllowed = allowed;
    }

    /**
     * Returns extension management by 1C:Enterprise roles indicator.
     */
    public boolean getRightExtension()
    {
        return rightExtension;
    }

    /**
     * Sets extension management by 1C:Enterprise roles indicator.
     */
    public void setRightExtension(boolean allowed)
    {
        // This flag and the roles string are set independently. Setting one does not clear or
        // change the other.
        this.rightExtension = allowed;
    }

    /**
     * Returns roles for extension rights management.
     */
    public String getRightExtensionDefinitionRoles()
    {
        return rightExtensionDefinitionRoles;
    }

    /**
     * Sets roles for extension rights management.
     */
    public void setRightExtensionDefinitionRoles(String roles)
    {
        this.rightExtensionDefinitionRoles = roles;
    }

    /**
     * Returns indicator of application of extension to all modules.
     */
    public boolean getAllModulesExtension()
    {
        return allModulesExtension;
    }

    /**
     * Sets indicator of application of extension to all modules.
     */
    public void setAllModulesExtension(boolean allowed)
    {
        // This flag and the two module-list strings are stored separately. This class does not
        // reconcile them.
        this.allModulesExtension = allowed;
    }

    /**
     * Returns list of applicable modules.
     */
    public String getModulesAvailableForExtension()
    {
        return modulesAvailableForExtension;
    }

    /**
     * Sets list of applicable modules.
     */
    public void setModulesAvailableForExtension(String modules)
    {
        // The list is kept as a single string. Its format is not parsed or checked here.
        this.modulesAvailableForExtension = modules;
    }

    /**
     * Returns list of non-applicable modules.
     */
    public String getModulesNotAvailableForExtension()
    {
        return modulesNotAvailableForExtension;
    }

    /**
     * Sets list of non-applicable modules.
     */
    public void setModulesNotAvailableForExtension(String modules)
    {
        this.modulesNotAvailableForExtension = modules;
    }

    /**
     * Returns roles for privileged mode usage.
     */
    public String getPrivilegedModeRoles()
    {
        return privilegedModeRoles;
    }

    /**
     * Sets roles for privileged mode usage.
     */
    public void setPrivilegedModeRoles(String roles)
    {
        this.privilegedModeRoles = roles;
    }

    
    /**
     * Same as {@link #getPrivilegedModeInSafeModeAllowed()}.
     */
    public boolean getFullPrivilegedMode()
    {
        // This is an alias for getPrivilegedModeInSafeModeAllowed, not a separate setting.
        return privilegedModeInSafeModeAllowed;
    }

    /**
     * Same as {@link #setPrivilegedModeInSafeModeAllowed(boolean)}.
     */
    public void setFullPrivilegedMode(boolean flag)
    {
        // This is an alias for setPrivilegedModeInSafeModeAllowed. A call here overwrites any
        // value set there.
        privilegedModeInSafeModeAllowed = flag;
    }

}
