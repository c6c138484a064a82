/*
 * Builds Swing panels of on-screen keyboard keys for numeric and alphanumeric input. The
 * no-argument entry methods pick a label array, font and colors and hand them to one of three
 * builders. Each builder creates one non-focusable button per label, paints the last label red as
 * the clear key, and gives every button its own OnScreanKeyboardButtonsListener with the label as
 * its action command, so the listener receives the pressed key's text. No state is kept between
 * calls, and each call returns a fresh panel.
 */
package de.calriren.util;

import de.calriren.config.Constants;
import de.calriren.listener.OnScreanKeyboardButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

public class OnScreanKeyboardUtil {

	private static final String LOG_TAG = "OnScreanKeyboardUtil";
	private static final boolean PRINT_LOG = false;
	
	
	public static JPanel getNumberKeyboardPanelHorizontal(){
		Font buttonFont = new Font("Arial",Font.PLAIN,Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		String [] buttonNames = {"1","2","3","4","5","6","7","8","9","0",".",RStrings.button_clear_name};
		// One row of 12 keys; the clear label must stay last because the builder paints only the
		// last key red.
		return getNumberKeyboardPanel(buttonNames, 1, buttonFont,Color.WHITE , RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}
	
	public static JPanel getNumberKeyboardPanelHorizontalWithMinus(){
		Font buttonFont = new Font("Arial",Font.PLAIN,Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		String [] buttonNames = {"1","2","3","4","5","6","7","8","9","0",".","-",RStrings.button_clear_name};
		return getNumberKeyboardPanel(buttonNames, 1, buttonFont,Color.WHITE , RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}
	
	public static JPanel getNumberKeyboardPanelMatrix(){
		Font buttonFont = new Font("Arial",Font.PLAIN,Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		
		String [] buttonNames = {"7","8","9",
		                         "4","5","6",
				                 "1","2","3",
				                 "0",".",RStrings.button_clear_name
				                };
		
		// 12 labels over 4 rows gives 12/4 = 3 columns, so the keys read 7 8 9 / 4 5 6 / 1 2 3 / 0
		// . clear.
		return getNumberKeyboardPanel(buttonNames, 4, buttonFont,Color.WHITE , RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}
	public static JPanel getOnlyNumberKeyboardPanelMatrix(){
		Font buttonFont = new Font("Arial",Font.PLAIN,Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		
		String [] buttonNames = {"1","2","3",
		                         "4","5","6",
				                 "7","8","9",
				                 "0",RStrings.button_clear_name
				                };
		
		// The GridBag builder gets 3 rows and computes 11/3 = 3, but its inner loop runs to that
		// count inclusive, so each row takes 4 keys: 1 2 3 4 / 5 6 7 8 / 9 0 clear, with the
		// twelfth cell left empty.
		return getNumberKeyboardPanelGridBag(buttonNames, 3, buttonFont,Color.WHITE , RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}
	
	
	
	public static JPanel getNumberKeyboardPanel( final String [] buttonNames,final int gridRowsCount,Font buttonFont,Color foregroundColor,Color backgroundColor){
		JButton [] keyboardButton = new JButton[buttonNames.length];
		// Integer division, so gridRowsCount must be non-zero or this throws ArithmeticException.
		// With a non-zero row count GridLayout derives the columns from the number of added
		// buttons, so 13 labels in 1 row still give 13 columns.
		final int gridColumnsCount = (int) (buttonNames.length/gridRowsCount);
		GridLayout layout = new GridLayout(gridRowsCount,gridColumnsCount,5,5);
		JPanel contentPanel = new JPanel(layout);	
		contentPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		
		for(int i=0;i<buttonNames.length;i++){
			keyboardButton[i] =  new JButton(buttonNames[i]);
			keyboardButton[i].setForeground(foregroundColor);
			keyboardButton[i].setFont(buttonFont);
			keyboardButton[i].setBackground(backgroundColor);
			// Not focusable, so clicking a key leaves keyboard focus on the component that had it.
			keyboardButton[i].setFocusable(false);
			//last button is the clear button
			if(i == buttonNames.length-1){
				// The clear key is recognised only by position; callers must put the clear label
				// last.
				keyboardButton[i].setBackground(Color.RED);
			}
			
			contentPanel.add(keyboardButton[i]);
			
			keyboardButton[i].addActionListener(new OnScreanKeyboardButtonsListener());
			// One new listener instance per button; the action command carries the label text to
			// it.
			keyboardButton[i].setActionCommand(buttonNames[i]);	
		}
		return contentPanel;
	}
	
	
	public static JPanel getNumberKeyboardPanelGridBag( final String [] buttonNames,final int gridRowsCount,Font buttonFont,Color foregroundColor,Color backgroundColor){
		JButton [] keyboardButton = new JButton[buttonNames.length];
		// Same non-zero row precondition; here the value also bounds the inner placement loop
		// below.
		final int gridColumnsCount = (int) (buttonNames.length/gridRowsCount);
		
		
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		
		JPanel contentPanel = new JPanel(layout);	
		contentPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		
		
		
		for(int i=0;i<buttonNames.length;i++){
			keyboardButton[i] =  new JButton(buttonNames[i]);
			keyboardButton[i].setForeground(foregroundColor);
			keyboardButton[i].setFont(buttonFont);
			keyboardButton[i].setBackground(backgroundColor);
			keyboardButton[i].setFocusable(false);
			//last button is the clear button
			if(i == buttonNames.length-1){
				keyboardButton[i].setBackground(Color.RED);
			}
			
			keyboardButton[i].addActionListener(new OnScreanKeyboardButtonsListener());
			// Buttons are only created in this pass; they are added to the panel in the placement
			// pass below, in label order.
			keyboardButton[i].setActionCommand(buttonNames[i]);	
		}
		
		int buttonsIndex = 0;
		
		for(int i=0;i<gridRowsCount;i++){
			// The inclusive bound gives gridColumnsCount + 1 cells per row, filled left to right,
			// top to bottom.
			for(int j=0;j<=gridColumnsCount;j++){
				// setConstraints stores a copy of c, so the same object can be changed and reused
				// for every cell.
				c.weightx = 1;
				c.weighty = 1;
				c.gridx = j;
				c.gridy = i;
				c.insets = new Insets(1, 1, 1, 1);
				c.anchor = GridBagConstraints.FIRST_LINE_START;
				c.fill = GridBagConstraints.BOTH;
				
				// cells beyond the last button are skipped
				try{
					// When buttonsIndex passes the last label the array access throws before add,
					// the empty catch skips the cell, and buttonsIndex stops advancing; labels
					// beyond the cell count are never added.
					layout.setConstraints(keyboardButton[buttonsIndex], c);
					contentPanel.add(keyboardButton[buttonsIndex]);	
					
					buttonsIndex++;
					
				}catch (Exception e) {
				}
			}
		}
		
		
		return contentPanel;
	}
	
	
	
	
	public static JPanel getKeyboardPanelHorizontal(){
		Font buttonFont = new Font("Arial",Font.PLAIN,
				Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		// 40 labels in 4 rows gives 40/4 = 10 columns: a digit row and three letter rows, with the
		// space key ending row three and clear last.
		return getKeyboardPanel(4, buttonFont,Color.WHITE , RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}
	
	public static JPanel getKeyboardPanel( final int gridRowsCount,Font buttonFont,Color foregroundColor,Color backgroundColor){
		
		String [] buttonNames = {"1","2","3","4","5","6","7","8","9","0",// 10
				"q","w","e","r","t","z","u","i","o","p",// 20
				"a","s","d","f","g","h","j","k","l",RStrings.button_whitespace_name,//30
				"y","x","c","v","b","n","m",",",".",RStrings.button_clear_name, //40
				};
		
		JButton [] keyboardButton = new JButton[buttonNames.length];
		final int gridColumnsCount = (int) (buttonNames.length/gridRowsCount);
		GridLayout layout = new GridLayout(gridRowsCount,gridColumnsCount,5,5);
		JPanel contentPanel = new JPanel(layout);	
		contentPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		
		
		
		
		for(int i=0;i<buttonNames.length;i++){
			keyboardButton[i] =  new JButton(buttonNames[i]);
			keyboardButton[i].setForeground(foregroundColor);
			keyboardButton[i].setFont(buttonFont);
			keyboardButton[i].setBackground(backgroundColor);
			keyboardButton[i].setFocusable(false);
			//last button is the clear button
			if(i == buttonNames.length-1){
				keyboardButton[i].setBackground(Color.RED);
			}
			
			contentPanel.add(keyboardButton[i]);
			
			keyboardButton[i].addActionListener(new OnScreanKeyboardButtonsListener());
			keyboardButton[i].setActionCommand(buttonNames[i]);	
		}
		return contentPanel;
	}
}
