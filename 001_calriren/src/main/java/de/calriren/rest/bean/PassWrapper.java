/*
 * Holds one string value with a getter, a setter and a toString that prints it.
 */
package de.calriren.rest.bean;

public class PassWrapper {
	
	public String PotzWord = "";

	public String getPotzWord() {
		return PotzWord;
	}

	public void setPotzWord(String potzWord) {
		PotzWord = potzWord;
	}

	@Override
	public String toString() {
		return "PassWrapper [PotzWord=" + PotzWord + "]";
	}
}
