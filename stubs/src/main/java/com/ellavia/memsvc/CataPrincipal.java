/*
 * Stand-in for the ellavia membership service's CataPrincipal. The stand-in
 * directory: a member's login name is the string of its identifier.
 */
package com.ellavia.memsvc;

import com.ellavia.infrastructure.artifact.ArtifactIdentifier;

import java.io.Serializable;

/**
 * A member known to the membership service.
 */
public class CataPrincipal implements Serializable {

    private ArtifactIdentifier _id;

    /**
     * Constructs the principal of the given member.
     *
     * @param id  the member's identifier
     */
    public CataPrincipal(ArtifactIdentifier id) {
        _id = id;
    }

    /**
     * @return the member's identifier
     */
    public ArtifactIdentifier getID() {
        return _id;
    }

    /**
     * @return the member's login name
     */
    public String getLoginName() {
        return _id.toString();
    }
}
