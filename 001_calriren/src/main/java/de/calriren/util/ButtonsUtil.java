/*
 * Prepares arrays of Swing buttons for a varying number of actions. setButtonsParameter labels
 * each button from the ButtonParameter whose id equals its array index. disableUnusedButtons gives
 * one shared listener to the first usedButtons entries and strips listeners and text from the
 * rest. The single-button helpers give back a new JButton, or null in disableUnusedButton, when
 * passed null, so callers can always use the returned value.
 */
package de.calriren.util;

import de.calriren.bean.ButtonParameter;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;

public class ButtonsUtil {

	private static final boolean PRINT_LOG = false;
	
	private static final String LOG_TAG = "ButtonsUtil";
	
	/**
	 * The listener is added, not swapped in, so enabling the same button twice registers the
	 * listener twice and it fires twice per click.
	 */
	public static JButton enableButton (JButton button, ActionListener actionListener){
		if(button == null){
			return new JButton();
		}
		button.addActionListener(actionListener);
		button.setEnabled(true);
		button.setVisible(true);
		return button;
	}
	
	public static JButton disableButton (JButton button){
		if(button == null){
			return new JButton();
		}
		button.setEnabled(false);
		return button;
	}
	
	/**
	 * Example: with 6 buttons and usedButtons 4, indexes 0 to 3 gain the listener while indexes 4
	 * and 5 lose every listener and their text. Null slots are skipped, and the same array object
	 * is returned.
	 */
	public static JButton[] disableUnusedButtons (JButton[] buttonArray, int usedButtons, ActionListener actionListener, boolean makeUnusedAsInvisible){
		for(int i = 0; i < buttonArray.length; i++){
			if(buttonArray[i] != null){
				if(i < usedButtons ){
					buttonArray[i].addActionListener(actionListener);
				}else{
					// Loops over the array that getActionListeners returned while removing each of
					// those listeners from the button.
					for(ActionListener listener : buttonArray[i].getActionListeners()){
						buttonArray[i].removeActionListener(listener);
					}
					buttonArray[i].setText("");
					if(makeUnusedAsInvisible){
						buttonArray[i].setVisible(false);
					}
				}
			}
		}
		return buttonArray;
	}
	
	public static JButton disableUnusedButton (JButton button, boolean makeUnusedAsInvisible){
		if(button == null){
			return null;
		}
		
		button.setActionCommand("");
		button.addActionListener(null);
		button.setText("");
		if(makeUnusedAsInvisible){
			button.setVisible(false);
		}
		return button;
	}
	
	public static JButton[] setButtonsParameter (JButton[] buttonArray, ArrayList<ButtonParameter> buttonsParameterList){
		if(buttonArray == null){
			return null;
		}
		int buttonCount = buttonArray.length;
		Color defaultTextColor = Color.BLACK;
		Color defaultBackGroundColor = Color.WHITE;
		
		// Each index has its own try, so an exception for one button still lets the later buttons
		// be processed. A button with no matching parameter only gets black text on a white
		// background.
		for(int i = 0; i < buttonCount; i++){
			try{
				ButtonParameter parameter = getButtonParameterFromListById(buttonsParameterList, i);
				if(buttonArray[i] != null && parameter == null){
					buttonArray[i].setForeground(defaultTextColor);
					buttonArray[i].setBackground(defaultBackGroundColor);
				}
				if(buttonArray[i] != null && parameter != null){
					buttonArray[i].setText(parameter.getButtonText());
					buttonArray[i].setForeground(defaultTextColor);
					buttonArray[i].setBackground(defaultBackGroundColor);
					buttonArray[i].setActionCommand(parameter.getButtonTag());
					buttonArray[i].setOpaque(true);
					buttonArray[i].repaint();
				}
			}catch (Exception ex){}
		}
		return buttonArray;
	}
	
	/**
	 * Linear search that returns the first non-null parameter with a matching id, or null when
	 * none matches. A null list throws here, and setButtonsParameter's per-button catch absorbs
	 * that.
	 */
	public static ButtonParameter getButtonParameterFromListById (ArrayList<ButtonParameter> buttonsParameterList, int buttonParameterId){
		ButtonParameter buttonParameter = null;
		for(int i = 0; i < buttonsParameterList.size(); i++){
			ButtonParameter parameter = buttonsParameterList.get(i);
			if(parameter != null && parameter.getButtonId() == buttonParameterId){
				buttonParameter = parameter;
				break;
			}
		}
		return buttonParameter;
	}
	
	
}
