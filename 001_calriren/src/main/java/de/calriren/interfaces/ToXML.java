package de.calriren.interfaces;

/**
 * Implemented by objects that can render themselves as XML text.
 */
public interface ToXML {
	/**
	 * Перевод объекта в формат XML
	 */
	public String toXML();
}
