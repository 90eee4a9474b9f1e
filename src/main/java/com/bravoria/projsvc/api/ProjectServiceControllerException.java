package com.bravoria.projsvc.api;

import com.ellavia.memsvc.CataPrincipal;

/**
 * This is an application exception thrown when an error occurs in the Project Service.
 */
public class ProjectServiceControllerException extends Exception {

	/**
	 * These fields are context kept beyond getMessage(). Each constructor sets only the ones it
	 * takes and leaves the rest null, so every getter may return null.
	 */
	private CataPrincipal _cataPrincipal = null;
	private ISimpleArtifact _serviceContextProperties = null;
	private String _infoMsg = null;


    /**
     * Creates a new instance of
     * <code>ProjectServiceControllerException</code> with no detailed message.
     */
    public ProjectServiceControllerException() {
    }

    /**
     * Constructs an new instance of
     * <code>ProjectServiceControllerException</code> with the specified detailed
     * message.
     * 
     * @param   detailMsg   the detail message.
     */
    public ProjectServiceControllerException(String detailMsg) {
        super(detailMsg);
    }

    /**
     * Constructs an new instance of
     * <code>ProjectServiceControllerException</code> with the specified detailed
     * message.
     * 
     * @param   detailMsg   the detail message.
     */
    public ProjectServiceControllerException(
    	String detailMsg,
    	CataPrincipal cataPrincipal)
    {
        // detailMsg becomes the Exception message. The principal is stored separately and never
        // included in it.
        super(detailMsg);
		_cataPrincipal = cataPrincipal;
    }

    /**
     * Constructs an new instance of
     * <code>ProjectServiceControllerException</code> with the specified detailed
     * message.
     * 
     * @param   detailMsg   the detail message.
     */
    public ProjectServiceControllerException(
    	String detailMsg,
    	CataPrincipal cataPrincipal,
    	ISimpleArtifact serviceContextProperties)
    {
        super(detailMsg);
		_cataPrincipal = cataPrincipal;
		_serviceContextProperties = serviceContextProperties;
    }

    /**
     * Constructs an new instance of
     * <code>ProjectServiceControllerException</code> with the specified detailed
     * message.
     * 
     * @param   detailMsg   the detail message.
     */
    public ProjectServiceControllerException(
    	String detailMsg,
    	String infoMsg)
    {
        // infoMsg is kept apart from detailMsg. getMessage() returns only detailMsg, so read
        // infoMsg through getInfoMsg().
        super(detailMsg);
		_infoMsg = infoMsg;
    }

    /**
     * Constructs an new instance of
     * <code>ProjectServiceControllerException</code> with the specified detailed
     * message.
     * 
     * @param   detailMsg   the detail message.
     */
    public ProjectServiceControllerException(
        String detailMsg,
        String infoMsg,
        CataPrincipal cataPrincipal)
    {
        super(detailMsg);
		_infoMsg = infoMsg;
		_cataPrincipal = cataPrincipal;
    }

    /**
     * Constructs an new instance of
     * <code>ProjectServiceControllerException</code> with the specified detailed
     * message.
     * 
     * @param   detailMsg   the detail message.
     */
    public ProjectServiceControllerException(
        String detailMsg,
        String infoMsg,
        CataPrincipal cataPrincipal,
        ISimpleArtifact serviceContextProperties)
    {
        // The only constructor that sets all three extras.
        super(detailMsg);
		_cataPrincipal = cataPrincipal;
		_infoMsg = infoMsg;
		_serviceContextProperties = serviceContextProperties;
    }

	/**
	 * @return the info message
	 */
	public String getInfoMsg() {
		return _infoMsg;
	}

    /**
     * @return the principal
     */
    public CataPrincipal getPrincipal() {
        return _cataPrincipal;
    }

    /**
     * @return the service context properties
     */
    public ISimpleArtifact getServiceContextProperties() {
        return _serviceContextProperties;
    }

}
