/*
 * Checks that SimpleArtifact keeps names and IKey keys apart and that the Object overload accepts
 * only IKeys. It also checks that toXML escapes values and can drop Date attributes.
 */
package com.bravoria.projsvc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ellavia.infrastructure.artifact.ArtifactIdentifier;

import java.util.Date;

import org.junit.Test;

public class SimpleArtifactTest {

    /**
     * An anonymous IKey matches only itself, since it keeps Object's equals.
     */
    private static final IKey KEY = new IKey() {
    };

    @Test
    public void namesAndKeysAreLookedUpApart() throws Exception {
        SimpleArtifact artifact = new SimpleArtifact();
        artifact.setAttribute(ProjectKeys.PROJECT_NAME, "Apollo");
        artifact.setAttribute(KEY, "keyed");
        assertEquals("Apollo", artifact.getAttribute(ProjectKeys.PROJECT_NAME).getValue());
        assertEquals("keyed", artifact.getAttribute(KEY));
        assertEquals("keyed", artifact.getAttribute((Object) KEY));
        // Only the named attribute is counted, not the keyed value.
        assertEquals(1, artifact.getAttributeCount());
        try {
            artifact.getAttribute(ProjectKeys.PROJECT_DESCRIPTION);
            fail("absent name");
        } catch (KeyNotFoundException expected) {
        }
        try {
            // A second anonymous IKey is a different key, so the lookup fails.
            artifact.getAttribute(new IKey() {
            });
            fail("absent key");
        } catch (KeyNotFoundException expected) {
        }
    }

    @Test(expected = ClassCastException.class)
    public void aStringHeldInAnObjectIsNotAKey() throws Exception {
        SimpleArtifact artifact = new SimpleArtifact();
        artifact.setAttribute(ProjectKeys.PROJECT_NAME, "Apollo");
        Object name = ProjectKeys.PROJECT_NAME;
        // The static type Object selects getAttribute(Object), whose cast to IKey throws.
        artifact.getAttribute(name);
    }

    @Test
    public void toXMLEscapesValuesAndCanLeaveDatesOut() throws Exception {
        SimpleArtifact artifact = new SimpleArtifact();
        artifact.setID(new ArtifactIdentifier("7"));
        artifact.setAttribute(ProjectKeys.PROJECT_NAME, "R&D <\"x\">");
        artifact.setAttribute("created", new Date(0));
        String name = "<attribute name=\"project_name\">R&amp;D &lt;&quot;x&quot;&gt;</attribute>";
        assertEquals("<artifact id=\"7\">" + name + "</artifact>", artifact.toXML(false));
        // Without the flag the Date attribute is kept, written through its toString after the
        // name, in insertion order.
        assertEquals("<artifact id=\"7\">" + name + "<attribute name=\"created\">"
            + new Date(0) + "</attribute></artifact>", artifact.toXML());
    }
}
