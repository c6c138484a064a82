/*
 * One-method contract for types that build and show their GUI.
 */
package de.seldalia.interfaces;

public interface Activity {

    // создание GUI
    public void createAndShowGUI();

}
