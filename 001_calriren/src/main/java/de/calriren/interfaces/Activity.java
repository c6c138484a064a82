package de.calriren.interfaces;

/**
 * Implemented by forms that build and then display their own window.
 */
public interface Activity {
	
	/**
	 * Создается и выводится форма приложения
	 */
	public void createAndShowGUI();
}
