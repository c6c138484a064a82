/*
 * One-method contract for types that render themselves as XML text.
 */
package de.seldalia.interfaces;

public interface ToXML {

    public String toXML();
}
