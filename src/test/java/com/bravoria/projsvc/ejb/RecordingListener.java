/*
 * Stands in as a project listener that logs every callback into one static list, so a test can
 * read back which events fired and in what order. Setting veto to an event name makes that
 * callback refuse: projectCreated, commit and memberAdded then throw their own exceptions, while
 * the other callbacks log and ignore it. projectCreated also writes a description into the
 * artifact before handing it back.
 */
package com.bravoria.projsvc.ejb;

import com.bravoria.projsvc.api.IProjectListener;
import com.bravoria.projsvc.api.ISimpleArtifact;
import com.bravoria.projsvc.api.ProjectAddMemberException;
import com.bravoria.projsvc.api.ProjectCommitException;
import com.bravoria.projsvc.api.ProjectCreateException;
import com.bravoria.projsvc.api.ProjectDeleteException;
import com.bravoria.projsvc.api.ProjectGoOfflineException;
import com.bravoria.projsvc.api.ProjectGoOnlineException;
import com.bravoria.projsvc.api.ProjectGrantRolesException;
import com.bravoria.projsvc.api.ProjectKeys;
import com.bravoria.projsvc.api.ProjectRemoveMemberException;
import com.bravoria.projsvc.api.ProjectRevokeRolesException;
import com.bravoria.projsvc.api.ProjectRollbackException;
import com.bravoria.projsvc.api.SimpleArtifact;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.SecurityContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A listener that records each event it hears as "event projectID details",
 * and refuses the event named in veto.
 */
public class RecordingListener implements IProjectListener {

    /**
     * Shared by every instance and never cleared here; it grows across the whole test run. Each
     * entry reads like "memberAdded 7 alice".
     */
    static final List EVENTS = new ArrayList();
    /**
     * When null, or naming no event, nothing is refused.
     */
    static String veto = null;

    /**
     * The event is logged before the veto check, so a refused event still shows up in EVENTS.
     * details is empty or starts with a space.
     */
    private static boolean hear(String event, ISimpleArtifact artifact, String details) {
        EVENTS.add(event + " " + artifact.getID() + details);
        return event.equals(veto);
    }

    public boolean init(String propertiesFile) {
        return true;
    }

    public List getAvailableSystemResourceIDs(SecurityContext context) {
        return Collections.singletonList("available-resource");
    }

    /**
     * The artifact must be a SimpleArtifact, or the cast below throws ClassCastException.
     */
    public ISimpleArtifact projectCreated(SecurityContext context, ISimpleArtifact artifact)
        throws ProjectCreateException {
        if (hear("projectCreated", artifact, " " + context.getPrincipal().getLoginName())) {
            throw new ProjectCreateException("vetoed");
        }
        ((SimpleArtifact) artifact).setAttribute(ProjectKeys.PROJECT_DESCRIPTION, "set by listener");
        return artifact;
    }

    public void commit(ISimpleArtifact artifact) throws ProjectCommitException {
        // A vetoed commit is still logged and then throws.
        if (hear("commit", artifact, "")) {
            throw new ProjectCommitException("vetoed");
        }
    }

    /**
     * The result of hear is ignored, so rollback logs but never refuses.
     */
    public void rollback(ISimpleArtifact artifact) throws ProjectRollbackException {
        hear("rollback", artifact, "");
    }

    public void goOnline(SecurityContext context, ISimpleArtifact artifact) throws ProjectGoOnlineException {
        hear("goOnline", artifact, "");
    }

    public void goOffline(SecurityContext context, ISimpleArtifact artifact) throws ProjectGoOfflineException {
        hear("goOffline", artifact, "");
    }

    public void projectDeleted(SecurityContext context, ISimpleArtifact artifact) throws ProjectDeleteException {
        hear("projectDeleted", artifact, "");
    }

    public void memberAdded(SecurityContext context, ISimpleArtifact artifact, CataPrincipal memberToAdd)
        throws ProjectAddMemberException {
        // Records the added member's login name, and refuses the addition when veto is
        // "memberAdded".
        if (hear("memberAdded", artifact, " " + memberToAdd.getLoginName())) {
            throw new ProjectAddMemberException("vetoed");
        }
    }

    public void memberRemoved(SecurityContext context, ISimpleArtifact artifact,
        CataPrincipal projectLeader, CataPrincipal memberToRemove) throws ProjectRemoveMemberException {
        // Logs the leader's login name before the removed member's.
        hear("memberRemoved", artifact, " " + projectLeader.getLoginName() + " " + memberToRemove.getLoginName());
    }

    public void rolesGranted(SecurityContext context, ISimpleArtifact artifact, CataPrincipal member, List roles)
        throws ProjectGrantRolesException {
        // The role list is logged through its toString form, for example "[admin, viewer]".
        hear("rolesGranted", artifact, " " + member.getLoginName() + " " + roles);
    }

    public void rolesRevoked(SecurityContext context, ISimpleArtifact artifact, CataPrincipal member, List roles)
        throws ProjectRevokeRolesException {
        hear("rolesRevoked", artifact, " " + member.getLoginName() + " " + roles);
    }
}
