package com.bravoria.projsvc.api;

import com.ellavia.infrastructure.artifact.ArtifactIdentifier;
import com.ellavia.memsvc.SecurityContext;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IProjectServiceController extends Serializable {

    /**
     * This method add the specified member to the project.
     * 
     * @param context
     * @param projectID
     * @param memberToAdd
     */
    public
        void addMember (
            SecurityContext context,
            ArtifactIdentifier projectID,
            ArtifactIdentifier memberToAdd)
        throws ProjectAddMemberException, ProjectDuplicateMemberException;
    
    /**
     * This method determines whether the user (as represented by the security context)
     * can create any projects.
     * 
     * @param context
     * @return a boolean
     */
    public boolean canCreateProject (SecurityContext context) 
        throws ProjectServiceControllerException;

    /**
     * The method creates a project having the specified attributes.
     * 
     * @param context
     * @param projectAttributes
     * @return an ISimpleArtifact
     */
    public ISimpleArtifact createProject (
        SecurityContext context,
        ISimpleArtifact projectAttributes)
        throws ProjectCreateException;

    /**
     * This method deletes a project having the specifed identifier.
     * 
     * @param context
     * @param projectID
     */
    public void deleteProject (SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectDeleteException;

    /**
     * This method returns a list of all projects.
     * 
     * @param context
     * @return a List
     * @throws ProjectServiceControllerException 
     */
    public List findAllProjects (SecurityContext context)
        throws ProjectServiceControllerException;

    /**
     * This method finds members (CataPrincipals) that fulfill the specified role.
     * <p>
     * To return a list of, for example, Project Leaders, pass in 
     * "ProjectRole.PROJECT_LEADER" as the <i>role</i> argument.
     * 
     * @param context
     * @param projectID
     * @param role
     * @return a List
     * @throws ProjectServiceControllerException
     */
    public List findMembers (SecurityContext context, ArtifactIdentifier projectID, ProjectRole role)
        throws ProjectServiceControllerException;

    /**
     * This method finds projects whose attributes match the specified criteria.
     * 
     * @param context
     * @param queryAttributes
     * @return a List
     * @throws ProjectServiceControllerException
     */
    public List findProjects (SecurityContext context, Map queryAttributes)
        throws ProjectServiceControllerException;

    /**
     * This method finds projects that the specified user can access.
     * 
     * @param context
     * @param loginName
     * @return a List
     * @throws ProjectServiceControllerException
     */
    public List findProjectsByLoginName (SecurityContext context, String loginName)
        throws ProjectServiceControllerException;

    /**
     * This method returns the projects that the given member belongs to.
     * 
     * @param context
     * @param memberID
     * @return a List
     */
    public List findProjectsByMemberID (SecurityContext context, ArtifactIdentifier memberID)
        throws ProjectServiceControllerException;

    /**
     * This method finds projects matching the specified name.
     * 
     * @param context
     * @param name
     * @return a List
     * @throws ProjectServiceControllerException
     */
    public List findProjectsByName (SecurityContext context, String name)
        throws ProjectServiceControllerException;

    /**
     * This method finds projects matching the specified organization.
     * 
     * @param context
     * @param orgName
     * @return a List
     * @throws ProjectServiceControllerException
     */
    public List findProjectsByOrgName (SecurityContext context, String orgName)
        throws ProjectServiceControllerException;

    /**
     * This method returns the roles the specified member holds in the project.
     * 
     * @param context
     * @param projectID
     * @param memberID
     * @return a List
     * @throws ProjectServiceControllerException
     */
    public List findRolesOfMember (SecurityContext context, ArtifactIdentifier projectID, ArtifactIdentifier memberID)
        throws ProjectServiceControllerException;

    /**
     * This method returns the set of roles that are present on the system.
     * 
     * @return List
     * @throws ProjectServiceControllerException 
     */
    public List getSupportedRoles () throws ProjectServiceControllerException;

    /**
     * This method changes a project's status to offline.
     * 
     * @param context
     * @param projectID
     */
    public void goOffline (SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectGoOfflineException;

    /**
     * This method changes a project's status to online.
     * 
     * @param context
     * @param projectID
     */
    public void goOnline (SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectGoOnlineException;

    /**
     * This method grants roles to the specified member for this project.
     * 
     * @param context
     * @param projectID
     * @param memberID
     * @param roles
     */
    public void grantRoles (
        SecurityContext context,
        ArtifactIdentifier projectID,
        ArtifactIdentifier memberID,
        List roles)
        throws ProjectGrantRolesException;

    /**
     * This method performs initialisation work.
     * 
     * @param propertiesFile, File name of the properties file to use for
     *                        configuration.
     * @return boolean
     */
    public boolean init (String propertiesFile);

    /**
     * This method determines if the specified project is available.
     * 
     * @param context
     * @param projectID
     * @return int
     * @throws ProjectNotFoundException
     */
    public int isAvailable (SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectNotFoundException;

    /**
     * This method returns a boolean indicating the specified project's offline
     * status.
     * 
     * @param context
     * @param projectID
     * @return a boolean
     * @throws ProjectNotFoundException
     */
    public boolean isOffline (SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectNotFoundException;

    /**
     * This method removes a project member from this project.
     * 
     * @param context
     * @param projectID
     * @param memberToRemoveID
     */
    public void removeMember (
        SecurityContext context,
        ArtifactIdentifier projectID,
        ArtifactIdentifier memberToRemoveID)
        throws ProjectRemoveMemberException;

    /**
     * This method revokes roles to the specified member for this project.
     * 
     * @param context
     * @param projectID
     * @param memberID
     * @param roles
     */
    public void revokeRoles (
        SecurityContext context,
        ArtifactIdentifier projectID,
        ArtifactIdentifier memberID,
        List roles)
        throws ProjectRevokeRolesException;
    
    /**
     * This method updates a project using the specified attributes.
     * 
     * @param context
     * @param projectIdentifier
     */
    public void updateProject (SecurityContext context, ISimpleArtifact projectIdentifier)
        throws ProjectUpdateException;
        
	/**
	 * This method retrieves a ISimpleAtrifact of the Project.
	 * 
	 * @param context
	 * @param projectID
	 * @return an ISimpleArtifact
	 * @throws ProjectNotFoundException
	 */
    public ISimpleArtifact getProject (SecurityContext context, ArtifactIdentifier projectID)
        throws ProjectNotFoundException;
        
	/**
	 * This method retrieves a ISimpleAtrifact associated with the given ProjectServiceID.
	 * 
	 * @param context
	 * @param projectServiceID
	 * @return an ISimpleArtifact
	 * @throws ProjectNotFoundException
	 */
    public ISimpleArtifact getProjectByPSID (SecurityContext context, long projectServiceID)
        throws ProjectNotFoundException;
        
}
