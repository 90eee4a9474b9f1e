package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.SecurityContext;

import java.io.Serializable;
import java.util.List;

/**
 * Receives callbacks for project lifecycle and membership events. Each callback reports failure
 * through its own checked exception, and all of those extend ProjectServiceControllerException.
 * Members arrive as CataPrincipal objects, while IProjectServiceController takes
 * ArtifactIdentifiers. memberRemoved takes the leader before the member to remove, the same order
 * as the ProjectRemoveMemberException constructor. Both are CataPrincipal, so a swapped call still
 * compiles. projectCreated is the only callback that returns an artifact. init reports success by
 * returning true. The interface extends Serializable, so an implementation's fields must be
 * serializable for instances to be serialized.
 */
public interface IProjectListener extends Serializable {

    /**
     * Returns the IDs of the system resources available to the given context.
     * 
     * @param context
     * @return List
     */
    public List getAvailableSystemResourceIDs (SecurityContext context);

    /**
     * Called when a project has been created.
     * 
     * @param context
     * @param artifact the created project
     * @return ISimpleArtifact
     * @throws ProjectCreateException
     */
    public ISimpleArtifact projectCreated (SecurityContext context, ISimpleArtifact artifact)
        throws ProjectCreateException;

    /**
     * Called when changes to a project are committed.
     * 
     * @param artifact the project
     * @throws ProjectCommitException
     */
    public void commit (ISimpleArtifact artifact) throws ProjectCommitException;

    /**
     * Called when changes to a project are rolled back.
     * 
     * @param artifact the project
     * @throws ProjectRollbackException
     */
    public void rollback (ISimpleArtifact artifact) throws ProjectRollbackException;

    /**
     * Called when a project goes online.
     * 
     * @param context
     * @param artifact the project
     * @throws ProjectGoOnlineException
     */
    public void goOnline (SecurityContext context, ISimpleArtifact artifact)
        throws ProjectGoOnlineException;

    /**
     * Called when a member is removed from a project.
     * 
     * @param context
     * @param artifact the project
     * @param projectLeader
     * @param memberToRemove
     * @throws ProjectRemoveMemberException
     */
    public void memberRemoved (
        SecurityContext context,
        ISimpleArtifact artifact,
        CataPrincipal projectLeader,
        CataPrincipal memberToRemove)
        throws ProjectRemoveMemberException;

    /**
     * Called when a project goes offline.
     * 
     * @param context
     * @param artifact the project
     * @throws ProjectGoOfflineException
     */
    public void goOffline (SecurityContext context, ISimpleArtifact artifact)
        throws ProjectGoOfflineException;

    /**
     * Called when a project is deleted.
     * 
     * @param context
     * @param artifact the project
     * @throws ProjectDeleteException
     */
    public void projectDeleted (SecurityContext context, ISimpleArtifact artifact)
        throws ProjectDeleteException;

    /**
     * Called when roles are granted to a project member.
     * 
     * @param context
     * @param artifact the project
     * @param member
     * @param roles
     * @throws ProjectGrantRolesException
     */
    public void rolesGranted (
        SecurityContext context,
        ISimpleArtifact artifact,
        CataPrincipal member,
        List roles)
        throws ProjectGrantRolesException;

    /**
     * Called when roles are revoked from a project member.
     * 
     * @param context
     * @param artifact the project
     * @param member
     * @param roles
     * @throws ProjectRevokeRolesException
     */
    public void rolesRevoked (
        SecurityContext context,
        ISimpleArtifact artifact,
        CataPrincipal member,
        List roles)
        throws ProjectRevokeRolesException;

    /**
     * Called when a member is added to a project.
     * 
     * @param context
     * @param artifact the project
     * @param memberToAdd
     * @throws ProjectAddMemberException
     */
    public void memberAdded (
        SecurityContext context,
        ISimpleArtifact artifact,
        CataPrincipal memberToAdd)
        throws ProjectAddMemberException;

    /**
     * Initialises this listener.
     * 
     * @param propertiesFile
     * @return whether initialisation succeeded
     */
    public boolean init (String propertiesFile);
}
