package com.bravoria.projsvc.api;

import com.ellavia.infrastructure.artifact.ArtifactIdentifier;
import com.ellavia.infrastructure.artifact.IArtifact;
import com.ellavia.infrastructure.domain.attribute.DomainAttributeValue;
import com.ellavia.memsvc.CataPrincipal;

import java.io.Serializable;
import java.util.Iterator;

/**
 * This interface defines the API common to classes representing a project
 * bean.
 */
public interface ISimpleArtifact extends Serializable, IArtifact
{
    /** 
     * This method returns the value bound to the specified key.
     * 
     * @param key key to retrieve
     * @return the Object value bound to the supplied IKey
     * @throws KeyNotFoundException if the supplied IKey is not found
     */
    public Object getAttribute(IKey key) throws KeyNotFoundException;

    /** 
     * This method returns the value bound to the specified key.
     * 
     * @param key key to retrieve
     * @return the Object value bound to the supplied Object key
     * @throws KeyNotFoundException if the supplied Key is not found
     * @throws ClassCastException if the specified key is of an invalid
     *                            type
     */
    public Object getAttribute(Object key)
    throws KeyNotFoundException, ClassCastException;
    
    /** 
     * Return a DomainAttributeValue for the specified attribute.
     * 
     * @param attributeName the name of the attribute to retrieve
     * @return the DomainAttributeValue of <i>attributeName</i>
     * @throws Exception if the attribute cannot be retrieved
     */
    public DomainAttributeValue getAttribute(String attributeName) throws Exception;

    /** 
     * Returns the number of attributes currently stored in this object.
     * 
     * @return  an int holding the number of DomainAttributeValue's for this object
     */
    public int getAttributeCount();

    /** 
     * Return an Iterator for all of the attribute names stored in this data object.
     * 
     * @return  an Iterator of attribute names
     */
    public java.util.Iterator getAttributeNames();

    /** 
     * Return an Iterator for all of the DAVs stored in this data
     * object. Each attribute value is represented by a DomainAttributeValue.
     * 
     * @return the Iterator of DomainAttributeValue's for all attributes
     */
    public java.util.Iterator getAttributes();
    
    /** 
     * Return the content of this artifact.
     * 
     * @return an Object
     * @throws Exception
     */
    public Object getContent() throws Exception;
    /**
     * Variant of getContent() that also takes the principal passed as lock owner alias. Both forms
     * declare Exception, so callers must catch or declare that broad type. Overloads in this
     * interface are chosen at compile time by the static argument type. A String argument, such as
     * a ProjectKeys constant, selects the getAttribute form returning DomainAttributeValue. The
     * same string held in an Object variable selects the Object form instead.
     */
    public Object getContent (CataPrincipal lockOwnerAlias) throws Exception;

    /**
     * Return an ArtifactID representing a unique identifier for this 
     * object.
     * 
     * @return an ArtifactIdentifier which uniquely identifies
     *                  this object
     */
    public ArtifactIdentifier getID();

    /** 
     * Binds an Object value to the specified key.
     * 
     * @param key
     * @param value
     */
    public void setAttribute(IKey key, Object value);

    /**
     * Define a unique ID for this object.
     * 
     * @param value  an ArtifactIdentifier
     */
    public void setID (ArtifactIdentifier value);

    /**
     * Print out the internal data of this artifact.
     * 
     * @return a String represent the internal data of this object
     */
    public String toString();

    /**
     * Convert this artifact to an XML representation.
     * 
     * @return a String with the XML
     * @throws Exception  if an error occurs
     */
    public String toXML() throws Exception;

    /**
     * Convert this artifact to an XML representation.
     * 
     * @param includeDateAttributes
     * @return a String with the XML
     * @throws Exception  if an error occurs
     */
    public String toXML(boolean includeDateAttributes) throws Exception;
}
