/*
 * Holds a colour palette as public static fields: hex strings for the basic and list-item colours,
 * and java.awt.Color objects for buttons, dialogs and the activity background, each decoded from
 * hex once when the class is initialised.
 */
package de.seldalia.resources;

import java.awt.Color;

public class RColors {
	public static String background_color = "#261728";
	
	/**
	 * 
	 * BASIC COLORS
	 * 
	 */
	public static String black = "#000000";
	public static String black_overlay = "#66000000";
	public static String white = "#FFFFFF";
	public static String blue = "#00749a";
	public static String dark_blue = "#026282";
	public static String light_grey = "#0d8101";
	public static String green = "#0c7700";
	public static String bright_green = "#0d8101";
	public static String red = "#EF2611";
	public static String yellow = "#E5E800";
	public static String Bronz = "#003300";
	
	/**
	 * 
	 * LIST ITEM COLORS
	 * 
	 */
	public static String checked_list_item_textcolor = black;
	public static String checked_list_item_background = "#E4E4E4";
	/**
	 * Fields that reuse another colour, like this one, must stay below the field they read,
	 * because Java rejects a forward reference to a static field by simple name in an initialiser.
	 */
	public static String main_list_item_textcolor = black;
	public static String main_list_item_background = white;
	public static String checked_main_list_item_textcolor = "#25AB01";
	public static String checked_main_list_item_background = "#E4E4E4";
	public static String sessions_list_item_background = black;
	public static String sessions_list_item_textcolor = white;
	public static String sessions_list_cosisted_item_textcolor = red;
	
	/**
	 * 
	 * BUTTON COLOR - CONTROL BUTTON
	 * 
	 */
	public static Color CONTROL_BUTTON_COLOR = Color.decode("#3D3C3B");
	
	/**
	 * Decoded from dark_blue's value when the class loads. The fields are not final, so
	 * reassigning dark_blue later leaves this Color unchanged. A malformed hex string in any
	 * Color.decode here makes class initialisation fail.
	 */
	public static Color ONSCREENKEYBOARD_BUTTON_COLOR = Color.decode(dark_blue);
	
	public static Color DIALOG_BACKGROUND_COLOR = Color.decode("#7f7c7c");

	public static Color ACTIVITY_BACKGROUND_COLOR = Color.decode("#7f7c7c");

	
	
	// ACTIVITY_BANKNOTEN COLORS
	// BUTTON COLORS 
	public static Color ACTIVITY_BANKNOTEN_PANEL_BUTTON_COLOR = Color.decode("#b43107");
	
	// BANKNOTEN CENT PANEL BUTTON COLORS
	public static Color ACTIVITY_BANKNOTEN_CENT_PANEL_BUTTON_COLOR = Color.decode("#e15c0b");
	
}
