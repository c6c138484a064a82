/*
 * Handles the park dialog. OK moves every composite order item of the active session to the
 * session chosen in the dialog's combo box, then has the main activity redraw the sessions list,
 * order list, control buttons and totals before closing. No just closes the dialog.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.ComboBoxItem;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dialogs.ParkOrderItemsDialog;
import de.calriren.modul.CompositeOrderItemModul;
import de.calriren.modul.ParkingSessionsModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

public class ParkOrderItemsDialogControlButtonsListener implements ActionListener {

	private final static String LOG_TAG = "ParkOrderItemsDialogControlButtonsListener";
	
	public MainActivity activity;
	public ParkOrderItemsDialog parentDialog;
	
	/**
	 * Static and shared across instances; events with a repeated timestamp are ignored.
	 */
	public static long lastWhen = 0;
	
	public ParkOrderItemsDialogControlButtonsListener(MainActivity activity, ParkOrderItemsDialog parent) {
		this.activity = activity;
		parentDialog = parent;		
	}
	
	public void actionPerformed(ActionEvent event) {	
		
		if(lastWhen == event.getWhen()) {
			return;
		}else {
			lastWhen = event.getWhen();	
		}
		
		String actionCommand = event.getActionCommand();		
		
		if(actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG) ) {
			doClose();
			return;
		}
		
		if(actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG) ) {			
			// The activity is redrawn and the dialog closed even when parking returns false, for
			// example when no session is selected.
			doParkOrderItems();			
			activity.showSessionsList();
			activity.initOrderListView();
			activity.showOrderListView();
			activity.showControlButtons();
			activity.showOrderTotalInfo();
			doClose();
		}
	}


	private boolean doParkOrderItems() {	
			
		ComboBoxItem selectedSession = (ComboBoxItem) parentDialog.sessionList.getSelectedItem();
		if(selectedSession == null) {
			return false;
		}
		
		// The items are fetched before Config.AKTIVE_SESSION_ID changes.
		ArrayList<CompositeOrderItem> aktiveSessionOrderItems = CompositeOrderItemModul.getAllAktiveTableCompositeOrderItems();
		
		if(aktiveSessionOrderItems == null) {
			return false;
		}
		
		// Config.AKTIVE_SESSION_ID is set to the target session only while the items are updated.
		// It is restored at the end, so afterwards the active session is again the one the items
		// came from.
		int  oldSessionPosition = Config.AKTIVE_SESSION_ID;
		int newSessionPosition = selectedSession.getTag();
		
		Config.AKTIVE_SESSION_ID = newSessionPosition;
		
		for(int i=0; i<aktiveSessionOrderItems.size(); i++) {
			CompositeOrderItem item = aktiveSessionOrderItems.get(i);
			if(item != null) {
				item.setSessionId(newSessionPosition);
				// Each item gets the target's id and the name of the parking session with that id.
				// For a selected tag of 3, every item gets session id 3 and session 3's name, and
				// is then saved through updateCompositeOrderItem.
				item.setSessionName(ParkingSessionsModul.getParkingSessionById(newSessionPosition).getParkingSessionName());
				CompositeOrderItemModul.updateCompositeOrderItem(item);				
			}
		}
		
		Config.AKTIVE_SESSION_ID = oldSessionPosition;

		return true;
	} 
	
	private void doClose() {
		parentDialog.dismiss(activity);
	}

}
