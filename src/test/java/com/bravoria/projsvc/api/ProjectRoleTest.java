/*
 * Checks ProjectRole lookups by name, which ignore case and return null for an unknown name or
 * null, and by ordinal, which returns null at size().
 */
package com.bravoria.projsvc.api;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ProjectRoleTest {

    @Test
    public void getByNameIgnoresCaseAndMissesUnknownOrNull() {
        assertSame(ProjectRole.PROJECT_LEADER, ProjectRole.get("project_leader"));
        assertSame(ProjectRole.PROJECT_MEMBER, ProjectRole.get("PROJECT_MEMBER"));
        assertNull(ProjectRole.get("PROJECT_OWNER"));
        assertNull(ProjectRole.get(null));
    }

    @Test
    public void getByOrdinalInAndOutOfRange() {
        assertSame(ProjectRole.PROJECT_LEADER, ProjectRole.get(0));
        assertSame(ProjectRole.PROJECT_MEMBER, ProjectRole.get(1));
        // size() is one past the last ordinal, so it is out of range.
        assertNull(ProjectRole.get(ProjectRole.size()));
    }
}
