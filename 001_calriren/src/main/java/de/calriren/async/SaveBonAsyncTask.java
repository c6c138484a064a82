/*
 * Saves one receipt on a background thread, and run stores the result of saveBon in
 * saveBonOnServerSuccess. saveBon turns the pending order items into paid orders and sold products
 * and builds a Bon. sendBonREST posts it to the REST server and confirms it by comparing bon
 * numbers with the last stored paid orders. Only a confirmed bon is printed, shown on the customer
 * displays and passed on to the later steps. All setters must be called before start, because
 * saveBon reads the fields once, and sendBonREST may rewrite the local print flags.
 */
package de.calriren.async;

import de.calriren.bean.Bon;
import de.calriren.bean.OrderItems;
import de.calriren.bean.PaidOrders;
import de.calriren.bean.ParkingSession;
import de.calriren.bean.SoldProduct;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.PaymentActivityFormValues;
import de.calriren.converter.ProductOrderItemConverter;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.demon.SendBonsToServerDemon;
import de.calriren.modul.CommunicateModul;
import de.calriren.modul.CustomerDisplayModul;
import de.calriren.modul.MultimediaCustomerDisplayModul;
import de.calriren.modul.ParkingSessionsModul;
import de.calriren.modul.PaymentModul;
import de.calriren.modul.PrintModul;
import de.calriren.modul.ProductsModul;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.LevelDetailWrapper;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.StringsUtil;

import java.util.ArrayList;

/**
 * Being a Thread, each instance can be started only once, so a new task is needed per receipt.
 */
public class SaveBonAsyncTask extends Thread{
	
	private static final String LOG_TAG = "SaveBonAsync";
	private static final boolean PRINT_LOG = false;
	
    private String bonComment = "";
    
    private ArrayList<SoldProduct> soldProductsList;
    
    private PaidOrders paidOrders;
    
    private OrderItems toPaymentOrderItems;
    
    private float cashMoney;
    
    private User user;
    
    /**
     * The caller sets these flags, but when Constants.PRINT_BON_ON_SERVER is on, sendBonREST
     * overwrites three of them before saveBon reads them.
     */
    private boolean noPrintBonLocalFlag;
    private boolean printSingleBonProductsFlag;
    private boolean printBusinessReceiptLocal;
    private boolean printDeliveryNoteLocal;
    
    private PaymentActivityFormValues formValues;
    
    /**
     * Volatile so that the thread which started this task sees the value written by run. It starts
     * as true, so reading it before run has finished reports success.
     */
    public volatile boolean saveBonOnServerSuccess = true;
    
	public String getBonComment() {
		return bonComment;
	}

	public void setBonComment(String bonComment) {
		this.bonComment = bonComment;
	}

	public float getCashMoney() {
		return cashMoney;
	}

	public void setCashMoney(float cashMoney) {
		this.cashMoney = cashMoney;
	}
    
	public void setToPaymentOrderItems(OrderItems toPaymentOrderItems) {
		this.toPaymentOrderItems = toPaymentOrderItems;
	}
	
	/**
	 * Returns false right after an unconfirmed send, skipping every print, display and follow-up
	 * step.
	 */
	public boolean saveBon(){
		paidOrders = ProductOrderItemConverter.convertOrderItemsToPaidOrders(toPaymentOrderItems, formValues, user , cashMoney);
		paidOrders.setComment(bonComment);
		//get next bon number
		String bonNumber = PaymentModul.getNextBonNumber();
		//set bonNumber to bon
		paidOrders.setBonNumber(bonNumber);		
		// bon date
		DateUtils.getNowTimeStamp();
		
		
		ArrayList<SoldProduct> soldProductsSingleList = ProductOrderItemConverter.convertOrderItemsToSoldProductsArrayList(toPaymentOrderItems, paidOrders, user);
		
		// The shallow clone gives packing a separate list object, while the unpacked list is
		// attached to the bon further down; the SoldProduct objects themselves are shared.
		ArrayList<SoldProduct> soldProductsList = (ArrayList<SoldProduct>) soldProductsSingleList.clone();
		
		//#####################		here I must pack all products, groups and categories which are comes with some events
		if(Config.USE_CONDENCE_BON_PRODUCTS_FUNCTION){
			soldProductsList = PaymentModul.packSoldProductItems(soldProductsList);
		}
		this.soldProductsList = soldProductsList;
		
		boolean saveToDBFlag = false;
		
		//make Bon
		Bon bon = PaymentModul.makeNewBon(paidOrders, soldProductsList);
		//set soldProductsSingleList
		bon.setSoldProductsSingeleList(soldProductsSingleList);
		//set bon comment
		paidOrders.setComment(bonComment);
		
		// Must run before the print checks, because in server-print mode it changes the print
		// flags they read and copies the signature data onto bon.
		saveToDBFlag = sendBonREST(bon);
		if (saveToDBFlag == false)return saveToDBFlag;
		
		// In local-print mode, a card payment with PRINT_DOUBLE_BON_BY_CARD_PAYMENT and
		// PRINT_DOUBLE_BON both on prints the bon three times: here, again for the card, and once
		// more below.
		if(saveToDBFlag && !noPrintBonLocalFlag){		
			PrintModul.printBon(bon);
			if( bon.getPaymentMode().equals(PaidOrders.PAYMENT_MODE_EC_CARD) && Config.PRINT_DOUBLE_BON_BY_CARD_PAYMENT && !Constants.PRINT_BON_ON_SERVER){
				PrintModul.printBon(bon);
			}
		}
		
		// Ignores noPrintBonLocalFlag, so this extra copy prints even when the normal local print
		// was skipped.
		if(saveToDBFlag && Config.PRINT_DOUBLE_BON){
			PrintModul.printBon(bon);
		}
		
		if(saveToDBFlag && printSingleBonProductsFlag){
			PrintModul.printSingleProducts(bon);
		}
		
		if(saveToDBFlag && printBusinessReceiptLocal){
			PrintModul.printBusinessReceipt(bon);
		}
		
		if(saveToDBFlag && printDeliveryNoteLocal){
			PrintModul.printDeliveryNote(bon);
		}
		
		// Change is only shown when positive, and the pauses keep the display messages from
		// following one another at once.
		if(bon.getBackMoney() > 0.00f ){
			showBonBackMoneyOnCustomerDisplay(bon.getBackMoney());
			DevicesUtil.Sleep(200);
		}

		showBonInfoOnCustomerDisplay(bon.getBonNumberAsString());
		DevicesUtil.Sleep(200);
		CustomerDisplayModul.printCustomerDisplayMessage(Config.CUSTOMER_DISPLAY_START_MESSAGE);
		DevicesUtil.Sleep(200);
		
		// The two spaces let substring(0, 3) work for a bon number with one or two characters. For
		// example, "7" becomes "7  " and is trimmed to "7" below, while "12345" becomes "123".
		String newOrderMessage = bon.getBonNumber()+"  ";
		newOrderMessage = newOrderMessage.substring(0, 3);
		
		if(Config.BON_COMMENT_IS_MANDATORY){
			// With a mandatory comment the message reads like "123-Table 4".
			newOrderMessage = newOrderMessage +"-"+bon.getComment().trim();
		}
		
		CustomerDisplayModul.sendAddNewOrderToPreparationList(newOrderMessage.trim());
		
		MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayBonNumber(bon.getBonNumber());
		
		CommunicateModul.saveBon(bon, user.getName());
		
		// aktualize memory products database
		if(saveToDBFlag && Config.CHECK_PRODUCT_CONSISTED ){
			// Clearing first also empties the old list object for any code still holding it,
			// before the static field is replaced.
			MemoryDBModul.ALL_DB_PRODUCTS.clear();
			MemoryDBModul.ALL_DB_PRODUCTS = ProductsModul.getAllProducts();
		}
		
		// send bon to saldo server
		if(saveToDBFlag && Config.USE_SAVE_SALDO_ON_SERVER){
			CommunicateModul.sendBonToFtpServer(bon, user, Config.FTP_SERVER_IP, Config.FTP_SERVER_PORT, Config.FTP_SERVER_USERNAME, Config.FTP_SERVER_USERPASSWORD, Config.FTP_SERVER_DIR);
			// A new sender thread is started for every saved bon while saldo saving is on.
			SendBonsToServerDemon senderDemon = new SendBonsToServerDemon();
			senderDemon.start();
		}
		
		//free memory
		System.gc();
		
		return saveToDBFlag;
	}
		
	/**
	 * Publishes the table's parking session as level detail, then sends the bon. Success is
	 * decided only by the bon-number match after the wait, not by the response string.
	 */
	public boolean sendBonREST(Bon bon){
		
		boolean saveToDBFlag = false;
		String sessionID =Constants.AKTIVE_USER_SESSION; 
		ParkingSession aktiveTable = ParkingSessionsModul.getParkingSessionById(bon.getTableId()); 
		LevelDetailWrapper aktiveLevelDetail = RESTWrapperBeansConverter.convertParkingSessionToLevelDetailWrapper(aktiveTable);
		//1) REST set REST Sessions level detail
		RESTInteraktionModul.setRESTSessionsLevelDetail(aktiveLevelDetail, sessionID, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		//2) REST send Bon
		String response = "";
		// The flags go to the server first, and then the local flags are switched so the server's
		// printouts are not repeated here. For example, with a card payment and
		// PRINT_DOUBLE_BON_BY_CARD_PAYMENT on, noPrintBonLocalFlag ends false. saveBon then prints
		// one local copy next to the server's, and its card-double check is skipped because of
		// PRINT_BON_ON_SERVER.
		if(Constants.PRINT_BON_ON_SERVER){
			// if bon print on the server, the printDeliveryNote local can delete on server if needed
			boolean printDeliveryNoteOnServer = printDeliveryNoteLocal;
			
			response = RESTInteraktionModul.sendBonREST(bon, sessionID, Constants.SERVER_IP, Constants.REST_SERVER_PORT, noPrintBonLocalFlag, printBusinessReceiptLocal, printDeliveryNoteOnServer);
			// local print control, need because remote bon print
			noPrintBonLocalFlag = true;
			printDeliveryNoteLocal = false;
			printBusinessReceiptLocal = false;
			if(( bon.getPaymentMode().equals(PaidOrders.PAYMENT_MODE_EC_CARD) && Config.PRINT_DOUBLE_BON_BY_CARD_PAYMENT ) || Config.PRINT_DOUBLE_BON){
				noPrintBonLocalFlag = false;
			}
			// if printDeliveryNote not delete on server
			if(Config.PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER && printDeliveryNoteOnServer){
				printDeliveryNoteLocal = true;
			}
		}else{
			response = RESTInteraktionModul.sendBonREST(bon, sessionID, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		}		
		
		// A fixed wait before reading back. If the server has not stored the bon by then, the
		// numbers differ and the method reports failure.
		DevicesUtil.Sleep(Constants.REST_SERVER_WAIT_TIME);
		PaidOrders newPaidOrders = PaymentModul.getLastPaidOrders();
		//compare Bon number
		if(newPaidOrders != null && newPaidOrders.getBonNumber().equals(bon.getBonNumber())){
			// Copies the signature and secure-element data from the server's record onto the local
			// bon, so that the local prints in saveBon come after this.
			saveToDBFlag = true;
			//the bon receipts signature add to the local saved bon
			bon.setReceiptsSignature(newPaidOrders.getReceiptsSignature());
			bon.setSecureElementClient(newPaidOrders.getSecureElementClient());
			bon.setSecureElementSequence(newPaidOrders.getSecureElementSequence());
			bon.setSecureElementCounter(newPaidOrders.getSecureElementCounter());
			bon.setSecureElementSerial(newPaidOrders.getSecureElementSerial());
			bon.setSecureElementLogTime(newPaidOrders.getSecureElementLogTime());
			bon.setSecureElementStartTime(newPaidOrders.getSecureElementStartTime());
			bon.setSecureElementEndTime(newPaidOrders.getSecureElementEndTime());
			bon.setTransactionData(newPaidOrders.getTransactionData());
		}
	    return saveToDBFlag;
	}
	
	/**
	 * Shows the change due. In sum-only mode the message is just a minus sign and the amount, for
	 * example 2.5f gives "-2.5".
	 */
	public void showBonBackMoneyOnCustomerDisplay(float backMoney){
		 String label =  RStrings.customer_display_bon_backmoney_label;
		 label = StringsUtil.replaceUmlauts(label);
		 String format =  RStrings.customer_display_bon_backmoney_value;
		 String message = StringsUtil.cutString("", Config.CUSTOMER_DISPLAY_LEFT_CHARS_COUNT)+label +StringsUtil.formatString(format, backMoney, Config.CURRENCY_NAME); 
		 if(Config.SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY){
			 message = "-"+backMoney;
			 message = message.replace(",", ".");
		 }
		 
		 CustomerDisplayModul.printCustomerDisplayMessage(message);
	}
	
	public void showBonInfoOnCustomerDisplay(String bonInfo){
		 String format =  RStrings.customer_display_bon_info;		 
		 String message = StringsUtil.formatString(format, bonInfo);	
		 
		 // In sum-only mode the raw bon info replaces the formatted text, with commas turned into
		 // dots.
		 if(Config.SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY){
			 message = bonInfo;
			 message = message.replace(",", ".");
		 }
		 
		 CustomerDisplayModul.printCustomerDisplayMessage(message);
	}

	/**
	 * Runs the whole save on this thread and publishes its result through the volatile field.
	 */
	public void run() {
		saveBonOnServerSuccess = saveBon();		
	}

	/**
	 * Getters & setters
	 */
	
	
	public PaidOrders getPaidOrders() {
		return paidOrders;
	}

	public ArrayList<SoldProduct> getSoldProductsList() {
		return soldProductsList;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean isNoPrintBonFlag() {
		return noPrintBonLocalFlag;
	}

	public void setNoPrintBonFlag(boolean noPrintBonFlag) {
		this.noPrintBonLocalFlag = noPrintBonFlag;
	}

	public boolean isPrintSingleBonProductsFlag() {
		return printSingleBonProductsFlag;
	}

	public void setPrintSingleBonProductsFlag(boolean printSingleBonProductsFlag) {
		this.printSingleBonProductsFlag = printSingleBonProductsFlag;
	}

	public boolean isPrintBusinessReceipt() {
		return printBusinessReceiptLocal;
	}

	public boolean isPrintDeliveryNote() {
		return printDeliveryNoteLocal;
	}

	public void setPrintDeliveryNote(boolean printDeliveryNote) {
		this.printDeliveryNoteLocal = printDeliveryNote;
	}

	public void setPrintBusinessReceipt(boolean printBusinessReceipt) {
		this.printBusinessReceiptLocal = printBusinessReceipt;
	}
	
	public void setFormValues(PaymentActivityFormValues formValues) {
		this.formValues = formValues;
	}

	/**
	 * Holds the result of the last run, or the value last set through the setter.
	 */
	public boolean isSaveBonOnServerSuccess() {
		return saveBonOnServerSuccess;
	}

	public void setSaveBonOnServerSuccess(boolean saveBonOnServerSuccess) {
		this.saveBonOnServerSuccess = saveBonOnServerSuccess;
	}
	
	

}
