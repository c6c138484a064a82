/*
 * Converts data between the REST transfer wrappers and the local beans, in both directions,
 * through static methods that hold no state between calls. Most list methods follow one pattern:
 * an empty list gives null, a null element is skipped, and every other element goes through the
 * matching single-item method and is appended in the same order. The three sold-product list
 * methods differ, because an empty input gives an empty list rather than null. The single-item
 * methods create one new target object and copy fields across, running some text fields through
 * StringsUtil.replaceSpicialChars and turning millisecond timestamps into Date and back. Some
 * methods also derive or fix values on the way: a discount percentage from a happy hour price,
 * constant status flags, the current time or the device id.
 */
package de.calriren.rest.converter;

import de.calriren.bean.Area;
import de.calriren.bean.BarcodeFormat;
import de.calriren.bean.BarcodeFormatField;
import de.calriren.bean.Categorie;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.bean.Customer;
import de.calriren.bean.Level;
import de.calriren.bean.PaidOrders;
import de.calriren.bean.ParkingSession;
import de.calriren.bean.PrinterDriver;
import de.calriren.bean.Product;
import de.calriren.bean.ProductAddition;
import de.calriren.bean.ProductSupplement;
import de.calriren.bean.SettingsParameter;
import de.calriren.bean.SoldProduct;
import de.calriren.bean.Tax;
import de.calriren.bean.User;
import de.calriren.modul.ProductAdditionsModul;
import de.calriren.rest.bean.AdditionWrapper;
import de.calriren.rest.bean.AreaWrapper;
import de.calriren.rest.bean.BarcodeFormatFieldsWrapper;
import de.calriren.rest.bean.BarcodeFormatWrapper;
import de.calriren.rest.bean.CategorieWrapper;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.rest.bean.ConfigWrapper;
import de.calriren.rest.bean.CustomerWrapper;
import de.calriren.rest.bean.LastPaidOrderWrapper;
import de.calriren.rest.bean.LevelDetailWrapper;
import de.calriren.rest.bean.LevelWrapper;
import de.calriren.rest.bean.PaidOrdersWrapper;
import de.calriren.rest.bean.PrinterDriverWrapper;
import de.calriren.rest.bean.ProductWrapper;
import de.calriren.rest.bean.ReturnedOrderItemWrapper;
import de.calriren.rest.bean.SettingsParameterWrapper;
import de.calriren.rest.bean.SoldProductWrapper;
import de.calriren.rest.bean.SupplementWrapper;
import de.calriren.rest.bean.TaxWrapper;
import de.calriren.rest.bean.UserWrapper;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.StringsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless holder of static converters, so callers never create an instance. Every method builds
 * and returns a fresh target object or list. The only method that changes its argument is
 * convertSoldProductToSoldProductWrapper, which writes the current device id into the SoldProduct
 * it is given.
 */
public class RESTWrapperBeansConverter
{
    private static final String LOG_TAG = "RESTWrapperBeansConverter";
    private static final boolean PRINT_LOG = false;


    /**
     * A null list throws NullPointerException at the size check, because nothing guards against
     * it. A list that holds only null elements gets past the empty check and comes back as an
     * empty list, not null. So callers must handle both null and empty results.
     */
    public static ArrayList<Area> convertAreaWrapperListToAreaList(List<AreaWrapper> areaWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (areaWrapperList.size() == 0)
            return null;

        ArrayList<Area> areaList = new ArrayList<>();
        Area item;
        AreaWrapper areaWrapperItem;

        // Indexed loop that keeps the server order of the areas. A null element is dropped without
        // any error or log entry.
        for (int i = 0; i < areaWrapperList.size(); i++)
        {
            areaWrapperItem = areaWrapperList.get(i);
            if (areaWrapperItem != null)
            {
                item = convertAreaWrapperToArea(areaWrapperItem);
                if (item != null)
                {
                    areaList.add(item);
                }
            }
        }

        return areaList;
    }

    /**
     * Copies the id and mode unchanged and passes only the name through the special-character
     * replacement. A null wrapper throws NullPointerException on the first getter.
     */
    public static Area convertAreaWrapperToArea(AreaWrapper areaWrapper)
    {
        Area area = new Area();
        // zu erst geben wir die ID vom Bereich
        area.setAreaId(areaWrapper.getAreaId());

        // dann geben wir den vollständigen Namen vom Bereich
        String areaName = StringsUtil.replaceSpicialChars(areaWrapper.getAreaName());
        area.setAreaName(areaName);

        // dann geben wir den Modus für den Bereich
        area.setAreaMode(areaWrapper.getAreaMode());

        return area;
    }

    /**
     * Same pattern as the area list. Empty input gives null, null elements are dropped, and if
     * every element is null the result is an empty list.
     */
    public static ArrayList<User> convertUserWrapperListToUserList(List<UserWrapper> userWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (userWrapperList.size() == 0)
            return null;

        ArrayList<User> userList = new ArrayList<>();
        User item;
        UserWrapper userWrapperItem;

        for (int i = 0; i < userWrapperList.size(); i++)
        {
            userWrapperItem = userWrapperList.get(i);
            if (userWrapperItem != null)
            {
                item = convertUserWrapperToUser(userWrapperItem);
                if (item != null)
                {
                    userList.add(item);
                }
            }
        }

        return userList;
    }

    /**
     * The password is copied exactly as received. Only the login goes through replaceSpicialChars,
     * while the display name is stored without that replacement, so the two may differ in special
     * characters.
     */
    public static User convertUserWrapperToUser(UserWrapper userWrapper)
    {
        User user = new User();
        user.setId(userWrapper.getId());
        user.setPassword(userWrapper.getPassword());
        String loginName = StringsUtil.replaceSpicialChars(userWrapper.getLogin());
        user.setLogin(loginName);
        user.setName(userWrapper.getName());
        // The wrapper flag isActive becomes the bean's Aktiv flag, and status and settings are
        // copied without change.
        user.setAktiv(userWrapper.isActive());
        user.setStatus(userWrapper.getStatus());
        user.setUserSettings(userWrapper.getSettings());
        return user;
    }

    /** konvertiert den Level Wrapper in eine Liste von Level */
    public static ArrayList<Level> convertLevelWrapperListToLevelList(List<LevelWrapper> levelWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (levelWrapperList.size() == 0)
            return null;

        ArrayList<Level> levelList = new ArrayList<>();
        Level item;
        LevelWrapper levelWrapperItem;

        for (int i = 0; i < levelWrapperList.size(); i++)
        {
            levelWrapperItem = levelWrapperList.get(i);
            if (levelWrapperItem != null)
            {
                item = convertLevelWrapperToLevel(levelWrapperItem);
                if (item != null)
                {
                    levelList.add(item);
                }
            }
        }

        return levelList;
    }

    /** konvertiert den Level Wrapper in einen Level */
    public static Level convertLevelWrapperToLevel(LevelWrapper levelWrapper)
    {
        Level level = new Level();
        level.setLevelId(levelWrapper.getId());
        level.setLevelName(levelWrapper.getName());
        level.setLevelText(levelWrapper.getDescription());
        // The wrapper's takeout flag sets whether the level defaults to out-of-house orders, and
        // isRunCustomerSelect sets whether a customer dialog opens for a new table.
        level.setOutOfHouseAsDefault(levelWrapper.isTakeoutOrder());
        level.setLevelTaxMode(levelWrapper.getTaxMode());
        level.setLevelPriceDeviation(levelWrapper.getPriceDeviation());
        level.setLevelColor(levelWrapper.getColor());
        level.setLevelMode(levelWrapper.getModeId());
        level.setShowCustomerDialogByNewTable(levelWrapper.isRunCustomerSelect());
        level.setLevelImageMode(levelWrapper.getImageMode());
        level.setLevelImageName(levelWrapper.getImageName());
        level.setLevelSortIndex(levelWrapper.getSortId());
        // The target array has exactly as many slots as the wrapper's user array. A null user
        // array from getUsers throws NullPointerException here, before any element is read.
        String[] usersList = new String[levelWrapper.getUsers().length];

        for (int i = 0; i < usersList.length; i++)
        {
            // Each element becomes text through concatenation with an empty string, so an element
            // 7 is stored as "7". The getter is called again on each pass, so it is expected to
            // return the same array every time.
            usersList[i] = levelWrapper.getUsers()[i] + "";
        }
        level.setLevelPersonal(usersList);
        return level;
    }

    /** konvertiert den LevelDetail Wrapper in eine Liste von ParkingSession */
    public static ArrayList<ParkingSession> convertLevelDetailWrapperListToParkingSessionList(List<LevelDetailWrapper> levelDetailWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (levelDetailWrapperList.size() == 0)
            return null;

        ArrayList<ParkingSession> levelDetailList = new ArrayList<>();
        ParkingSession item;
        LevelDetailWrapper levelDetailWrapperItem;

        for (int i = 0; i < levelDetailWrapperList.size(); i++)
        {
            levelDetailWrapperItem = levelDetailWrapperList.get(i);
            if (levelDetailWrapperItem != null)
            {
                item = convertLevelDetailWrapperToParkingSession(levelDetailWrapperItem);
                if (item != null)
                {
                    levelDetailList.add(item);
                }
            }
        }

        return levelDetailList;
    }

    /** konvertiert den LevelDetail Wrapper in einen ParkingSession */
    public static ParkingSession convertLevelDetailWrapperToParkingSession(LevelDetailWrapper levelDetailWrapper)
    {
        ParkingSession parkingSession = new ParkingSession();
        parkingSession.setParkingSessionId(0 + levelDetailWrapper.getId());
        // Concatenating with "" always gives a String. A null name or color therefore becomes the
        // text "null", not a null reference.
        parkingSession.setParkingSessionName(levelDetailWrapper.getName() + "");
        parkingSession.setParkingSessionColor(levelDetailWrapper.getColorString() + "");
        parkingSession.setParkingSessionLevelId(levelDetailWrapper.getLevelId());
        parkingSession.setParkingSessionSortId(levelDetailWrapper.getSortId());
        return parkingSession;
    }

    /** konvertiert den ParkingSession in LevelDetail Wrapper */
    public static LevelDetailWrapper convertParkingSessionToLevelDetailWrapper(ParkingSession aktivLevelDetail)
    {
        LevelDetailWrapper levelDetailWrapper = new LevelDetailWrapper();
        levelDetailWrapper.setId(0 + aktivLevelDetail.getParkingSessionId());
        levelDetailWrapper.setName(aktivLevelDetail.getParkingSessionName() + "");
        // The session name fills both the name and the description of the wrapper, since
        // ParkingSession has no separate description to send.
        levelDetailWrapper.setDescription(aktivLevelDetail.getParkingSessionName());
        return levelDetailWrapper;
    }


    /** konvertiert den Categorie Wrapper in eine Liste von Categorie */
    public static ArrayList<Categorie> convertCategorieWrapperListToCategorieList(List<CategorieWrapper> categorieWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (categorieWrapperList.size() == 0)
            return null;

        ArrayList<Categorie> categorieList = new ArrayList<>();
        Categorie item;
        CategorieWrapper categorieWrapperItem;

        for (int i = 0; i < categorieWrapperList.size(); i++)
        {
            categorieWrapperItem = categorieWrapperList.get(i);
            if (categorieWrapperItem != null)
            {
                item = convertCategorieWrapperToCategorie(categorieWrapperItem);
                if (item != null)
                {
                    categorieList.add(item);
                }
            }
        }

        return categorieList;
    }


    /**
     * konvertiert den CategorieWrapper in eine Categorie,
     * wobei Sonderzeichen im Namen durch lateinische Buchstaben ersetzt werden
     *
     */
    public static Categorie convertCategorieWrapperToCategorie(CategorieWrapper categorieWrapper)
    {
        // Only the name goes through replaceSpicialChars. Id, mode, color and sort index are
        // copied unchanged.
        Categorie categorie = new Categorie();

        // zu erst geben wir die ID von dieser Hauptkategorie
        categorie.setCategorieId(categorieWrapper.getId());
        // dann geben wir den Mode von der Categorie
        categorie.setCategorieMode(categorieWrapper.getMode());
        // dann geben wir den vollständigen Namen von der Categorie
        String name = StringsUtil.replaceSpicialChars(categorieWrapper.getName());
        categorie.setCategorieName(name);
        // dann geben wir den Color von der Categorie
        categorie.setCategorieColor(categorieWrapper.getColor());
        // dann geben wir den SortIndex von der Categorie
        categorie.setCategorieSortIndex(categorieWrapper.getSortId());
        // dann geben wir  - ob die Produkte von dieser Kategorie nicht auf den Drucksaldo anzeigen werden sollen
        categorie.setNotPrintSaldo(categorieWrapper.isNoOrderPrint());

        return categorie;
    }

    /** konvertiert den Tax Wrapper in eine Liste von Tax */
    public static ArrayList<Tax> convertTaxWrapperListToTaxList(List<TaxWrapper> taxWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (taxWrapperList.size() == 0)
            return null;

        ArrayList<Tax> taxList = new ArrayList<>();
        Tax item;
        TaxWrapper taxWrapperItem;

        for (int i = 0; i < taxWrapperList.size(); i++)
        {
            taxWrapperItem = taxWrapperList.get(i);
            if (taxWrapperItem != null)
            {
                item = convertTaxWrapperToTax(taxWrapperItem);
                if (item != null)
                {
                    taxList.add(item);
                }
            }
        }

        return taxList;
    }

    /**
     * konvertiert den TaxWrapper in eine Tax
     *
     */
    public static Tax convertTaxWrapperToTax(TaxWrapper taxWrapper)
    {
        Tax tax = new Tax();

        tax.setId(taxWrapper.getId());
        tax.setName(taxWrapper.getName());
        tax.setDescription(taxWrapper.getDescription());
        tax.setTax(taxWrapper.getTaxValue());
        tax.setCountry(taxWrapper.getCountry());
        tax.setStatus(taxWrapper.getStatus());

        return tax;
    }

    /** konvertiert den Product Wrapper in eine Liste von Product */
    public static ArrayList<Product> convertProductWrapperListToProductList(List<ProductWrapper> productWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (productWrapperList.size() == 0)
            return null;

        ArrayList<Product> productList = new ArrayList<>();
        Product item;
        ProductWrapper productWrapperItem;

        for (int i = 0; i < productWrapperList.size(); i++)
        {
            productWrapperItem = productWrapperList.get(i);
            if (productWrapperItem != null)
            {
                item = convertProductWrapperToProduct(productWrapperItem);
                if (item != null)
                {
                    productList.add(item);
                }
            }
        }

        return productList;
    }


    /**
     * konvertiert den ProductWrapper in ein Product,
     * wobei Sonderzeichen aus dem Produktnamen durch lateinische Buchstaben ersetzt werden
     *
     */
    public static Product convertProductWrapperToProduct(ProductWrapper productWrapper)
    {
        Product product = new Product();

        product.setId(productWrapper.getId());
        // The name is cleaned first and then trimmed, so spaces left at either end after the
        // replacement are removed as well.
        String name = StringsUtil.replaceSpicialChars(productWrapper.getName()).trim();
        product.setProductName(name);
        // The wrapper's kitchen name, not a separate description field, becomes the product
        // description, with the same cleaning and trimming.
        String productDescription = StringsUtil.replaceSpicialChars(productWrapper.getKitchenName()).trim();
        product.setProductDescription(productDescription);
        product.setPLU(productWrapper.getPlu());
        product.setProductPrice(productWrapper.getPrice());
        // Starts at zero, so a product without a happy hour price, with a happy hour price of zero
        // or less, or with a price of zero or less ends up with a maximum discount of 0.
        int maxRabbat = 0;
        // wenn der Happy Hour Preis gesetzt ist
        if (productWrapper.getHappyHourPrice() > 0)
        {
            // One percent of the normal price. For a price of 300 this is 3.
            float oneProcent = productWrapper.getPrice() / 100;
            // Absolute saving in happy hour. For price 300 and happy hour price 200 this is 100.
            float priceDifferenz = productWrapper.getPrice() - productWrapper.getHappyHourPrice();
            // Skips the division when one percent is not positive, which covers a price of zero
            // and avoids a division by zero.
            if (oneProcent > 0)
            {
                // Divides the saving by one percent and casts to int, which cuts off the fraction.
                // With saving 100 and one percent 3 the result is 33.33, stored as 33. With price
                // 200 and happy hour price 150 the result is exactly 25.
                maxRabbat = (int) (priceDifferenz / oneProcent);
            }
            // wenn der Rabat weniger als  0 ist dann soll es 0 stehen
            if (maxRabbat<0)
            {
                maxRabbat = 0;
            }
        }
        // Wenn es einen Happy Hour-Wert gibt, dann berechnen wir den prozentualen Wert, es ist nur eine Näherung
        product.setMaxProductDiscount(maxRabbat);
        // The tax id and tax value are both copied. The static-tax flag further down decides, in
        // the Product bean, whether the tax is fixed.
        product.setProductTaxId(productWrapper.getTaxId());
        product.setProductTax(productWrapper.getTax());
        product.setCategorieId(productWrapper.getCategoryId());
        product.setProductColor(productWrapper.getProductColor());
        product.setProductSortIndex(productWrapper.getSortId());
        product.setProductConsisted(productWrapper.getProductConsisted());
        // The wrapper's variable-price flag becomes the bean's float-price flag, while supplement
        // and static-tax flags keep their names.
        product.setFloatPrice(productWrapper.isHasVariablePrice());
        product.setWithSupplement(productWrapper.isWithSupplement());
        product.setStaticTax(productWrapper.isStaticTax());

        return product;
    }



    /** konvertiert die Liste von SupplementWrapper in eine Liste von ProductSupplement */
    public static ArrayList<ProductSupplement> convertSupplementWrapperListToProductSupplementList(List<SupplementWrapper> supplementWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (supplementWrapperList.size() == 0)
            return null;

        ArrayList<ProductSupplement> productSupplementList = new ArrayList<>();
        ProductSupplement item;
        SupplementWrapper supplementWrapperItem;

        for (int i = 0; i < supplementWrapperList.size(); i++)
        {
            supplementWrapperItem = supplementWrapperList.get(i);
            if (supplementWrapperItem != null)
            {
                item = convertSupplementWrapperToProductSupplement(supplementWrapperItem);
                if (item != null)
                {
                    productSupplementList.add(item);
                }
            }
        }

        return productSupplementList;
    }


    /**
     * konvertiert den SupplementWrapper in ein ProductSupplement,
     * wobei Sonderzeichen aus dem Namen durch lateinische Buchstaben ersetzt werden
     *
     */
    public static ProductSupplement convertSupplementWrapperToProductSupplement(SupplementWrapper supplementWrapper)
    {
        ProductSupplement supplement = new ProductSupplement();

        supplement.setId(supplementWrapper.getId());
        supplement.setProductSupplementCategorieId(supplementWrapper.getCategoryId());
        supplement.setProductSupplementColor(supplementWrapper.getColor());
        // The wrapper's consisted flag, mode id, owning product id and category id are copied one
        // to one onto the ProductSupplement fields.
        supplement.setProductSupplementConsisted(supplementWrapper.isConsisted());
        supplement.setProductSupplementModeId(supplementWrapper.getModeId());
        String name = StringsUtil.replaceSpicialChars(supplementWrapper.getName()).trim();
        supplement.setProductSupplementName(name);
        supplement.setProductSupplementProductId(supplementWrapper.getProductId());
        supplement.setProductSupplementSortId(supplementWrapper.getSortId());

        return supplement;
    }


    /** konvertiert den Addition Wrapper in eine Liste von ProductAddition */
    public static ArrayList<ProductAddition> convertAdditionWrapperListToProductAdditionList(List<AdditionWrapper> additionWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (additionWrapperList.size() == 0)
            return null;

        ArrayList<ProductAddition> productAdditionList = new ArrayList<>();
        ProductAddition item;
        AdditionWrapper additionWrapperItem;

        for (int i = 0; i < additionWrapperList.size(); i++)
        {
            additionWrapperItem = additionWrapperList.get(i);
            if (additionWrapperItem != null)
            {
                item = convertAdditionWrapperToProductAddition(additionWrapperItem);
                if (item != null)
                {
                    productAdditionList.add(item);
                }
            }
        }

        return productAdditionList;
    }


    /**
     * konvertiert den AdditionWrapper in eine ProductAddition,
     * wobei Sonderzeichen aus dem Additionnamen durch lateinische Buchstaben ersetzt werden
     *
     */
    public static ProductAddition convertAdditionWrapperToProductAddition(AdditionWrapper additionWrapper)
    {
        ProductAddition productAddition = new ProductAddition();

        productAddition.setId(additionWrapper.getId());
        String name = StringsUtil.replaceSpicialChars(additionWrapper.getName()).trim();
        productAddition.setProductAdditionName(name);

        productAddition.setProductAdditionPrice1(additionWrapper.getPrice1());
        productAddition.setProductAdditionPrice2(additionWrapper.getPrice2());
        productAddition.setProductAdditionPrice3(additionWrapper.getPrice3());
        productAddition.setProductAdditionPrice4(additionWrapper.getPrice4());
        productAddition.setProductAdditionColor(additionWrapper.getColor());
        productAddition.setProductAdditionSortID(additionWrapper.getSortId());
        productAddition.setProductAdditionConsisted(additionWrapper.isConsisted());
        productAddition.setProductAdditionMode(additionWrapper.getMode());
        // The wrapper's single price is the price picked for this addition, kept apart from the
        // four tier prices above.
        productAddition.setProductSelectedAdditionPrice(additionWrapper.getPrice());
        // isWith marks the addition as an extra, and isWithout marks it as something left out.
        productAddition.setProductSelectedAdditionExtra(additionWrapper.isWith());
        productAddition.setProductSelectedAdditionWithout(additionWrapper.isWithout());

        return productAddition;
    }

    /** konvertiert eine Liste von ProductAddition in eine Liste von AdditionWrapper */
    public static List<AdditionWrapper> convertProductAdditionListToAdditionWrapperList(ArrayList<ProductAddition> productAdditionsList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (productAdditionsList.size() == 0)
            return null;

        ArrayList<AdditionWrapper> additionWrapperList = new ArrayList<>();

        AdditionWrapper item;
        ProductAddition productAdditionItem;

        for (int i = 0; i < productAdditionsList.size(); i++)
        {
            productAdditionItem = productAdditionsList.get(i);
            if (productAdditionItem != null)
            {
                item = convertProductAdditionToAdditionWraper(productAdditionItem);
                if (item != null)
                {
                    additionWrapperList.add(item);
                }
            }
        }

        return additionWrapperList;
    }

    /**
     * konvertiert die ProductAddition in einen AdditionWrapper,
     * wobei Sonderzeichen aus dem Additionnamen durch lateinische Buchstaben ersetzt werden
     *
     */
    public static AdditionWrapper convertProductAdditionToAdditionWraper(ProductAddition addition)
    {
        AdditionWrapper additionWraper = new AdditionWrapper();
        additionWraper.setId(addition.getId());
        String name = StringsUtil.replaceSpicialChars(addition.getProductAdditionName()).trim();
        additionWraper.setName(name);
        additionWraper.setPrice1(addition.getProductAdditionPrice1());
        additionWraper.setPrice2(addition.getProductAdditionPrice2());
        additionWraper.setPrice3(addition.getProductAdditionPrice3());
        additionWraper.setPrice4(addition.getProductAdditionPrice4());
        additionWraper.setColor(addition.getProductAdditionColor());
        additionWraper.setSortId(addition.getProductAdditionSortID());
        additionWraper.setConsisted(addition.isProductAdditionConsisted());
        additionWraper.setMode(addition.getProductAdditionMode());
        additionWraper.setPrice(addition.getProductSelectedAdditionPrice());
        additionWraper.setWith(addition.isProductSelectedAdditionExtra());
        additionWraper.setWithout(addition.isProductSelectedAdditionWithout());

        return additionWraper;

    }


    /**
     * konvertiert das Product in einen ProductWrapper
     *
     */
    public static ProductWrapper convertProductToProductWrapper(Product product)
    {
        ProductWrapper productWrapper = new ProductWrapper();

        productWrapper.setId(product.getId());
        productWrapper.setName(product.getProductName());
        productWrapper.setPlu(product.getPLU());
        productWrapper.setPrice(product.getProductPrice());
        // The percentage computed in convertProductWrapperToProduct goes back out as maxDiscount.
        // Kitchen name, supplement and static-tax flags are not set by this method.
        productWrapper.setMaxDiscount(product.getMaxProductDiscount());
        productWrapper.setTaxId(product.getProductTaxId());
        productWrapper.setTax(product.getProductTax());
        productWrapper.setCategoryId(product.getCategorieId());
        productWrapper.setProductColor(product.getProductColor());
        productWrapper.setSortId(product.getProductSortIndex());
        productWrapper.setProductConsisted(product.getProductConsisted());
        productWrapper.setHasVariablePrice(product.isFloatPrice());

        return productWrapper;
    }

    /** konvertiert die Liste von PrinterDriverWrapper in eine Liste von PrinterDriver */
    public static ArrayList<PrinterDriver> convertPrinterDriverWrapperListToPrinterDriverList(List<PrinterDriverWrapper> printerDriverWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (printerDriverWrapperList.size() == 0)
            return null;

        ArrayList<PrinterDriver> printerDriverList = new ArrayList<>();
        PrinterDriver item;
        PrinterDriverWrapper printerDriverWrapperItem;

        for (int i = 0; i < printerDriverWrapperList.size(); i++)
        {
            printerDriverWrapperItem = printerDriverWrapperList.get(i);
            if (printerDriverWrapperItem != null)
            {
                item = convertPrinterDriverWrapperToPrinterDriver(printerDriverWrapperItem);
                if (item != null)
                {
                    printerDriverList.add(item);
                }
            }
        }

        return printerDriverList;
    }


    /**
     * Copies the printer settings: id, connection data, line layout and the raw command values
     * used for alignment, images, line feed, init, paper cut, cash drawer, print mode, charset and
     * line spacing. No field is cleaned or changed.
     */
    public static PrinterDriver convertPrinterDriverWrapperToPrinterDriver(PrinterDriverWrapper printerDriverWrapper)
    {
        PrinterDriver printerDriver = new PrinterDriver();

        printerDriver.setPrinterId(printerDriverWrapper.getId());
        // The wrapper's winHandle is stored as the printer's Windows name, and the IP and port
        // come from the wrapper's address fields.
        printerDriver.setPrinterWindowsName(printerDriverWrapper.getWinHandle());
        printerDriver.setPrinterName(printerDriverWrapper.getName());
        printerDriver.setPrinterServerIP(printerDriverWrapper.getIpAdress());
        printerDriver.setPrinterPort(printerDriverWrapper.getPort());
        printerDriver.setPrinterCharCountProLine(printerDriverWrapper.getLineCharCount());
        printerDriver.setPrinterLineSpacing(printerDriverWrapper.getLineSpacing());
        // The wrapper's isUseStandartCommands flag decides the bean's ESC/POS mode.
        printerDriver.setUseESCPOS(printerDriverWrapper.isUseStandartCommands());
        printerDriver.setTextAlignLeftValue(printerDriverWrapper.getAlignLeft());
        printerDriver.setTextAlignCenterValue(printerDriverWrapper.getAlignCenter());
        printerDriver.setTextAlignRightValue(printerDriverWrapper.getAlignRight());
        printerDriver.setPrintNVImageNormalValue(printerDriverWrapper.getPrintImageNormal());
        printerDriver.setPrintNVImageDoubleWidthValue(printerDriverWrapper.getPrintImageDoubleWidth());
        printerDriver.setPrintNVImageDoubleHeightValue(printerDriverWrapper.getPrintImageDoubleHeight());
        printerDriver.setPrintNVImageQuadrupleValue(printerDriverWrapper.getPrintImageQuadruple());
        printerDriver.setLineFeedCommand(printerDriverWrapper.getLineFeedCommand());
        printerDriver.setInitPrinterCommand(printerDriverWrapper.getInitPrinterCommand());
        printerDriver.setCutParerCommand(printerDriverWrapper.getCutPaperCommand());
        printerDriver.setOpenCashBoxCommand(printerDriverWrapper.getOpenCashDrawerCommand());
        printerDriver.setSetPrintModeCommand(printerDriverWrapper.getSetPrintModeCommand());
        printerDriver.setSetCharsetCommand(printerDriverWrapper.getSetCharsetCommand());
        printerDriver.setSetTextAlignCommand(printerDriverWrapper.getSetTextAlignCommand());
        printerDriver.setSetDefaultLineSpacingCommand(printerDriverWrapper.getSetDefaultLineSpacingCommand());
        printerDriver.setSetDefaultLineSpacingCommand(printerDriverWrapper.getSetDefaultLineSpacingCommand());
        printerDriver.setPrintNVImageCommand(printerDriverWrapper.getPrintNvImageCommand());

        return printerDriver;
    }


    /** konvertiert die Liste von BarcodeFormatWrapper in eine Liste von BarcodeFormat */
    public static ArrayList<BarcodeFormat> convertBarcodeFormatsWrapperListToBarcodeFormatList(List<BarcodeFormatWrapper> barcodeFormatsWrapperList)
    {

        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (barcodeFormatsWrapperList.size() == 0)
            return null;

        ArrayList<BarcodeFormat> barcodeFormatList = new ArrayList<>();
        BarcodeFormat item;
        BarcodeFormatWrapper barcodeFormatWrapperItem;

        for (int i = 0; i < barcodeFormatsWrapperList.size(); i++)
        {
            barcodeFormatWrapperItem = barcodeFormatsWrapperList.get(i);
            if (barcodeFormatWrapperItem != null)
            {
                item = convertBarcodeFormatWrapperToBarcodeFormat(barcodeFormatWrapperItem);
                if (item != null)
                {
                    barcodeFormatList.add(item);
                }
            }
        }

        return barcodeFormatList;
    }


    /**
     * Copies the barcode format definition unchanged: name, prefix, total length and the tax id
     * and tax value for articles read through this format.
     */
    public static BarcodeFormat convertBarcodeFormatWrapperToBarcodeFormat(BarcodeFormatWrapper barcodeFormatWrapper)
    {
        BarcodeFormat barcodeFormat = new BarcodeFormat();

        barcodeFormat.setId(barcodeFormatWrapper.getId());
        barcodeFormat.setBarcodeFormatName(barcodeFormatWrapper.getBarcodeFormatName());
        barcodeFormat.setBarcodeFormatPrefix(barcodeFormatWrapper.getBarcodeFormatPrefix());
        barcodeFormat.setBarcodeFormatLength(barcodeFormatWrapper.getBarcodeFormatLength());
        barcodeFormat.setBarcodeFormatTaxID(barcodeFormatWrapper.getBarcodeFormatTaxId());
        barcodeFormat.setBarcodeFormatTax(barcodeFormatWrapper.getBarcodeFormatTax());

        return barcodeFormat;
    }

    /** konvertiert die Liste von BarcodeFormatFieldsWrapper in eine Liste von BarcodeFormatField */
    public static ArrayList<BarcodeFormatField> convertBarcodeFormatFieldsWrapperListToBarcodeFormatFieldList(List<BarcodeFormatFieldsWrapper> barcodeFormatFieldsWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (barcodeFormatFieldsWrapperList.size() == 0)
            return null;

        ArrayList<BarcodeFormatField> barcodeFormatFieldList = new ArrayList<>();
        BarcodeFormatField item;
        BarcodeFormatFieldsWrapper barcodeFormatFieldsWrapperItem;

        for (int i = 0; i < barcodeFormatFieldsWrapperList.size(); i++)
        {
            barcodeFormatFieldsWrapperItem = barcodeFormatFieldsWrapperList.get(i);
            if (barcodeFormatFieldsWrapperItem != null)
            {
                item = convertBarcodeFormatFieldWrapperToBarcodeFormatField(barcodeFormatFieldsWrapperItem);
                if (item != null)
                {
                    barcodeFormatFieldList.add(item);
                }
            }
        }

        return barcodeFormatFieldList;
    }


    /**
     * Each field links back to its format through the format id and describes one section of the
     * code by type and by start and stop index.
     */
    public static BarcodeFormatField convertBarcodeFormatFieldWrapperToBarcodeFormatField(BarcodeFormatFieldsWrapper barcodeFormatFieldWrapper)
    {
        BarcodeFormatField barcodeFormatField = new BarcodeFormatField();

        barcodeFormatField.setId(barcodeFormatFieldWrapper.getId());
        barcodeFormatField.setBarcodeFormatID(barcodeFormatFieldWrapper.getBarcodeFormatId());
        barcodeFormatField.setBarcodeFormatFieldTyp(barcodeFormatFieldWrapper.getBarcodeFormatFieldTyp());       //Abschnittsart
        barcodeFormatField.setBarcodeFormatFieldStart(barcodeFormatFieldWrapper.getBarcodeFormatFieldStart());      //Startindex des Abschnitts
        barcodeFormatField.setBarcodeFormatFieldStop(barcodeFormatFieldWrapper.getBarcodeFormatFieldStop());      //Stopindex des Abschnitts

        return barcodeFormatField;
    }


    /** konvertiert die Liste von CompositeOrderWrapper in eine Liste von CompositeOrderItem */
    public static ArrayList<CompositeOrderItem> convertCompositeOrderWrapperListToCompositeOrderItemList(List<CompositeOrderWrapper> compositeOrderWrapperList)
    {

        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (compositeOrderWrapperList.size() == 0)
            return null;

        ArrayList<CompositeOrderItem> compositeOrderItemList = new ArrayList<>();
        CompositeOrderItem item;
        CompositeOrderWrapper compositeOrderWrapperItem;

        for (int i = 0; i < compositeOrderWrapperList.size(); i++)
        {
            compositeOrderWrapperItem = compositeOrderWrapperList.get(i);
            if (compositeOrderWrapperItem != null)
            {
                item = convertCompositeOrderWrapperToCompositeOrderItem(compositeOrderWrapperItem);
                if (item != null)
                {
                    compositeOrderItemList.add(item);
                }
            }
        }

        return compositeOrderItemList;
    }

    /**
     * konvertiert den CompositeOrderWrapper in ein CompositeOrderItem,
     * wobei Sonderzeichen aus den Namen durch lateinische Buchstaben ersetzt werden
     *
     */
    public static CompositeOrderItem convertCompositeOrderWrapperToCompositeOrderItem(CompositeOrderWrapper compositeOrderWrapper)
    {
        CompositeOrderItem item = new CompositeOrderItem();

        item.setId(compositeOrderWrapper.getId());
        // Only the text fields named here and further down are cleaned. Table name, user name and
        // comment are copied exactly as received.
        String itemIdName = StringsUtil.replaceSpicialChars(compositeOrderWrapper.getItemIdName());
        item.setItemIdName(itemIdName);
        // The wrapper's table id and name become the session id and name, matching the
        // ParkingSession naming used elsewhere in this class.
        item.setSessionId(compositeOrderWrapper.getTableId());
        item.setSessionName(compositeOrderWrapper.getTableName());
        item.setUserId(compositeOrderWrapper.getUserId());
        item.setUserName(compositeOrderWrapper.getUserName());
        item.setProductId(compositeOrderWrapper.getProductId());
        item.setProductPLU(compositeOrderWrapper.getPlu());
        String productName = StringsUtil.replaceSpicialChars(compositeOrderWrapper.getProductName());
        item.setProductName(productName);
        item.setProductCount(compositeOrderWrapper.getProductCount());
        item.setProductPrice(compositeOrderWrapper.getProductPrice());
        item.setProductDiscount(compositeOrderWrapper.getProductDiscount());
        item.setProductTax(compositeOrderWrapper.getProductTax());
        // The wrapper carries the date as a number, which the Date constructor takes as
        // milliseconds since the epoch. The reverse method sends it back with getTime().
        Date createDate = new Date(compositeOrderWrapper.getDate());
        item.setDate(createDate);
        item.setProductCategorieId(compositeOrderWrapper.getCategoryId());
        item.setPrintSaldo(compositeOrderWrapper.isSaldo());
        item.setCustomerNumber(compositeOrderWrapper.getCustomerNumber());
        item.setCustomerDiscount(compositeOrderWrapper.getCustomerDiscount());
        item.setComment(compositeOrderWrapper.getComment());
        item.setProductSupplementName(StringsUtil.replaceSpicialChars(compositeOrderWrapper.getProductSupplementName()));
        // The additions arrive as one string and are stored as a string, cleaned like the names,
        // and are not split into ProductAddition objects here.
        item.setProductAdditions(StringsUtil.replaceSpicialChars(compositeOrderWrapper.getProductAdditionsString()));

        return item;
    }


    /**
     * konvertiert das CompositeOrderItem in einen CompositeOrderWrapper
     *
     */
    public static CompositeOrderWrapper convertCompositeOrderItemToCompositeOrderWrapper(CompositeOrderItem compositeOrderItem)
    {
        CompositeOrderWrapper item = new CompositeOrderWrapper();

        item.setId(compositeOrderItem.getId());
        // The same item id name fills both the item id name and the order id name of the wrapper.
        item.setItemIdName(compositeOrderItem.getItemIdName());
        item.setOrderIdName(compositeOrderItem.getItemIdName());
        item.setTableId(compositeOrderItem.getSessionId());
        item.setTableName(compositeOrderItem.getSessionName());
        item.setUserId(compositeOrderItem.getUserId());
        item.setUserName(compositeOrderItem.getUserName());
        item.setProductId(compositeOrderItem.getProductId());
        item.setPlu(compositeOrderItem.getProductPLU());
        item.setProductName(compositeOrderItem.getProductName());
        item.setProductCount(compositeOrderItem.getProductCount());
        item.setProductPrice(compositeOrderItem.getProductPrice());
        item.setProductDiscount(compositeOrderItem.getProductDiscount());
        item.setProductTax(compositeOrderItem.getProductTax());
        // getDate() must not be null, because getTime() runs outside the try block and would throw
        // NullPointerException before the wrapper is returned.
        item.setDate(compositeOrderItem.getDate().getTime());
        item.setCategoryId(compositeOrderItem.getProductCategorieId());
        item.setSaldo(compositeOrderItem.isPrintSaldo());
        item.setCustomerNumber(compositeOrderItem.getCustomerNumber());
        item.setCustomerDiscount(compositeOrderItem.getCustomerDiscount());
        item.setComment(compositeOrderItem.getComment());
        // The kitchen name is always sent empty and the status is always set to 1.
        item.setProductKitchenName("");
        item.setProductSupplementName(compositeOrderItem.getProductSupplementName());
        item.setStatus(1);

        try
        {
            // The raw string is set before parsing, so if parsing or the list conversion throws,
            // the wrapper still carries the additions string and only the parsed list stays unset.
            item.setProductAdditionsString(compositeOrderItem.getProductAdditions());
            // Aktiv geordnete Additionen aus CSV-String extrahieren
            ArrayList<ProductAddition> productAdditionList = ProductAdditionsModul.convertCSVToProductAdditionsArrayList(compositeOrderItem.getProductAdditions());
            List<AdditionWrapper> additionWraperList = convertProductAdditionListToAdditionWrapperList(productAdditionList);
            item.setProductAdditionsList(additionWraperList);
        }
        catch (Exception ex)
        {
        }


        return item;
    }


    /** konvertiert die CompositeOrderItem in die ReturnedOrderItemWrapper */
    public static ReturnedOrderItemWrapper convertCompositeOrderItemToReturnedOrderItemWrapper(CompositeOrderItem compositeOrderItem, int strornedUserID, String strornedUserName, String stornoGrund)
    {

        ReturnedOrderItemWrapper item;

        item = new ReturnedOrderItemWrapper();
        item.setId(compositeOrderItem.getId());                                       //ID Bestellposition
        item.setItemIdName(compositeOrderItem.getItemIdName());                          //Ausdruckname für die Bestellposition
        item.setLevelDetailId(compositeOrderItem.getSessionId());                             //ID Level Detail
        item.setLevelDetailName(compositeOrderItem.getSessionName());                             //Ausdruckname für das Level Detail
        item.setUserId(compositeOrderItem.getUserId());                                     //ID User
        item.setUserName(compositeOrderItem.getUserName());                                     //Ausdruckname für den User
        item.setReversalUserId(strornedUserID);                      //The ID of the user who cancels this order item!
        item.setReversalUserName(strornedUserName);                      //The name of the user who cancels this order item!
        item.setProductId(compositeOrderItem.getProductId());                                 //ID Produkt
        item.setProductPlu(compositeOrderItem.getProductPLU());                                 //PLU des Produktes
        item.setProductName(compositeOrderItem.getProductName());                                //Ausdruckname für das Produkt
        item.setProductCount(compositeOrderItem.getProductCount());                                 //Anzahl
        item.setProductPrice(compositeOrderItem.getProductPrice());                                //Produktpreis für einen Anzahl
        item.setProductDiscount(compositeOrderItem.getProductDiscount());                            //Rabatt für ein Produkt
        item.setProductTax(compositeOrderItem.getProductTax());                                  //MwSt für das Produkt
        item.setDate(compositeOrderItem.getDate().getTime());                                        //Datum und Zeit
        // The reversal time is taken from DateUtils at the moment of conversion, while the
        // original order time is copied from the item.
        item.setReversalDate(DateUtils.getNowTimeStamp());                                        //Date and Time of the Reversal
        item.setProductCategorieId(compositeOrderItem.getProductCategorieId());                     //Categorie von dem Produkt
        // Only a positive product discount marks the record as discounted. With a discount of zero
        // or below, setIsDiscounted is never called and the flag keeps the wrapper's default.
        if (compositeOrderItem.getProductDiscount() > 0)
        {
            item.setIsDiscounted(true);
        }
        // Happy hour is always reported as false, and seat and course are always 0, whatever the
        // item held.
        item.setIsHappyHour(false);
        item.setProductAdditions(compositeOrderItem.getProductAdditions());                       //ProduktAddition
        item.setProductSupplementName(compositeOrderItem.getProductSupplementName());                 //ProductCombinations
        item.setComment(compositeOrderItem.getComment());                                   //Kommentar für ein Produkt
        item.setReversalComment(stornoGrund);         //What reason have the user got for this reversal
        item.setSeat(0);
        item.setCourse(0);
        // Starts as an instant reversal and switches to false only when the item is marked for
        // printing on the saldo.
        item.setIsInstantReversal(true);

        if (compositeOrderItem.isPrintSaldo())
        {
            item.setIsInstantReversal(false);
        }

        return item;
    }


    /**
     * Turns an already sold product back into an order line. It sets no table, so
     * convertSoldProductListToCompositeOrderWrapperList fills in table id and name afterwards.
     */
    public static CompositeOrderWrapper convertSoldProductItemToCompositeOrderWrapper(SoldProduct soldProduct)
    {
        CompositeOrderWrapper item = new CompositeOrderWrapper();

        item.setId(soldProduct.getId());
        // The sold product's order id name fills both the item id name and the order id name, as
        // in convertCompositeOrderItemToCompositeOrderWrapper.
        item.setItemIdName(soldProduct.getOrderIdName());
        item.setOrderIdName(soldProduct.getOrderIdName());
        item.setUserId(soldProduct.getUserId());
        item.setUserName(soldProduct.getUserName());
        item.setProductId(soldProduct.getProductId());
        item.setPlu(soldProduct.getProductPLU());
        item.setProductName(soldProduct.getProductName());
        item.setProductCount(soldProduct.getProductCount());
        item.setProductPrice(soldProduct.getProductPrice());
        item.setProductDiscount(soldProduct.getProductDiscount());
        item.setProductTax(soldProduct.getProductTax());
        item.setDate(soldProduct.getDate().getTime());
        item.setCategoryId(soldProduct.getProductCategorieId());
        // Saldo is always true for lines built from sold products.
        item.setSaldo(true);
        // The wrapper comment carries the product's supplement name, because SoldProduct has no
        // comment of its own that is read here.
        item.setComment(soldProduct.getProductSupplementName());
        return item;
    }


    /** konvertiert die Liste von SoldProduct in eine Liste von CompositeOrderWrapper für den angegebenen Tisch */
    public static List<CompositeOrderWrapper> convertSoldProductListToCompositeOrderWrapperList(ArrayList<SoldProduct> soldProductList, int tableID, String tableName)
    {
        CompositeOrderWrapper compositeOrderWrapper;
        List<CompositeOrderWrapper> compositeOrderWrapperList = new ArrayList<>();
        SoldProduct soldItem;

        for (int i = 0; i < soldProductList.size(); i++)
        {
            soldItem = soldProductList.get(i);
            if (soldItem != null)
            {
                compositeOrderWrapper = convertSoldProductItemToCompositeOrderWrapper(soldItem);
                if (compositeOrderWrapper != null)
                {
                    // Every line gets the same table id and name from the parameters, overwriting
                    // nothing because the single-item converter leaves these fields unset.
                    compositeOrderWrapper.setTableId(tableID);
                    compositeOrderWrapper.setTableName(tableName);
                    compositeOrderWrapperList.add(compositeOrderWrapper);
                }
            }
        }

        return compositeOrderWrapperList;
    }


    /** konvertiert die ArrayList von SoldProducts in ArrayList von SoldProductWrapper */
    public static List<SoldProductWrapper> convertSoldProductListToSoldProductWrapperList(ArrayList<SoldProduct> soldProductList)
    {
        SoldProductWrapper soldProductWrapper;
        List<SoldProductWrapper> soldProductWrapperList = new ArrayList<>();
        SoldProduct soldItem;

        for (int i = 0; i < soldProductList.size(); i++)
        {
            soldItem = soldProductList.get(i);
            if (soldItem != null)
            {
                soldProductWrapper = convertSoldProductToSoldProductWrapper(soldItem);
                if (soldProductWrapper != null)
                {
                    soldProductWrapperList.add(soldProductWrapper);
                }
            }
        }

        return soldProductWrapperList;
    }


    /**
     * Copies the sale data and fills the upload status fields with fixed values: read successful
     * true, processed 0, processed time 0, additions price 0.
     */
    public static SoldProductWrapper convertSoldProductToSoldProductWrapper(SoldProduct soldProduct)
    {
        SoldProductWrapper item = new SoldProductWrapper();

        item.setId(soldProduct.getId());
        item.setPaymentOrderNumber(soldProduct.getPaymentOrderNumber());            //Number des Zahlungsbelegs.
        item.setOrderIdName(soldProduct.getOrderIdName());                   //orderIdName for a SoldProduct
        // The bean's bon number is sent as the receipt number, and the reverse method maps it back
        // the same way.
        item.setReceiptNumber(soldProduct.getBonNumber());                   //(RKSV) Receipt Number
        item.setUserId(soldProduct.getUserId());
        item.setUserName(soldProduct.getUserName());
        item.setProductId(soldProduct.getProductId());
        item.setPlu(soldProduct.getProductPLU());
        item.setName(soldProduct.getProductName());                      //The product name
        item.setCount(soldProduct.getProductCount());                     //Die Produktanzahl
        item.setPrice(soldProduct.getProductPrice());                   //Price for one product
        item.setDiscount(soldProduct.getProductDiscount());                //Der Rabatt fuer das Produkt
        item.setTaxId(soldProduct.getProductTaxId());                   //Mehrwehrtsteuer ID
        item.setTax(soldProduct.getProductTax());                     //Mehrwehrtsteuer
        item.setStaticTax(soldProduct.isStaticTax());
        // getDate() must not be null, because the time is taken as milliseconds for the wrapper.
        item.setDate(soldProduct.getDate().getTime());                //Date/Uhrzeit von der Bestellung
        item.setCategoryId(soldProduct.getProductCategorieId());              //Categorie ID
        item.setCategoryName(soldProduct.getProductCategorieName());          //Categorie Name
        item.setMode(soldProduct.getMode());
        item.setCustomerDiscount(soldProduct.getCustomerDiscount());         //Discount for the customer.
        item.setAdditions(soldProduct.getProductAdditions());
        item.setAdditionsPrice(0);                                            //has always the value of 0
        item.setAdditions(soldProduct.getProductAdditions());
        item.setSupplementName(soldProduct.getProductSupplementName());      //Product Supplement
        // Writes the current device id into the input SoldProduct before copying it. After this
        // call the caller's object holds the new device id as well.
        soldProduct.setDeviceId(DevicesUtil.getDeviceID());           //Number of the device
        item.setDeviceId(soldProduct.getDeviceId());
        item.setServerReadSuccessful(true);
        item.setIsProcessed(0);
        item.setProcessedTime(0);
        return item;
    }

    /** konvertiert die ArrayList von SoldProductsWrapper in ArrayList von SoldProducts */
    public static ArrayList<SoldProduct> convertSoldProductWrapperListToSoldProductList(List<SoldProductWrapper> soldProductWrapperList)
    {
        SoldProduct soldProduct;
        ArrayList<SoldProduct> soldProductList = new ArrayList<>();
        SoldProductWrapper soldItemWrapper;

        for (int i = 0; i < soldProductWrapperList.size(); i++)
        {
            soldItemWrapper = soldProductWrapperList.get(i);
            if (soldItemWrapper != null)
            {
                soldProduct = convertSoldProductWrapperToSoldProduct(soldItemWrapper);
                if (soldProduct != null)
                {
                    soldProductList.add(soldProduct);
                }
            }
        }

        return soldProductList;
    }


    /**
     * Reverse of convertSoldProductToSoldProductWrapper for the sale fields. The upload status
     * fields of the wrapper have no counterpart here, and the device id is taken from the wrapper
     * without change.
     */
    public static SoldProduct convertSoldProductWrapperToSoldProduct(SoldProductWrapper soldProductWrapper)
    {
        SoldProduct item = new SoldProduct();

        item.setId(soldProductWrapper.getId());
        item.setPaymentOrderNumber(soldProductWrapper.getPaymentOrderNumber());         //Number des Zahlungsbelegs.

        // The wrapper's receipt number is stored as the bean's bon number, matching the direction
        // used when sending.
        item.setBonNumber(soldProductWrapper.getReceiptNumber());               //(RKSV) Receipt Number

        item.setUserId(soldProductWrapper.getUserId());
        item.setUserName(soldProductWrapper.getUserName());
        item.setProductId(soldProductWrapper.getProductId());
        item.setProductPLU(soldProductWrapper.getPlu());
        item.setProductName(soldProductWrapper.getName());                       //The product name
        item.setProductCount(soldProductWrapper.getCount());                      //Die Produktanzahl
        item.setProductPrice(soldProductWrapper.getPrice());                    //Price for one product
        item.setProductDiscount(soldProductWrapper.getDiscount());                 //Der Rabatt fuer das Produkt
        item.setProductTaxId(soldProductWrapper.getTaxId());                    //Mehrwehrtsteuer ID
        item.setProductTax(soldProductWrapper.getTax());                      //Mehrwehrtsteuer
        item.setStaticTax(soldProductWrapper.isStaticTax());

        // The wrapper's numeric date is read as milliseconds since the epoch.
        item.setDate(new Date(soldProductWrapper.getDate()));  //Date/Uhrzeit von der Bestellung
        item.setProductCategorieId(soldProductWrapper.getCategoryId());               //Categorie ID
        item.setProductCategorieName(soldProductWrapper.getCategoryName());           //Categorie Name
        item.setMode(soldProductWrapper.getMode());
        item.setCustomerDiscount(soldProductWrapper.getCustomerDiscount());          //Discount for the customer.
        item.setProductAdditions(soldProductWrapper.getAdditions());
        item.setProductSupplementName(soldProductWrapper.getSupplementName());       //Product Supplement
        item.setDeviceId(soldProductWrapper.getDeviceId());            //Number of the device

        return item;
    }


    /**
     * Flattens the public fields of a ConfigWrapper into named SettingsParameter entries, in a
     * fixed order grouped by topic. A null config throws NullPointerException on the first field
     * read. Apart from the company texts, values are passed on exactly as read.
     */
    public static ArrayList<SettingsParameter> convertConfigWrapperToSettingsParameterList(ConfigWrapper config)
    {


        // A new list on every call, filled only by the add calls below, so its length and order
        // are fixed by this method.
        ArrayList<SettingsParameter> settingsList = new ArrayList<>();
        // für die Produkte
        settingsList.add(new SettingsParameter("SHOW_PRODUCT_CONSISTED", config.showProductConsisted));
        settingsList.add(new SettingsParameter("CHECK_PRODUCT_CONSISTED", config.checkProductConsisted));
        settingsList.add(new SettingsParameter("NO_ADD_PRODUCTS_BY_CONSISTED_MINUS", config.noAddProductsByConsistedMinus));
        // für die Extrafunktionen
        settingsList.add(new SettingsParameter("USE_DRINKMONEY_FUNCTION", config.useDrinkmoneyFunction));
        // für die Funktionen für die Aktionen bei Saldo und Bon
        settingsList.add(new SettingsParameter("USE_CONDENCE_BON_PRODUCTS_FUNCTION", config.useCondenceBonProductsFunction));
        settingsList.add(new SettingsParameter("USE_CONDENCE_SALDO_PRODUCTS_FUNCTION", config.useCondenceSaldoProductsFunction));
        settingsList.add(new SettingsParameter("USE_BON_STORNO_FUNCTION", config.useBonStornoFunction));
        settingsList.add(new SettingsParameter("SALDO_WITHOUT_PRINT_FUNCTION", config.saldoWithoutPrintFunction));
        // settings für die Bedienung
        settingsList.add(new SettingsParameter("ONLY_FIRSRT_USER_CAN_SERVE", config.onlyFirsrtUserCanServe));
        // settings für Speichern bzw. Drucken von Saldos
        settingsList.add(new SettingsParameter("USE_SAVE_SALDO_ON_SERVER", config.useSaveSaldoOnServer));
        settingsList.add(new SettingsParameter("PRINT_SALDO_SINGLE_PRODUCTS", config.printSaldoSingleProducts));
        // Default Service Optionen
        settingsList.add(new SettingsParameter("DEFAULT_PRINT_SINGLE_BON", config.printSingleBonItemsAfterBon));
        // Einstellungen für den Ausdruck auf dem Drucker
        settingsList.add(new SettingsParameter("CURRENCY_NAME", config.currencyName));
        settingsList.add(new SettingsParameter("OTHER_PRODUCTS_START_TEXT", config.otherProductsStartText));
        settingsList.add(new SettingsParameter("PRODUCT_TAX_ID_DEFAULT_VALUE", config.productTaxIdDefaultValue));
        settingsList.add(new SettingsParameter("PRODUCT_TAX_DEFAULT_VALUE", config.productTaxDefaultValue));
        // Default Drucker Optionen
        settingsList.add(new SettingsParameter("DEFAULT_PRINTER_ID", config.defaultPrinterId));
        settingsList.add(new SettingsParameter("DEFAULT_PRINT_SERVER_PORT", config.defaultPrintServerPort));
        settingsList.add(new SettingsParameter("DEFAULT_PRINT_SERVER_IP", config.defaultPrintServerIp));
        // Default FTP Server
        settingsList.add(new SettingsParameter("USE_FTP_SERVER_BACKUP", config.useFtpServerBackup));
        settingsList.add(new SettingsParameter("FTP_SERVER_IP", config.ftpServerIp));
        settingsList.add(new SettingsParameter("FTP_SERVER_PORT", config.ftpServerPort));
        settingsList.add(new SettingsParameter("FTP_SERVER_DIR", config.ftpServerDir));
        settingsList.add(new SettingsParameter("FTP_SERVER_USERNAME", config.ftpServerUsername));
        settingsList.add(new SettingsParameter("FTP_SERVER_USERPASSWORD", config.ftpServerUserpassword));
        // Kundendisplay Optionen
        settingsList.add(new SettingsParameter("CUSTOMER_DISPLAY_SERVER_IP", config.customerDisplayServerIp));
        settingsList.add(new SettingsParameter("CUSTOMER_DISPLAY_SERVER_PORT", config.customerDisplayServerPort));
        settingsList.add(new SettingsParameter("CUSTOMER_DISPLAY_CHARS_PRO_LINE", config.customerDisplayCharsProLine));
        settingsList.add(new SettingsParameter("CUSTOMER_DISPLAY_LEFT_CHARS_COUNT", config.customerDisplayLeftCharsCount));
        settingsList.add(new SettingsParameter("CUSTOMER_DISPLAY_START_MESSAGE", config.customerDisplayStartMessage));
        // Datenbank
        settingsList.add(new SettingsParameter("DATABASE_VERSION", config.databaseVersion));

        settingsList.add(new SettingsParameter("CUSTOMER_DISPLAY_HANDLE", config.customerDisplayHandle));
        settingsList.add(new SettingsParameter("USE_SECONDERY_DISPLAY", config.useSeconderyDisplay));
        settingsList.add(new SettingsParameter("SECONDARY_DISPLAY_PATH ", config.secondaryDisplayPath));
        // Files directories
        settingsList.add(new SettingsParameter("GAME_DIRECTORY", config.gameDirectory));
        settingsList.add(new SettingsParameter("ENABLE_GAME", config.enableGame));
        // Einstellungen für Aktion nach dem Bestellen (Saldo)
        settingsList.add(new SettingsParameter("GOTO_TABLES_AFTER_SALDO", config.afterOrderGotoLevelDetails));
        settingsList.add(new SettingsParameter("GOTO_LEVELS_AFTER_SALDO", config.afterOrderGotoLevels));
        settingsList.add(new SettingsParameter("LOGOUT_AFTER_SALDO", config.afterOrderLogout));
        // Einstellungen für Aktion nach dem Drucken (Bon)
        settingsList.add(new SettingsParameter("GOTO_TABLES_AFTER_BON", config.afterReceiptGotoLevelDetails));
        settingsList.add(new SettingsParameter("GOTO_LEVELS_AFTER_BON", config.afterReceiptGotoLevels));
        settingsList.add(new SettingsParameter("LOGOUT_AFTER_BON", config.afterReceiptLogout));
        // Einstellungen für die Firma
        String companyName = StringsUtil.replaceSpicialChars(config.companyName);
        settingsList.add(new SettingsParameter("FIRMS_NAME", companyName));
        String companyAdress = StringsUtil.replaceSpicialChars(config.companyAdress);
        // The companyAdress field is stored under the FIRMS_STREET key.
        settingsList.add(new SettingsParameter("FIRMS_STREET", companyAdress));
        String companyCity = StringsUtil.replaceSpicialChars(config.companyCity);
        settingsList.add(new SettingsParameter("FIRMS_CITY", companyCity));
        settingsList.add(new SettingsParameter("FIRMS_EMAIL", config.companyEmail));
        String companyOwner = StringsUtil.replaceSpicialChars(config.companyOwner);
        settingsList.add(new SettingsParameter("FIRMS_PERSON_NAME", companyOwner));
        settingsList.add(new SettingsParameter("FIRMS_TELEFON", config.companyPhone));
        settingsList.add(new SettingsParameter("FIRMS_TAX_NUMBER", config.companyTaxId));
        settingsList.add(new SettingsParameter("FIRMS_ZIP", config.companyZip));
        // für Bon ausdruck
        settingsList.add(new SettingsParameter("PRINT_COMPANY_NAME", config.printCompanyName));
        settingsList.add(new SettingsParameter("PRINT_COMPANY_STREET", config.printCompanyStreet));
        settingsList.add(new SettingsParameter("PRINT_COMPANY_PHONE", config.printCompanyPhone));
        settingsList.add(new SettingsParameter("PRINT_COMPANY_OWNER", config.printCompanyOwner));
        settingsList.add(new SettingsParameter("PRINT_COMPANY_ZIP", config.printCompanyZip));
        settingsList.add(new SettingsParameter("PRINT_COMPANY_TURNOVER_TAX_ID", config.printCompanyTurnoverTaxId));
        settingsList.add(new SettingsParameter("PRINT_COMPANY_EMAIL", config.printCompanyEmail));
        settingsList.add(new SettingsParameter("PRINT_COMPANY_CITY", config.printCompanyCity));
        // Cash drawer port
        settingsList.add(new SettingsParameter("CASH_DRAWER_PORT", config.cashDrawerPort));
        // EC Terminal Port settings
        settingsList.add(new SettingsParameter("EC_TERMINAL_PORT", config.ecTerminalPort));
        // KDS send to printer
        settingsList.add(new SettingsParameter("KDS_PRINTER_HANDLE", config.kdsPrinterHandle));
        // USE_ZVT_TERMINAL, here the ZVT Terminal
        settingsList.add(new SettingsParameter("USE_ZVT_TERMINAL", config.useZvtTerminal));
        // get the software edition
        settingsList.add(new SettingsParameter("SOFTWARE_EDITION", config.softwareEdition));
        // Bon footer
        settingsList.add(new SettingsParameter("BON_FOOTER", config.receiptFooter));
        // für RKSV
        settingsList.add(new SettingsParameter("USE_RKSV", config.useRksvModule));
        settingsList.add(new SettingsParameter("RKSV_CONFIGURED", config.rksvConfigured));
        settingsList.add(new SettingsParameter("USE_RKSV", config.isActive));
        settingsList.add(new SettingsParameter("RKSV_AES_KEY", config.aesKey));
        settingsList.add(new SettingsParameter("RKSV_AES_CHECKSUM", config.aesChecksum));
        settingsList.add(new SettingsParameter("RKSV_CIN", config.cin));
        settingsList.add(new SettingsParameter("RKSV_CERTIFICATE", config.certificate));
        settingsList.add(new SettingsParameter("RKSV_CERTIFICATE_PUBLIC_KEY", config.certificatePublicKey));
        settingsList.add(new SettingsParameter("RKSV_CERTIFICATE_SERIAL_NUMBER", config.certificateSerialNumber));
        settingsList.add(new SettingsParameter("RKSV_LAST_RECEIPT_ID", config.lastReceiptId));
        settingsList.add(new SettingsParameter("RKSV_PIN", config.pin));
        settingsList.add(new SettingsParameter("RKSV_RECEIPT_PREFIX", config.receiptPrefix));
        settingsList.add(new SettingsParameter("RKSV_AWAITING_COLLECTION", config.awaitingCollectionReceipt));
        settingsList.add(new SettingsParameter("RKSV_FIRST_DAMAGED_RECEIPT", config.firstDamagedReceiptSignature));
        settingsList.add(new SettingsParameter("RKSV_LAST_DAMAGED_RECEIPT", config.lastDamagedRecieptSignature));
        settingsList.add(new SettingsParameter("RKSV_UID", config.uid));
        // The config's registerName is stored as the RKSV cash box id.
        settingsList.add(new SettingsParameter("RKSV_CASHBOX_ID", config.registerName));
        settingsList.add(new SettingsParameter("RKSV_LAST_SIGNATURE", config.lastSignature));
        settingsList.add(new SettingsParameter("RKSV_START_RECEIPT_DONE", config.startReceiptPrinted));
        settingsList.add(new SettingsParameter("DEVICE_DAMAGED_START_DATE", config.deviceDamagedStartDate));
        // mehr für RKSV
        settingsList.add(new SettingsParameter("RKSV_TRAINING_MODE", config.rksvTrainingMode));
        // weitere Einstellungen
        settingsList.add(new SettingsParameter("USE_INSIKA", config.useInsika));
        // ob es eine Demo ist
        settingsList.add(new SettingsParameter("DEMO_STAMP", config.demoStamp));
        // ob ein Magnetschlüssel verwendet werden soll
        settingsList.add(new SettingsParameter("USE_MAGNETIC_KEY", config.useMagneticKey));
        // Sofortverkauf
        settingsList.add(new SettingsParameter("INSTANT_SALE", config.instantSale));
        // TCP IP Kommunikation mit dem Kunden Display
        settingsList.add(new SettingsParameter("USE_TCP_CUSTOMER_DISPLAY", config.useTcpCustomerDisplay));
        // die IP von Customer Display
        settingsList.add(new SettingsParameter("TCP_CUSTOMER_DISPLAY_HOST", config.tcpCustomerDisplayHost));
        // der Port von Customer Display
        settingsList.add(new SettingsParameter("TCP_CUSTOMER_DISPLAY_PORT", config.tcpCustomerDisplayPort));
        // ob es einen Camera Controller verwendet werden soll
        settingsList.add(new SettingsParameter("USE_TCP_CAMERA_CONTROLLER", config.useTcpCammeraController));
        // der Host vom Camera Controller
        settingsList.add(new SettingsParameter("TCP_CAMERA_CONTROLLER_HOST", config.tcpCameraControllerHost));
        // der Port vom Camera Controller
        settingsList.add(new SettingsParameter("TCP_CAMERA_CONTROLLER_PORT", config.tcpCameraControllerPort));
        // TCP IP Kommunikation mit dem Order Status Display
        settingsList.add(new SettingsParameter("USE_TCP_ORDER_STATUS_DISPLAY", config.useTcpOrderStatusDisplay));
        // die IP vom Order Status Display
        settingsList.add(new SettingsParameter("TCP_ORDER_STATUS_DISPLAY_HOST", config.tcpOrderStatusDisplayHost));
        // der Port vom Order Status Display
        settingsList.add(new SettingsParameter("TCP_ORDER_STATUS_DISPLAY_PORT", config.tcpOrderStatusDisplayPort));


        // hier sind Einstellungen, um manche Optionen zu entfernen
        settingsList.add(new SettingsParameter("DISABLE_LOOKUP_RECEIPT", config.disableLookupReceipt));
        settingsList.add(new SettingsParameter("DISABLE_REPRINT_RECEIPT", config.disableReprintReceipt));
        settingsList.add(new SettingsParameter("DISABLE_REPRINT_BUSINESS_RECEIPT", config.disableReprintBusinessReceipt));
        settingsList.add(new SettingsParameter("DISABLE_CASH_OUTPUT", config.disableCashOutput));
        settingsList.add(new SettingsParameter("DISABLE_CASH_INPUT", config.disableCashInput));
        settingsList.add(new SettingsParameter("DISABLE_SELECT_CUSTOMER", config.disableSelectCustomer));
        settingsList.add(new SettingsParameter("DISABLE_DRAWER_PULL", config.disableDrawerPull));
        settingsList.add(new SettingsParameter("DISABLE_USER_REPORT", config.disableUserReport));
        settingsList.add(new SettingsParameter("DISABLE_SPLIT_PRODUCT_COUNT", config.disableSplitProductCount));
        settingsList.add(new SettingsParameter("DISABLE_UNPAID_LEVEL_DETAILS", config.disableUnpaidLevelDetails));
        settingsList.add(new SettingsParameter("DISABLE_OPEN_CASH_DRAWER", config.disableOpenCashDrawer));
        settingsList.add(new SettingsParameter("DISABLE_EC_PAYMENT", config.disableEcPayment));
        settingsList.add(new SettingsParameter("DISABLE_TAKE_AWAY_KEY", config.disableTakeAwayKey));
        settingsList.add(new SettingsParameter("DISABLE_NO_RECEIPT_KEY", config.disableNoReceiptKey));
        settingsList.add(new SettingsParameter("DISABLE_TEMP_RECEIPT", config.disableTempReceipt));
        settingsList.add(new SettingsParameter("DISABLE_DELIVERY_ADDRESS", config.disableDeliveryAddress));
        settingsList.add(new SettingsParameter("DISABLE_DELIVERY_NOTE", config.disableDeliveryNote));
        settingsList.add(new SettingsParameter("DISABLE_BUSINESS_RECEIPT_IN_INVOICE", config.disableBusinessReceiptInInvoice));
        settingsList.add(new SettingsParameter("DISABLE_AREA_CHANGE", config.disableAreaChange));

        // Einstellungen für TSE und ZVT
        settingsList.add(new SettingsParameter("IS_ACTIVATED", config.isActivated));
        settingsList.add(new SettingsParameter("TSE_INITIALIZED", config.tseInitialized));
        // The config's tseLicenseKey is stored under the TSE_LIZENZ_KEY key.
        settingsList.add(new SettingsParameter("TSE_LIZENZ_KEY", config.tseLicenseKey));
        settingsList.add(new SettingsParameter("TSE_PATH", config.tsePath));
        settingsList.add(new SettingsParameter("TSE_CLIENT_ID", config.tseClientId));
        settingsList.add(new SettingsParameter("TSE_TIME_ADMIN_PIN", config.tseTimeAdminPin));
        settingsList.add(new SettingsParameter("TSE_TIME_ADMIN_PUK", config.tseTimeAdminPuk));
        settingsList.add(new SettingsParameter("TSE_ADMIN_PIN", config.tseAdminPin));
        settingsList.add(new SettingsParameter("TSE_ADMIN_PUK", config.tseAdminPuk));
        settingsList.add(new SettingsParameter("TSE_SWISSBIT", config.swissbitTse));
        settingsList.add(new SettingsParameter("TSE_IP_ADDRESS", config.tseIpAddress));
        // useZvtTerminal and ecTerminalPort were already added under USE_ZVT_TERMINAL and
        // EC_TERMINAL_PORT, and are added again here under the ZVT_ key names with the same
        // values.
        settingsList.add(new SettingsParameter("ZVT_USE_TERMINAL", config.useZvtTerminal));
        settingsList.add(new SettingsParameter("ZVT_TERMINAL_PORT", config.ecTerminalPort));
        settingsList.add(new SettingsParameter("ZVT_BAUDRATE", config.zvtBaud));
        settingsList.add(new SettingsParameter("ZVT_STOP_BITS", config.zvtStopBits));
        settingsList.add(new SettingsParameter("USE_NETWORK_ZVT", config.networkZvt));
        settingsList.add(new SettingsParameter("ZVT_IP_ADRESS", config.zvtIpAddress));
        settingsList.add(new SettingsParameter("ZVT_NETWORK_PORT", config.zvtNetworkPort));

        return settingsList;
    }


    /**
     * Copies one name/value pair from the wrapper without cleaning or checking it. A null wrapper
     * throws NullPointerException.
     */
    public static SettingsParameter convertSettingsParameterWrapperToSettingsParameter(SettingsParameterWrapper settingsWraper)
    {
        SettingsParameter settingsParameter = new SettingsParameter();
        settingsParameter.setSettingsName(settingsWraper.getName());
        settingsParameter.setSettingsValue(settingsWraper.getValue());
        return settingsParameter;
    }


    /**
     * Reverse of the method above. It copies the name and value as they are.
     */
    public static SettingsParameterWrapper convertSettingsParameterToSettingsParameterWrapper(SettingsParameter settings)
    {
        SettingsParameterWrapper settingsParameterWrapper = new SettingsParameterWrapper();
        settingsParameterWrapper.setName(settings.getSettingsName());
        settingsParameterWrapper.setValue(settings.getSettingsValue());
        return settingsParameterWrapper;
    }


    /** konvertiert die CustomerWrapper in eine Liste von Customer */
    public static ArrayList<Customer> convertCustomerWrapperListToCustomerList(List<CustomerWrapper> customerWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (customerWrapperList.size() == 0)
            return null;

        ArrayList<Customer> printerDriverList = new ArrayList<>();
        Customer item;
        CustomerWrapper customerWrapperItem;

        for (int i = 0; i < customerWrapperList.size(); i++)
        {
            customerWrapperItem = customerWrapperList.get(i);
            if (customerWrapperItem != null)
            {
                item = convertCustomerWrapperToCustomer(customerWrapperItem);
                if (item != null)
                {
                    printerDriverList.add(item);
                }
            }
        }

        return printerDriverList;
    }

    /**
     * Builds a Customer in which almost every text field passes through replaceSpicialChars. The
     * id, zip code and discount are copied unchanged, and the two timestamps are turned into Date
     * objects through DateUtils.
     */
    public static Customer convertCustomerWrapperToCustomer(CustomerWrapper customerWrapper)
    {
		/*
		 * 	 Note:  Ersetze alle Sonderzeichen und Umlaute aus den Kundendaten durch lateinische Buchstaben
		 *
		 */
        Customer customer = new Customer();

        customer.setId(customerWrapper.getCustomerId());
        String convertedString = StringsUtil.replaceSpicialChars(customerWrapper.getCustomerNumber());
        customer.setCustomerNumber(convertedString);
        convertedString = StringsUtil.replaceSpicialChars(customerWrapper.getCustomerCompany());
        // The wrapper's company becomes the customer's Firma field, and its address is stored as
        // the street.
        customer.setCustomerFirma(convertedString);                  //Name der Firma
        convertedString = StringsUtil.replaceSpicialChars(customerWrapper.getCustomerName());
        customer.setCustomerName(convertedString);                 //Name
        convertedString = StringsUtil.replaceSpicialChars(customerWrapper.getCustomerAddress());
        customer.setCustomerStreet(convertedString);              //Adresse
        customer.setCustomerZipCode(customerWrapper.getCustomerZip());                      //Postleitzahl
        convertedString = StringsUtil.replaceSpicialChars(customerWrapper.getCustomerCity());
        customer.setCustomerCity(convertedString);                   //Stadt

        convertedString = StringsUtil.replaceSpicialChars(customerWrapper.getCustomerCard());
        // The customer card number is cleaned like the names and stored through setCustomerCart.
        customer.setCustomerCart(convertedString);                   //Kundenkarte
        customer.setCustomerDiscount(customerWrapper.getCustomerDiscount());            //Rabatt
        convertedString = StringsUtil.replaceSpicialChars(customerWrapper.getCustomerComment());
        customer.setCustomerComment(convertedString);                 //Kommentar
        // Both birthday and creation date go through DateUtils.getDateFromTimeStamp, not the Date
        // constructor used in the other methods here.
        Date birthDate = DateUtils.getDateFromTimeStamp(customerWrapper.getCustomerBirthday());
        customer.setCustomerBirthDay(birthDate);            //Geburts Datum
        Date createDate = DateUtils.getDateFromTimeStamp(customerWrapper.getCustomerCreationDate());
        customer.setCustomerDate(createDate);                //Datum der Eintragung
        return customer;
    }


    /** konvertiert die PaidOrdersWrapper in eine Liste von PaidOrders */
    public static ArrayList<PaidOrders> convertPaidOrdersWrapperListToPaidOrdersList(List<PaidOrdersWrapper> paidOrdersWrapperList)
    {
        // wenn die Liste leer ist, dann soll null zurückgegeben werden
        if (paidOrdersWrapperList.size() == 0)
            return null;

        ArrayList<PaidOrders> paidOrdersList = new ArrayList<>();
        PaidOrders item;
        PaidOrdersWrapper paidOrdersWrapperItem;

        for (int i = 0; i < paidOrdersWrapperList.size(); i++)
        {
            paidOrdersWrapperItem = paidOrdersWrapperList.get(i);
            if (paidOrdersWrapperItem != null)
            {
                item = convertPaidOrdersWrapperToPaidOrders(paidOrdersWrapperItem);
                if (item != null)
                {
                    paidOrdersList.add(item);
                }
            }
        }

        return paidOrdersList;
    }


    /**
     * Builds a PaidOrders bean from a server wrapper. Personnel fields become personal fields,
     * money fields are renamed (tipping to drink money, return to back money), and the order is
     * always marked as read from the server.
     */
    public static PaidOrders convertPaidOrdersWrapperToPaidOrders(PaidOrdersWrapper paidOrdersWrapper)
    {
        PaidOrders paidOrders = new PaidOrders();

        paidOrders.setId(paidOrdersWrapper.getId());
        paidOrders.setBonNumber(paidOrdersWrapper.getReceiptNumber());                 //Hier für RKSV.
        paidOrders.setPaymentOrdersNumber(paidOrdersWrapper.getPaymentOrdersNumber());

        paidOrders.setPaymentMode(paidOrdersWrapper.getPaymentMode());            //0 cash, 1 card, or something else.
        paidOrders.setTotalProductsCount(paidOrdersWrapper.getProductCount());    //Count, the total number of products as pcs.

        paidOrders.setTableId(paidOrdersWrapper.getLevelDetailId());                //LevelDetailID
        // The level detail text fills both the table name and the table text, since the wrapper
        // carries only one text for the table.
        paidOrders.setTableName(paidOrdersWrapper.getLevelDetailText());              //LevelDetailName table name.
        paidOrders.setTableText(paidOrdersWrapper.getLevelDetailText());          //Name from LevelDetail

        paidOrders.setCustomerDiscount(paidOrdersWrapper.getCustomerDiscount());     //Discount
        paidOrders.setCustomerText(paidOrdersWrapper.getCustomerText());            //Customer name
        paidOrders.setCustomerNumber(paidOrdersWrapper.getCustomerNumber());            //The customer Number
        paidOrders.setPersonalId(paidOrdersWrapper.getPersonnelId());                 //PersonalID
        paidOrders.setPersonalName(paidOrdersWrapper.getPersonnelName());               //PersonalName the common name.

        // The wrapper's date is read as milliseconds since the epoch.
        Date date = new Date(paidOrdersWrapper.getDate());
        paidOrders.setDate(date);                   //Date, put the date to.
        paidOrders.setSumm(paidOrdersWrapper.getSumm());                       //Summ the sum of the total paid.
        paidOrders.setPaid(paidOrdersWrapper.isPaid());                       //If set to true, then it should have been paid.
        paidOrders.setCustomerShippingAdress(paidOrdersWrapper.getShippingAdress());   //Shipping adress to text.
        paidOrders.setOrderMode(paidOrdersWrapper.getOrderMode());                //Ordermode
        paidOrders.setGivenMoney(paidOrdersWrapper.getMoneyGiven());                 //Given money from the customer.
        paidOrders.setDrinkMoney(paidOrdersWrapper.getTippingMoney());                 //Drinkmoney the money given or kept.
        paidOrders.setBackMoney(paidOrdersWrapper.getReturnMoney());                  //Backmoney the money back to the customer.
        paidOrders.setInputMoney(paidOrdersWrapper.getInputMoney());                  //Money put in the cash draw.
        paidOrders.setOutputMoney(paidOrdersWrapper.getOutputMoney());                 //Money taken out of the cash draw.
        paidOrders.setComment(paidOrdersWrapper.getComment());                      //Comment
        paidOrders.setDeviceId(paidOrdersWrapper.getDeviceId());
        paidOrders.setServerReadSuccesfull(true);               //the order has been read from the server.

        return paidOrders;
    }

    //Here get the converted last paid order including the signature and secure element data
    public static PaidOrders convertLastPaidOrderWrapperToPaidOrders(LastPaidOrderWrapper lastPaidOrderWrapper) {


        // Repeats the field mapping of convertPaidOrdersWrapperToPaidOrders and then also copies
        // the receipt signature, the secure element client, sequence, counter, serial and times,
        // and the transaction data. Any change to the shared mapping has to be made in both
        // methods.
        PaidOrders paidOrders = new PaidOrders();

        paidOrders.setId(lastPaidOrderWrapper.getId());
        paidOrders.setBonNumber(lastPaidOrderWrapper.getReceiptNumber());                 //Hier für RKSV.

        paidOrders.setPaymentOrdersNumber(lastPaidOrderWrapper.getPaymentOrdersNumber());

        paidOrders.setPaymentMode(lastPaidOrderWrapper.getPaymentMode());            //0 cash, 1 card, or something else.
        paidOrders.setTotalProductsCount(lastPaidOrderWrapper.getProductCount());    //Count, the total number of products as pcs.

        paidOrders.setTableId(lastPaidOrderWrapper.getLevelDetailId());                //LevelDetailID
        // As in the plain paid-order converter, the one level detail text feeds both the table
        // name and the table text.
        paidOrders.setTableName(lastPaidOrderWrapper.getLevelDetailText());              //LevelDetailName table name.
        paidOrders.setTableText(lastPaidOrderWrapper.getLevelDetailText());          //Name from LevelDetail

        paidOrders.setCustomerDiscount(lastPaidOrderWrapper.getCustomerDiscount());     //Discount
        paidOrders.setCustomerText(lastPaidOrderWrapper.getCustomerText());            //Customer name
        paidOrders.setCustomerNumber(lastPaidOrderWrapper.getCustomerNumber());            //The customer Number
        paidOrders.setPersonalId(lastPaidOrderWrapper.getPersonnelId());                 //PersonalID
        paidOrders.setPersonalName(lastPaidOrderWrapper.getPersonnelName());               //PersonalName the common name.

        // The wrapper's numeric date is read as milliseconds since the epoch.
        Date date = new Date(lastPaidOrderWrapper.getDate());
        paidOrders.setDate(date);                   //Date, put the date to.
        paidOrders.setSumm(lastPaidOrderWrapper.getSumm());                       //Summ the sum of the total paid.
        paidOrders.setPaid(lastPaidOrderWrapper.isPaid());                       //If set to true, then it should have been paid.
        paidOrders.setCustomerShippingAdress(lastPaidOrderWrapper.getShippingAdress());   //Shipping adress to text.
        paidOrders.setOrderMode(lastPaidOrderWrapper.getOrderMode());                //Ordermode
        paidOrders.setGivenMoney(lastPaidOrderWrapper.getMoneyGiven());                 //Given money from the customer.
        paidOrders.setDrinkMoney(lastPaidOrderWrapper.getTippingMoney());                 //Drinkmoney the money given or kept.
        paidOrders.setBackMoney(lastPaidOrderWrapper.getReturnMoney());                  //Backmoney the money back to the customer.
        paidOrders.setInputMoney(lastPaidOrderWrapper.getInputMoney());                  //Money put in the cash draw.
        paidOrders.setOutputMoney(lastPaidOrderWrapper.getOutputMoney());                 //Money taken out of the cash draw.
        paidOrders.setComment(lastPaidOrderWrapper.getComment());                      //Comment
        paidOrders.setDeviceId(lastPaidOrderWrapper.getDeviceId());
        paidOrders.setServerReadSuccesfull(true);               //the order has been read from the server.
        //Here we set the signature and secure element parameters
        paidOrders.setReceiptsSignature(lastPaidOrderWrapper.getReceiptsSignature());
        // The secure element values are copied as delivered, without conversion, including the
        // log, start and end times.
        paidOrders.setSecureElementClient(lastPaidOrderWrapper.getSecureElementClient());
        paidOrders.setSecureElementSequence(lastPaidOrderWrapper.getSecureElementSequence());
        paidOrders.setSecureElementCounter(lastPaidOrderWrapper.getSecureElementCounter());
        paidOrders.setSecureElementSerial(lastPaidOrderWrapper.getSecureElementSerial());
        paidOrders.setSecureElementLogTime(lastPaidOrderWrapper.getSecureElementLogTime());
        paidOrders.setSecureElementStartTime(lastPaidOrderWrapper.getSecureElementStartTime());
        paidOrders.setSecureElementEndTime(lastPaidOrderWrapper.getSecureElementEndTime());
        paidOrders.setTransactionData(lastPaidOrderWrapper.getTransactionData());
        return paidOrders;
    }


    /**
     * Builds the outgoing paid order wrapper. It renames the fields back (personal to personnel,
     * drink money to tipping, back money to return money) and always sets read-successful to true.
     */
    public static PaidOrdersWrapper convertPaidOrdersToPaidOrdersWrapper(PaidOrders paidOrders)
    {
        PaidOrdersWrapper paidOrdersWrapper = new PaidOrdersWrapper();

        paidOrdersWrapper.setId(paidOrders.getId());
        paidOrdersWrapper.setReceiptNumber(paidOrders.getBonNumber());                 // The number of the printed receipt
        paidOrdersWrapper.setPaymentOrdersNumber(paidOrders.getPaymentOrdersNumber());               // The number assigned to this payment

        paidOrdersWrapper.setPaymentMode(paidOrders.getPaymentMode());
        paidOrdersWrapper.setProductCount(paidOrders.getTotalProductsCount());    //Count, the total number of products as pcs.
        paidOrdersWrapper.setLevelDetailId(paidOrders.getTableId());                //LevelDetailID
        // Only the table text is sent as the level detail text. The bean's separate table name is
        // not written to the wrapper.
        paidOrdersWrapper.setLevelDetailText(paidOrders.getTableText());              //LevelDetailName table name.
        paidOrdersWrapper.setCustomerDiscount(paidOrders.getCustomerDiscount());     //Discount
        paidOrdersWrapper.setCustomerText(paidOrders.getCustomerText());            //Customer name
        paidOrdersWrapper.setCustomerNumber(paidOrders.getCustomerNumber());            //The customer Number
        paidOrdersWrapper.setPersonnelId(paidOrders.getPersonalId());                 //PersonalID
        paidOrdersWrapper.setPersonnelName(paidOrders.getPersonalName());               //PersonalName the common name.
        // getDate() must not be null. The Date is sent as milliseconds since the epoch, which the
        // wrapper-to-bean methods read back with new Date.
        long date = paidOrders.getDate().getTime();
        paidOrdersWrapper.setDate(date);
        paidOrdersWrapper.setSumm(paidOrders.getSumm());                       //Summ the sum of the total paid.
        paidOrdersWrapper.setPaid(paidOrders.isPaid());                       //If set to true, then it should have been paid.
        paidOrdersWrapper.setShippingAdress(paidOrders.getCustomerShippingAdress());   //Shipping adress to text.
        paidOrdersWrapper.setOrderMode(paidOrders.getOrderMode());                //Ordermode
        paidOrdersWrapper.setMoneyGiven(paidOrders.getGivenMoney());                 //Given money from the customer.
        paidOrdersWrapper.setTippingMoney(paidOrders.getDrinkMoney());                 //Drinkmoney the money given or kept.
        paidOrdersWrapper.setReturnMoney(paidOrders.getBackMoney());                  //Backmoney the money back to the customer.
        paidOrdersWrapper.setInputMoney(paidOrders.getInputMoney());                  //Money put in the cash draw.
        paidOrdersWrapper.setOutputMoney(paidOrders.getOutputMoney());                 //Money taken out of the cash draw.
        paidOrdersWrapper.setComment(paidOrders.getComment());

        // Signature and secure element fields held by the bean are not copied into this wrapper,
        // only the device id and the fields above.
        paidOrdersWrapper.setDeviceId(paidOrders.getDeviceId());

        paidOrdersWrapper.setServerReadSuccessful(true);               //the order has been read from the server.

        return paidOrdersWrapper;
    }
}
