/*
 * Stand-in for the ellavia artifact service's ArtifactIdentifier: a plain
 * serializable value holding the identifier string.
 */
package com.ellavia.infrastructure.artifact;

import java.io.Serializable;

/**
 * Identifies an artifact by a string.
 */
public class ArtifactIdentifier implements Serializable {

    private String _id;

    /**
     * Constructs an identifier for the given string.
     *
     * @param id  the identifier string
     */
    public ArtifactIdentifier(String id) {
        _id = id;
    }

    /**
     * Two identifiers are equal when their strings are.
     *
     * @param object  Object to be compared.
     * @return true if the identifiers are equal
     */
    public boolean equals(Object object) {
        return (object instanceof ArtifactIdentifier)
            && _id.equals(((ArtifactIdentifier) object)._id);
    }

    /**
     * @return the hash code of the identifier string
     */
    public int hashCode() {
        return _id.hashCode();
    }

    /**
     * @return the identifier string
     */
    public String toString() {
        return _id;
    }
}
