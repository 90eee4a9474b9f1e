/*
 * Walks one caller through the project service from ProjectServiceControllerLocator. It builds a
 * security context for alice and creates two projects from attribute beans. It then adds bob to
 * one project, makes him its leader and runs three lookups. Next it takes the second project
 * offline and back online, prints the first as XML and shows that a repeated add is refused. Later
 * steps use the identifiers returned by createProject, so the calls must run in this order.
 */
package com.bravoria.projsvc.example;

import com.bravoria.projsvc.api.IProjectPrivileges;
import com.bravoria.projsvc.api.IProjectServiceController;
import com.bravoria.projsvc.api.ISimpleArtifact;
import com.bravoria.projsvc.api.ProjectDuplicateMemberException;
import com.bravoria.projsvc.api.ProjectKeys;
import com.bravoria.projsvc.api.ProjectRole;
import com.bravoria.projsvc.api.ProjectServiceControllerLocator;
import com.bravoria.projsvc.api.SimpleArtifact;
import com.ellavia.infrastructure.artifact.ArtifactIdentifier;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.SecurityContext;

import java.util.Collections;

/**
 * Uses the Project Service as a caller does. Run it with
 * <code>mvn -q test-compile exec:java</code>.
 */
public class ProjectServiceExample {

    /**
     * Creates two projects, manages a member and prints each result.
     *
     * @param args  not used
     */
    public static void main(String[] args) throws Exception {
        IProjectServiceController service = ProjectServiceControllerLocator.getInstance();
        // The privilege string is bound to the root projects resource, the one resource against
        // which ProjectServiceControllerImpl checks privileges.
        SecurityContext alice = new SecurityContext(new CataPrincipal(new ArtifactIdentifier("alice")),
            Collections.singletonMap(IProjectPrivileges.ROOT_PROJECTS_RESOURCE,
                IProjectPrivileges.TS_PROJECT_ROOT_PRIVILIGE));

        ArtifactIdentifier apollo = service.createProject(alice, project("Apollo", "Research")).getID();
        ArtifactIdentifier gemini = service.createProject(alice, project("Gemini", "Research")).getID();
        System.out.println("Created projects " + apollo + " and " + gemini);

        ArtifactIdentifier bob = new ArtifactIdentifier("bob");
        // bob must be a member before grantRoles, because ProjectServiceControllerImpl refuses
        // roles for anyone not in the project's member map.
        service.addMember(alice, apollo, bob);
        // In ProjectServiceControllerImpl bob then holds [PROJECT_MEMBER, PROJECT_LEADER]:
        // addMember gave him PROJECT_MEMBER, and grantRoles appends the new role.
        service.grantRoles(alice, apollo, bob, Collections.singletonList(ProjectRole.PROJECT_LEADER));
        System.out.println("Roles of bob in Apollo: " + service.findRolesOfMember(alice, apollo, bob));
        System.out.println("Projects named Gemini: " + service.findProjectsByName(alice, "Gemini"));
        System.out.println("Projects of bob: " + service.findProjectsByMemberID(alice, bob));

        service.goOffline(alice, gemini);
        System.out.println("Gemini offline: " + service.isOffline(alice, gemini));
        service.goOnline(alice, gemini);
        System.out.println("Gemini available: " + service.isAvailable(alice, gemini));
        System.out.println("Apollo as XML: " + service.getProject(alice, apollo).toXML());

        try {
            // bob is already a member, so this second add is expected to throw
            // ProjectDuplicateMemberException.
            service.addMember(alice, apollo, bob);
        } catch (ProjectDuplicateMemberException e) {
            System.out.println("Adding bob to Apollo twice is refused: " + e);
        }
    }

    private static ISimpleArtifact project(String name, String organization) {
        SimpleArtifact project = new SimpleArtifact();
        project.setAttribute(ProjectKeys.PROJECT_NAME, name);
        project.setAttribute(ProjectKeys.PROJECT_ORGANIZATION, organization);
        return project;
    }
}
