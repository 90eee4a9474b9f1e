package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when the Project Service fails
 * to grant roles to a member.
 */
public final class ProjectGrantRolesException
    extends ProjectServiceControllerException
{
    /**
     * Constructs an instance of <code>ProjectGrantRolesException</code> 
     * with the specified detail message.
     * @param   detailMsg   the detail message.
     */
    public ProjectGrantRolesException(String detailMsg) {
        // Only message-based constructors exist, so getPrincipal() and
        // getServiceContextProperties() always return null for this type.
        super(detailMsg);
    }

    /**
     * Constructs an instance of <code>ProjectGrantRolesException</code> 
     * with the specified detail and info messages.
     * @param   detailMsg   the detail message.
     * @param   infoMsg     the info message.
     */
    public ProjectGrantRolesException(
    	String detailMsg,
    	String infoMsg)
    {
        // infoMsg is kept apart from the detail message and is returned by getInfoMsg().
        super(detailMsg, infoMsg);
    }

}
