package com._1c.v8.ibis.admin;

/**
 * Security profile related information.
 */
public interface ISecurityProfile
{

    /**
     * Gets SP name.
     */
    String getSPName();

    /**
     * Gets SP description.
     */
    String getDescr();

    /**
     * Gets full access FS indicator.
     */
    boolean getFileSystemFullAccess();

    /**
     * Gets full access COM indicator.
     */
    boolean getComUseFullAccess();

    /**
     * Gets full access add-in use indicator.
     */
    boolean getAddInUseFullAccess();

    /**
     * Gets full access external apps indicator.
     */
    boolean getExternalAppFullAccess();

    /**
     * Gets full access Internet use indicator.
     */
    boolean getInternetUseFullAccess();

    /**
     * Gets safe mode indicator.
     */
    boolean getSafeModeProfile();

    /**
     * Gets privileged mode usage in safe mode indicator.
     */
    boolean getPrivilegedModeInSafeModeAllowed();

    /**
     * Gets full access external non-safe modules indicator.
     */
    boolean getUnsafeExternalModuleFullAccess();

    /**
     * Gets crypto capability usage permission indicator.
     */
    boolean getCryptographyAllowed();

    /**
     * Gets whether extensions may manage rights through roles.
     */
    boolean getRightExtension();

    /**
     * Gets roles for extension rights management.
     */
    String getRightExtensionDefinitionRoles();

    /**
     * Gets indicator of application of extension to all modules.
     */
    boolean getAllModulesExtension();

    /**
     * Gets list of applicable modules.
     */
    String getModulesAvailableForExtension();

    /**
     * Gets list of non-applicable modules.
     */
    String getModulesNotAvailableForExtension();

    /**
     * Gets roles for privileged mode usage.
     */
    String getPrivilegedModeRoles();

}
