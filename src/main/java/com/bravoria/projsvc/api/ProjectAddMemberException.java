package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when adding a member to a project fails.
 */
public final class ProjectAddMemberException
    extends ProjectServiceControllerException
{
	/**
	 * Set only by the four-argument constructor. With the other constructors it stays null, so
	 * getMemberToAdd() may return null.
	 */
	private CataPrincipal _memberToAdd = null;
    /**
     * Constructs an instance of <code>ProjectAddMemberException</code> 
     * with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectAddMemberException(String detailMsg) {
        super(detailMsg);
    }

    /**
     * Constructs an instance of <code>ProjectAddMemberException</code> 
     * with the specified detail message and the member to add.
     * @param   detailMsg   the detail message.
     */
    public ProjectAddMemberException(
    	String detailMsg,
    	CataPrincipal cataPrincipal,
    	ISimpleArtifact serviceContextProperties,
    	CataPrincipal memberToAdd)
    {
        // The principal and service context properties are stored by the base class. Only the
        // member to add is kept here.
        super(detailMsg, cataPrincipal, serviceContextProperties);
        _memberToAdd = memberToAdd;
    }

    /**
     * Constructs an instance of <code>ProjectAddMemberException</code> 
     * with the specified detail and info messages.
     * @param   detailMsg   the detail message.
     * @param   infoMsg     the info message.
     */
    public ProjectAddMemberException(
    	String detailMsg,
    	String infoMsg)
    {
        // Neither principal nor member is set here. Only the info message is available through
        // getInfoMsg().
        super(detailMsg, infoMsg);
    }

	/**
	 * @return the member that was to be added
	 */
	public CataPrincipal getMemberToAdd() {
		return _memberToAdd;
	}

}
