/*
 * Exercises the project service obtained from the locator, with two callers: one holding the root
 * project privilege and one holding only read access. Each test creates its own projects through
 * the root caller and then checks lookups, updates, deletion, offline state and refused calls,
 * reading results through the reader where that is enough. The tests never remove the projects
 * they create, so counts that could include other projects are checked only as lower bounds.
 */
package com.bravoria.projsvc.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravoria.projsvc.api.IProjectPrivileges;
import com.bravoria.projsvc.api.IProjectServiceController;
import com.bravoria.projsvc.api.ISimpleArtifact;
import com.bravoria.projsvc.api.ProjectCreateException;
import com.bravoria.projsvc.api.ProjectDeleteException;
import com.bravoria.projsvc.api.ProjectKeys;
import com.bravoria.projsvc.api.ProjectNotFoundException;
import com.bravoria.projsvc.api.ProjectServiceControllerException;
import com.bravoria.projsvc.api.ProjectServiceControllerLocator;
import com.bravoria.projsvc.api.ProjectUpdateException;
import com.bravoria.projsvc.api.SimpleArtifact;
import com.ellavia.infrastructure.artifact.ArtifactIdentifier;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.SecurityContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The project operations, through the service the locator loads.
 */
public class ProjectServiceControllerImplTest {

    /**
     * ROOT may create, update, delete and switch projects offline, while READER is expected to
     * pass only read checks; both hold privileges on the root projects resource alone.
     */
    static final SecurityContext ROOT = context("root", IProjectPrivileges.TS_PROJECT_ROOT_PRIVILIGE);
    static final SecurityContext READER = context("reader", IProjectPrivileges.READ_PROJECT_PROFILE);
    /**
     * No test creates a project with this identifier, so calls on it must fail with each method's
     * own exception.
     */
    private static final ArtifactIdentifier UNKNOWN = new ArtifactIdentifier("unknown");

    /**
     * JUnit makes a new instance for each test method, so the locator is asked for the service
     * once per test.
     */
    private final IProjectServiceController _service = ProjectServiceControllerLocator.getInstance();

    /**
     * Only the root projects resource gets a privilege string; the stub context answers "" for any
     * other resource, the same as a caller holding nothing there.
     */
    static SecurityContext context(String loginName, String privileges) {
        return new SecurityContext(new CataPrincipal(new ArtifactIdentifier(loginName)),
            Collections.singletonMap(IProjectPrivileges.ROOT_PROJECTS_RESOURCE, privileges));
    }

    /**
     * Sets just the name and organization, leaving status, ID and description to the service or a
     * listener.
     */
    static SimpleArtifact attributes(String name, String organization) {
        SimpleArtifact attributes = new SimpleArtifact();
        attributes.setAttribute(ProjectKeys.PROJECT_NAME, name);
        attributes.setAttribute(ProjectKeys.PROJECT_ORGANIZATION, organization);
        return attributes;
    }

    /**
     * Unwraps the value held by the named attribute of a project.
     */
    private static Object valueOf(ISimpleArtifact project, String attributeName) throws Exception {
        return project.getAttribute(attributeName).getValue();
    }

    @Test
    public void createdProjectIsOnlineAndFoundByIdAndPSID() throws Exception {
        // Creation rights depend on the caller's privilege string alone: root may create and the
        // read-only caller may not.
        assertTrue(_service.canCreateProject(ROOT));
        assertFalse(_service.canCreateProject(READER));
        ISimpleArtifact project = _service.createProject(ROOT, attributes("Create", "Lab"));
        assertEquals("online", valueOf(project, ProjectKeys.PROJECT_STATUS));
        // The PSID lookup takes the numeric form of the project ID, so this parse also checks that
        // created IDs are decimal numbers.
        long psid = Long.parseLong(project.getID().toString());
        assertEquals("Create", valueOf(_service.getProjectByPSID(READER, psid), ProjectKeys.PROJECT_NAME));
        ((SimpleArtifact) project).setAttribute(ProjectKeys.PROJECT_NAME, "Changed by hand");
        assertEquals("Create", valueOf(_service.getProject(READER, project.getID()), ProjectKeys.PROJECT_NAME));
    }

    @Test
    public void updateAndDeleteProject() throws Exception {
        // The cast lets the test set attributes on the returned project before sending it back as
        // an update.
        SimpleArtifact project = (SimpleArtifact) _service.createProject(ROOT, attributes("Update", "Lab"));
        project.setAttribute(ProjectKeys.PROJECT_DESCRIPTION, "updated");
        _service.updateProject(ROOT, project);
        assertEquals("updated",
            valueOf(_service.getProject(READER, project.getID()), ProjectKeys.PROJECT_DESCRIPTION));
        _service.deleteProject(ROOT, project.getID());
        // After deletion even the root caller must get ProjectNotFoundException, not an empty
        // result.
        try {
            _service.getProject(ROOT, project.getID());
            fail("deleted project found");
        } catch (ProjectNotFoundException expected) {
        }
    }

    @Test
    public void findProjectsMatchesEveryGivenAttribute() throws Exception {
        ISimpleArtifact both = _service.createProject(ROOT, attributes("Find", "FindOrg"));
        _service.createProject(ROOT, attributes("Find", "OtherOrg"));
        _service.createProject(ROOT, attributes("Elsewhere", "FindOrg"));
        // Of the three projects, two share the name and two share the organization, so each
        // single-attribute finder gives 2.
        assertEquals(2, _service.findProjectsByName(READER, "Find").size());
        assertEquals(2, _service.findProjectsByOrgName(READER, "FindOrg").size());
        // Both entries must match, so only the project named "Find" in "FindOrg" qualifies and the
        // count drops to 1.
        Map query = new HashMap();
        query.put(ProjectKeys.PROJECT_NAME, "Find");
        query.put(ProjectKeys.PROJECT_ORGANIZATION, "FindOrg");
        List found = _service.findProjects(READER, query);
        assertEquals(1, found.size());
        assertEquals(both.getID(), ((ISimpleArtifact) found.get(0)).getID());
        // The three projects above set a lower bound; projects from other tests may also be
        // listed.
        assertTrue(_service.findAllProjects(READER).size() >= 3);
    }

    @Test
    public void offlineProjectRefusesUpdateUntilOnline() throws Exception {
        ISimpleArtifact project = _service.createProject(ROOT, attributes("Offline", "Lab"));
        _service.goOffline(ROOT, project.getID());
        assertTrue(_service.isOffline(READER, project.getID()));
        // isAvailable answers with an int: 0 while offline, 1 once online again.
        assertEquals(0, _service.isAvailable(READER, project.getID()));
        // An update of an offline project is refused, even by root.
        try {
            _service.updateProject(ROOT, project);
            fail("offline project updated");
        } catch (ProjectUpdateException expected) {
        }
        _service.goOnline(ROOT, project.getID());
        assertEquals(1, _service.isAvailable(READER, project.getID()));
        // The same unchanged project now updates without an exception.
        _service.updateProject(ROOT, project);
    }

    @Test
    public void refusedPrivilegesThrowWithThePrincipal() throws Exception {
        ISimpleArtifact project = _service.createProject(ROOT, attributes("Refused", "Lab"));
        // Each refusal must carry the refused caller's principal, checked by identity rather than
        // equality.
        try {
            _service.createProject(READER, attributes("Refused", "Lab"));
            fail("created without privileges");
        } catch (ProjectCreateException e) {
            assertSame(READER.getPrincipal(), e.getPrincipal());
        }
        try {
            _service.deleteProject(READER, project.getID());
            fail("deleted without privilege");
        } catch (ProjectDeleteException e) {
            assertSame(READER.getPrincipal(), e.getPrincipal());
        }
        // An empty privilege string: a read by this caller reports the project as not found.
        SecurityContext nobody = context("nobody", "");
        try {
            _service.getProject(nobody, project.getID());
            fail("read without privilege");
        } catch (ProjectNotFoundException e) {
            assertSame(nobody.getPrincipal(), e.getPrincipal());
        }
        // Only the shared base exception type is required for a refused search.
        try {
            _service.findAllProjects(nobody);
            fail("found without privilege");
        } catch (ProjectServiceControllerException expected) {
        }
        // The refused calls above must leave the project online.
        assertEquals(1, _service.isAvailable(READER, project.getID()));
    }

    @Test
    public void unknownProjectsThrowEachMethodsException() throws Exception {
        try {
            _service.isOffline(ROOT, UNKNOWN);
            fail("unknown project read");
        } catch (ProjectNotFoundException expected) {
        }
        try {
            _service.deleteProject(ROOT, UNKNOWN);
            fail("unknown project deleted");
        } catch (ProjectDeleteException expected) {
        }
        // An update of an ID the service never issued must fail as an update, not as a lookup.
        SimpleArtifact unknown = attributes("Unknown", "Lab");
        unknown.setID(UNKNOWN);
        try {
            _service.updateProject(ROOT, unknown);
            fail("unknown project updated");
        } catch (ProjectUpdateException expected) {
        }
    }
}
