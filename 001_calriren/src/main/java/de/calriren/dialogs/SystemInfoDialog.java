/*
 * Builds a Swing dialog that stacks three components in one column: a title label, a text area
 * filled with the system report, and a cancel button. The constructor stores the activity and
 * calls initialize. initialize places the components in rows 0 to 2 with GridBagLayout, then calls
 * showControllButtons to attach the cancel action. The report text is built once, when the dialog
 * is constructed, by getSystemInfoText. The cancel listener must be attached after noButton
 * exists, so showControllButtons runs last.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.DevicesUtil;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class SystemInfoDialog extends BaseDialog {
	private static final String LOG_TAG = "SystemInfoDialog";
	private static final boolean PRINT_LOG = false;	
		
	/**
	 * Kept only so the cancel listener can pass it to dismiss.
	 */
	private MainActivity activity;

	public JFrame formView;
	public JLabel messageBox;	
	public JTextArea systemInfoReport;
	public JButton noButton;
		
	GridBagLayout gridbag = new GridBagLayout();       

	/**
	 * Builds a dialog showing the system information report and a cancel button.
	 */
	public SystemInfoDialog(MainActivity activity) {
		this.activity = activity;
		initialize();
	}

	public void initialize() {	
		
		setTitle(RStrings.app_name);		
		setWindowSizeAndPosition(800, 600);
		this.getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		  GridBagLayout gridbag = new GridBagLayout();
		    // установка диспетчера компоновки
		    this.getContentPane().setLayout(gridbag);		      		               
				  
		    // A single constraints object is reused for all three components, and GridBagLayout
		    // keeps a copy per component. Any field not reset before the next setConstraints
		    // carries over, which is why each block sets every field again.
		    GridBagConstraints c = new GridBagConstraints();
		    	
		    // Build messageBox window
			 
		    messageBox = new JLabel(RStrings.systeminfo_title_name, JLabel.CENTER);		    
		    messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
		    messageBox.setBackground(Color.LIGHT_GRAY);
		    
		    c.weightx = 1.0;
		    // Extra vertical space is split by row weight, 0.5 : 1 : 1. With 100 spare pixels, the
		    // label row gets 20, and the report and button rows get 40 each.
		    c.weighty = 0.5;
		    c.gridwidth = 1;
		    c.gridheight = 1;
		    c.gridx = 0;
		    c.gridy = 0;
		    c.anchor = GridBagConstraints.CENTER;
		    c.fill = GridBagConstraints.BOTH;
		    
		    // Insets are still the default of zero here, because they are first set for row 1.
		    gridbag.setConstraints(messageBox, c);
		    getContentPane().add(messageBox);
		            
		    // Build text report window
		    
		    systemInfoReport = new JTextArea(getSystemInfoText());
		    systemInfoReport.setFont(new Font("monospaced", Font.PLAIN, Constants.MESSAGE_DIALOG_TEXT_SIZE));
		    systemInfoReport.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		    c.weightx = 1.0;
		    c.weighty = 1.0;
		    c.gridwidth = 1;
		    c.gridheight = 1;
		    c.gridx = 0;
		    c.gridy = 1;
		    c.insets = new Insets(10,10,10,10);
		    c.anchor = GridBagConstraints.NORTHWEST;
		    c.fill = GridBagConstraints.BOTH;
		    gridbag.setConstraints(systemInfoReport, c);
		    getContentPane().add(systemInfoReport);	
		    
		    // Build noButton window
		    noButton = new JButton(RStrings.button_cancel_name);
		    noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		    noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		    noButton.setForeground(Color.RED);
		    c.weightx = 1.0;
		    c.weighty = 1.0;
		    c.gridwidth = 1;
		    c.gridheight = 1;
		    c.gridx = 0;
		    c.gridy = 2;
		    c.insets = new Insets(10,10,10,10);
		    c.anchor = GridBagConstraints.NORTHWEST;
		    c.fill = GridBagConstraints.BOTH;		  
		    
		    gridbag.setConstraints(noButton, c);
		    getContentPane().add(noButton);
				    	    		
			// Стандартные установки для всех диалогов	
			showControllButtons();
	}	

	/**
	 * Joins the environment string from DevicesUtil with the build line, separated by
	 * Constants.LINE_END. The result has no trailing line end.
	 */
	private String getSystemInfoText() {
		String systemInfoText;
		
		systemInfoText = DevicesUtil.getEnveroumentValuesString();
		
		// Add builds number
		
		String formatedString = RStrings.app_software_build_version;				
		// Fills the build-version template from RStrings with Constants.SOFTWARE_BUILD_NUMBER.
		String softwareBuildNumber = StringsUtil.formatString(formatedString, Constants.SOFTWARE_BUILD_NUMBER);
				
		
		systemInfoText += (Constants.LINE_END + softwareBuildNumber);
		
		return systemInfoText;		
	}
	
	/**
	 * Кнопка Нет.
	 */	
	public void showControllButtons() {			
		// Each call adds another listener to the same button. A second call would make one click
		// run dismiss twice.
		noButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e)
				{						
					dismiss(activity);
				}
		});		
	}	
}
