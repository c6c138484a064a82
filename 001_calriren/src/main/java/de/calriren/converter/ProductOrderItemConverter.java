/*
 * Translates between the point-of-sale beans. A Product becomes a one-piece OrderItem. A
 * checked-out OrderItems basket becomes a PaidOrders header and its SoldProduct lines. PaidOrders
 * converts to and from Bon, OrderItem converts to and from CompositeOrderItem with additions
 * carried as CSV, Tax becomes BonTaxProducts, and CompositeOrderItem becomes StornedOrderItem.
 * Every method is static, but several read lookup modules (products, categories, taxes, parking
 * sessions, payment numbering) and Config flags, so results depend on that shared state. The
 * SoldProduct builders take their order number, bon number, date, order mode and customer discount
 * from a PaidOrders, normally the one convertOrderItemsToPaidOrders produced.
 */
package de.calriren.converter;

import de.calriren.bean.Bon;
import de.calriren.bean.BonTaxProducts;
import de.calriren.bean.Categorie;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.bean.Customer;
import de.calriren.bean.OrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.bean.PaidOrders;
import de.calriren.bean.ParkingSession;
import de.calriren.bean.Product;
import de.calriren.bean.ProductAddition;
import de.calriren.bean.SoldProduct;
import de.calriren.bean.StornedOrderItem;
import de.calriren.bean.Tax;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.PaymentActivityFormValues;
import de.calriren.modul.CategoriesModul;
import de.calriren.modul.ParkingSessionsModul;
import de.calriren.modul.PaymentModul;
import de.calriren.modul.ProductAdditionsModul;
import de.calriren.modul.ProductsModul;
import de.calriren.modul.TaxesModul;
import de.calriren.resources.RStrings;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.util.ArrayList;

public class ProductOrderItemConverter {

	private static final String LOG_TAG 	= "ProductOrderItemConverter";
	private static final boolean PRINT_LOG 	= false;

	/**
	 * Returns null for a null product. The item's own id and its product id both take the product
	 * id, the PLU is stringified, and the count starts at 1.
	 */
	public static OrderItem convertProductToOrderItem(Product product) {
		if (product == null) {
			return null;
		}
		OrderItem orderItem = new OrderItem();
		orderItem.setId(product.getId());
		orderItem.setProductId(product.getId());
		orderItem.setPLU(product.getPLU()+"");
		orderItem.setProductName(product.getProductName());
		orderItem.setProductPrice(product.getProductPrice());
		orderItem.setProductTaxID(product.getProductTaxId());
		orderItem.setProductTax(product.getProductTax());
		orderItem.setMaxProductDiscount(product.getMaxProductDiscount());
		orderItem.setProductCount(1);

		return orderItem;
	}

	/**
	 * Builds the paid-order header for a whole basket. orderItems and _formValues are dereferenced
	 * outside any null guard, so both must be non-null. cashMoney is only used for cash payments.
	 */
	public static PaidOrders convertOrderItemsToPaidOrders(
			OrderItems orderItems, PaymentActivityFormValues _formValues,
			User loggedUser, float cashMoney) {
		PaidOrders newPaidOrders = new PaidOrders();

		//GET USER
		int userId = 0;
		String userName = "";
		// Personal name precedence: the user id as text by default, then the user name if that
		// flag is set, then the login, which wins when both flags are set because it is assigned
		// last. Without a user, id 0 and an empty name are stored.
		if (loggedUser != null) {
			userId = loggedUser.getId();
			userName = loggedUser.getId()+"";
			if(Config.USE_USER_NAME_AS_PERSONALNAME){
				userName = loggedUser.getName();}
			if(Config.USE_USER_LOGIN_AS_PERSONALNAME){
				userName = loggedUser.getLogin(); }
		}
		newPaidOrders.setPersonalId(userId);
		newPaidOrders.setPersonalName(userName);
		newPaidOrders.setDate(DateUtils.getNowDate());
		// The order number comes from the payment module per user id, so orders with no logged
		// user all draw from the numbering for id 0.
		long paymentOrdersNumber = PaymentModul.getNextPaymentOrdersNumber(userId);
		newPaidOrders.setPaymentOrdersNumber(paymentOrdersNumber+"");
		newPaidOrders.setCustomerShippingAdress(_formValues.shippingAddress);
		int orderMode = PaidOrders.PAYMENT_OUT_OF_HAUS_MODE;
		if (_formValues.inHouseFlag) {
			orderMode = PaidOrders.PAYMENT_IN_HOUSE_MODE;
		}
		newPaidOrders.setOrderMode(orderMode);
		newPaidOrders.setPaid(true);
		String paymentMode = PaidOrders.PAYMENT_MODE_CASCH;
		if (_formValues.ecPaymentFlag) {
			paymentMode = PaidOrders.PAYMENT_MODE_EC_CARD;
		}
		newPaidOrders.setPaymentMode(paymentMode);

		//calc summ
		float summ = PaymentModul
				.getOrdersTotalPriceCustomerDiscountIncluded(orderItems);
		summ = ParserUtils.roundFloat(summ, 2);
		newPaidOrders.setSumm(summ);
		//SET CASH
		if (paymentMode == PaidOrders.PAYMENT_MODE_EC_CARD) {
			cashMoney = summ;
		}
		cashMoney = ParserUtils.roundFloat(cashMoney, 2);
		newPaidOrders.setGivenMoney(cashMoney);
		//CALC CASH BACK MONEY
		float backMoney = cashMoney - summ;
		backMoney = ParserUtils.roundFloat(backMoney, 2);
		newPaidOrders.setBackMoney(backMoney);
		if (_formValues.ecPaymentFlag) {
			newPaidOrders.setBackMoney(0);
		}

		//TABLE
		try {
			//table text
			newPaidOrders.setTableId(Config.AKTIVE_SESSION_ID);
			ParkingSession parkingSession = ParkingSessionsModul.getParkingSessionById(Config.AKTIVE_SESSION_ID);
			String sessionName = orderItems.getOrderItem(0).getSessionName();
			if(parkingSession != null){
				sessionName = parkingSession.getParkingSessionName();
			}
			newPaidOrders.setTableName(sessionName);
			newPaidOrders.setTableText(sessionName);
		} catch (Exception e) {}

		//CUSTOMER
		if(orderItems!=null){
			if(orderItems.getCustomer()!=null){
				Customer customer = orderItems.getCustomer();
				newPaidOrders.setCustomerID(customer.getId());
				newPaidOrders.setCustomerNumber(customer.getCustomerNumber());
				newPaidOrders.setCustomerDiscount(customer.getCustomerDiscount());
				newPaidOrders.setCustomerText(customer.getCustomerComment());
				// A customer flagged as having no discount is recorded with discount 0, while
				// their id, number and comment are still copied.
				if(customer.isWithoutCustomerDiscount()){
					newPaidOrders.setCustomerDiscount(0);
				}
			}
		}

		//SET TOTAL COUNT
		newPaidOrders.setTotalProductsCount(orderItems.getTotalProductCount());

		//SET DEVICE_ID
		newPaidOrders.setDeviceId(DevicesUtil.getDeviceID());

		return newPaidOrders;
	}



	/**
	 * Converts each non-null basket item with the given header. Items whose conversion returns
	 * null are skipped, so the list can be shorter than the basket.
	 */
	public static ArrayList<SoldProduct> convertOrderItemsToSoldProductsArrayList(
			OrderItems orderItems, PaidOrders paidOrders, User loggedUser) {
		ArrayList<SoldProduct> soldProductsList = new ArrayList<SoldProduct>();

		for (int i = 0; i < orderItems.size(); i++) {
			OrderItem orderItem = orderItems.getOrderItem(i);
			if (orderItem != null) {
				SoldProduct soldProduct = convertOrderItemToSoldProduct(
						orderItem, paidOrders, loggedUser);
				if (soldProduct != null) {
					soldProductsList.add(soldProduct);
				}
			}
		}
		return soldProductsList;
	}

	/**
	 * Variant for when no saved header exists: a temporary PaidOrders carries only the order
	 * number, order mode and customer discount. Bon number and date on the sold products therefore
	 * come from a fresh PaidOrders.
	 */
	public static ArrayList<SoldProduct> convertOrderItemsToSoldProductsArrayList(OrderItems orderItems, String paymentOrderNumber,  User loggedUser,
			Customer customer, int orderMode) {

		float inHouseTaxValue = Config.PRODUCT_TAX_DEFAULT_VALUE;
		PaidOrders paidOrders = new PaidOrders();
		paidOrders.setPaymentOrdersNumber(paymentOrderNumber);
		paidOrders.setOrderMode(orderMode);
		if (customer != null && !customer.isWithoutCustomerDiscount()) {
			paidOrders.setCustomerDiscount(customer.getCustomerDiscount());
		}

		ArrayList<SoldProduct> soldProductsList = new ArrayList<SoldProduct>();

		for (int i = 0; i < orderItems.size(); i++) {
			OrderItem orderItem = orderItems.getOrderItem(i);
			if (orderItem != null) {
				SoldProduct soldProduct = convertOrderItemToSoldProduct(
						orderItem, paidOrders, loggedUser);
				if (soldProduct != null) {
					soldProductsList.add(soldProduct);
				}
			}
		}
		return soldProductsList;
	}

	/**
	 * Builds one sold-product line. The price, tax and category come partly from the item and
	 * partly from lookups by tax value and product id. paidOrders must be non-null, and the item's
	 * PLU must be non-null for the equals check below.
	 */
	public static SoldProduct convertOrderItemToSoldProduct(OrderItem orderItem,
			PaidOrders paidOrders, User loggedUser) {
		if (orderItem == null) {
			return null;
		}
		SoldProduct soldProduct = new SoldProduct();
		soldProduct.setId(orderItem.getId());
		soldProduct.setOrderIdName(orderItem.getOrderIdName());
		String paumentOrderNumber = paidOrders.getPaymentOrdersNumber()+"";
		soldProduct.setPaymentOrderNumber(paumentOrderNumber);
		soldProduct.setProductPLU(orderItem.getPLU());
		if(loggedUser!=null){
			soldProduct.setUserId(loggedUser.getId());
			soldProduct.setUserName(loggedUser.getName());
		}

		soldProduct.setBonNumber(paidOrders.getBonNumber());
		soldProduct.setProductId(orderItem.getProductId());
		soldProduct.setProductName(orderItem.getProductName());

		// set Product Price with customer Discount

		float normalPrice = orderItem.getProductPrice();
		float aktPrice = orderItem.getProductPriceWithAll();
		//price with Custom Discount
		if(normalPrice!=aktPrice){
			soldProduct.setProductPrice(orderItem.getProductPriceWithAll());
		}
		else{
			//apply customer discount to the normal price
			float customerDiscount = paidOrders.getCustomerDiscount();
			normalPrice = normalPrice - (normalPrice / 100 * customerDiscount);
			soldProduct.setProductPrice(normalPrice);
		}

		//set Tax Value default
		soldProduct.setProductTax(orderItem.getProductTax());
		//find Tax Id by Tax Value
		Tax productTax = TaxesModul.getTaxByValue(orderItem
				.getProductTax());
		if (productTax != null) {
			soldProduct.setProductTaxId(productTax.getId());
			soldProduct.setProductTax(productTax.getTax());
		}
		//Set Categorie Id, Name
		Product product = ProductsModul.getProductByID(orderItem
				.getProductId());
		// Without a matching product, the category fields and the static-tax flag keep their
		// defaults. A false static-tax flag lets the in-house override below apply.
		if (product != null) {
			soldProduct.setProductCategorieId(product.getCategorieId());
			soldProduct.setStaticTax(product.isStaticTax());
			Categorie categorie = CategoriesModul
					.getCategorieById(product.getCategorieId());
			if (categorie != null) {
				soldProduct.setProductCategorieName(categorie
						.getCategorieName());
			}
		}
		//set Tax (in house)
		if (!soldProduct.isStaticTax() && paidOrders.getOrderMode() == PaidOrders.PAYMENT_IN_HOUSE_MODE) {
			soldProduct.setProductTaxId(Config.PRODUCT_TAX_ID_DEFAULT_VALUE);
			soldProduct.setProductTax(Config.PRODUCT_TAX_DEFAULT_VALUE);
		}

		soldProduct.setProductCount(orderItem.getProductCount());
		soldProduct.setDate(paidOrders.getDate());
		soldProduct.setStorno(false);
		//set category name for "other products"
		if(orderItem.getPLU().equals( Constants.OTHER_PRODUCTS_PLU_VALUE)){
			String freeProductsCategorieName = RStrings.other_products_categorie_name;
			soldProduct.setProductCategorieName(freeProductsCategorieName);
		}

        //GET product addons
        ArrayList<ProductAddition> additionList = orderItem.getProductAdditionsList();
        // The item's additions are stored flattened into a single name string, not as a list.
        String additionsString = ProductAdditionsModul.getProductAdditionNameSeparatedString(additionList);

        soldProduct.setProductAdditions(additionsString);
        soldProduct.setProductSupplementName(orderItem.getComment());

		return soldProduct;
	}

	//	SOLD BONS
	public static Bon convertPaidOrdersToBon(PaidOrders paidOrders) {
		Bon bon = new Bon();
		bon.setBackMoney(paidOrders.getBackMoney());
		bon.setBonNumber(paidOrders.getBonNumber());
		bon.setDate(paidOrders.getDate());
		bon.setGivenMoney(paidOrders.getGivenMoney());
		bon.setId(paidOrders.getId());
		bon.setOrderMode(paidOrders.getOrderMode());
		bon.setPaymentMode(paidOrders.getPaymentMode());
		bon.setPaid(paidOrders.isPaid());
		bon.setPaymentOrdersNumber(paidOrders.getPaymentOrdersNumber());

		bon.setPersonalId(paidOrders.getPersonalId());
		bon.setPersonalName(paidOrders.getPersonalName());
		bon.setCustomerShippingAdress(paidOrders.getCustomerShippingAdress());

		bon.setSumm(paidOrders.getSumm());
		bon.setStorno(paidOrders.isStorno());
		bon.setDeviceId(paidOrders.getDeviceId());
		bon.setComment(paidOrders.getComment());
		bon.setCustomerID(paidOrders.getCustomerID());
		bon.setCustomerNumber(paidOrders.getCustomerNumber());
		bon.setCustomerText(paidOrders.getCustomerText());
		bon.setCustomerDiscount(paidOrders.getCustomerDiscount());

		bon.setTableId(paidOrders.getTableId());
		bon.setTableName(paidOrders.getTableName());
		bon.setTableText(paidOrders.getTableText());

		bon.setTotalProductsCount(paidOrders.getTotalProductsCount());

		bon.setReceiptsSignature(paidOrders.getReceiptsSignature());	
		bon.setSecureElementClient(paidOrders.getSecureElementClient());	
		bon.setSecureElementSequence(paidOrders.getSecureElementSequence());	
		bon.setSecureElementCounter(paidOrders.getSecureElementCounter());	
		bon.setSecureElementSerial(paidOrders.getSecureElementSerial());	
		bon.setSecureElementLogTime(paidOrders.getSecureElementLogTime());	
		bon.setSecureElementStartTime(paidOrders.getSecureElementStartTime());	
		bon.setSecureElementEndTime(paidOrders.getSecureElementEndTime());	
		bon.setTransactionData(paidOrders.getTransactionData());


		return bon;
	}
	public static PaidOrders convertBonToPaidOrders(Bon bon) {
		PaidOrders paidOrders = new PaidOrders();
		paidOrders.setBackMoney(bon.getBackMoney());
		paidOrders.setBonNumber(bon.getBonNumber());
		paidOrders.setDate(bon.getDate());
		paidOrders.setGivenMoney(bon.getGivenMoney());
		paidOrders.setId(bon.getId());
		paidOrders.setOrderMode(bon.getOrderMode());
		paidOrders.setPaymentMode(bon.getPaymentMode());
		paidOrders.setPaid(bon.isPaid());
		paidOrders.setPaymentOrdersNumber(bon.getPaymentOrdersNumber());

		paidOrders.setPersonalId(bon.getPersonalId());
		paidOrders.setPersonalName(bon.getPersonalName());
		paidOrders.setCustomerID(bon.getCustomerID());
		paidOrders.setCustomerDiscount(bon.getCustomerDiscount());
		paidOrders.setCustomerNumber(bon.getCustomerNumber());
		paidOrders.setCustomerText(bon.getCustomerText());
		paidOrders.setCustomerShippingAdress(bon.getCustomerShippingAdress());

		paidOrders.setSumm(bon.getSumm());
		paidOrders.setStorno(bon.isStorno());
		paidOrders.setDeviceId(bon.getDeviceId());
		paidOrders.setComment(bon.getComment());

		paidOrders.setTableId(bon.getTableId());
		paidOrders.setTableName(bon.getTableName());
		paidOrders.setTableText(bon.getTableText());

		paidOrders.setTotalProductsCount(bon.getTotalProductsCount());

		paidOrders.setReceiptsSignature(bon.getReceiptsSignature());	
		paidOrders.setSecureElementClient(bon.getSecureElementClient());	
		paidOrders.setSecureElementSequence(bon.getSecureElementSequence());	
		paidOrders.setSecureElementCounter(bon.getSecureElementCounter());	
		paidOrders.setSecureElementSerial(bon.getSecureElementSerial());	
		paidOrders.setSecureElementLogTime(bon.getSecureElementLogTime());	
		paidOrders.setSecureElementStartTime(bon.getSecureElementStartTime());	
		paidOrders.setSecureElementEndTime(bon.getSecureElementEndTime());	
		paidOrders.setTransactionData(bon.getTransactionData());

		return paidOrders;
	}

	//	COMPOSITE ITEMS
	public static OrderItem convertCompositeOrderItemToOrderItem(
			CompositeOrderItem compositeOrderItem) {
		if (compositeOrderItem == null) {
			return null;
		}
		OrderItem orderItem = new OrderItem();
		Product product = ProductsModul.getProductByID(compositeOrderItem
				.getProductId());

		orderItem.setId(compositeOrderItem.getId());
		orderItem.setOrderIdName(compositeOrderItem.getItemIdName());

		orderItem.setPLU(compositeOrderItem.getProductPLU());
		orderItem.setProductId(compositeOrderItem.getProductId());

		orderItem.setProductName(compositeOrderItem.getProductName());
		orderItem.setProductCount(compositeOrderItem.getProductCount());
		orderItem.setProductPrice(compositeOrderItem.getProductPrice());
		orderItem.setProductTax(compositeOrderItem.getProductTax());
		if(product!=null){
			orderItem.setMaxProductDiscount(product.getMaxProductDiscount());
		}
		orderItem.setProductDiscount(compositeOrderItem.getProductDiscount());
		orderItem.setComment(compositeOrderItem.getComment());
		orderItem.setPrintSaldo(compositeOrderItem.isPrintSaldo());

		orderItem.setSessionID(compositeOrderItem.getSessionId());
		orderItem.setSessionName(compositeOrderItem.getSessionName());

        String CSV = compositeOrderItem.getProductAdditions();
        orderItem.setProductAdditionsList(ProductAdditionsModul.convertCSVToProductAdditionsArrayList(CSV));
        orderItem.setProductSupplementName(StringsUtil.replaceSpicialChars(compositeOrderItem.getProductSupplementName()));

		return orderItem;
	}
	/**
	 * orderItem and its PLU must be non-null. The product lookup only supplies the product id and
	 * category. When the lookup fails, or the PLU is the "other products" value, a fresh Product
	 * supplies its default id and category instead.
	 */
	public static CompositeOrderItem convertOrderItemToCompositeOrderItem(
			OrderItem orderItem, User loggedUser, int bonId, Customer customer) {

		CompositeOrderItem compositeOrderItem = new CompositeOrderItem();

		//GET Product for CategorieId
		Product product = ProductsModul.getProductByID(orderItem.getProductId());
		if(product == null){
			product = new Product();
		}
		if(orderItem.getPLU().equals( Constants.OTHER_PRODUCTS_PLU_VALUE)){
			product = new Product();
		}

		compositeOrderItem.setItemIdName(orderItem.getOrderIdName());
		compositeOrderItem.setProductId(product.getId());
		compositeOrderItem.setProductPLU(orderItem.getPLU());
		if(loggedUser!=null){
			compositeOrderItem.setUserId(loggedUser.getId());
			compositeOrderItem.setUserName(loggedUser.getName());
		}	
		compositeOrderItem.setProductName(orderItem.getProductName());
		compositeOrderItem.setProductCount(orderItem.getProductCount());
		compositeOrderItem.setProductPrice(orderItem.getProductPrice());
		compositeOrderItem.setProductDiscount(orderItem.getProductDiscount());
		compositeOrderItem.setComment(orderItem.getComment());
		compositeOrderItem.setProductTaxId(orderItem.getProductTaxID());
		compositeOrderItem.setProductTax(orderItem.getProductTax());
		// The creation time is stamped now, not copied from the item.
		compositeOrderItem.setDate(DateUtils.getNowDate());
		compositeOrderItem.setBonId(bonId);
		compositeOrderItem.setProductCategorieId(product.getCategorieId());
		compositeOrderItem.setStorno(false);

		// The customer's discount is copied as given, without checking isWithoutCustomerDiscount.
		if(customer!=null){
			compositeOrderItem.setCustomerNumber(customer.getCustomerNumber());
			compositeOrderItem.setCustomerDiscount(customer.getCustomerDiscount());
		}
		compositeOrderItem.setSessionId(orderItem.getSessionID());
		compositeOrderItem.setSessionName(orderItem.getSessionName());

        // Additions are written as CSV only when the item has a list, so a null list leaves the
        // composite's additions unset.
        if(orderItem.getProductAdditionsList() != null) {
            String additionStringList = ProductAdditionsModul.convertProductAdditionsArrayListToCSV(orderItem.getProductAdditionsList());
            compositeOrderItem.setProductAdditions(additionStringList);
        }
        compositeOrderItem.setProductSupplementName(orderItem.getProductSupplementName());
		return compositeOrderItem;
	}

	//	TAXES
	public static ArrayList<BonTaxProducts> convertTaxesToBonTaxProductsArrayList( ArrayList<Tax> taxesList) {

		ArrayList<BonTaxProducts> bonTaxProductsList= new ArrayList<BonTaxProducts>();
		if(taxesList==null){
			return bonTaxProductsList;
		}
		for (int i=0; i<taxesList.size();i++) {
			BonTaxProducts item = convertTaxToBonTaxProduct(taxesList.get(i) );
			if(item != null){
				bonTaxProductsList.add(item);
			}
		}
		return bonTaxProductsList;
	}
	public static BonTaxProducts convertTaxToBonTaxProduct(Tax tax) {
		BonTaxProducts bonTaxProducts = new BonTaxProducts();
		bonTaxProducts.setId(tax.getId());
		bonTaxProducts.setName(tax.getName());
		bonTaxProducts.setDescription(tax.getDescription());
		bonTaxProducts.setTax(tax.getTax());
		bonTaxProducts.setCountry(tax.getCountry());
		return bonTaxProducts;
	}

	/**
	 * Returns null for null input. The session id and name become the table id and name. Happy
	 * hour is always false, and place and gang are always 0.
	 */
	public static StornedOrderItem convertCompositeOrderItemToStornedOrderItem(CompositeOrderItem compositeOrderItem) {
		if(compositeOrderItem == null){
			return null;
		}
		StornedOrderItem stornedOrderItem = new StornedOrderItem();
		stornedOrderItem.setItemIdName(compositeOrderItem.getItemIdName());

		stornedOrderItem.setTableId(compositeOrderItem.getSessionId());
		stornedOrderItem.setTableName(compositeOrderItem.getSessionName());

		stornedOrderItem.setProductId(compositeOrderItem.getProductId());

		stornedOrderItem.setProductPLU(compositeOrderItem.getProductPLU());
		stornedOrderItem.setProductName(compositeOrderItem.getProductName());
		stornedOrderItem.setProductCount(compositeOrderItem.getProductCount());

		stornedOrderItem.setProductPrice(compositeOrderItem.getProductPrice());
		stornedOrderItem.setProductTax(compositeOrderItem.getProductTax());
		stornedOrderItem.setProductCategorieId(compositeOrderItem.getProductCategorieId());

		stornedOrderItem.setUserId(compositeOrderItem.getUserId());
		stornedOrderItem.setUserName(compositeOrderItem.getUserName());
		stornedOrderItem.setDate(compositeOrderItem.getDate());
		stornedOrderItem.setProductDiscount(compositeOrderItem.getProductDiscount());

		stornedOrderItem.setHappyHour(false);
		stornedOrderItem.setPlace(0);
		stornedOrderItem.setGang(0);


		stornedOrderItem.setComment(compositeOrderItem.getComment());

		return stornedOrderItem;
	}

}
