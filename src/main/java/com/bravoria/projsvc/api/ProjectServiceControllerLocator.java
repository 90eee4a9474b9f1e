/*
 * Loads the controller implementation once, by reflection, when this class is initialised, then
 * calls init with the default properties file and keeps the result in a static field that
 * getInstance returns. A missing class, a failed instantiation or cast, or an init that returns
 * false leaves the field null. Nothing retries after a failure, so callers must check for null.
 */
package com.bravoria.projsvc.api;

/**
 * Service locator for the Project Service controller implementation.
 */
public final class ProjectServiceControllerLocator {

    private static final String IMPL_CLASS_NAME = "com.bravoria.projsvc.ejb.ProjectServiceControllerImpl";
    private static final String DEFAULT_PROPS_FILE = "projsvc-ws-client.properties";
    /**
     * This field is set only in the static block, so every caller shares the same controller or
     * the same null.
     */
    private static IProjectServiceController _projectServiceController = null;


    static {
        try {
            _projectServiceController =
                (IProjectServiceController) Class.forName(IMPL_CLASS_NAME).newInstance();
            // When init returns false, the instance is discarded so that an uninitialised
            // controller is never handed out.
            if (_projectServiceController.init(DEFAULT_PROPS_FILE) == false) {
                System.out.println("Cannot init() class " + IMPL_CLASS_NAME + "!");
                _projectServiceController = null;
            } else {
                System.out.println("Successfully loaded and initialised " + IMPL_CLASS_NAME + "!");
            }
        } catch (ClassNotFoundException e) {
            System.out.println("Cannot find class " + IMPL_CLASS_NAME + "!");
            System.out.println(e.getMessage());
            e.printStackTrace();
            _projectServiceController = null;
        } catch (Exception e) {
            System.out.println("Cannot initialise class " + IMPL_CLASS_NAME + "!");
            System.out.println(e.getMessage());
            e.printStackTrace();
            _projectServiceController = null;
        }
    }

    /**
     * Private constructor prevents instantiation of this class.
     */
    private ProjectServiceControllerLocator() {
    }


    /**
     * This method returns a handle to the ProjectService, or null if it could not be loaded.
     */
    public static IProjectServiceController getInstance() {
        return _projectServiceController;
    }

}
