/*
 * One-method contract for types that render themselves as CSV text.
 */
package de.seldalia.interfaces;

public interface ToCSV {

    public String toCSV();

}
