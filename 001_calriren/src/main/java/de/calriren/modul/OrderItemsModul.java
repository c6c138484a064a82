package de.calriren.modul;

import de.calriren.MainActivity;
import de.calriren.bean.BarcodeFormat;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.bean.Customer;
import de.calriren.bean.OrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.bean.Product;
import de.calriren.bean.ProductAddition;
import de.calriren.bean.Tax;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.converter.ProductOrderItemConverter;
import de.calriren.resources.RStrings;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.LogUtils;
import de.calriren.util.StringsUtil;

import java.util.ArrayList;

import javax.swing.DefaultListModel;

/**
 * Опреации - бизнес правила над OrderItems
 * @see OrderItems
 * @see CompositeOrderItem
 * @see CompositeOrderItemModul
 */
public class OrderItemsModul {
    private static final String LOG_TAG = "OrderItemsModul";
    private static final boolean PRINT_LOG = true;

    /** 
     * Поиск активных OrderItems для котрых еще не выдан чек
     * @see CompositeOrderItemModul#getAllAktiveTableCompositeOrderItems()
     */
    public static ArrayList<OrderItem> getOrderItemList() {
        ArrayList<OrderItem> orderItemsList = new ArrayList<OrderItem>();
        ArrayList<CompositeOrderItem> compositeOrderItemsList = CompositeOrderItemModul.getAllAktiveTableCompositeOrderItems();
        if (compositeOrderItemsList == null) {
            return null;
        }
        for (int i = 0; i < compositeOrderItemsList.size(); i++) {
            OrderItem newOrderItem = ProductOrderItemConverter
                    .convertCompositeOrderItemToOrderItem(compositeOrderItemsList
                            .get(i));
            if (newOrderItem != null) {
                orderItemsList.add(newOrderItem);
            }
        }
        return orderItemsList;
    }   
    
    /** 
     * Добавление нового ПРОИЗВОЛЬНОГО элемента в список OrderItems
     * Внутри выбор правил в зависимости штрих-кода
     * @see BarcodeFormatModul#selectBarcodeFormatByScannedBarcode(String) 
     */    
    public static boolean addOrderItemToListByScannedBarcodeFormat(MainActivity mainActivity) {
        boolean addProductFlag = false;
        
        String scanCode = mainActivity.formValues.scannedEAN;
        long productCount = mainActivity.formValues.newOrderItemsCount;

        BarcodeFormat format = BarcodeFormatModul.selectBarcodeFormatByScannedBarcode(scanCode);
        if (format == null) {
            return false;
        }

        Tax tax = TaxesModul.getTaxByValue(format.getBarcodeFormatTax());

        OrderItem otherOrderItem = new OrderItem();
        otherOrderItem.setPLU(scanCode);
        otherOrderItem.setProductName(format.getBarcodeFormatName());
        otherOrderItem.setProductCount((int) productCount);
        // цена берется из отсканированного штрих-кода по его формату
        otherOrderItem.setProductPrice(format.getBarcodeFormatPrice(scanCode));        
        otherOrderItem.setProductTaxID(tax.getId());
        otherOrderItem.setProductTax(tax.getTax());
        otherOrderItem.setMaxProductDiscount(0.0f);
        
        addProductFlag = addOtherOrderItemToList(mainActivity, otherOrderItem);

        return addProductFlag;
    }
    
    /** 
     * Добавление нового элемента в список OrderItems 
     * по отсканированному коду продукта ЕАН
     * Если найдено несколько продуктов, показывается диалог выбора
     * @see ProductsModul#getProductsByEAN(String)
     */    
    public static boolean addOrderItemToListByScannedEAN(MainActivity mainActivity) {
        boolean addProductFlag = false;        
        String scannedProductEAN = mainActivity.formValues.scannedEAN;
        
        ArrayList<Product> productsList = ProductsModul.getProductsByEAN(scannedProductEAN);
        if (productsList == null || productsList.size() == 0) {
            return false;
        } else if (productsList.size() > 1) {
            mainActivity.showEANProductsListDialog();
            return true;
        } else {
            Product product = productsList.get(0);
            if (product == null) {
                return false;
            }
            addProductFlag = addProductToOrderItemList(mainActivity, product);
        }
        mainActivity.showOrderListView();
        return addProductFlag;
    }

    /** 
     * Добавление нового элемента в список OrderItems 
     * по коду товара в базе
     * @param productID - код товара для поиска в базе и добавления в список продуктов для продажи 
     * @see #addOrderItemWithSupplimentToListByID(MainActivity, int, String)
     */
    public static boolean addOrderItemToListByID(MainActivity mainActivity, int productID) {
        return addOrderItemWithSupplimentToListByID(mainActivity, productID, "");
    }
    
    /** 
     * Добавление нового элемента в список OrderItems 
     * по коду товара в базе
     * @param productID - код товара для поиска в базе и добавления в список продуктов для продажи 
     * @param productSupplement - список записей приложения к продукту записанных в кучу в одну строку
     */    
    public static boolean addOrderItemWithSupplimentToListByID(MainActivity mainActivity, int productID, String productSupplement) {
        
        try {
            Product product = ProductsModul.getProductByID(productID);
            if (product == null || product.getId() == 0) {
                return false;
            }
            
            OrderItem newOrderItem = ProductOrderItemConverter
                    .convertProductToOrderItem(product);
            String orderItemIdName = generateOrderItemIdName(mainActivity);
            newOrderItem.setOrderIdName(orderItemIdName);
            newOrderItem.setProductCount((int)mainActivity.formValues.newOrderItemsCount);
            newOrderItem.setProductSupplementName(productSupplement);
            mainActivity.orderItemsList.addOrderItem(newOrderItem);
            // пишем одиночную запись в БД
            saveOrderItem(mainActivity, newOrderItem);
            
            // пишем лог действий
            CommunicateModul.saveToLog(
                    newOrderItem.toCSV(), 
                    mainActivity.activitysSession.getLoggedUser(), 
                    LogUtils.ADD_NEW_PRODUCT_ACTION);
            
            String message = getCustomerDisplayAddProductText(mainActivity, newOrderItem);
             CustomerDisplayModul.printCustomerDisplayMessage(message);
             MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayMessage(
                   mainActivity.orderItemsList.getAllOrderItemsString());
             
        } catch (Exception e) {
            return true;
        }
        return true;
    }
    
    /** 
     * Добавление нового элемента в список OrderItems
     * Выставляется кол-во, генерируется ID позиции, записывается продукт, пишется лог, выводится сообщение.
     * @param product - продукт для продажи 
     * @see #getCustomerDisplayAddProductText(MainActivity, OrderItem)
     */    
    public static boolean addProductToOrderItemList(MainActivity mainActivity, Product product) {
        
        try {
            if (mainActivity.orderItemsList.size() == 0) {
                mainActivity.orderItemsList.clear();
            }
            
            if (product == null) {
                return false;
            }            
            OrderItem newOrderItem = ProductOrderItemConverter
                    .convertProductToOrderItem(product);
            
            if (mainActivity.formValues.newOrderItemsCount > 0) {
                newOrderItem.setProductCount((int)mainActivity.formValues.newOrderItemsCount);;
            }
            
            newOrderItem.setOrderIdName(generateOrderItemIdName(mainActivity));
            
            mainActivity.orderItemsList.addOrderItem(newOrderItem);
            
            // пишем одиночную запись в БД
            saveOrderItem(mainActivity, newOrderItem);
            
            // пишем лог действий
            CommunicateModul.saveToLog(
                    newOrderItem.toCSV(), 
                    mainActivity.activitysSession.getLoggedUser(), 
                    LogUtils.ADD_NEW_PRODUCT_ACTION);
            
            String message = getCustomerDisplayAddProductText(mainActivity, newOrderItem);
            CustomerDisplayModul.printCustomerDisplayMessage(message);
            MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayMessage(
                    mainActivity.orderItemsList.getAllOrderItemsString());            
        } catch (Exception e) {
            return true;
        }
        return true;
    }
    
    /**
     * Получение текста сообщения о текущем процессе покупки для покупателя (дисплей)
     * @param newOrderItem - новый элемент для покупателя
     * @return Текст о произошедшем событии покупки (итог, сумма, продукт)
     * @see #getCustomerDisplayAddProductTotalSumm(MainActivity)
     */
    private static String getCustomerDisplayAddProductText(MainActivity mainActivity,
            OrderItem newOrderItem) {
        
        if (Config.SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY) {
            return getCustomerDisplayAddProductTotalSumm(mainActivity);
        }
        
        String productName = StringsUtil.replaceUmlauts(newOrderItem
                .getProductName());

        String EmptyLines = StringsUtil.cutString("", Config.CUSTOMER_DISPLAY_LEFT_CHARS_COUNT);
        productName = EmptyLines + StringsUtil.cutString(productName, Config.CUSTOMER_DISPLAY_CHARS_PRO_LINE);
        
        String currency = "";
        
        String formatString = RStrings.customer_display_order_list_item_with_total;
        String message = StringsUtil
                .formatString(
                        formatString,
                        productName, 
                        newOrderItem.getProductCount(), 
                        newOrderItem.getProductPriceWithDiscount(),
                        mainActivity.orderItemsList.getTotalPrice(), 
                        currency
                );
        
        return message;
    }    
    
    /**
     * Получение сообщения (лейбла сумма) о текущем процессе покупки для покупателя (дисплей)
     * @return Текст с суммой покупки
     */
    public static String getCustomerDisplayAddProductTotalSumm(MainActivity mainActivity) {
        String message = StringsUtil
                .formatString(
                        Config.FLOAT_FORMAT_SIMPLE,
                        mainActivity.orderItemsList.getTotalPrice()
                );
        message = message.replace(",", ".");
        return message;
    }     
    
    /** 
     * Добавление нового ПРОИЗВОЛЬНОГО элемента в список OrderItems
     * Генерируется ID позиции, записывается продукт, пишется лог, выводится сообщение, обновляется список. 
     * @param newOrderItem - новый произвольный продукт
     * @see #getCustomerDisplayAddProductText(MainActivity, OrderItem)
     * @see #generateOrderItemIdName(MainActivity)
     */
    public static boolean addOtherOrderItemToList(MainActivity mainActivity, OrderItem newOrderItem) {
        try {
            if (newOrderItem == null) {
                return false;
            }
            
            if (mainActivity.orderItemsList.size() == 0) {
                mainActivity.orderItemsList.clear();
            }
            
            String orderItemIdName = generateOrderItemIdName(mainActivity);
            newOrderItem.setOrderIdName(orderItemIdName);
           
            insertOrderItem(mainActivity, newOrderItem);
            
            // пишем лог действий
            CommunicateModul.saveToLog(
                    newOrderItem.toCSV(), 
                    mainActivity.activitysSession.getLoggedUser(), 
                    LogUtils.ADD_NEW_PRODUCT_ACTION);
            
            String message = getCustomerDisplayAddProductText(mainActivity, newOrderItem);
            CustomerDisplayModul.printCustomerDisplayMessage(message);
            MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayMessage(
                    mainActivity.orderItemsList.getAllOrderItemsString());
            
            mainActivity.initOrderListView();
            mainActivity.showOrderListView();
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    

    /** 
     * Изменение кол-ва выбранной позиции в списке OrderItems
     * @param seletedItemIndex - индекс выбранной позиции
     * @param changeCountValue - кол-во на которое нужно изменить кол-во позиции (может быть отцательным)
     * @see OrderItem#setProductCount(int)
     * @see #getCustomerDisplayAddProductText(MainActivity, OrderItem)
     */
    public static void changeSelectedOrderItemProductCount(
            MainActivity mainActivity, int seletedItemIndex,
            int changeCountValue) {
        try {
            if (seletedItemIndex == Constants.ORDER_ITEM_UNSELECTED) {
                return;
            }
            OrderItem selectedOrderItem = mainActivity.orderItemsList
                    .getOrderItem(seletedItemIndex);
            if (selectedOrderItem != null) {
                if (selectedOrderItem.getProductCount() == 1) {
                    if (changeCountValue < 1) {
                        return;
                    }
                }
            } else {
                return;
            }
            selectedOrderItem.setProductCount(selectedOrderItem.getProductCount() + changeCountValue);
            mainActivity.orderItemsList.setOrderItem(seletedItemIndex, selectedOrderItem);
            
            saveOrderItem(mainActivity, selectedOrderItem);            
            // пишем лог действий
            CommunicateModul.saveToLog(
                    selectedOrderItem.toCSV(), 
                    mainActivity.activitysSession.getLoggedUser(), 
                    LogUtils.CHANGE_PRODUCT_ACTION);
            
            String message = getCustomerDisplayAddProductText(mainActivity, selectedOrderItem);
             CustomerDisplayModul.printCustomerDisplayMessage(message);
             MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayMessage(
                   mainActivity.orderItemsList.getAllOrderItemsString()); 
            
        } catch (Exception e) {
        }
    }
    
    /** 
     * Установка скидки в % для выбранной позиции
     * @see OrderItem#setProductDiscount(float)
     */
    public static void setSelectedOrderItemDiscount(MainActivity mainActivity, float prodcutDiscountPercent) {
        mainActivity.formValues.selectedOrderItem.setProductDiscount(prodcutDiscountPercent);
        mainActivity.orderItemsList.setOrderItem(mainActivity.orderItemsList.size() - mainActivity.formValues.selectedOrderItemIndex - 1, 
                mainActivity.formValues.selectedOrderItem);        
        
        OrderItem discountedOrderItem = mainActivity.formValues.selectedOrderItem;
        
        saveOrderItem(mainActivity, discountedOrderItem);
        
        if (discountedOrderItem != null) {
	        // пишем лог действий
	        CommunicateModul.saveToLog(
	        		discountedOrderItem.toCSV(), 
	                mainActivity.activitysSession.getLoggedUser(), 
	                LogUtils.CHANGE_PRODUCT_ACTION);
			
	        String message = getCustomerDisplayAddProductText(mainActivity, discountedOrderItem);
			 CustomerDisplayModul.printCustomerDisplayMessage(message);
			 MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayMessage(
					 mainActivity.orderItemsList.getAllOrderItemsString());
        }
    }

    /** 
     * Установка приложений к выбранной позиции в корзине
     * @see ProductAdditionsModul#getProductAdditionNameSeparatedString(ArrayList)
     */    
    public static void setSelectedOrderItemAdditions(MainActivity mainActivity,
            ArrayList<ProductAddition> productAdditionsList) {
        if (productAdditionsList == null) {
            return;
        }
        mainActivity.formValues.selectedOrderItem
                .setProductAdditionsList(productAdditionsList);
        mainActivity.orderItemsList.setOrderItem(
                mainActivity.orderItemsList.size() - mainActivity.formValues.selectedOrderItemIndex - 1,
                mainActivity.formValues.selectedOrderItem);
        
        saveOrderItem(mainActivity, mainActivity.formValues.selectedOrderItem);
        
        String message = getCustomerDisplayAddProductText(mainActivity, mainActivity.formValues.selectedOrderItem);
        CustomerDisplayModul.printCustomerDisplayMessage(message);
        MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayMessage(
        		mainActivity.orderItemsList.getAllOrderItemsString());
    }
    
    /** 
     * Генерация текста лейбла выбранной позиции в корзине
     * Применяется HTML-разметка для отображения:
     * через <br> (перевод строки) записываются комментарий, приложения и дополнения,
     * пометками отмечаются скидка и сальдо позиции
     */
    public static String makeOrderItemText(MainActivity mainActivity, OrderItem orderItem) {
    	if (orderItem.getPLU().equals("")) {
    		return RStrings.order_startitem;
    	}
        String orderNote = "";
        
        // если скидка установлена для позиции, добавляем пометку. Важно разделять это значение 
        // с возможной примененной скидкой клиента!
        if (orderItem.getProductDiscount() > 0) {
            orderNote += RStrings.order_list_item_note_discount + " ";
        }
        
        // если для позиции был установлен признка сальдо, добавляем пометку.
        if (orderItem.isPrintSaldo()) {
            orderNote += Constants.HACK_MARK + " ";
        }        
        
        String pluString = orderItem.getPLU();
        if (orderItem.getPLU().equals(Constants.OTHER_PRODUCTS_PLU_VALUE)) {
        	pluString = RStrings.other_product_order_item_plu_name;
        }
        pluString = StringsUtil.cutString(pluString, 4);

        String text = RStrings.order_list_item;
        String productName = pluString + " " + orderItem.getProductName();
        
        String itemComment = "";
        if (orderItem.getComment() != null && orderItem.getComment().trim().equals("") == false) {
        	itemComment += "<br>" + orderItem.getComment().trim();
        }
        
        String productSupplementsString = StringsUtil.replaceSpicialChars(orderItem.getProductSupplementName());
        if (productSupplementsString.equals("") == false) {
        	productSupplementsString = Constants.TEMPLATE_LINE_END + RStrings.supplement_list_prefix_print_name + productSupplementsString;
        }
        
        String productAdditionString = ProductAdditionsModul.getProductAdditionNameSeparatedString(orderItem.getProductAdditionsList());
        if (productAdditionString.equals("") == false) {
        	productAdditionString = Constants.TEMPLATE_LINE_END + "+ " + productAdditionString;
        }
        
        // добавляем пробелы не макс длине строки для выравнивания по вертикали
        if (productName.length() < Constants.LISTVIEW_PRODUCT_TEXT_LENGTH) {
        	productName += StringsUtil.getCopyString(" ", Constants.LISTVIEW_PRODUCT_TEXT_LENGTH - productName.length());
        }
        
        // обрезаем имя продукта до макс длина
        productName = StringsUtil.cutString(productName, Constants.LISTVIEW_PRODUCT_TEXT_LENGTH);

        String message = StringsUtil.formatString(text, 
                        productName, 
                        orderItem.getProductCount(),
                        orderItem.getProductPriceWithAll(), 
                        orderNote + itemComment + productSupplementsString + productAdditionString
        );
        
        // хак для вывода пробелов в html
        message = message.replace(" ", "&nbsp;");
        
        return message;
    }       
    
    /** 
     * Сохранение (обновление) одной позиции в БД
     * @see CompositeOrderItem
     * @see #makeNewCompositeOrderItem(MainActivity, OrderItem)
     * @return наш long id созданной записи в таблице
     * @see CompositeOrderItemModul#saveCompositeOrderItem(CompositeOrderItem)
     */
    public static long saveOrderItem(MainActivity mainActivity, OrderItem orderItem) {
        CompositeOrderItem compositeOrderItem = makeNewCompositeOrderItem(mainActivity, orderItem);
        if (compositeOrderItem == null) {
            return 0;
        }
        return CompositeOrderItemModul.saveCompositeOrderItem(compositeOrderItem);
    }
    
    /** 
     * Сохранение (вставка нового) одной позиции в БД
     * @see CompositeOrderItem
     * @see #makeNewCompositeOrderItem(MainActivity, OrderItem)
     * @return наш long id созданной записи в таблице
     * @see CompositeOrderItemModul#insertCompositeOrderItem(CompositeOrderItem)
     */    
    public static long insertOrderItem(MainActivity mainActivity, OrderItem orderItem) {
        CompositeOrderItem compositeOrderItem = makeNewCompositeOrderItem(mainActivity, orderItem);
        if (compositeOrderItem == null) {
            return 0;
        }
        return CompositeOrderItemModul.insertCompositeOrderItem(compositeOrderItem);
    }
    
    /** 
     * "Рецепт" генерации нового ЕДИНИЧНОГО композитного ордер-айтема из текущей сессии
     * Создание модели CompositeOrderItem из текущей сессии
     * @see CompositeOrderItem
     * @see ProductOrderItemConverter#convertOrderItemToCompositeOrderItem(OrderItem, User, int, Customer)
     */
    public static CompositeOrderItem makeNewCompositeOrderItem(MainActivity mainActivity, OrderItem orderItem) {
        if (orderItem == null) {
            return null;
        }
        
        // присваиваем текущего залогиненного юзера        
        int userId = 0;
        int bonId = 0;
        User loggedUser = mainActivity.activitysSession.getLoggedUser();
        if (loggedUser != null) {
            userId = loggedUser.getId();
        }
        Customer customer = null;
        if (mainActivity.orderItemsList != null) {
            customer = mainActivity.orderItemsList.getCustomer();
        }
        return ProductOrderItemConverter.convertOrderItemToCompositeOrderItem(orderItem, loggedUser, bonId, customer);
    }    
    
    /** 
     * "Рецепт" генерации ордер-айтема ID по параметрам текущей сессии
     * Рецепт: имя - устройство-пользователь-сессия-текущее время-размер списка позиций
     * @see OrderItem
     * @see DevicesUtil#getDeviceID()
     * @see Config#AKTIVE_SESSION_ID
     * @see DateUtils#getNowTimeStamp()
     */    
    public static String generateOrderItemIdName(MainActivity mainActivity) {
        int orderItemListNextIndex = 1;
        if (mainActivity.orderItemsList != null){
            orderItemListNextIndex = mainActivity.orderItemsList.size();
        }
        String orderItemIdName = 
                 DevicesUtil.getDeviceID() + "_"
                 + StringsUtil.cutString(mainActivity.activitysSession.getLoggedUserName(), 10).trim() + "_"             
                 + Config.AKTIVE_SESSION_ID + "_" 
                 + DateUtils.getNowTimeStamp() + "_"
                 + orderItemListNextIndex;
        return orderItemIdName;
    }
    
    public static void refreshOrdersViewsByAdd(MainActivity mainActivity, OrderItem orderItem) {
        // очищаем поле инфы
        mainActivity.messageBoxInfoView.setText(RStrings.char_empty);
        mainActivity.formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
        mainActivity.formValues.newOrderItemsFirstInputFlag = true;
        
        String message = makeOrderItemText(mainActivity, orderItem);
        DefaultListModel model = (DefaultListModel) mainActivity.orderListContentView.getModel();
        
        // записываем готовую строку в модель
        model.addElement(message);
        mainActivity.orderListContentView.setModel(model);
        
        // установка общей сумы
        mainActivity.showOrderTotalInfo();
    }    
    
    /**
     * Удаление всех записей в БД из списка заказов. В том же дб таблице лежат и уже отправленные на печать позиции,
     * поэтому найдем только активные и удалим их
     */
    public static void removeAllOrderItems(MainActivity mainActivity) {
        ArrayList<CompositeOrderItem> compositeOrderItemList = CompositeOrderItemModul.getAllAktiveTableCompositeOrderItems();
        if (compositeOrderItemList != null) {
            CompositeOrderItemModul.deleteCompositeOrderItems(compositeOrderItemList);
        }
        
        // печать сторно для удаленных позиций
      PrintModul.printStornoProducts(compositeOrderItemList);
      MultimediaCustomerDisplayModul.clearMultimediaCustomerDisplay();
    }

    /** 
     * Удаление одной позиции в БД из списка заказов.
     * Удаление из бд, печать сторно, выведение сообщений.
     * Удаляется выбранный OrderItem. Если в списке одна позиция, удаляются все.
     * @see #getCustomerDisplayAddProductText(MainActivity, OrderItem) 
     */
    public static void removeOrderItem(MainActivity mainActivity, int index) {
        // условие: не удаляем, если осталась одна строка
        if (mainActivity.orderItemsList != null
                && mainActivity.orderItemsList.size() != 1) {
            // если позиция не выбрана, то берется последняя
            int toDeleteItemsNumber = mainActivity.orderItemsList.size() - index - 1;
            if (index == Constants.ORDER_ITEM_UNSELECTED) {
                toDeleteItemsNumber = mainActivity.orderItemsList.size() - 1;
            }

            // выбранный orderItem
            OrderItem deletedOrderItem = mainActivity.orderItemsList.getOrderItem(toDeleteItemsNumber);
            if (deletedOrderItem != null) {
                CompositeOrderItem deletedCompositeOrderItem = CompositeOrderItemModul.getCompositeOrderItemByOrderItemIdName(
                                deletedOrderItem.getOrderIdName());
                CompositeOrderItemModul.deleteCompositeOrderItem(deletedCompositeOrderItem);
                
                ArrayList <CompositeOrderItem> deletedItemsList = new ArrayList <CompositeOrderItem> ();
                deletedItemsList.add(deletedCompositeOrderItem);
                PrintModul.printStornoProducts(deletedItemsList);
                String posStornoTagString = RStrings.button_product_delete_name;
               CustomerDisplayModul.printCustomerDisplayMessage(posStornoTagString);
                
                mainActivity.initOrderListView();
                
                // для дисплея покупателя удаленная позиция выводится с отрицательной ценой
                deletedOrderItem.setProductPrice(-deletedOrderItem.getProductPrice()); 
                String posStornoString = getCustomerDisplayAddProductText(mainActivity, deletedOrderItem);
                CustomerDisplayModul.printCustomerDisplayMessage(posStornoString);
                
               MultimediaCustomerDisplayModul.printMultimediaCustomerDisplayMessage(
                       mainActivity.orderItemsList.getAllOrderItemsString());

            }
            
            // пишем лог действий
            if (deletedOrderItem != null) {
                CommunicateModul.saveToLog(
                        deletedOrderItem.toCSV(), 
                        mainActivity.activitysSession.getLoggedUser(), 
                        LogUtils.DELETE_PRODUCT_ACTION);
            }
        } else {
            removeAllOrderItems(mainActivity);
        }
    }  
    
    /** 
     * Устанавливаем кастомера во все позиции текущей сессии для записи в БД
     * @see CompositeOrderItemModul#setCustomersInfoToCompositeOrderItemsToAktiveSessionID(Customer)
     */    
    public static void setCustomerInfoToDB(MainActivity mainActivity) {
        Customer customer = mainActivity.orderItemsList.getCustomer();
        String customerNumber = "";
        customerNumber = customer.getCustomerNumber();
        if (customerNumber == null) {
            return;
        }
        CompositeOrderItemModul.setCustomersInfoToCompositeOrderItemsToAktiveSessionID(customer);
    }
    
    /** 
     * Удаление кастомера из всех позиций текущей сессии
     * @see OrderItems 
     * @see #setCustomerInfoToDB(MainActivity)
     */
    public static void removeCustomerInfoFromDB(MainActivity mainActivity) {
        Customer customer = new Customer();
        customer.setCustomerNumber("");
        customer.setCustomerDiscount(0);
        mainActivity.orderItemsList.setCustomer(customer);
        setCustomerInfoToDB(mainActivity);
    }    
    
    /** 
     * Из базы читаем кастомера первой позиции текущей сессии и устанавливаем его в список, для скидки
     * @see CompositeOrderItemModul#getAllAktiveTableCompositeOrderItems()
     * @see Customer
     */    
    public static OrderItems setCustomerToOrderItems(OrderItems orderItemsList) {
        ArrayList<CompositeOrderItem> CompositeOrderItemList = CompositeOrderItemModul.getAllAktiveTableCompositeOrderItems();
        if (CompositeOrderItemList != null && CompositeOrderItemList.size() > 0 ) {
            CompositeOrderItem firstItem = CompositeOrderItemList.get(0);
            Customer customer = CustomersModul.getCustomerByNumber(firstItem.getCustomerNumber());
            if (customer != null) {
                if (firstItem.getCustomerDiscount() == 0) {
                    customer.setWithoutCustomerDiscount(true);
                }
            orderItemsList.setCustomer(customer);
            }
        }
        return orderItemsList;
    }

}
