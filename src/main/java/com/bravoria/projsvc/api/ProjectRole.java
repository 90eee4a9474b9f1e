package com.bravoria.projsvc.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Enumeration of project roles. The private constructor runs only for the constants declared
 * below. Each constant gets its ordinal from declaration order, so PROJECT_LEADER is 0 and
 * PROJECT_MEMBER is 1.
 */
public class ProjectRole implements Serializable {

    /**
     * These two fields must stay declared above the constants. Static initialisers run in text
     * order, and the constructor already uses both fields.
     */
    private static int _numberOfEnums = 0;
    private static List _list = new ArrayList();
    private int _ordinal;
    private String _name;

    /**
     * Declaration order fixes the ordinals. Reordering or inserting constants changes get(int)
     * results and hash codes.
     */
    public static final ProjectRole PROJECT_LEADER = new ProjectRole("PROJECT_LEADER");
    public static final ProjectRole PROJECT_MEMBER = new ProjectRole("PROJECT_MEMBER");

    /**
     * Private constructor prevents instantiation from other classes.
     *
     * @param projectRole  name of the role
     */
    private ProjectRole(String projectRole) {
        _name = projectRole;
        _ordinal = _numberOfEnums++;
        _list.add(this);
    }

    /**
     * Compares this ProjectRole instance to the passed object.
     *
     * @param   object  Object to be compared.
     * @return  true if the objects are equal, false otherwise.
     */
    public boolean equals(Object object) {
        boolean rc = false;
        // Compares name and ordinal rather than identity, so a deserialised copy still equals its
        // constant.
        if ((object != null) && (getClass() == object.getClass())) {
            ProjectRole projectRole = (ProjectRole) object;
            if (_name.equals(projectRole.toString())
                && (_ordinal == projectRole.getOrdinal())) {
                rc = true;
            } else {
                rc = false;
            }
        } else {
            rc = false;
        }
        return rc;
    }

    /**
     * Get the ProjectRole based on its ordinal value.
     *
     * @param   ordinal  Ordinal value of the ProjectRole.
     * @return  ProjectRole object with requested int value.
     */
    public static ProjectRole get(int ordinal) {
        ProjectRole rc = null;
        // An ordinal at or above size() yields null.
        if (ordinal < _numberOfEnums) {
            rc = (ProjectRole) _list.get(ordinal);
        }
        return rc;
    }

    /**
     * Get the ProjectRole based on its String value.
     *
     * @param   value  String representation of the ProjectRole.
     * @return  ProjectRole object with requested String value.
     */
    public static ProjectRole get(String value) {
        ProjectRole projectRole = null;
        boolean found = false;
        for (int i = 0; i < _list.size(); i++) {
            projectRole = (ProjectRole) _list.get(i);
            // The match is case-insensitive, so "project_leader" finds PROJECT_LEADER. A null or
            // unknown value matches nothing.
            if (projectRole.toString().equalsIgnoreCase(value)) {
                found = true;
                break;
            }
        }
        // projectRole still holds the last role examined after a miss. The flag keeps that role
        // from being returned.
        return found ? projectRole : null;
    }

    /**
     * Gets the int value for the ProjectRole.
     *   
     * @return int
     */
    public int getOrdinal() {
        return _ordinal;
    }

    /**
     * Overrides the Object.hashCode() method to return the ordinal value.
     *
     * @return hash code
     */
    public int hashCode() {
        // Equal roles share an ordinal, so this hash stays consistent with equals.
        return _ordinal;
    }

    /**
     * Returns the number of ProjectRole enums defined.
     *
     * @return the number of ProjectRole enums defined.
     */
    public static int size() {
        return _numberOfEnums;
    }

    /**
    * Get the String represenatation of the ProjectRole.
    *
    * @return  String representation of the ProjectRole.
    */
    public String toString() {
        return _name;
    }
}
