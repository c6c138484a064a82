/*
 * Carries the settings for one button: id, text, a string tag, visible and enabled flags, text and
 * background colors, a resource id and an arbitrary value object. All four constructors start the
 * button visible and enabled; they differ in which of the colors, the resource id and the value
 * tag they accept. Because the class is Serializable, a valueTag that cannot be serialized makes
 * serialization of the whole object fail.
 */
package de.calriren.bean;

import java.awt.Color;
import java.io.Serializable;

public class ButtonParameter implements Serializable {
	
	private static final long serialVersionUID = 4L;
	private static final String LOG_TAG = ButtonParameter.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	private int buttonId;
	private String buttonText;
	private String buttonTag;
	private boolean buttonVisible;
	private boolean buttonEnabled;
	private Color buttonTextColor;
	private Color buttonBackGroundColor;
	
	
	/**
	 * Set only by the third constructor or by the setter; the other constructors leave it at 0.
	 */
	private int resourceId;
	/**
	 * Any object can be attached here; it comes back as Object, so callers must cast.
	 */
	private Object valueTag;

	
	/**
	 * The black and white defaults are overwritten by the arguments, so null colors passed in stay
	 * null.
	 */
	public ButtonParameter(int buttonId, String buttonText, String buttonTag, Color buttonTextColor, Color buttonBackGroundColor) {
		buttonVisible = true;
		buttonEnabled = true;
		this.buttonTextColor = Color.black;
		this.buttonBackGroundColor = Color.white;	
		
		resourceId = 0;
		valueTag = null;
		this.buttonId = buttonId;
		this.buttonText = buttonText;
		this.buttonTag = buttonTag;
		this.buttonTextColor = buttonTextColor;
		this.buttonBackGroundColor = buttonBackGroundColor;
	}
	
	/**
	 * The background stays white; the text color comes from the argument, even when that argument
	 * is null.
	 */
	public ButtonParameter(int buttonId, String buttonText, String buttonTag, Color buttonTextColor) {
		buttonVisible = true;
		buttonEnabled = true;
		this.buttonTextColor = Color.black;
		this.buttonBackGroundColor = Color.white;	
		
		resourceId = 0;
		valueTag = null;
		this.buttonId = buttonId;
		this.buttonText = buttonText;
		this.buttonTag = buttonTag;
		this.buttonTextColor = buttonTextColor;
	}

	/**
	 * The colors stay black text on a white background; resourceId and valueTag come from the
	 * arguments.
	 */
	public ButtonParameter(int buttonId, String buttonText, String buttonTag, int resourceId, Object valueTag) {
		buttonVisible = true;
		buttonEnabled = true;
		this.buttonTextColor = Color.black;
		this.buttonBackGroundColor = Color.white;
		this.buttonId = buttonId;
		this.buttonText = buttonText;
		this.buttonTag = buttonTag;
		this.resourceId = resourceId;
		this.valueTag = valueTag;
	}

	/**
	 * The colors default to black text on a white background, resourceId stays 0 and valueTag
	 * stays null, both from the field defaults.
	 */
	public ButtonParameter(int buttonId, String buttonText, String buttonTag) {
		buttonVisible = true;
		buttonEnabled = true;
		buttonTextColor = Color.black;
		buttonBackGroundColor = Color.white;
		this.buttonId = buttonId;
		this.buttonText = buttonText;
		this.buttonTag = buttonTag;
	}

	public int getButtonId() {
		return buttonId;
	}

	public void setButtonId(int buttonId) {
		this.buttonId = buttonId;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public String getButtonTag() {
		return buttonTag;
	}

	public void setButtonTag(String buttonTag) {
		this.buttonTag = buttonTag;
	}

	public boolean getButtonVisible() {
		return buttonVisible;
	}

	public void setButtonVisible(boolean buttonVisible) {
		this.buttonVisible = buttonVisible;
	}

	public boolean isButtonEnabled() {
		return buttonEnabled;
	}

	public void setButtonEnabled(boolean buttonEnabled) {
		this.buttonEnabled = buttonEnabled;
	}

	public Color getButtonTextColor() {
		return buttonTextColor;
	}

	public void setButtonTextColor(Color buttonTextColor) {
		this.buttonTextColor = buttonTextColor;
	}

	public Color getButtonBackGroundColor() {
		return buttonBackGroundColor;
	}

	public void setButtonBackGroundColor(Color buttonBackGroundColor) {
		this.buttonBackGroundColor = buttonBackGroundColor;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public Object getValueTag() {
		return valueTag;
	}

	public void setValueTag(Object valueTag) {
		this.valueTag = valueTag;
	}

	@Override
	public String toString() {
		// buttonEnabled is not included in this text.
		return "ButtonParameter [buttonId=" + buttonId + ", buttonText=" + buttonText + ", buttonTag=" + buttonTag
				+ ", buttonVisible=" + buttonVisible + ", buttonTextColor=" + buttonTextColor
				+ ", buttonBackGroundColor=" + buttonBackGroundColor + ", resourceId=" + resourceId + ", valueTag="
				+ valueTag + "]";
	}


	
	
}
