package de.calriren.interfaces;

/**
 * Implemented by objects that can render themselves as CSV text.
 */
public interface ToCSV {
	/**
	 * Перевод объекта в формат CSV
	 */
	public String toCSV();
}
