/*
 * Declares an empty annotation type with no elements.
 */
package de.calriren.listener;

public @interface setActivitySession {

}
