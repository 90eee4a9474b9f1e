/*
 * Stand-in for the ellavia artifact service's DomainAttributeValue: a named
 * attribute value.
 */
package com.ellavia.infrastructure.domain.attribute;

import java.io.Serializable;

/**
 * The value of one named attribute of an artifact.
 */
public class DomainAttributeValue implements Serializable {

    private String _name;
    private Object _value;

    /**
     * Constructs the value of the named attribute.
     *
     * @param name   the attribute name
     * @param value  the attribute value
     */
    public DomainAttributeValue(String name, Object value) {
        _name = name;
        _value = value;
    }

    /**
     * @return the attribute name
     */
    public String getName() {
        return _name;
    }

    /**
     * @return the attribute value
     */
    public Object getValue() {
        return _value;
    }
}
