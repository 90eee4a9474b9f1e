package com.bravoria.projsvc.api;

/**
 * This is an application exception thrown when a user attempts to add a member
 * who is already a project member.
 */
public final class ProjectDuplicateMemberException
    extends ProjectServiceControllerException
{
    /**
     * Creates a new instance of <code>ProjectDuplicateMemberException</code> 
     * with no detailed message.
     */
    public ProjectDuplicateMemberException() {
    }
}
