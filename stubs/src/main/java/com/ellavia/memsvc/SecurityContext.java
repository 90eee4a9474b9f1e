/*
 * Stand-in for the ellavia membership service's SecurityContext: the signed-in
 * caller and the privileges it holds on each resource.
 */
package com.ellavia.memsvc;

import java.io.Serializable;
import java.util.Map;

/**
 * The signed-in caller.
 */
public class SecurityContext implements Serializable {

    private CataPrincipal _principal;
    private Map _privileges;

    /**
     * Constructs the context of a caller.
     *
     * @param principal   the caller
     * @param privileges  the privilege string held on each resource ID
     */
    public SecurityContext(CataPrincipal principal, Map privileges) {
        _principal = principal;
        _privileges = privileges;
    }

    /**
     * @return the caller
     */
    public CataPrincipal getPrincipal() {
        return _principal;
    }

    /**
     * Returns the privileges the caller holds on a resource.
     *
     * @param resourceID  the resource
     * @return the privilege string, or "" when none are held
     */
    public String getPrivileges(String resourceID) {
        String privileges = (String) _privileges.get(resourceID);
        return privileges == null ? "" : privileges;
    }
}
