package com.bravoria.projsvc.api;

import java.io.Serializable;

/**
 * Defines the set of resources and privileges managed by the Project Service.
 * <p>
 * Each privilege is identified by a single character:
 * <ul>
 * <li>(<b>M</b>) ADD_PROJECT_MEMBER
 * <li>(<b>X</b>) REMOVE_PROJECT_MEMBER
 * <li>(<b>S</b>) SUSPEND_PROJECT
 * <li>(<b>A</b>) REACTIVATE_PROJECT
 * <li>(<b>E</b>) EXPORT_PROJECT_DATA
 * <li>(<b>C</b>) RECOVER_PROJECT_DATA
 * <li>(<b>I</b>) IMPORT_PROJECT_DATA
 * <li>(<b>L</b>) ADD_REMOVE_PROJECT_LEADER
 * <li>(<b>r</b>) READ_PROJECT_PROFILE
 * <li>(<b>u</b>) MANAGE_PROJECT_PROFILE
 * <li>(<b>d</b>) DELETE_PROJECT
 * </ul>
 * <p>
 *    OA_PROJECT_ROOT_PRIVILIGE = "dLuMXIErC"
 * <p>
 *    TS_PROJECT_ROOT_PRIVILIGE  = "SAdLMXuIErC"
 */
public interface IProjectPrivileges extends Serializable {
    /**
     *  Set to TRUE to disable privilege checking in the Project Service.
     */
    boolean DISABLE_PRIVILEGE_CHECKING = false;
    
    /** 
     * Privilege related to changing a Project's Status to Deactivated.
     */
    String SUSPEND_PROJECT = "S";

    /** 
     * Privilege related to changing a Project's Status back to Activated
     * (from Deactivated status). 
     */
    String REACTIVATE_PROJECT = "A";

    /** 
     * Privilege related to the deletion of a Project.
     */
    String DELETE_PROJECT = "d";

    /** 
     * Privilege related to the addition or removal of a Project Leader. 
     */
    String ADD_REMOVE_PROJECT_LEADER = "L";

    /** 
     * Privilege related to the addition of a new member to a project. 
     */
    String ADD_PROJECT_MEMBER = "M";

    /** 
     * Privilege related to the removal of a member from a project. 
     */
    String REMOVE_PROJECT_MEMBER = "X";

    /** 
     * Privilege related to the manipulation of a Project's profile.
     */
    String MANAGE_PROJECT_PROFILE = "u";

    /** 
     * Privilege related to the exportation of Project data. 
     */
    String EXPORT_PROJECT_DATA = "E";

    /** 
     * Privilege related to the importing of Project data. 
     */
    String IMPORT_PROJECT_DATA = "I";

    /** 
     * Privilege related to the recovery of Project data. 
     */
    String RECOVER_PROJECT_DATA = "C";

    /** 
     * Privilege related to the retrieval of Project data. 
     */
    String READ_PROJECT_PROFILE = "r";

    /** 
     * The aggregate privilege string for OA Projects. 
     */
    String OA_PROJECT_ROOT_PRIVILIGE = DELETE_PROJECT
        + ADD_REMOVE_PROJECT_LEADER
        + MANAGE_PROJECT_PROFILE
        + ADD_PROJECT_MEMBER
        + REMOVE_PROJECT_MEMBER
        + IMPORT_PROJECT_DATA
        + EXPORT_PROJECT_DATA
        + READ_PROJECT_PROFILE
        + RECOVER_PROJECT_DATA;

    /** 
     * The aggregate privilege string for TS Projects. 
     */
    String TS_PROJECT_ROOT_PRIVILIGE = SUSPEND_PROJECT 
        + REACTIVATE_PROJECT
        + DELETE_PROJECT
        + ADD_REMOVE_PROJECT_LEADER
        + ADD_PROJECT_MEMBER
        + REMOVE_PROJECT_MEMBER
        + MANAGE_PROJECT_PROFILE
        + IMPORT_PROJECT_DATA
        + EXPORT_PROJECT_DATA
        + READ_PROJECT_PROFILE
        + RECOVER_PROJECT_DATA;

    /** 
     * The aggregate privilege resource associated with top level Project object(s). 
     */
    String ROOT_PROJECTS_RESOURCE = "ROOT_PROJECT_RESOURCE";
}
