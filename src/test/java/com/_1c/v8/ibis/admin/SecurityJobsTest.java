/*
 * Tests assignment rules, security profiles and the objects attached to profiles through the agent
 * connection. Before each test, one cluster and one working server are registered. The helpers
 * build the request objects so that each test sets only the fields it checks, and every assertion
 * reads state back through the same connection after a write. Several tests also check refusals: a
 * repeated unregister or drop, an unknown server id and an object for a profile that does not
 * exist all raise AgentAdminException.
 */
package com._1c.v8.ibis.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

/**
 * Jobs 11 to 13: assignment rules, security profiles and their objects.
 */
public class SecurityJobsTest extends AgentTestSupport {

    /**
     * Cluster registered afresh before each test; every rule and profile call in the class is
     * scoped to it.
     */
    private UUID clusterId;

    /**
     * Working server that owns the assignment rules; rules are registered, listed and removed per
     * cluster and server pair.
     */
    private UUID serverId;

    /**
     * Runs before every test, so each test starts with its own newly registered cluster named Main
     * and a server with an empty list of port ranges.
     */
    @Before
    public void regClusterAndServer() {
        clusterId = regCluster("Main");
        WorkingServerInfo server = new WorkingServerInfo("Server 1", 1541);
        server.setPortRanges(Collections.<IPortRangeInfo>emptyList());
        serverId = connection.regWorkingServer(clusterId, server);
    }

    /**
     * Uses position both as the rule's priority and as the insertion index passed to
     * regAssignmentRule, and returns the id that the connection assigns to the new rule.
     */
    private UUID regRule(String infobaseName, int position) {
        AssignmentRuleInfo rule = new AssignmentRuleInfo();
        rule.setObjectType("");
        rule.setInfoBaseName(infobaseName);
        rule.setPriority(position);
        return connection.regAssignmentRule(clusterId, serverId, rule, position);
    }

    /**
     * Collects the infobase names of the server's rules in the order getAssignmentRules returns
     * them, which is the order the ordering test compares.
     */
    private List<String> ruleInfobases() {
        List<String> names = new ArrayList<>();
        for (IAssignmentRuleInfo rule : connection.getAssignmentRules(clusterId, serverId)) {
            names.add(rule.getInfoBaseName());
        }
        return names;
    }

    /**
     * Creates a profile whose description is built from its name, so the tests can check the
     * description later without passing it in.
     */
    private void createProfile(String name, String roles) {
        SecurityProfile profile = new SecurityProfile();
        profile.setSPName(name);
        profile.setDescr("Profile " + name);
        profile.setPrivilegedModeRoles(roles);
        connection.createSecurityProfile(clusterId, profile);
    }

    @Test
    public void assignmentRules() {
        // Takes one rule through register, read back, update in place, apply and remove, then
        // checks that removing it again and listing rules for an unknown server both fail.
        UUID ruleId = regRule("accounting", 0);
        assertEquals("accounting", connection.getAssignmentRuleInfo(clusterId, serverId, ruleId).getInfoBaseName());

        // Building the info with an existing rule id turns regAssignmentRule into an update: the
        // call returns the same id, and the only rule still at index 0 now carries the new
        // infobase name and rule type.
        AssignmentRuleInfo update = new AssignmentRuleInfo(ruleId);
        update.setInfoBaseName("payroll");
        update.setRuleType(1);
        assertEquals(ruleId, connection.regAssignmentRule(clusterId, serverId, update, 0));
        IAssignmentRuleInfo rule = connection.getAssignmentRules(clusterId, serverId).get(0);
        assertEquals("payroll", rule.getInfoBaseName());
        assertEquals(1, rule.getRuleType());

        // Only checked for not throwing; no assertion follows the apply call.
        connection.applyAssignmentRules(clusterId, 1);
        connection.unregAssignmentRule(clusterId, serverId, ruleId);
        assertTrue(connection.getAssignmentRules(clusterId, serverId).isEmpty());
        // A second unregister of the same id is refused, so unregAssignmentRule does not quietly
        // ignore a rule that is gone.
        assertThrows(AgentAdminException.class, () -> connection.unregAssignmentRule(clusterId, serverId, ruleId));
        assertThrows(AgentAdminException.class, () -> connection.getAssignmentRules(clusterId, UUID.randomUUID()));
    }

    @Test
    public void ruleOrderAfterInsertingAtAPosition() {
        // Position acts as an insertion index into the current list: a gives [a], b at 0 gives [b,
        // a], c at 1 gives [b, c, a], and d at 99, past the end, is appended, giving [b, c, a, d].
        regRule("a", 0);
        regRule("b", 0);
        regRule("c", 1);
        regRule("d", 99);
        assertEquals(Arrays.asList("b", "c", "a", "d"), ruleInfobases());
    }

    @Test
    public void securityProfiles() {
        createProfile("restricted", "");
        createProfile("open", "");
        // Creating a profile under a name that already exists replaces it instead of adding a
        // third: the list stays at two, and its first entry carries the new roles.
        createProfile("restricted", "Admin");
        List<ISecurityProfile> profiles = connection.getSecurityProfiles(clusterId);
        assertEquals(2, profiles.size());
        assertEquals("Admin", profiles.get(0).getPrivilegedModeRoles());

        // Dropping brings the count from 2 to 1, and dropping the same name a second time is
        // refused.
        connection.dropSecurityProfile(clusterId, "open");
        assertEquals(1, connection.getSecurityProfiles(clusterId).size());
        assertThrows(AgentAdminException.class, () -> connection.dropSecurityProfile(clusterId, "open"));
    }

    @Test
    public void securityProfileObjects() {
        // Each of the six object kinds goes through the same cycle under one profile: create, read
        // one field back, drop by profile and object name, then check that the list is empty.
        createProfile("restricted", "");

        SecurityProfileVirtualDirectory directory = new SecurityProfileVirtualDirectory();
        directory.setSPName("restricted");
        directory.setAlias("files");
        directory.setPhysicalPath("/srv/files");
        directory.setAllowedRead(true);
        connection.createSecurityProfileVirtualDirectory(clusterId, directory);
        assertEquals("/srv/files", connection.getSecurityProfileVirtualDirectories(clusterId, "restricted").get(0).getPhysicalPath());
        // Virtual directories are dropped by alias, the value given to setAlias above.
        connection.dropSecurityProfileVirtualDirectory(clusterId, "restricted", "files");
        assertTrue(connection.getSecurityProfileVirtualDirectories(clusterId, "restricted").isEmpty());

        SecurityProfileCOMClass comClass = new SecurityProfileCOMClass();
        comClass.setSPName("restricted");
        comClass.setName("Excel");
        // The COM class is given a random object id; only its name is read back.
        comClass.setObjectUuid(UUID.randomUUID().toString());
        connection.createSecurityProfileComClass(clusterId, comClass);
        assertEquals("Excel", connection.getSecurityProfileComClasses(clusterId, "restricted").get(0).getName());
        connection.dropSecurityProfileComClass(clusterId, "restricted", "Excel");
        assertTrue(connection.getSecurityProfileComClasses(clusterId, "restricted").isEmpty());

        SecurityProfileAddIn addIn = new SecurityProfileAddIn();
        addIn.setSPName("restricted");
        addIn.setName("Scanner");
        addIn.setAddInHash("abc");
        connection.createSecurityProfileAddIn(clusterId, addIn);
        assertEquals("abc", connection.getSecurityProfileAddIns(clusterId, "restricted").get(0).getAddInHash());
        connection.dropSecurityProfileAddIn(clusterId, "restricted", "Scanner");
        assertTrue(connection.getSecurityProfileAddIns(clusterId, "restricted").isEmpty());

        SecurityProfileExternalModule module = new SecurityProfileExternalModule();
        module.setSPName("restricted");
        module.setName("Report");
        module.setModuleHash("def");
        connection.createSecurityProfileUnsafeExternalModule(clusterId, module);
        assertEquals("def", connection.getSecurityProfileUnsafeExternalModules(clusterId, "restricted").get(0).getModuleHash());
        connection.dropSecurityProfileUnsafeExternalModule(clusterId, "restricted", "Report");
        assertTrue(connection.getSecurityProfileUnsafeExternalModules(clusterId, "restricted").isEmpty());

        SecurityProfileApplication application = new SecurityProfileApplication();
        application.setSPName("restricted");
        application.setName("Archiver");
        application.setCommandWild("zip *");
        connection.createSecurityProfileApplication(clusterId, application);
        assertEquals("zip *", connection.getSecurityProfileApplications(clusterId, "restricted").get(0).getCommandWild());
        connection.dropSecurityProfileApplication(clusterId, "restricted", "Archiver");
        assertTrue(connection.getSecurityProfileApplications(clusterId, "restricted").isEmpty());

        SecurityProfileInternetResource resource = new SecurityProfileInternetResource();
        resource.setSPName("restricted");
        resource.setName("Rates");
        resource.setAddress("rates.example.org");
        resource.setPort(443);
        // Creating a resource with the same name a second time replaces the first one: the list
        // keeps one entry, and it reports the later port, 8443.
        connection.createSecurityProfileInternetResource(clusterId, resource);
        // The same object is reused, so the second create differs from the first only in its port.
        resource.setPort(8443);
        connection.createSecurityProfileInternetResource(clusterId, resource);
        List<ISecurityProfileInternetResource> resources = connection.getSecurityProfileInternetResources(clusterId, "restricted");
        assertEquals(1, resources.size());
        assertEquals(8443, resources.get(0).getPort());
        connection.dropSecurityProfileInternetResource(clusterId, "restricted", "Rates");
        assertTrue(connection.getSecurityProfileInternetResources(clusterId, "restricted").isEmpty());
    }

    @Test
    public void droppingAProfileDropsItsObjects() {
        // Objects do not outlive their profile: after the drop, a new profile with the same name
        // starts with no add-ins.
        createProfile("restricted", "");
        SecurityProfileAddIn addIn = new SecurityProfileAddIn();
        addIn.setSPName("restricted");
        addIn.setName("Scanner");
        connection.createSecurityProfileAddIn(clusterId, addIn);
        connection.dropSecurityProfile(clusterId, "restricted");
        createProfile("restricted", "");
        assertTrue(connection.getSecurityProfileAddIns(clusterId, "restricted").isEmpty());
    }

    @Test
    public void privilegedModeRolesAreAbsentBelowVersion9() {
        // The profile is stored with roles Admin; after the maximum version is lowered to 8.0 and
        // a new connection is made, the roles come back empty while the description still arrives,
        // so only the roles field depends on the version.
        createProfile("restricted", "Admin");
        agent.setMaxVersion("8.0");
        ISecurityProfile old = connect().getSecurityProfiles(clusterId).get(0);
        assertEquals("", old.getPrivilegedModeRoles());
        assertEquals("Profile restricted", old.getDescr());
    }

    @Test
    public void objectForAMissingProfileIsRefused() {
        // The check covers both the exception type and its exact message, which names the profile
        // that was not found.
        SecurityProfileApplication application = new SecurityProfileApplication();
        application.setSPName("missing");
        application.setName("Archiver");
        AgentAdminException e = assertThrows(AgentAdminException.class,
            () -> connection.createSecurityProfileApplication(clusterId, application));
        assertEquals("Security profile not found: missing", e.getMessage());
    }
}
