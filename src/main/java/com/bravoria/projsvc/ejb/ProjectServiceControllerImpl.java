/*
 * Keeps projects, their member lists and each member's roles in memory. Each create, update,
 * delete, status, member and search call first asks refusal or refused whether the context's
 * privilege string on the root projects resource holds each required character. Where a project is
 * named, it also checks that the project exists and, as the call requires, is online and holds the
 * given member. Only then are the listeners loaded by init told, in their configured order, and
 * the in-memory state changes only after every listener has returned, so a listener that throws
 * leaves nothing recorded. Projects pass in and out only as serialized copies.
 */
package com.bravoria.projsvc.ejb;

import com.bravoria.projsvc.api.IProjectListener;
import com.bravoria.projsvc.api.IProjectPrivileges;
import com.bravoria.projsvc.api.IProjectServiceController;
import com.bravoria.projsvc.api.ISimpleArtifact;
import com.bravoria.projsvc.api.ProjectAddMemberException;
import com.bravoria.projsvc.api.ProjectCommitException;
import com.bravoria.projsvc.api.ProjectCreateException;
import com.bravoria.projsvc.api.ProjectDeleteException;
import com.bravoria.projsvc.api.ProjectDuplicateMemberException;
import com.bravoria.projsvc.api.ProjectGoOfflineException;
import com.bravoria.projsvc.api.ProjectGoOnlineException;
import com.bravoria.projsvc.api.ProjectGrantRolesException;
import com.bravoria.projsvc.api.ProjectKeys;
import com.bravoria.projsvc.api.ProjectNotFoundException;
import com.bravoria.projsvc.api.ProjectOfflineException;
import com.bravoria.projsvc.api.ProjectRemoveMemberException;
import com.bravoria.projsvc.api.ProjectRevokeRolesException;
import com.bravoria.projsvc.api.ProjectRole;
import com.bravoria.projsvc.api.ProjectRollbackException;
import com.bravoria.projsvc.api.ProjectServiceControllerException;
import com.bravoria.projsvc.api.ProjectUpdateException;
import com.bravoria.projsvc.api.SimpleArtifact;
import com.ellavia.infrastructure.artifact.ArtifactIdentifier;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.SecurityContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The Project Service. It keeps the projects, their members and their roles
 * in memory, and tells the IProjectListeners named in its properties file of
 * each event before the event is recorded.
 */
public class ProjectServiceControllerImpl implements IProjectServiceController {

    /**
     * Values of the PROJECT_STATUS attribute; offline compares against OFFLINE, so any other or
     * missing status counts as online.
     */
    private static final String ONLINE = "online";
    private static final String OFFLINE = "offline";

    /**
     * Filled by init in the order listed in the properties file; every notification loop walks it
     * in that order.
     */
    private List _listeners = new ArrayList();
    /**
     * The projects, SimpleArtifacts, by their identifiers in order of creation.
     */
    private Map _projects = new LinkedHashMap();
    /**
     * For each project identifier, a Map of each member's identifier to the
     * List of the member's roles.
     */
    private Map _members = new HashMap();
    /**
     * The last identifier handed out. The next project gets this plus one as a string, so the
     * first is 1, and the counter is raised only after all listeners accept a new project.
     */
    private long _lastPSID = 0;

    public boolean init(String propertiesFile) {
        // The file is read from the classpath, not the file system.
        InputStream in = getClass().getClassLoader().getResourceAsStream(propertiesFile);
        if (in == null) {
            System.out.println("Cannot find " + propertiesFile + "!");
            return false;
        }
        try {
            Properties properties = new Properties();
            properties.load(in);
            in.close();
            // listeners is a comma-separated list of class names, each trimmed; if it is missing
            // or empty, no listener is loaded and init returns true.
            StringTokenizer names = new StringTokenizer(properties.getProperty("listeners", ""), ",");
            while (names.hasMoreTokens()) {
                IProjectListener listener =
                    (IProjectListener) Class.forName(names.nextToken().trim()).newInstance();
                // Each listener gets the same file name. The first one whose init fails makes init
                // return false, though listeners added before it stay in the list.
                if (!listener.init(propertiesFile)) {
                    return false;
                }
                _listeners.add(listener);
            }
            return true;
        } catch (Exception e) {
            System.out.println("Cannot load the listeners of " + propertiesFile + ": " + e);
            return false;
        }
    }

    public boolean canCreateProject(SecurityContext context) {
        return refused(context, IProjectPrivileges.OA_PROJECT_ROOT_PRIVILIGE) == null;
    }

    public ISimpleArtifact createProject(SecurityContext context, ISimpleArtifact projectAttributes)
        throws ProjectCreateException {
        CataPrincipal creator = context.getPrincipal();
        String refusal = refused(context, IProjectPrivileges.OA_PROJECT_ROOT_PRIVILIGE);
        if (refusal != null) {
            throw new ProjectCreateException(refusal, creator);
        }
        // Copied first so that setID and the status below never change the caller's bean.
        SimpleArtifact project = copy(projectAttributes);
        Object systemResourceID = valueOf(project, ProjectKeys.SYSTEM_RESOURCE_ID);
        // No SYSTEM_RESOURCE_ID means no resource is needed; otherwise at least one listener must
        // list it among its available IDs. The non-short-circuit |= asks every listener, and with
        // no listeners a set ID is always refused.
        boolean available = systemResourceID == null;
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            available |= ((IProjectListener) i.next())
                .getAvailableSystemResourceIDs(context).contains(systemResourceID);
        }
        if (!available) {
            throw new ProjectCreateException(
                "System resource " + systemResourceID + " is not available", creator);
        }
        // The identifier is computed here, but the counter is raised only at _lastPSID++, so a
        // listener that throws from projectCreated leaves the number free for the next attempt.
        ArtifactIdentifier projectID = new ArtifactIdentifier(String.valueOf(_lastPSID + 1));
        project.setID(projectID);
        project.setAttribute(ProjectKeys.PROJECT_STATUS, ONLINE);
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            // Each listener receives the previous listener's result and may return changed
            // attributes. Its return value is copied before the next step, so a listener cannot
            // keep a reference to the stored project.
            project = copy(((IProjectListener) i.next()).projectCreated(context, project));
        }
        _lastPSID++;
        _projects.put(projectID, project);
        Map members = new LinkedHashMap();
        // The creator becomes the only member, as PROJECT_LEADER. The list is a mutable ArrayList
        // because grantRoles and revokeRoles change it in place, and the LinkedHashMap keeps the
        // creator first in findMembers.
        members.put(creator.getID(), new ArrayList(Collections.singletonList(ProjectRole.PROJECT_LEADER)));
        _members.put(projectID, members);
        return copy(project);
    }

    public void updateProject(SecurityContext context, ISimpleArtifact projectIdentifier)
        throws ProjectUpdateException {
        ArtifactIdentifier projectID = projectIdentifier.getID();
        // Updates need an online project. The whole stored artifact is then replaced by the copy,
        // so attributes the caller leaves out are dropped, while the member map is untouched.
        String refusal = refusal(context, IProjectPrivileges.MANAGE_PROJECT_PROFILE, projectID, null, true);
        if (refusal != null) {
            throw new ProjectUpdateException(refusal, context.getPrincipal());
        }
        SimpleArtifact project = copy(projectIdentifier);
        try {
            // Every listener commits in order. The first ProjectCommitException stops the loop and
            // sends rollback to every listener, including those that had not yet committed.
            for (Iterator i = _listeners.iterator(); i.hasNext();) {
                ((IProjectListener) i.next()).commit(project);
            }
        } catch (ProjectCommitException e) {
            try {
                for (Iterator i = _listeners.iterator(); i.hasNext();) {
                    ((IProjectListener) i.next()).rollback(project);
                }
            } catch (ProjectRollbackException rollbackFailure) {
                // A failed rollback is reported together with the commit failure's message; in
                // either failure path the stored project stays as it was.
                throw new ProjectUpdateException(
                    e.getMessage(), rollbackFailure.getMessage(), context.getPrincipal());
            }
            throw new ProjectUpdateException(e.getMessage(), context.getPrincipal());
        }
        _projects.put(projectID, project);
    }

    public void deleteProject(SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectDeleteException {
        // Deletion also works on offline projects, since onlineOnly is false.
        String refusal = refusal(context, IProjectPrivileges.DELETE_PROJECT, projectID, null, false);
        if (refusal != null) {
            throw new ProjectDeleteException(refusal, context.getPrincipal());
        }
        ISimpleArtifact project = copy(project(projectID));
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            ((IProjectListener) i.next()).projectDeleted(context, project);
        }
        // The project and its member map are removed together so that no member map outlives its
        // project.
        _projects.remove(projectID);
        _members.remove(projectID);
    }

    public ISimpleArtifact getProject(SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectNotFoundException {
        // Any refusal, whether a missing privilege or an unknown identifier, is reported as
        // ProjectNotFoundException; offline projects can still be read.
        String refusal = refusal(context, IProjectPrivileges.READ_PROJECT_PROFILE, projectID, null, false);
        if (refusal != null) {
            throw new ProjectNotFoundException(refusal, context.getPrincipal());
        }
        return copy(project(projectID));
    }

    public ISimpleArtifact getProjectByPSID(SecurityContext context, long projectServiceID)
        throws ProjectNotFoundException {
        // Identifiers are the decimal text of the service number, so 3 looks up the project with
        // identifier 3.
        return getProject(context, new ArtifactIdentifier(String.valueOf(projectServiceID)));
    }

    public List findAllProjects(SecurityContext context) throws ProjectServiceControllerException {
        return findProjects(context, Collections.EMPTY_MAP);
    }

    public List findProjects(SecurityContext context, Map queryAttributes)
        throws ProjectServiceControllerException {
        String refusal = refused(context, IProjectPrivileges.READ_PROJECT_PROFILE);
        if (refusal != null) {
            throw new ProjectServiceControllerException(refusal, context.getPrincipal());
        }
        List found = new ArrayList();
        for (Iterator i = _projects.values().iterator(); i.hasNext();) {
            SimpleArtifact project = (SimpleArtifact) i.next();
            // A project matches when each query entry equals an entry of its content map, names
            // and values alike; for example, the query PROJECT_NAME to Gemini matches only
            // projects whose name value equals Gemini. An empty query matches every project, and
            // PROJECT_STATUS is in the content, so status can be queried too. Results keep
            // creation order.
            if (((Map) project.getContent()).entrySet().containsAll(queryAttributes.entrySet())) {
                found.add(copy(project));
            }
        }
        return found;
    }

    public List findProjectsByName(SecurityContext context, String name)
        throws ProjectServiceControllerException {
        return findProjects(context, Collections.singletonMap(ProjectKeys.PROJECT_NAME, name));
    }

    public List findProjectsByOrgName(SecurityContext context, String orgName)
        throws ProjectServiceControllerException {
        return findProjects(context, Collections.singletonMap(ProjectKeys.PROJECT_ORGANIZATION, orgName));
    }

    public List findProjectsByMemberID(SecurityContext context, ArtifactIdentifier memberID)
        throws ProjectServiceControllerException {
        // Matching goes by login name, so the search finds projects holding any member whose
        // principal has the same login name as memberID.
        return findProjectsByLoginName(context, new CataPrincipal(memberID).getLoginName());
    }

    public List findProjectsByLoginName(SecurityContext context, String loginName)
        throws ProjectServiceControllerException {
        String refusal = refused(context, IProjectPrivileges.READ_PROJECT_PROFILE);
        if (refusal != null) {
            throw new ProjectServiceControllerException(refusal, context.getPrincipal());
        }
        List found = new ArrayList();
        for (Iterator i = _projects.keySet().iterator(); i.hasNext();) {
            ArtifactIdentifier projectID = (ArtifactIdentifier) i.next();
            for (Iterator m = members(projectID).keySet().iterator(); m.hasNext();) {
                // Each member identifier is wrapped in a CataPrincipal to get its login name;
                // break stops at the first match, so a project is added at most once.
                if (new CataPrincipal((ArtifactIdentifier) m.next()).getLoginName().equals(loginName)) {
                    found.add(copy(project(projectID)));
                    break;
                }
            }
        }
        return found;
    }

    public void goOffline(SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectGoOfflineException {
        String refusal = refusal(context, IProjectPrivileges.SUSPEND_PROJECT, projectID, null, false);
        if (refusal != null) {
            throw new ProjectGoOfflineException(refusal, context.getPrincipal());
        }
        // Listeners see a copy whose status is still the old one, and the stored project changes
        // only after all of them return. An already offline project is not refused, and the
        // listeners are told again.
        ISimpleArtifact project = copy(project(projectID));
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            ((IProjectListener) i.next()).goOffline(context, project);
        }
        // The stored project is fetched again, rather than the copy being used, so that the change
        // is recorded in _projects.
        project(projectID).setAttribute(ProjectKeys.PROJECT_STATUS, OFFLINE);
    }

    public void goOnline(SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectGoOnlineException {
        String refusal = refusal(context, IProjectPrivileges.REACTIVATE_PROJECT, projectID, null, false);
        if (refusal != null) {
            throw new ProjectGoOnlineException(refusal, context.getPrincipal());
        }
        ISimpleArtifact project = copy(project(projectID));
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            ((IProjectListener) i.next()).goOnline(context, project);
        }
        // Setting the status on the stored bean, after every listener has returned, is what brings
        // the project back online; the offline checks read this attribute.
        project(projectID).setAttribute(ProjectKeys.PROJECT_STATUS, ONLINE);
    }

    public boolean isOffline(SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectNotFoundException {
        // getProject applies the READ_PROJECT_PROFILE and existence checks and returns a copy; the
        // cast holds because copy yields a SimpleArtifact or throws.
        return offline((SimpleArtifact) getProject(context, projectID));
    }

    public int isAvailable(SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectNotFoundException {
        // 1 for online, 0 for offline.
        return isOffline(context, projectID) ? 0 : 1;
    }

    public void addMember(SecurityContext context, ArtifactIdentifier projectID, ArtifactIdentifier memberToAdd)
        throws ProjectAddMemberException, ProjectDuplicateMemberException {
        CataPrincipal member = new CataPrincipal(memberToAdd);
        // The refusal check comes before the duplicate check, so an offline project or a missing
        // privilege gives ProjectAddMemberException even for an existing member.
        String refusal = refusal(context, IProjectPrivileges.ADD_PROJECT_MEMBER, projectID, null, true);
        if (refusal != null) {
            throw new ProjectAddMemberException(refusal, context.getPrincipal(), null, member);
        }
        if (members(projectID).containsKey(memberToAdd)) {
            throw new ProjectDuplicateMemberException();
        }
        ISimpleArtifact project = copy(project(projectID));
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            ((IProjectListener) i.next()).memberAdded(context, project, member);
        }
        // A new member starts with PROJECT_MEMBER only, in a mutable list for later grants.
        members(projectID).put(memberToAdd, new ArrayList(Collections.singletonList(ProjectRole.PROJECT_MEMBER)));
    }

    public void removeMember(SecurityContext context, ArtifactIdentifier projectID, ArtifactIdentifier memberToRemoveID)
        throws ProjectRemoveMemberException {
        // The caller is passed as the project leader to both the listeners and the exception; its
        // roles in the project are not checked here.
        CataPrincipal leader = context.getPrincipal();
        CataPrincipal member = new CataPrincipal(memberToRemoveID);
        // memberToRemoveID must currently be a member, so a second removal is refused.
        String refusal =
            refusal(context, IProjectPrivileges.REMOVE_PROJECT_MEMBER, projectID, memberToRemoveID, true);
        if (refusal != null) {
            throw new ProjectRemoveMemberException(refusal, leader, null, leader, member);
        }
        ISimpleArtifact project = copy(project(projectID));
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            ((IProjectListener) i.next()).memberRemoved(context, project, leader, member);
        }
        members(projectID).remove(memberToRemoveID);
    }

    public void grantRoles(SecurityContext context, ArtifactIdentifier projectID, ArtifactIdentifier memberID, List roles)
        throws ProjectGrantRolesException {
        String refusal =
            refusal(context, IProjectPrivileges.ADD_REMOVE_PROJECT_LEADER, projectID, memberID, true);
        if (refusal != null) {
            throw new ProjectGrantRolesException(refusal);
        }
        ISimpleArtifact project = copy(project(projectID));
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            ((IProjectListener) i.next()).rolesGranted(context, project, new CataPrincipal(memberID), roles);
        }
        // removeAll then addAll keeps each granted role once and moves it to the end. With held
        // [PROJECT_MEMBER] and roles [PROJECT_LEADER, PROJECT_MEMBER], removeAll leaves [] and
        // addAll gives [PROJECT_LEADER, PROJECT_MEMBER].
        List held = (List) members(projectID).get(memberID);
        held.removeAll(roles);
        held.addAll(roles);
    }

    public void revokeRoles(SecurityContext context, ArtifactIdentifier projectID, ArtifactIdentifier memberID, List roles)
        throws ProjectRevokeRolesException {
        String refusal =
            refusal(context, IProjectPrivileges.ADD_REMOVE_PROJECT_LEADER, projectID, memberID, true);
        if (refusal != null) {
            throw new ProjectRevokeRolesException(refusal);
        }
        // Roles the member does not hold are ignored, and revoking every role leaves the member in
        // the project with an empty list.
        ISimpleArtifact project = copy(project(projectID));
        for (Iterator i = _listeners.iterator(); i.hasNext();) {
            ((IProjectListener) i.next()).rolesRevoked(context, project, new CataPrincipal(memberID), roles);
        }
        ((List) members(projectID).get(memberID)).removeAll(roles);
    }

    public List findMembers(SecurityContext context, ArtifactIdentifier projectID, ProjectRole role)
        throws ProjectServiceControllerException {
        // Reading members needs an online project; an offline one gives ProjectOfflineException
        // from checkMembersReadable.
        checkMembersReadable(context, projectID, null);
        List found = new ArrayList();
        for (Iterator i = members(projectID).entrySet().iterator(); i.hasNext();) {
            Map.Entry member = (Map.Entry) i.next();
            // A null role selects every member; results follow the member map's insertion order,
            // creator first.
            if (role == null || ((List) member.getValue()).contains(role)) {
                found.add(new CataPrincipal((ArtifactIdentifier) member.getKey()));
            }
        }
        return found;
    }

    public List findRolesOfMember(SecurityContext context, ArtifactIdentifier projectID, ArtifactIdentifier memberID)
        throws ProjectServiceControllerException {
        checkMembersReadable(context, projectID, memberID);
        // Returns a copy so the caller cannot change the stored role list.
        return new ArrayList((List) members(projectID).get(memberID));
    }

    public List getSupportedRoles() {
        List roles = new ArrayList();
        // Roles are listed by ordinal from 0 to size() - 1.
        for (int i = 0; i < ProjectRole.size(); i++) {
            roles.add(ProjectRole.get(i));
        }
        return roles;
    }

    /**
     * Throws unless the context may read the members of the online project,
     * and the given member, if any, belongs to it.
     */
    private void checkMembersReadable(SecurityContext context, ArtifactIdentifier projectID, ArtifactIdentifier memberID)
        throws ProjectServiceControllerException {
        String refusal = refusal(context, IProjectPrivileges.READ_PROJECT_PROFILE, projectID, memberID, false);
        if (refusal != null) {
            throw new ProjectServiceControllerException(refusal, context.getPrincipal());
        }
        // Reached only after refusal has confirmed that the project exists, so project() is not
        // null here.
        if (offline(project(projectID))) {
            throw new ProjectOfflineException();
        }
    }

    /**
     * Returns why the context may not use the privileges on the project, or
     * null when it may. The project must exist, be online where onlineOnly is
     * set, and hold the member where one is given.
     */
    private String refusal(SecurityContext context, String privileges, ArtifactIdentifier projectID,
        ArtifactIdentifier memberID, boolean onlineOnly) {
        String refusal = refused(context, privileges);
        // Each check runs only while no earlier one has refused, so project() and members() are
        // never called for an unknown identifier, where they would return null.
        if (refusal == null && !_projects.containsKey(projectID)) {
            refusal = "Project " + projectID + " not found";
        }
        if (refusal == null && onlineOnly && offline(project(projectID))) {
            refusal = "Project " + projectID + " is offline";
        }
        if (refusal == null && memberID != null && !members(projectID).containsKey(memberID)) {
            refusal = memberID + " is not a member of project " + projectID;
        }
        return refusal;
    }

    /**
     * Returns which of the privileges the context lacks on the root projects
     * resource, or null when it holds them all.
     */
    private static String refused(SecurityContext context, String privileges) {
        String held = context.getPrivileges(IProjectPrivileges.ROOT_PROJECTS_RESOURCE);
        // Each character of privileges is one privilege that must appear somewhere in the held
        // string; for example, privileges ab against held a is refused for b. With
        // DISABLE_PRIVILEGE_CHECKING set, no character is refused.
        for (int i = 0; i < privileges.length(); i++) {
            if (!IProjectPrivileges.DISABLE_PRIVILEGE_CHECKING && held.indexOf(privileges.charAt(i)) < 0) {
                return context.getPrincipal().getLoginName() + " lacks the privilege " + privileges.charAt(i);
            }
        }
        return null;
    }

    private SimpleArtifact project(ArtifactIdentifier projectID) {
        // Returns null for an unknown identifier.
        return (SimpleArtifact) _projects.get(projectID);
    }

    private Map members(ArtifactIdentifier projectID) {
        return (Map) _members.get(projectID);
    }

    private static boolean offline(SimpleArtifact project) {
        // Reads the status from a fresh content map; a project without a status is treated as
        // online.
        return OFFLINE.equals(valueOf(project, ProjectKeys.PROJECT_STATUS));
    }

    private static Object valueOf(SimpleArtifact project, String attributeName) {
        return ((Map) project.getContent()).get(attributeName);
    }

    /**
     * Returns a copy of the artifact, made by serializing it, so that callers
     * and listeners never hold the service's own projects.
     */
    private static SimpleArtifact copy(ISimpleArtifact artifact) {
        // Serialization yields a deep copy, attribute values included; any failure, such as an
        // unserializable value, becomes an IllegalArgumentException.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(artifact);
            out.close();
            return (SimpleArtifact) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot copy " + artifact + ": " + e);
        }
    }
}
