package com.bravoria.projsvc.api;

import java.io.Serializable;

/**
 * This is a tag interface for use with defining a constant key for use with
 * <code>ISimpleArtifact.setAttribute()</code>.
 * <p>
 * Classes or interfaces extending the <code>IKey</code> interface are recommended
 * to implement the <code>hashCode()</code> and <code>equals()</code> methods.
 */
public interface IKey extends Serializable {
}
