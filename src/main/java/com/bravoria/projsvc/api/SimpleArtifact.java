/*
 * Holds a project's data in two separate stores: string-named attributes wrapped as
 * DomainAttributeValues, and values bound to IKey objects. Only the named attributes feed the
 * count, the name and value iterators, getContent, toString and toXML. The keyed values are
 * reachable only through getAttribute with an IKey. getContent turns the named attributes into a
 * fresh name-to-value map, and toXML writes them with each name and value escaped.
 */
package com.bravoria.projsvc.api;

import com.ellavia.infrastructure.artifact.ArtifactIdentifier;
import com.ellavia.infrastructure.domain.attribute.DomainAttributeValue;
import com.ellavia.memsvc.CataPrincipal;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A project bean: named attributes, kept in the order they were first set,
 * and values bound to IKeys, kept apart from them.
 */
public class SimpleArtifact implements ISimpleArtifact {

    private ArtifactIdentifier _id = null;
    /**
     * Insertion-ordered, so iteration, getContent and toXML follow the order in which names were
     * first set; setting a name again replaces its value in place.
     */
    private Map _attributes = new LinkedHashMap();
    private Map _keyedValues = new HashMap();

    public Object getAttribute(IKey key) throws KeyNotFoundException {
        if (!_keyedValues.containsKey(key)) {
            throw new KeyNotFoundException("Key not found: " + key);
        }
        return _keyedValues.get(key);
    }

    public Object getAttribute(Object key)
    throws KeyNotFoundException, ClassCastException {
        // A key that is not an IKey, such as a String held in an Object variable, fails this cast
        // with ClassCastException instead of reaching the named attributes.
        return getAttribute((IKey) key);
    }

    public DomainAttributeValue getAttribute(String attributeName) throws KeyNotFoundException {
        DomainAttributeValue value = (DomainAttributeValue) _attributes.get(attributeName);
        // Each stored value is wrapped and so never null, which means null here shows the name was
        // never set.
        if (value == null) {
            throw new KeyNotFoundException("Attribute not found: " + attributeName);
        }
        return value;
    }

    /**
     * Counts named attributes only; keyed values are not included.
     */
    public int getAttributeCount() {
        return _attributes.size();
    }

    public Iterator getAttributeNames() {
        return _attributes.keySet().iterator();
    }

    public Iterator getAttributes() {
        return _attributes.values().iterator();
    }

    /**
     * Returns a Map of each attribute name to its value.
     */
    public Object getContent() {
        Map content = new LinkedHashMap();
        for (Iterator i = getAttributes(); i.hasNext();) {
            DomainAttributeValue value = (DomainAttributeValue) i.next();
            content.put(value.getName(), value.getValue());
        }
        return content;
    }

    public Object getContent(CataPrincipal lockOwnerAlias) {
        // The lock owner does not affect the result.
        return getContent();
    }

    public ArtifactIdentifier getID() {
        return _id;
    }

    public void setAttribute(IKey key, Object value) {
        _keyedValues.put(key, value);
    }

    /**
     * Sets the value of the named attribute, such as a ProjectKeys constant.
     *
     * @param attributeName  the attribute name
     * @param value          the attribute value
     */
    public void setAttribute(String attributeName, Object value) {
        _attributes.put(attributeName, new DomainAttributeValue(attributeName, value));
    }

    public void setID(ArtifactIdentifier value) {
        _id = value;
    }

    public String toString() {
        return "SimpleArtifact " + _id + " " + getContent();
    }

    public String toXML() {
        return toXML(true);
    }

    public String toXML(boolean includeDateAttributes) {
        // A null identifier is written as the text null, since escape goes through String.valueOf.
        StringBuffer xml = new StringBuffer("<artifact id=\"" + escape(_id) + "\">");
        for (Iterator i = getAttributes(); i.hasNext();) {
            DomainAttributeValue value = (DomainAttributeValue) i.next();
            // With includeDateAttributes false, any attribute whose value is a java.util.Date is
            // left out, and all others are written.
            if (includeDateAttributes || !(value.getValue() instanceof Date)) {
                xml.append("<attribute name=\"" + escape(value.getName()) + "\">"
                    + escape(value.getValue()) + "</attribute>");
            }
        }
        return xml.append("</artifact>").toString();
    }

    /**
     * Escapes the XML special characters of a value's string.
     */
    private static String escape(Object value) {
        String text = String.valueOf(value);
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Example: R&D <x> becomes R&amp;D &lt;x&gt;; every other character is copied as is.
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
