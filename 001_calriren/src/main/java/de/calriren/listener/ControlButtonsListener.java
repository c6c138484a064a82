/*
 * Routes MainActivity control-button clicks by action command. The actions are opening dialogs,
 * removing a product, scrolling category and product pages, opening payment, saving an immediate
 * receipt, PLU/EAN entry and saldo printing. It shares state with MainActivity through
 * activity.formValues, orderItemsList and activitysSession, and resets form selection through
 * Clear. Payment and immediate receipts first verify the user session over REST, and a failed
 * check logs the user out. Events that repeat the previous timestamp are dropped through the
 * static lastWhen.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.PaymentDialog;
import de.calriren.async.SaveBonAsyncTask;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.PaymentActivityFormValues;
import de.calriren.dialogs.CancelDialog;
import de.calriren.dialogs.DiscountDialog;
import de.calriren.dialogs.FunctionsDialog;
import de.calriren.dialogs.LastBonDialog;
import de.calriren.dialogs.OtherProductsDialog;
import de.calriren.dialogs.SearchPLUEANDialog;
import de.calriren.dialogs.SelectTableDialog;
import de.calriren.dialogs.SelectedOrderItemDialog;
import de.calriren.dialogs.SetAktivUserDialog;
import de.calriren.modul.CompositeOrderItemModul;
import de.calriren.modul.CustomerDisplayModul;
import de.calriren.modul.OrderItemsModul;
import de.calriren.modul.PaymentModul;
import de.calriren.modul.PrintModul;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.UserWrapper;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.util.DevicesUtil;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

public class ControlButtonsListener implements ActionListener {

	private static final String LOG_TAG = new Object(){}.getClass().getEnclosingClass().getSimpleName();
	private static final boolean PRINT_LOG = false;
	
	/**
	 * This field is static, so every instance of this listener shares it. It is separate from the
	 * lastWhen fields of the other listener classes.
	 */
	public static long lastWhen = 0;
	
	public ControlButtonsListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	public MainActivity activity;
	
	@Override
	public void actionPerformed(ActionEvent event) {
		if (lastWhen == event.getWhen()) {
	            return;
	        }
        	lastWhen = event.getWhen();
        	
        	String actionCommand= event.getActionCommand();
        	
			// The first matching tag in the else-if chain wins. The last else block tests five
			// more tags one by one, and a command that matches nothing does nothing.
			if (actionCommand.equals(Constants.CONTROL_CANCEL_BOTTON_TAG)) {
				showCancelDialog();
			} else if (actionCommand.equals(Constants.CONTROL_PRODUCTDELETE_BOTTON_TAG)) {
				doRemoveProduct();
			} else if (actionCommand.equals(Constants.CONTROL_PRODUCT_EXTRAS_BOTTON_TAG)) {
				showSelectedOrderItemDialog();
			} else if (actionCommand.equals(Constants.CONTROL_RABBAT_BOTTON_TAG)) {
				showRabattDialog();
			} else if (actionCommand.equals(Constants.CONTROL_OTHER_PRODUCTS_BOTTON_TAG)) {
				showOtherProductsDialog();
			} else if (actionCommand.equals(Constants.CONTROL_CATEGORIES_SCROLL_FORT_BOTTON_TAG)) {
				// Only the page counter in formValues changes here; the buttons or products are
				// then redrawn from it.
				activity.formValues.categoriesScrollPage++;
				activity.showCategorieButtons();
			} else if (actionCommand.equals(Constants.CONTROL_CATEGORIES_SCROLL_BACK_BOTTON_TAG)) {
				activity.formValues.categoriesScrollPage--;
				activity.showCategorieButtons();
			} else if (actionCommand.equals(Constants.CONTROL_PRODUCTS_SCROLL_FORT_BOTTON_TAG)) {
				activity.formValues.productsScrollPage++;
				activity.showProductsByCategorie(activity.formValues.selectedCategorieId);
			} else if (actionCommand.equals(Constants.CONTROL_PRODUCTS_SCROLL_BACK_BOTTON_TAG)) {
				activity.formValues.productsScrollPage--;
				activity.showProductsByCategorie(activity.formValues.selectedCategorieId);
			} else if (actionCommand.equals(Constants.CONTROL_PAYMENT_BUTTON_TAG)) {
				toPayment();
			} else if (actionCommand.equals(Constants.CONTROL_SOFORT_BON_BUTTON_TAG)) {
				// When REDIRECT_BY_BON_TO_KASSE is set, the receipt button opens the payment
				// dialog just like the payment button. Otherwise the receipt is saved at once,
				// with no dialog.
				if (Config.REDIRECT_BY_BON_TO_KASSE) {
					toPayment();
				} else {
					makeSofortBon();
				}
			} else if (actionCommand.equals(Constants.CONTROL_SEARCH_PLU_EAN_BUTTON_TAG)) {
				addOderShowPLUDialog();
			} else {
				if (actionCommand.equals(Constants.CONTROL_FUNCTIONS_BUTTON_TAG)) {
					showFunctiosDialog();
				}
				if (actionCommand.equals(Constants.CONTROL_LAST_BON_BUTTON_TAG)) {
					showLastBonDialog();
				}
				if (actionCommand.equals(Constants.CONTROL_PRINT_ORDERS_BOTTON_TAG)) {
					printSaldoOrders();
					activity.setFocusOnForm();
				}
				if (actionCommand.equals(Constants.CONTROL_SELECT_AKTIV_USER_BOTTON_TAG)) {
					showSetAktivUserDialog();
				}
				if (actionCommand.equals(Constants.SELECT_PARKINGSESSION_BOTTON_TAG)) {
					showSelectTableDialog();
				}
			}
  

	}
	
	/**
	 * Prints the active table's composite order items, optionally condensed, unless printing is
	 * switched off. It then marks the items as saldo-printed and redraws the order list. If there
	 * are no items, it does nothing.
	 */
	private void printSaldoOrders() {
		//Получаем список товаров
		ArrayList<CompositeOrderItem> sessionOrdersList = CompositeOrderItemModul.getAllAktiveTableCompositeOrderItems();
		
		if (sessionOrdersList == null || sessionOrdersList.size() == 0) {
			return;
		}
		
		// The shallow ArrayList clone is what gets condensed and printed. The printed flags are
		// later set on a fresh fetch of all active items, not on this copy.
		ArrayList<CompositeOrderItem> sessionOrdersPrintList = (ArrayList<CompositeOrderItem>) sessionOrdersList.clone();
		
		if (Config.USE_CONDENCE_SALDO_PRODUCTS_FUNCTION) {
			sessionOrdersPrintList = CompositeOrderItemModul.packSaldoCompositeOrderItems(sessionOrdersPrintList);
		}
		
		if (!Config.SALDO_WITHOUT_PRINT_FUNCTION) {
			PrintModul.printSaldoProducts (sessionOrdersPrintList);
		}
		
		//Ставим признак в список товаров, что они напечатаны
		CompositeOrderItemModul.setCompositeOrderItemsPrintSaldoFlags(CompositeOrderItemModul.getAllAktiveTableCompositeOrderItems(), true);
		
		activity.initOrderListView();
		activity.showOrderListView();
	}
	
	private void showSelectedOrderItemDialog() {
		// Both the item dialog and the discount dialog need a selected order item. The item dialog
		// also refuses items that are already saldo-printed.
		if (activity.formValues.selectedOrderItemIndex == Constants.ORDER_ITEM_UNSELECTED) {
			StringsUtil.showAlertMessage(RStrings.discount_botton_not_selected_item);
			return;
		}
		
		if (activity.formValues.selectedOrderItem.isPrintSaldo()) {
			StringsUtil.showAlertMessage(RStrings.saldo_no_change_item_possible);
			return;
		}
		
		//Создаем диалог
		SelectedOrderItemDialog newFragment = new SelectedOrderItemDialog(activity);
		newFragment.setVisible(true);
	}

	private void showRabattDialog() {
		if (activity.formValues.selectedOrderItemIndex == Constants.ORDER_ITEM_UNSELECTED) {
			StringsUtil.showAlertMessage(RStrings.discount_botton_not_selected_item);
			return;
		}
		// A selected item whose maximum discount is exactly 0.0 gets an alert instead of the
		// dialog. getMaxProductDiscount also returns 0.0 when selectedOrderItem is null.
		if (getMaxProductDiscount() == 0.0F) {
			StringsUtil.showAlertMessage(RStrings.discount_botton_no_discounded_item);
			return;
		}
		
		//Создаем диалог
		DiscountDialog newFragment = new DiscountDialog(activity);
		newFragment.setVisible(true);
	}
	
	private float getMaxProductDiscount() {
		float maxProductDiscount = 0.0F; 
		if (activity.formValues.selectedOrderItem != null) {
			maxProductDiscount = activity.formValues.selectedOrderItem.getMaxProductDiscount();
		}
		
		return maxProductDiscount;
	}
	
	private void showSearchPLUEANDialog() {
		//Создаем диалог
		SearchPLUEANDialog newFragment = new SearchPLUEANDialog(activity);
		newFragment.setVisible(true);
	}

	private void showOtherProductsDialog() {
		//Создаем диалог
		OtherProductsDialog newFragment = new OtherProductsDialog(activity);
		newFragment.setVisible(true);
	}
	
	private void showCancelDialog() {
		//Создаем диалог
		CancelDialog newFragment = new CancelDialog(activity);
		newFragment.setVisible(true);
	}
	
	private void showFunctiosDialog() {
		//Создаем диалог
		FunctionsDialog newFragment = new FunctionsDialog(activity);
		newFragment.setVisible(true);
	}
	
	private void showLastBonDialog() {
		//Создаем диалог
		LastBonDialog newFragment = new LastBonDialog(activity);
		newFragment.setVisible(true);
	}
	

	private void showSetAktivUserDialog() {
		//Создаем диалог
		SetAktivUserDialog newFragment = new SetAktivUserDialog(activity);
		newFragment.setVisible(true);
	}
	
	private void showSelectTableDialog() {
		//Создаем диалог
		SelectTableDialog newFragment = new SelectTableDialog(activity);
		newFragment.setVisible(true);
	}
	
	private void doRemoveProduct() {
		// Removes the order item at the selected index in OrderItemsModul. Clear then resets the
		// selection before the list is rebuilt, and the new total is sent to the customer display.
		OrderItemsModul.removeOrderItem(activity, activity.formValues.selectedOrderItemIndex);
		Clear();
		
		activity.initOrderListView();
		activity.showOrderListView();
		
		String message = OrderItemsModul.getCustomerDisplayAddProductTotalSumm(activity);
		CustomerDisplayModul.printCustomerDisplayMessage(message);
		
		activity.setFocusOnForm();
	}
	
	/**
	 * Сохраняется весь список порудуктов в сессию и открываается форма проведения платежа 
	 */
	private boolean toPayment() {
		
		// The session is checked first, and the order list is refreshed before the emptiness test.
		// An empty order therefore shows an alert and returns false instead of opening the payment
		// dialog.
		if (!checkSession()) {
			return false;
		}
		
		activity.initOrderListView();
		activity.showOrderListView();
		if (activity.orderItemsList == null || activity.orderItemsList.size() == 0) {
			StringsUtil.showAlertMessage(RStrings.payment_order_items_no_empty_error);
			return false;
		}
		
		toPaymentActivity();
		return true;
	}
	
	private void toPaymentActivity() {
		// The items are stored in the session under TO_PAYMENT_ORDER_ITEMS before the payment
		// dialog is created.
		OrderItems toPaymentOrderItems = activity.orderItemsList.clone(); 
		
		//Сохраняем в сессии
		activity.activitysSession.addSessionValue("TO_PAYMENT_ORDER_ITEMS", toPaymentOrderItems);
		
		toPaymentDialog();
	}
	
	private void toPaymentDialog() {
		//Создаем диалог
		PaymentDialog newFragment = new PaymentDialog(activity);
		newFragment.setVisible(true);
	}
	
	/**
	 * Saves the current order as a receipt without the payment dialog. It returns false after a
	 * failed session check or for an empty order, and otherwise returns true even if the save
	 * failed. Only a successful save clears the order, resets the form and redraws the sessions
	 * plus the category buttons or the last category's products.
	 */
	private boolean makeSofortBon() {
		//Проверяем авторизацию пользователя
		if (!checkSession()) {
			return false;
		}
		
		activity.initOrderListView();
		activity.showOrderListView();
		
		//проверяем на пустоту
		if (activity.orderItemsList == null || activity.orderItemsList.size() == 0) {
			StringsUtil.showAlertMessage(RStrings.payment_order_items_no_empty_error);
			return false;
		}
				
		//Формируем список для бона
		OrderItems toPaymentOrderItems = activity.orderItemsList.clone();
		
		//Дублируем в последний бон
		Constants.ORDER_ITEMS_FROM_LAST_BON = activity.orderItemsList.clone(); 
		
		if (doSaveSofortBon(toPaymentOrderItems)) {
			//Печатаем сообщение на дисплей покупателя
			CustomerDisplayModul.printCustomerDisplayMessage(Config.CUSTOMER_DISPLAY_START_MESSAGE);
			
			activity.orderItemsList.clear();
			
			activity.showOrderListView();
			
			Clear();
			
			
			// The category id is read after Clear. When REMEMBER_LAST_CATEGORIE_ON_START is off,
			// the id is 0 and the category buttons are shown. Otherwise the products of the
			// remembered category are shown again.
			int aktiveCategorie = activity.formValues.selectedCategorieId;
			activity.showSessionsList();
			if (aktiveCategorie == 0) {
				activity.showCategorieButtons();
			} else {
				activity.showProductsByCategorie(aktiveCategorie);
			}
			
		}
		
		return true;
	}
	
	
	
	/**
	 * Сохранение покупок в базе данных
	 * @param toPaymentOrderItems - Список покупок
	 * @return - Признак успешности операции
	 */
	private boolean doSaveSofortBon(OrderItems toPaymentOrderItems) {
		// Runs SaveBonAsyncTask as a thread at maximum priority and joins it, so the caller waits
		// until it ends. The method returns the task's saveBonOnServerSuccess flag, or false at
		// once for a null or empty list.
		if (toPaymentOrderItems == null || toPaymentOrderItems.size() == 0) {
			return false;
		}
		
		float totalPrice = PaymentModul.getOrdersTotalPriceCustomerDiscountIncluded(toPaymentOrderItems);
		totalPrice = ParserUtils.roundFloat(totalPrice, 2);
		
		//По умочанию без сдачи
		float cashMoney = totalPrice;
		
		PaymentActivityFormValues formValues = new PaymentActivityFormValues();
		
		User user = activity.activitysSession.getLoggedUser();
		
		// All print flags come from a newly created PaymentActivityFormValues, so they hold that
		// class's defaults.
		boolean noPrintBonFlag = formValues.noPrintBonFlag;
		
		boolean printSingleBonProductsFlag = formValues.printSingleBonProductsFlag;
		
		boolean printBusinessReceipt = formValues.printBusinessReceipt;
		
		boolean printDeliveryNote = formValues.printDeliveryNoteFlag;
		
		String bonComment = "";
		
		SaveBonAsyncTask saveBonJob = new SaveBonAsyncTask();
		saveBonJob.setToPaymentOrderItems(toPaymentOrderItems);
		saveBonJob.setUser(user);
		saveBonJob.setFormValues(formValues);
		saveBonJob.setCashMoney(cashMoney);
		saveBonJob.setBonComment(bonComment);
		saveBonJob.setNoPrintBonFlag(noPrintBonFlag);
		saveBonJob.setPrintSingleBonProductsFlag(printSingleBonProductsFlag);
		saveBonJob.setPrintBusinessReceipt(printBusinessReceipt);
		saveBonJob.setPrintDeliveryNote(printDeliveryNote);
		saveBonJob.setPriority(Thread.MAX_PRIORITY);
		saveBonJob.start();
		
		StringsUtil.showAlertMessage(RStrings.payment_process_start_message, 2);
		
		try {
			saveBonJob.join();
		} catch (InterruptedException e) {
			// Restores the thread's interrupt status, which catching InterruptedException had
			// cleared.
			Thread.currentThread().interrupt();
		}
		
		//Сохранили ли честно на сервер
		boolean saveToDBFlag = saveBonJob.saveBonOnServerSuccess;
		// On failure an error alert is shown; on success only the start message appears.
		if (!saveToDBFlag) {
			StringsUtil.showAlertMessage(RStrings.payment_process_error_message, 3);
		}
		
		
		return saveToDBFlag;
	}

	/**
	 * Проверка если PLU уже введен с клавы. Если нет, то показать диалог
	 */
	private void addOderShowPLUDialog() {
		// The quantity typed on the keyboard doubles as a PLU. If it differs from the default, it
		// is tried as a PLU/EAN. If nothing was added, or the value was still the default, the
		// search dialog opens and the saved quantity is put back, because
		// addProductByPLUEANFromKeyboard resets it.
		long newOrderItemsCount = activity.formValues.newOrderItemsCount;
		String scannedEAN = activity.formValues.newOrderItemsCount + "";
		
		boolean addFlag = false;
		if (activity.formValues.newOrderItemsCount != Constants.NEW_ORDER_ITEM_DEFAULT_COUNT) {
			addFlag = addProductByPLUEANFromKeyboard();
		}
		if (!addFlag) {
			showSearchPLUEANDialog();
			//Возвращаем сохраненное кол-во
			activity.formValues.newOrderItemsCount = newOrderItemsCount;
		}
	}
	
	/**
	 * Если с клавиатуры был ввден PLU выбрираем соответствующий продукт
	 * @return признак добавления продукта
	 */
	private boolean addProductByPLUEANFromKeyboard() {
		//Сохраняем ean
		String pluFromKeyboard = activity.formValues.newOrderItemsCount + "";
		//Очищаем кол-во
		activity.formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
		//Добавляем продукт
		activity.formValues.scannedEAN = pluFromKeyboard;
		// For example, a typed count of 4711 becomes scannedEAN "4711", and the count returns to
		// the default before the lookup runs.
		boolean addFlag = OrderItemsModul.addOrderItemToListByScannedEAN(activity);

		activity.showOrderListView();
		return addFlag;
	}

	


	
	/**
	 * Приведение данных формы к исходному состоянию.
	 */
	private void Clear() {
		//Очиащем кол-во
		activity.formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
		//Очищаем данные о выбранном прордукте из списка продуктов
		activity.formValues.selectedOrderItemIndex = Constants.ORDER_ITEM_UNSELECTED;
		activity.formValues.selectedOrderItem = null;
		//очищаем сообщение
		activity.messageBoxInfoView.setText("");
		
		//Очищаем категорию
		if (!Config.REMEMBER_LAST_CATEGORIE_ON_START) {
			// The selected category is reset to 0 only when REMEMBER_LAST_CATEGORIE_ON_START is
			// off. makeSofortBon reads this value right after calling Clear.
			activity.formValues.selectedCategorieId = 0;
		}
		
		

		activity.setFocusOnForm();
		
		//Снимаем selection
		activity.orderListContentView.getSelectedIndex();
		
		// Setting the index to ORDER_ITEM_UNSELECTED and then calling clearSelection removes the
		// highlighted row from the order list view.
		activity.orderListContentView.setSelectedIndex(Constants.ORDER_ITEM_UNSELECTED);
		activity.orderListContentView.clearSelection();
	}
	
	//!!! Проверка авторизации 
	public boolean checkSession() {
		// Looks up the active user over REST using the stored session id. A null result shows a
		// timeout alert, logs out through a new NavigationButtonsListener and returns false.
		UserWrapper user = RESTInteraktionModul.getAktiveUserBySessionID(Constants.AKTIVE_USER_SESSION, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		
		if (user == null) {
			StringsUtil.showAlertMessage(RStrings.session_timeout_error, 2);
			//Вылогиневаем
			NavigationButtonsListener nav = new NavigationButtonsListener(activity);
			nav.Logout();
			
			return false;
		}
		
		return true;
	}

}
