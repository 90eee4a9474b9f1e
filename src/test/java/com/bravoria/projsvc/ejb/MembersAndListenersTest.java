/*
 * Runs the member and role operations against the locator's service and checks listener
 * notification on a ProjectServiceControllerImpl set up from listening.properties.
 * RecordingListener's static EVENTS list and veto field are shared by all tests, so setUp clears
 * them before each test. The listener tests read EVENTS afterwards, and veto names the event the
 * listener is expected to refuse. ROOT, READER and attributes come from
 * ProjectServiceControllerImplTest.
 */
package com.bravoria.projsvc.ejb;

import static com.bravoria.projsvc.ejb.ProjectServiceControllerImplTest.READER;
import static com.bravoria.projsvc.ejb.ProjectServiceControllerImplTest.ROOT;
import static com.bravoria.projsvc.ejb.ProjectServiceControllerImplTest.attributes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravoria.projsvc.api.IProjectServiceController;
import com.bravoria.projsvc.api.ISimpleArtifact;
import com.bravoria.projsvc.api.ProjectAddMemberException;
import com.bravoria.projsvc.api.ProjectCreateException;
import com.bravoria.projsvc.api.ProjectDuplicateMemberException;
import com.bravoria.projsvc.api.ProjectKeys;
import com.bravoria.projsvc.api.ProjectOfflineException;
import com.bravoria.projsvc.api.ProjectRemoveMemberException;
import com.bravoria.projsvc.api.ProjectRole;
import com.bravoria.projsvc.api.ProjectServiceControllerLocator;
import com.bravoria.projsvc.api.ProjectUpdateException;
import com.bravoria.projsvc.api.SimpleArtifact;
import com.ellavia.infrastructure.artifact.ArtifactIdentifier;
import com.ellavia.memsvc.CataPrincipal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The member and role operations through the service the locator loads, and the
 * listeners of a service configured by listening.properties.
 */
public class MembersAndListenersTest {

    private static final ArtifactIdentifier BOB = new ArtifactIdentifier("bob");
    private static final List LEADER = Collections.singletonList(ProjectRole.PROJECT_LEADER);
    private static final List MEMBER = Collections.singletonList(ProjectRole.PROJECT_MEMBER);

    private final IProjectServiceController _service = ProjectServiceControllerLocator.getInstance();
    /**
     * JUnit makes a new test instance per test, so _listened starts empty each time and its first
     * project gets identifier 1.
     */
    private final ProjectServiceControllerImpl _listened = new ProjectServiceControllerImpl();

    @Before
    public void setUp() {
        RecordingListener.EVENTS.clear();
        RecordingListener.veto = null;
        // init must succeed, or the listener tests would run without listeners.
        assertTrue(_listened.init("listening.properties"));
    }

    private static List loginNames(List principals) {
        List names = new ArrayList();
        for (Iterator i = principals.iterator(); i.hasNext();) {
            names.add(((CataPrincipal) i.next()).getLoginName());
        }
        return names;
    }

    private static List ids(List projects) {
        List ids = new ArrayList();
        for (Iterator i = projects.iterator(); i.hasNext();) {
            ids.add(((ISimpleArtifact) i.next()).getID());
        }
        return ids;
    }

    @Test
    public void addMemberThenFindMembersAndTheirProjects() throws Exception {
        ArtifactIdentifier projectID = _service.createProject(ROOT, attributes("Members", "Lab")).getID();
        _service.addMember(ROOT, projectID, BOB);
        assertEquals(Arrays.asList(new String[] {"bob"}),
            loginNames(_service.findMembers(READER, projectID, ProjectRole.PROJECT_MEMBER)));
        // root comes first because the creator is put into the member map before any added member.
        assertEquals(Arrays.asList(new String[] {"root", "bob"}),
            loginNames(_service.findMembers(READER, projectID, null)));
        // Both lookups, by identifier and by login name, must find the new project.
        assertTrue(ids(_service.findProjectsByMemberID(READER, BOB)).contains(projectID));
        assertTrue(ids(_service.findProjectsByLoginName(READER, "bob")).contains(projectID));
        try {
            _service.addMember(ROOT, projectID, BOB);
            fail("member added twice");
        } catch (ProjectDuplicateMemberException expected) {
        }
    }

    @Test
    public void grantAndRevokeRoles() throws Exception {
        ArtifactIdentifier projectID = _service.createProject(ROOT, attributes("Roles", "Lab")).getID();
        // The creator starts as the sole leader.
        assertEquals(LEADER, _service.findRolesOfMember(READER, projectID, ROOT.getPrincipal().getID()));
        _service.addMember(ROOT, projectID, BOB);
        _service.grantRoles(ROOT, projectID, BOB, _service.getSupportedRoles());
        // grantRoles keeps each role once, so bob ends up with exactly the supported roles even
        // though he already held PROJECT_MEMBER.
        assertEquals(_service.getSupportedRoles().size(), _service.findRolesOfMember(READER, projectID, BOB).size());
        _service.revokeRoles(ROOT, projectID, BOB, MEMBER);
        // Revoking PROJECT_MEMBER leaves only the leader role granted above.
        assertEquals(LEADER, _service.findRolesOfMember(READER, projectID, BOB));
    }

    @Test
    public void removeMemberOnlyOnce() throws Exception {
        ArtifactIdentifier projectID = _service.createProject(ROOT, attributes("Remove", "Lab")).getID();
        _service.addMember(ROOT, projectID, BOB);
        _service.removeMember(ROOT, projectID, BOB);
        assertFalse(ids(_service.findProjectsByMemberID(READER, BOB)).contains(projectID));
        try {
            _service.removeMember(ROOT, projectID, BOB);
            fail("non-member removed");
        } catch (ProjectRemoveMemberException e) {
            // The exception names the member and the calling root as leader.
            assertEquals("bob", e.getMemberToRemove().getLoginName());
            assertEquals("root", e.getProjectLeader().getLoginName());
        }
    }

    @Test
    public void offlineProjectRefusesMemberChanges() throws Exception {
        ArtifactIdentifier projectID = _service.createProject(ROOT, attributes("OfflineMembers", "Lab")).getID();
        _service.goOffline(ROOT, projectID);
        try {
            // Reading the members of an offline project fails with ProjectOfflineException, and
            // the online check refuses adding one.
            _service.findMembers(READER, projectID, null);
            fail("members of an offline project found");
        } catch (ProjectOfflineException expected) {
        }
        try {
            _service.addMember(ROOT, projectID, BOB);
            fail("member added to an offline project");
        } catch (ProjectAddMemberException expected) {
        }
    }

    @Test
    public void listenersHearEachEventWithItsArguments() throws Exception {
        ISimpleArtifact project = _listened.createProject(ROOT, attributes("Heard", "Lab"));
        // The attribute comes back as set by a listener's projectCreated, which shows that the
        // service stores what listeners return.
        assertEquals("set by listener", project.getAttribute(ProjectKeys.PROJECT_DESCRIPTION).getValue());
        ArtifactIdentifier projectID = project.getID();
        _listened.updateProject(ROOT, project);
        _listened.addMember(ROOT, projectID, BOB);
        _listened.grantRoles(ROOT, projectID, BOB, LEADER);
        _listened.revokeRoles(ROOT, projectID, BOB, LEADER);
        _listened.removeMember(ROOT, projectID, BOB);
        _listened.goOffline(ROOT, projectID);
        _listened.goOnline(ROOT, projectID);
        _listened.deleteProject(ROOT, projectID);
        // One entry per call, in call order, each with project identifier 1 and, where given, the
        // member; memberRemoved also names root, the caller passed as leader.
        assertEquals(Arrays.asList(new String[] {
            "projectCreated 1 root", "commit 1", "memberAdded 1 bob", "rolesGranted 1 bob [PROJECT_LEADER]",
            "rolesRevoked 1 bob [PROJECT_LEADER]", "memberRemoved 1 root bob", "goOffline 1", "goOnline 1",
            "projectDeleted 1"}), RecordingListener.EVENTS);
    }

    @Test
    public void listenerVetoLeavesNothingRecorded() throws Exception {
        // A vetoed create must store nothing, so no project is found afterwards.
        RecordingListener.veto = "projectCreated";
        try {
            _listened.createProject(ROOT, attributes("Vetoed", "Lab"));
            fail("vetoed project created");
        } catch (ProjectCreateException expected) {
        }
        assertEquals(0, _listened.findAllProjects(READER).size());
        RecordingListener.veto = "memberAdded";
        // With the veto moved to memberAdded, the project is created but the member add fails, and
        // root stays the only member.
        ArtifactIdentifier projectID = _listened.createProject(ROOT, attributes("Vetoed", "Lab")).getID();
        try {
            _listened.addMember(ROOT, projectID, BOB);
            fail("vetoed member added");
        } catch (ProjectAddMemberException expected) {
        }
        assertEquals(1, _listened.findMembers(READER, projectID, null).size());
    }

    @Test
    public void commitFailureRollsBackAndKeepsTheOldProject() throws Exception {
        SimpleArtifact project = (SimpleArtifact) _listened.createProject(ROOT, attributes("Old", "Lab"));
        // The returned artifact is a copy, so renaming it changes nothing stored until
        // updateProject succeeds.
        project.setAttribute(ProjectKeys.PROJECT_NAME, "New");
        RecordingListener.veto = "commit";
        try {
            _listened.updateProject(ROOT, project);
            fail("update committed");
        } catch (ProjectUpdateException expected) {
        }
        // A failed commit makes the service send rollback, and the stored name stays Old.
        assertTrue(RecordingListener.EVENTS.contains("rollback 1"));
        assertEquals("Old", _listened.getProject(READER, project.getID())
            .getAttribute(ProjectKeys.PROJECT_NAME).getValue());
    }

    @Test
    public void systemResourceMustBeListedByAListener() throws Exception {
        SimpleArtifact attributes = attributes("Resourced", "Lab");
        attributes.setAttribute(ProjectKeys.SYSTEM_RESOURCE_ID, "available-resource");
        // _listened accepts the resource because one of its listeners lists it; the locator's
        // service is expected to refuse the same attributes.
        _listened.createProject(ROOT, attributes);
        try {
            _service.createProject(ROOT, attributes);
            fail("created on a resource no listener lists");
        } catch (ProjectCreateException expected) {
        }
    }

    @Test
    public void initFailsWithoutItsFileOrAListener() {
        // A missing properties file and the file unknown-listener.properties both make init return
        // false.
        assertFalse(new ProjectServiceControllerImpl().init("missing.properties"));
        assertFalse(new ProjectServiceControllerImpl().init("unknown-listener.properties"));
    }
}
