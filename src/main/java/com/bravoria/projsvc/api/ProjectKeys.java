package com.bravoria.projsvc.api;

/**
 * These are String constants, not IKey, so they cannot be passed to
 * ISimpleArtifact.setAttribute(IKey, Object). A String argument selects the getAttribute(String)
 * overload. The values are compile-time constants inlined into callers, so changing one requires
 * recompiling every class that uses it.
 */
public final class ProjectKeys {
	
	/**
	 * Private constructor prevents instantiation of this class.
	 */
	private ProjectKeys() {
	}


    /**
     * Key for the project organization attribute
     */
    public static final String PROJECT_ORGANIZATION = "project_organization";

    /**
     * Key for the project name attribute
     */
    public static final String PROJECT_NAME = "project_name";

    /**
     * Key for the project description attribute
     */
    public static final String PROJECT_DESCRIPTION = "project_description";
    

	/**
	 * Key for the maximum number of VOBs
	 */
	public static final String MAX_NUM_VOBS = "com.bravoria.cc.max_num_vobs";

	/**
	 * Key for the CQ schema repository
	 */
	public static final String CQ_SCHEMA_REPOSITORY = "com.bravoria.cq.schema_repository";

	/**
	 * Key for the CQ user database
	 */
	public static final String CQ_USER_DB = "com.bravoria.cq.user_db";
	
	/**
	 * Key for the system resource ID
	 */
	public static final String SYSTEM_RESOURCE_ID = "system_resource_id";

	/**
	 * Key for the CC server storage location
	 */
	public static final String CC_SERVER_STORAGE_LOCATION = "com.bravoria.cc.server_storage_location";

	/**
	 * Key for the CC integration stream
	 */
	public static final String CC_INTEGRATION_STREAM = "com.bravoria.cc.integration_stream";

	/**
	 * Key for the current number of CC VOBs
	 */
	public static final String CC_CURRENT_NUM_VOBS = "com.bravoria.cc.current_num_vobs";

	/**
	 * Key for the project status
	 */
	public static final String PROJECT_STATUS = "project_status";

	/**
	 * Key for the CC read-only status
	 */
	public static final String CC_READ_ONLY_STATUS = "com.bravoria.cc.read_only_status";

	/**
	 * Key for the CC write counter
	 */
	public static final String CC_WRITE_COUNTER = "com.bravoria.cc.write_counter";

	
}
