package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when removing a member from a project fails.
 */
public final class ProjectRemoveMemberException
    extends ProjectServiceControllerException
{
	/**
	 * Both fields are set only by the five-argument constructor. With the other constructors they
	 * stay null, so both getters may return null.
	 */
	private CataPrincipal _memberToRemove = null;
	private CataPrincipal _projectLeader = null;

    /**
     * Constructs an instance of <code>ProjectRemoveMemberException</code> 
     * with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectRemoveMemberException(String detailMsg) {
        super(detailMsg);
    }

    /**
     * Constructs an instance of <code>ProjectRemoveMemberException</code> 
     * with the specified detail message, project leader and member to remove.
     * @param   detailMsg   the detail message.
     */
    public ProjectRemoveMemberException(
    	String detailMsg,
    	CataPrincipal cataPrincipal,
    	ISimpleArtifact serviceContextProperties,
    	CataPrincipal projectLeader,
    	CataPrincipal memberToRemove)
    {
        // The parameters come in leader-then-member order, matching
        // IProjectListener.memberRemoved. Both are CataPrincipal, so swapped arguments compile
        // without error.
        super(detailMsg, cataPrincipal, serviceContextProperties);
        _memberToRemove = memberToRemove;
        _projectLeader = projectLeader;
    }

    /**
     * Constructs an instance of <code>ProjectRemoveMemberException</code> 
     * with the specified detail and info messages.
     * @param   detailMsg   the detail message.
     * @param   infoMsg     the info message.
     */
    public ProjectRemoveMemberException(
    	String detailMsg,
    	String infoMsg)
    {
        // The leader and member stay null with this form.
        super(detailMsg, infoMsg);
    }

	/**
	 * @return the member that was to be removed
	 */
	public CataPrincipal getMemberToRemove() {
		return _memberToRemove;
	}

	/**
	 * @return the project leader
	 */
	public CataPrincipal getProjectLeader() {
		return _projectLeader;
	}

}
