/*
 * Stand-in for the ellavia artifact service's IArtifact: an empty tag
 * interface.
 */
package com.ellavia.infrastructure.artifact;

/**
 * Tags a class as an artifact.
 */
public interface IArtifact {
}
