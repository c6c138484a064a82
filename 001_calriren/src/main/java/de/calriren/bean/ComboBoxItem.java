package de.calriren.bean;

/** ein Eintrag einer JComboBox: ein Tag (ID) und der angezeigte Text */
public class ComboBoxItem {

	private int tag;
	private String text;

	public ComboBoxItem(int tag, String text) {
		this.tag = tag;
		this.text = text;
	}

	public int getTag() {
		return tag;
	}

	@Override
	public String toString() {
		return text;
	}
}
