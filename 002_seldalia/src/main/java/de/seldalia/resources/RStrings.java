/*
 * Supplies the program's German user-interface text and its text layouts as public static String
 * fields of one class that has no methods. The fields cover window titles, button captions, status
 * and error messages, receipt and report line patterns, and date patterns. Entries with %
 * conversions are java.util.Formatter patterns, and their placeholders fix the number, order and
 * types of arguments a caller must pass. Entries beginning with <html> carry markup that Swing
 * components render as HTML. Each field gets its value from its initializer when the class is
 * initialised, in declaration order.
 */
package de.seldalia.resources;

import de.calriren.config.Constants;

/**
 * No field is final, so any code can reassign one at run time, and every later read sees the new
 * value. Upper-case names such as ERROR_SYSTEMDATE are no exception. Because no field is a
 * compile-time constant, other classes read the current value at run time and do not get a copy
 * inlined when they are compiled.
 */
public class RStrings {

    public static String app_name = "BlitzDBCreater";
    /**
     * Concatenated once, during class initialisation, from literals and
     * Constants.TEMPLATE_LINE_END, so the text keeps whatever that value was at that moment. It
     * also uses a literal <br>. The &amp; entity makes an HTML renderer show a single ampersand
     * instead of starting an entity. The leading <html> is what makes Swing treat the whole text
     * as markup.
     */
    public static String app_about = "<html>BlitzDBCreater"+Constants.TEMPLATE_LINE_END
            +"Version 1.09 "+Constants.TEMPLATE_LINE_END
            +"Copyright (c) 2013-2019.  Fa. Musterfirma.example für A&amp;B Beispielsysteme GmbH <br>"
            +"Alle Rechte vorbehalten.   www.kassenbeispiel.example"+Constants.TEMPLATE_LINE_END 
            +Constants.TEMPLATE_LINE_END 
            +Constants.TEMPLATE_LINE_END
            +"Warnung: Dieses Programm ist durch Urheberrechtsgesetze"+Constants.TEMPLATE_LINE_END
            +"und internationale Urheberrechtsverträge geschützt."+Constants.TEMPLATE_LINE_END 
            +"Die unbefugte Reproduktion oder unbefugter Vertrieb dieses"+Constants.TEMPLATE_LINE_END
            +"Programms oder eines Teils davon wird sowohl Straf- als"+Constants.TEMPLATE_LINE_END
            +"auch Zivilrechtlich verfolgt und kann schwere Strafen und"+Constants.TEMPLATE_LINE_END
            +"Schadenersatzforderungen zur Folge haben.</html>";
    /**
     * One %s placeholder takes the build version, and a fixed parenthesised suffix follows it.
     * Formatting the pattern with no argument throws MissingFormatArgumentException.
     */
    public static String app_software_build_version = "Build Version: %s (BANGLADESCH)";

    
    //=== text constants for app_init class =====================+
    public static String start_progress_check_filesystems = "Dateisystem wird geprüft!";
    /**
     * Like the entry above, these start-up progress texts contain no % conversions, so they are
     * plain text that needs no formatting arguments.
     */
    public static String start_progress_read_settings = "Einstellungen werden ausgelesen!";
    public static String start_progress_check_database_connection = "Verbindung mit Datenbank wird überprüft!";
    public static String start_progress_check_database_structur = "Datenbank wird überprüft!";
    public static String start_progress_check_date = "Systemdatum wird überprüft!";
    public static String start_progress_check_lizenz = "Lizenz wird überprüft!";
    public static String start_progress_read_database = "Datenbank wird ausgelesen!";
    

    //=== text constants for gui window names =====================+
    public static String discount_name = "Kundenrabatt eingeben";
    /**
     * Although grouped with window names, cancel_name and exit_name hold yes/no questions rather
     * than titles, and neither has placeholders.
     */
    public static String cancel_name = "Wollen Sie wirklich alle Artikel löschen?";
    public static String other_products_name = "Artikel, Menge, Preis und MwSt eingeben";
    public static String other_products_categorie_name = "Andere/Diverse Artikel";
    public static String login_name = "Melden Sie sich an!";
    public static String payment_name = "Hier können Sie die Zahlungsmöglichkeiten auswählen.";
    /**
     * The <br> splits the confirmation into two lines only because the text starts with <html>;
     * without that prefix the tags would appear literally.
     */
    public static String ec_payment_dialog_name = "<html>Bestätigen Sie, ob die EC-Karten <br>Transakzion erfolgreich war.</html>";
    public static String functions_name = "Hier können Sie weiteren Funktionen auswählen!";
    public static String park_order_items_name = "Hier können Sie die Artikel Parken/Umbuchen!";
    public static String lastbon_name = "Hier können Sie den letzten Bon ausdrucken!";
    public static String exit_name = "Wollen Sie wirklich Programm schliessen?";

    //=== text constants for object products =====================+
    public static String order_totalinfo = "Artikel: %s    Preis: %.2f %s";
    /**
     * Takes two floating-point values and then a string: the percentage, the absolute amount and
     * the currency unit, and %% prints a literal percent sign. With 10.0, 2.5 and "€" it yields
     * "Maximaler Rabatt:  10.00 % oder 2.50 € ". String.format without a Locale uses the default
     * locale's decimal separator, so a German default prints 10,00.
     */
    public static String max_product_discount_info = "Maximaler Rabatt:  %.2f %% oder %.2f %s ";
    /**
     * %3d right-aligns the count in three columns and %5.2f the price in five. So ("Tee", 2, 3.5,
     * "€") gives "<html>Tee   2x  3.50 €</html>". A count above 999 or a price of 100.00 or more
     * widens its field instead of being cut.
     */
    public static String order_list_item = "<html>%s %3dx %5.2f %s</html>";
    /**
     * Starts with a line feed, so each part item begins on a new line. ("Tee", 2, 3.5, "€") yields
     * a line "- Tee " followed by a line "(2x 3.50 €)".
     */
    public static String order_list_part_item = "\n- %s \n(%dx %.2f %s)";
    /**
     * Six arguments: a string, the PLU, a count, a price and two trailing strings. %-8s
     * left-aligns the PLU and pads it with spaces to eight characters, while %4d and %7.2f
     * right-align count and price.
     */
    public static String order_split_list_item = "<html> %s <br>PLU:%-8s %4dx %7.2f %s %s </html>";
    public static String customer_display_order_list_item = " %s%dx %.2f %s";
    /**
     * Unlike the pattern above, no spaces separate prefix, count, price and total. With an empty
     * prefix, (2, 1.5, 3.0, "€") gives "2x1.50 Total:3.00 €". The total is its own argument and is
     * not computed from count and price.
     */
    public static String customer_display_order_list_item_with_total = "%s%dx%.2f Total:%.2f %s";
    public static String customer_display_bon_summ_label = " Summe:";
    /**
     * Both value patterns are the same text: a leading space, one float with two decimals, then
     * the unit string, so they line up with the labels that also start with a space.
     */
    public static String customer_display_bon_summ_value = " %.2f %s";
    public static String customer_display_bon_backmoney_label = " Rückgabe:";    
    public static String customer_display_bon_backmoney_value = " %.2f %s";    
    public static String customer_display_bon_info = "Bon: %s";
    public static String order_list_item_note_discount = "R";
    /**
     * Five arguments in this order: PLU, two strings, a float and a unit. The first \n breaks
     * after the first string, the second \n breaks after the second string, and the third line
     * starts with a space.
     */
    public static String discounted_list_item = "PLU:%s  %s  \n %s    %.2f %s";
    public static String product_addition_name = "Zutaten auswählen!";
    /**
     * Six arguments. The last %.2f is followed by %%, so a value of 19.0 prints as "19.00 %".
     */
    public static String product_addition_list_item = "<html>%s  PLU:%6s  %dx %.2f %s MwSt:%.2f %%</html>";
    public static String order_list_addition_item_bullet = " - ";
    /**
     * The <br> places the two instructions on separate lines inside the HTML text.
     */
    public static String order_startitem = "<html>Wählen Sie eine Warengruppe<br>und dann einen Artikel aus</html>";


    /**
     * %1$s names the first argument explicitly. Formatter ignores surplus arguments, so a longer
     * argument list still prints only the first value, followed by the trailing space.
     */
    public static String main_form_user = "%1$s ";
    public static String back_button_text = "Zurück";
    public static String back_to_categories_button_text = "ZURÜCK";
    /**
     * Only the explicit first-argument reference, so the result is the string form of argument
     * one; an Integer 3 becomes "3".
     */
    public static String added_items_count = "%1$s";
    /**
     * Amount, then unit: (12.5, "€") gives "12.50 €". Formatter rounds half up on the decimal
     * value, so 0.125 prints as 0.13.
     */
    public static String price_string = "%.2f %s";


    /**
     * A bare line feed; it does not follow the platform line separator the way
     * System.lineSeparator() does.
     */
    public static String char_newline = "\n";
    /**
     * Despite its name this holds one space character, so its length is one.
     */
    public static String char_empty = " ";
    
    //=== text constants for unit =====================+
    public static String unit_euro = "\u20ac";
    /**
     * As a %s argument it prints one percent sign. Used on its own as a format pattern, a lone %
     * makes Formatter throw UnknownFormatConversionException.
     */
    public static String unit_percent = "%";

    //=== text constants for System info window =====================+
    public static String casse_name_label = "Kassenname:";
    
    
    //=== text constants for buttons =====================+
    public static String button_to_categorie_name = "ZU WG";
    /**
     * The <br> makes the same sentence appear twice, on two lines.
     */
    public static String button_not_used_name = "<html>Taste ist nicht belegt<br>Taste ist nicht belegt</html>";
    public static String button_categorie_products_name = "Warengruppen und Artikel";
    public static String button_payment_name = "Rechnung";
    public static String button_discount_name = "RABATT";
    public static String button_happy_hour_name = "Happy Hour";
    public static String button_temporary_bon_name = "<html>ZWR</html>";
    public static String button_kasse_name = "KASSE";
    public static String button_bon_name = "BON";
    public static String button_search_plu_ean_name = "PLU/EAN";
    public static String button_ok_name = "OK";
    /**
     * button_ok_name and button_discount_ok_name hold the same text, as do button_cancel_name and
     * button_discount_cancel_name. They are still separate fields, so changing one leaves the
     * other unchanged.
     */
    public static String button_discount_ok_name = "OK";
    public static String button_sofort_bon_storno_name = "S.STORNO";
    public static String button_cancel_name = "ABBRECHEN";
    public static String button_to_office_name = "ZUM OFFICE/COMMANDER";
    public static String button_discount_cancel_name = "ABBRECHEN";
    public static String button_delete_name = "LÖSCHEN";
    public static String button_logout_name = "ABMELDEN";
    /**
     * The _short captions here and below are separate literals and are not derived from their
     * longer counterparts.
     */
    public static String button_logout_name_short = "LOGOUT";
    public static String button_exit_name = "BEENDEN";
    public static String button_print_name = "DRUCKEN";
    public static String button_fort_name = "WEITER";
    /**
     * Unlike back_button_text, this caption has one space on each side, and
     * back_to_categories_button_text is upper case; the three values are independent.
     */
    public static String button_back_name = " ZURÜCK ";
    public static String button_product_extras_name = "EXTRAS";
    public static String button_product_delete_name = "P.STORNO";
    public static String button_bon_hystory_name = "Bon History";
    public static String button_last_bon_name = "LETZT. BON";
    public static String button_further_payment_name = "Weitere Zahlungen";
    public static String button_plu_name = "PLU";
    public static String button_other_products_name = "DIVERSE";
    public static String button_functions_name = "FUNKTIONEN";
    public static String button_functions_name_short = "FUNKT.";

    /**
     * Keypad captions. button_euro_name reads "Absolut" rather than a currency sign.
     * button_procent_name is a single percent sign, which is plain text as a caption.
     */
    public static String button_euro_name = "Absolut";
    public static String button_procent_name = "%";
    public static String button_0_name = "0";
    public static String button_00_name = "00";
    public static String button_1_name = "1";
    public static String button_2_name = "2";
    public static String button_3_name = "3";
    public static String button_4_name = "4";
    public static String button_5_name = "5";
    public static String button_6_name = "6";
    public static String button_7_name = "7";
    public static String button_8_name = "8";
    public static String button_9_name = "9";
    public static String button_plus_name = "+";
    public static String button_plus_long_name = "Plus (+)";
    public static String button_minus_name = "-";
    public static String button_minus_long_name = "Minus (-)";
    /**
     * The whitespace key's caption is two underscore characters, not a space.
     */
    public static String button_whitespace_name = "__";
    public static String button_clear_name = "C";
    public static String button_clear_long_name = "Leeren";
    public static String button_save_name = "SPEICHERN";
    public static String button_print_lastbon_name = "LETZTEN BON DRUCKEN";
    public static String button_print_bon_name = "BON DRUCKEN";
    public static String button_print_input_output_receipt_name = "Beleg drucken";
    public static String button_print_businessreceipt_name = "MIT BEWIRTUNGSBELEG";
    public static String search_bon_print_businessreceipt_button_name = "MIT BEWIRT. BELEG";
    public static String search_bon_button_name = "Suchen";
    public static String button_storno_bon_name = "BON-STORNO";
    public static String button_storno_bon_product_name = "ARTIKEL-STORNO";
    public static String button_print_orders_name = "SALDO";
    public static String button_split_name = "SPLITTEN";
    public static String button_unsplit_name = "UNSPLITT";
    public static String button_to_fort_payment = " ZUR ZAHLUNG";
    public static String button_customer_name = "KUNDEN";
    public static String button_customer_actions_name = "KUNDEN";
    public static String button_to_up_name = "nach Oben";
    public static String button_to_down_name = "nach Unten";
    
    //=== text constants for user session =====================+
    public static String button_select_aktiv_user_name = "<html>BENUTZER<br>WECHSELN</html>";

    //=== text constants for status messages =====================+
    public static String app_system_check = "Warten Sie bitte bis System übeprüft wird.";
    /**
     * Plain text with \n and no <html> prefix. A Swing label shows plain text on one line and
     * ignores the line feed there, while HTML text would need <br>.
     */
    public static String system_layout_error = "Layout Fehler!\n Prüfen Sie Ihre Einstellungen!";
    public static String system_enveroument_error = "Database Error";
    /**
     * Many messages from here on begin with one space, and that space is part of the value
     * wherever it is shown.
     */
    public static String system_lizens_error =  " Lizenz wurde nicht erkannt!";
    public static String discount_botton_not_selected_item = " Wählen Sie bitte einen Artikel aus!";
    public static String discount_botton_no_discounded_item =" Kein Rabatt für diesen Artikel!";
    public static String discount_parse_false_discount_string = " Prüfen Sie das Eingabeformat des Rabattes!";
    public static String discount_false_discount_value = " Eingegebener Rabatt übersteigt den Maximalwert!";
    public static String product_consisted_critish =" Warenbestand ist kritisch!";
    /**
     * One %s receives the code that was not found: "4001" gives " BARCODE 4001 wurde nicht
     * gefunden".
     */
    public static String product_ean_not_found = " BARCODE %s wurde nicht gefunden";
    public static String other_product_order_item_plu_name = " ";
    public static String saldo_no_change_item_possible = " Für dieses Artikel ist bereits Saldo abgesendet. Keine Änderungen mehr möglich!";
    public static String other_product_empty_name = " Artikelbeschreibung darf nicht leer sein!";
    public static String other_product_count_format_error = " Menge muss Ganzezahl und nicht Null sein!";
    public static String other_product_price_format_error = " Preis muss eine Dezimalzahl sein!";
    /**
     * product_with_float_price_count_format_error and product_with_float_price_price_format_error
     * repeat the other_product_* texts word for word but are independent fields.
     */
    public static String product_with_float_price_count_format_error = " Menge muss Ganzezahl und nicht Null sein!";
    public static String product_with_float_price_price_format_error = " Preis muss eine Dezimalzahl sein!";

    public static String save_bon_error = " Bon konnte nicht gespeichert werden!";
    public static String send_bon_error = " Bon konnte nicht gesendet werden!";
    public static String login_password_error = "<html>Anmeldung ist fehlgeschlagen,<br> bitte prüfen Sie das eingegebene Passwort!</html>";
    public static String place_botton_not_selected_item = " Wählen Sie bitte einen Artikel aus!";
    /**
     * %1$s refers to the first argument, the PLU that was searched for.
     */
    public static String search_products_by_plu_plu_error ="Produkt mit der PLU:%1$s leider nicht gefunden";
    public static String orders_payment_delivery_error = " Rückgebewert darf nicht negativ sein, bitte prüfen Sie die Eingabe. ";
    public static String orders_payment_cach_delivery_error = "Bar/Rückgabewert muss nicht leer und nicht negativ sein, bitte prüfen Sie die Eingabe.";
    public static String orders_payment_no_comment_error = "Geben Sie ein Kommentar/Autragsnummer/PLZ...";
    public static String payment_save_paid_order_items_error = " Es ist ein Fehler aufgetreten! ";
    public static String payment_order_items_no_empty_error = " Artikelliste darf nicht leer sein! ";
    public static String payment_orders_mode_cash_bon_text = "Bar";
    public static String payment_orders_mode_ec_card_bon_text = "EC Karte";
    public static String payment_orders_mode_cash_bon_remark = "";
    /**
     * The \n breaks the remark into two lines, and the second line begins with a space.
     */
    public static String payment_orders_mode_ec_card_bon_remark = "EC-Transaktionen sind ohne Beleg aus dem \n EC-Terminal ungültig!";
    public static String search_bon_print_bon_not_selected_item =  " Wählen Sie bitte einen Bon aus!";
    public static String search_bon_not_stornable_bon_item =  " Bon kann nicht storniert werden, nur Verkaufsbons können storniert werden!";
    public static String search_bon_already_stornabled_bon_item =  " Bon kann nicht storniert werden, da bereits eine Stornierung vorliegt!";
    public static String search_bon_bon_product_not_selected_item =  " Wählen Sie bitte ein Artikel aus!";
    public static String search_bon_not_stornable_bon_product_item =  " Artikel kann nicht storniert werden!";
    public static String search_bon_bon_storno_not_succesfull =  "Bon konnte nicht storniert werden!";
    public static String search_bon_bon_product_storno_not_succesfull =  "Artikel konnte nicht storniert werden!";
    public static String input_money_false_value =  " Einlagebetrag muss positiv sein!";
    public static String output_money_false_value =  " Entnahmebetrag muss positiv sein!";
    
    public static String orders_split_no_splitted_items_error = "  Wählen Sie bitte einen Artikel aus!";
    /**
     * Joined from three literals with \n\n, which leaves a blank line between sentences. The
     * five-day figure is fixed text with no placeholder;
     * warning_last_z_part_payment_from_long_date below states one day in the same way.
     */
    public static String last_z_part_payment_from_long_date = " Letzte Z-Abschlag wurde vor mehr als 5 Tagen gemacht!"
                    + "\n\nPrüfen Sie aktuelles Datum des Systems!"
                    + "\n\nStarten Sie den Commander und machen Sie Z-Abschlag!!!";
    public static String warning_last_z_part_payment_from_long_date = " Letzte Z-Abschlag wurde vor mehr als 1 Tage gemacht!"
                    + "\n\nPrüfen Sie aktuelles Datum des Systems!"
                    +"\n\n Starten Sie den Commander und machen Sie Z-Abschlag!!!";

    /**
     * These upper-case entries are ordinary mutable fields like the rest. All but ERROR_SYSTEMDATE
     * are HTML with a <br> line break.
     */
    public static String ERROR_CHECK_CONNECT_TO_SERVER =
            "<html>Verbindung zu Datenbank<br> könnte nicht hergestellt werden!</html>";
    public static String ERROR_CHECK_DATABASE =
            "<html>Datenbank könnte nicht geoffnet werden "
                    +"<br> oder der Server ist nicht gestartet!</html>";
    public static String CHECK_DATABASE_OK =
            "<html>Datenbank ist bereits vorhanden "
                    +"<br> Sprechen Sie mit DB Administrator!</html>";
    /**
     * Joined from five literals. The first two meet without a line feed, so the first two
     * sentences share a line, and each later note starts with \n.
     */
    public static String ERROR_SYSTEMDATE =
            " Systemdatum ist früher als Datum des letztes Bon!"
           + " Stellen Sie in Einstellungen aktuelles Datum ein!"
           +"\n  Beachetn Sie :\n- Automatische Datum/Uhzeit ausgeschaltet werden muss"
           +"\n- Automatische Zeitzone ausgeschaltet werden muss"
           +"\n- Zeitzone korrekt gewählt werden muss ";

    /**
     * add_new_customer_note_false_values and add_new_customer_note_save_error further down hold
     * the same texts as this field and the next, but are separate fields.
     */
    public static String add_new_customer_false_values =
            "Nicht alle Eingaben sind richtig, prüfen Sie bitte die Angaben!";
    public static String add_new_customer_save_error =
            "Beim Speichern sind leider Fehler aufgetreten!";
    public static String add_new_customer_number_alredy_exist=  
            "Kunde mit angegebener Kundennummer existiert bereits!";
    public static String add_new_customer_card_alredy_exist=  
            "Kunde mit angegebener Kundenkarte existiert bereits!";
    public static String app_exit_backup = "Warten Sie bitte bis Daten gespeichet werden.";
    
    /**
     * Two-line HTML notice; the second line begins with a space inside the markup.
     */
    public static String open_office_in_browser_message ="<html>OFFICE wird in Browser geöffnet!<br>"
            + " Kasse wird geschlossen!</html>";
    
    public static String print_bon_customer_number = "Kundennummer:";
    
    //=== other products dialog and messages ==============================//
    public static String other_products_dialog_product_label ="Artikel:";
    public static String other_products_dialog_count_label ="Menge:";
    public static String other_products_dialog_price_label ="Preis:  ";
    public static String other_products_dialog_tax_label ="MwSt:   ";
    public static String other_products_dialog_defaut_product_text = "Diverse Artikel";
    /**
     * Held as the string "1", not as a number.
     */
    public static String other_products_dialog_defaut_count_text = "1";
    
    public static String other_products_dialog_product = "Geben Sie hier die Artikelbeschreibung ein!";
    public static String other_products_dialog_count = "Geben Sie hier die Menge ein!";
    public static String other_products_dialog_price = "Geben Sie hier den Preis ein!";
    
    public static String other_products_dialog_to_product = "zum Artikel:";
    public static String other_products_dialog_to_count = "zur Menge:";
    public static String other_products_dialog_to_price = "zum Preis:";

    public static String button_new_customer_name = " Neuen Kunden hinzufügen";
    public static String add_new_customer_title_name = " Neuen Kunden hinzufügen";
    public static String change_customer_title_name = " Kunden ändern";
    public static String button_change_customer_name = "Den Kunden ändern";
    public static String button_delete_customer_name = "Den Kunden löschen";
    public static String customer_number_card_name = "Kundennummer/Karte/Name";
    /**
     * customer_number_label and customer_name_label end in " *:", while the other customer labels
     * end in a plain colon.
     */
    public static String customer_number_label = "Kundennummer *:";
    public static String customer_number_hint = "Kundennummer";

    public static String customer_firma_label = "Firma:";
    public static String customer_firma_hint = "Firma";

    public static String customer_name_label = "Name *:";
    public static String customer_name_hint = "Name";
    
    public static String customer_street_label = "Strasse:";
    public static String customer_street_hint = "Strasse";

    public static String customer_zip_city_label = "PLZ/Ort:";
    public static String customer_zip_hint = "PLZ";
    public static String customer_city_hint = "Ort";

    public static String customer_card_label =  "Kundenkarte:";
    public static String customer_card_hint =  "Kundenkarte";

    public static String customer_discount_label = "Kundenrabatt:";
    public static String customer_discount_hint = "Kundenrabatt";

    public static String customer_email_label ="Email:";
    public static String customer_email_hint ="Email";

    public static String customer_mobil_telephone_label = "Handy:";
    public static String customer_mobil_telephone_hint = "Handy";

    public static String customer_land_line_telephone_label = "Festnetz:";
    public static String customer_land_line_telephone_hint = "Festnetz";

    public static String customer_comment_label = "Kommentar:";
    public static String customer_comment_hint = "Kommentar";

    public  static String customer_birthday_label = "Geburtstag:";
    public  static String customer_birthday_hint =  "Geburtstag";

    public static String add_new_customer_note_false_values =
            "Nicht alle Eingaben sind richtig, prüfen Sie bitte die Angaben!";
    public static String add_new_customer_note_save_error =
            "Beim Speichern sind leider Fehler aufgetreten!";
    
    public static String button_show_customer_notes_name = "KUNDENBEMERKUNGEN";
    public static String customer_notes_title_name = "Kundenbemerkungen";
    
    public static String new_customer_note_name_label = "Neue Bemerkung *:";
    public static String new_customer_note_name_hint = "Geben Sie hier neue Bemerkung ein";

    public static String login_password_label = "Benutzerpasswort (Standard '0000'):";
    public static String payment_process_start_message = "Bon wird gespeichert und gedruckt!";
    /**
     * HTML with a line break before the amount: (23.4, "€") yields "<html>Gesamt:<br> 23.40
     * €</html>".
     */
    public static String orders_payment_total_price = "<html>Gesamt:<br> %.2f %s</html>";
    
    //shipping adress dialog titles ==========================/
    public static String payment_shipping_adress_name = "Hier können Sie Lieferadresse eingeben!";
    
    //products payment dialog titles ==========================/
    public static String orders_payment_cash_money_name = "Gegeben:";
    public static String orders_payment_delivery_money_name = " Rückgabe:";
    public static String control_payment_no_print_bon_button_name = "Bon nicht drucken";
    public static String control_payment_in_house_button_name = "im Haus";
    public static String control_payment_outer_house_button_name = "ausser Haus";
    public static String control_payment_print_business_receipt_button_name = "Bewirtungs - Beleg";
    public static String control_payment_ec_card_button_name = "EC Zahlung";
    public static String control_payment_shipping_adress_name = "Lieferadresse";
    public static String control_payment_delivery_note_name = "Abhol-Lieferschein";

    public static String control_payment_print_single_bons_products_button_name = "Artikel Einzeldruck";
    public static String control_payment_split_button_name = "<html>Bestellungsartikel </br>splitten</html>";
    public static String control_payment_customer_button_name = "Kunde";
    public static String control_payment_comment_hint = "Kommentar/Auftragsnummer/PLZ...";
    
    
    
    //functions dialog titles ==========================/
    public static String functions_customer_button_name = "KUNDEN";

    public static String functions_park_order_items_button_name = "PARKEN";
    public static String functions_user_xresults_button_name = " Benutzer X-Abschlag ";
    public static String functions_xresults_button_name = " Kassen X-Abschlag ";
    public static String functions_find_bon_button_name = " Bon suchen /stornieren ";
    public static String functions_office_button_name = " OFFICE ";
    public static String functions_money_input_button_name = " Geld-Einlage ";
    public static String functions_money_output_button_name = " Geld-Entnahme ";
    public static String functions_zresults_name = " Z-Abschlag ";
    public static String functions_storno_button_name = " Storno ";
    public static String functions_systeminfo_button_name = " Systeminfo ";
    public static String functions_lizenz_button_name = "Lizenz";
    public static String functions_settings_button_name = "Einstellungen";
    public static String functions_open_cashbox_button_name = "GELDLADE";
    public static String functions_cancel_name = " ABBRECHEN ";
    
    //customer dialog ============================
    public static String button_add_new_customer_name = "NEUEN KUNDEN ANLEGEN";
    public static String button_select_customer_name = "KUNDE AUSWÄHLEN";
    public static String button_no_customer_select_name = "KEIN KUNDE AUSGEWÄHLT";
    /**
     * Two strings and a trailing line feed: ("1001", "A7") gives "Nr.:1001 Karte:A7\n", with the
     * \n included in the result.
     */
    public static String button_customer_info = "Nr.:%s Karte:%s\n";
    
    
    //order item dialog ============================
    public static String selected_order_items_name = "Hier Können Sie weitere Aktionen vornehmen!";
    
    public static String selected_order_items_comment_button_name = " Kommentar ";
    public static String selected_order_items_product_addition_button_name = " Zutaten ";
    public static String selected_order_items_cancel_name = " ABBRECHEN ";
    
    //lizenz message dialog
    public static String lizenz_dialog_lizenz_message_box_text = "<html>30 Tage Demo ist abgelaufen."
            +Constants.TEMPLATE_LINE_END
            +"Um die Software kostenpflichtig zu "+Constants.TEMPLATE_LINE_END
            +   "Lizenzieren bitte den Button LIZENZ drucken"+Constants.TEMPLATE_LINE_END
            +"</html>";
    public static String lizenz_dialog_lizenz_button_name = "LIZENZ";
    public static String lizenz_dialog_system_key_label = "Programcode:";
    public static String lizenz_dialog_lizenz_code_label = "Aktivierungcode:";
    public static String lizenz_key_is_empty = "Geben Sie Aktivierungcode ein!";
    public static String lizenz_key_is_not_valid_for_this_device = 
            "Freischaltungcode ist nicht valid!";
    /**
     * lizenz_save_error and net_settings_save_error hold the same text as
     * add_new_customer_save_error but are separate fields.
     */
    public static String lizenz_save_error = 
            "Beim Speichern sind leider Fehler aufgetreten!";
    
    //create new database dialog
    public static String net_settings_dialog_lizenz_button_name = "Datenbank Einstellungen";
    public static String net_settings_save_error = 
            "Beim Speichern sind leider Fehler aufgetreten!";
    public static String net_settings_dialog_server_ip_label = "Server IP:";
    public static String net_settings_dialog_root_password_label = "admin Password:";
    public static String net_settings_dialog_test_root_connection_button_name = "TEST VERBINDUNG";
    public static String net_settings_dialog_create_new_database_button_name = "DB ERZEUGEN";
    public static String net_settings_dialog_create_new_database_success = "Datenbank wurde erfolgreich angelegt!";
    public static String net_settings_dialog_test_root_connection_success = "Verbindung ist erfogreich";
    /**
     * The single quotes around admin are literal text; the <br> splits the message into two lines.
     */
    public static String net_settings_dialog_test_root_connection_error = "<html>Verbindung ist fehlgeschlagen,"
            + "<br> prüfen Sie IP und 'admin' Password </html>";    
    
    //xreport ============================
    public static String xpartpayment_report_wait_message = "<html>Je nach Umsatz und Zeitraum seit letztem Z-Abschlag kann es dauern!"
            + "<br>  Beachetn Sie :<br>- Z-Abschlag soll täglich gemacht werden!"
            + "<br>- X-Abschlag ist kein Finanzdocument und dient als Statistic!<br></html>";
    public static String user_xpartpayment_report_title_name = " Benutzer X-Abschlag"; 
    public static String xpartpayment_report_title_name = " Kassen X-Abschlag"; 
    public static String xpartpayment_user_name = "für Bediener: %s"; 
    public static String xpartpayment_wait_until_create = "Warten Sie bitte bis der XReport erstellt wird";
    public static String xpartpayment_report_startdate = "von %1$s"; 
    public static String xpartpayment_report_enddate = "bis %1$s"; 
    /**
     * For each amount line from here to xpartpayment_money_in_cash_box, label length plus field
     * width is 39. "Umsatz gesamt: " has 15 characters and %24.2f fills 24; "Bar-Zahlung: " has 13
     * and %26.2f fills 26. So amounts end in the same column before " €". An amount wider than its
     * field pushes the line right instead of being cut.
     */
    public static String xpartpayment_total_price = "Umsatz gesamt: %24.2f %s"; 
    /**
     * "davon mit MwST:" has 15 characters, %2.0f pads the rate to two, "%:" adds two, and %20.2f
     * completes 39 as well. A rate of 7.0 prints as " 7", so one- and two-digit rates align. Both
     * tax patterns are the same text.
     */
    public static String xpartpayment_tax_format_1char = "davon mit MwST:%2.0f%%:%20.2f %s"; 
    public static String xpartpayment_tax_format_2chars = "davon mit MwST:%2.0f%%:%20.2f %s"; 
    public static String xpartpayment_total_price_without_tax = "Gesamt ohne MwST.: %20.2f %s"; 
    public static String xpartpayment_total_tax = "MwSt. ingesamt: %23.2f %s"; 
    public static String xpartpayment_total_price_cash= "Bar-Zahlung: %26.2f %s"; 
    public static String xpartpayment_total_price_ec = "EC-Zahlung: %27.2f %s"; 
    public static String xpartpayment_total_storno = "davon Storno Gesamt: %18.2f %s";
    public static String xpartpayment_total_storno_tax = "davon Storno MwST.: %19.2f %s "; 
    /**
     * For the count lines, label plus field width is 41: "Anzahl storn. Ware: " has 20 characters
     * plus %21d. Each count line ends with a space. %d needs an integral argument such as int or
     * long; a double throws IllegalFormatConversionException.
     */
    public static String xpartpayment_total_storno_products_count = "Anzahl storn. Ware: %21d ";
    public static String xpartpayment_total_invoices_count = "Anzahl der Rechnungen: %18d ";
    public static String xpartpayment_total_sold_products_count = "Anzahl verkaufter Waren: %16d ";
    public static String xpartpayment_total_input_money_count = "Anzahl der Geld-Einlagen: %15d ";
    public static String xpartpayment_total_input_money = "Geld-Einlagen gesamt: %17.2f %s";
    public static String xpartpayment_total_output_money_count = "Anzahl der Geld-Entnahmen: %14d ";
    public static String xpartpayment_total_output_money = "Geld-Entnahmen gesamt: %16.2f %s";
    public static String xpartpayment_start_money_in_cash_box = "Startkassengeld: %22.2f %s";
    public static String xpartpayment_money_in_cash_box = "BAR in Kassenlade: %20.2f %s";
    /**
     * %-30s left-aligns the category name in 30 columns and pads the right side. A longer name is
     * printed in full and shifts the %8.2f amount to the right.
     */
    public static String xpartpayment_statistic_by_categories = "%-30s  %8.2f %s";
    
    //plu product search dialogs
    public static String search_product_by_plu_name = "PLU/EAN eingeben!";
    public static String search_products_by_plu_dialog_plu_ean_label = "PLU/EAN:";
    
    //customer type
    public static String customer_name = "Wählen Sie Kunde aus!";
    public static String customer_number_cart_name_label = "Kundennummer/Karte/Name:";
    public static String customer_search_name = "KUNDEN SUCHEN";
    public static String customer_delete_name = "KUNDE LÖSCHEN";
    public static String customer_discount_mode_without = " ohne Rabatt";
    public static String customer_discount_mode_with = " mit Rabatt";
    /**
     * Takes thirteen arguments in order: twelve strings (number, card, name, company, three
     * address parts, email, mobile, landline, comment, last change) and then a floating-point
     * discount. Passing an Integer as the last argument throws IllegalFormatConversionException,
     * and %% prints the percent sign.
     */
    public static String customer_info = "<html>KundenNr: %s <br>"
            + " Kundenkarte: %s <br>"
            + " Name: %s <br>"
            + "Firma: %s <br>"
            + "Adresse: <br>%s <br>%s   %s <br>"
            + "Email: %s <br>"
            + "Mobil: %s <br>"
            + "Festnetz: %s <br>"
            + "Kommentar: %s <br>"
            + "Letzte Änderung: %s <br>"
            + "Rabatt: %.2f %%</html>";
    
    //product comment information
    public static String product_comment_name = "Hier Können Sie Kommentar für Artikel eingeben!";
    public static String product_comment_label = "Kommentar:";
    
    //search bon information
    public static String search_bon_title_name = " Bon suchen /stornieren";
    public static String search_bon_number = " Rechnungsnr.";
    public static String search_bon_date_from = " Von";
    public static String search_bon_date_bis = " Bis";
    /**
     * Two left-aligned ten-column strings, a right-aligned %9.2f amount and a right-aligned
     * ten-column string, with single spaces around them.
     */
    public static String bon_list_item = " %-10s %-10s %9.2f %10s ";
    /**
     * Five arguments: three left-aligned strings, the operator name and a sum. %-9.2f pads the sum
     * on the right, so a shorter amount gets trailing spaces rather than leading ones.
     */
    public static String selected_bon_item_info = "Rechnungsnummer: %-10s \nDatum: %-8s     Zeit: %-6s \nBediener: %s \nSumme: %-9.2f ";
    /**
     * Four arguments: a ten-column left-aligned string, a five-column count, a %9.2f amount, then
     * a string on its own line.
     */
    public static String bon_products_list_item = " %-10s %5d %9.2f \n%s ";
    /**
     * %-10s pads the bon reference on the right to ten characters, followed by a trailing space.
     */
    public static String storno_bon_comment = " Bonstorno :%-10s ";

    //inputmoney
    public static String inputmoney_title_name = " Geld-Einlage"; 
    public static String inputmoney_cash_hint = " Einlagebetrag eingeben!";
    public static String inputmoney_cash_comment_hint = " Verwendungszweck eingeben!";
    
    //output money
    public static String outputmoney_title_name = " Geld-Entnahme";
    public static String outputmoney_cash_hint = " Entnahmebetrag eingeben!";
    public static String outputmoney_cash_comment_hint = " Verwendungszweck eingeben!";
    
    //input money product name
    public static String input_money_product_name = "Geld-Einlage";
    /**
     * input_money_product_name and output_money_product_name match the dialog titles above except
     * that they have no leading space.
     */
    public static String output_money_product_name = "Geld-Entnahme";
    
    //system info
    public static String systeminfo_title_name = " Systeminfo";

    //lizenz status
    public static String lizenz_title_name = " Lizenz";
    
    //title for order split information dialog
    public static String split_title_name = "Markieren Sie die Artikel, die getrennt bezahlt werden.";
    
    //title and list item for ean product list dialog
    public static String ean_product_list_title_name = "Wählen Sie Artikel aus der Liste";
    /**
     * PLU left-aligned in eight columns, a %7.2f price and a unit, then a second HTML line with
     * the remaining string.
     */
    public static String ean_product_list_item = "<html>PLU: %-8s   %7.2f %s <br> %s</html>";
    
    //saldo storno parameters
    public static String saldo_storno_ground_empty = "Stornogrund soll nicht leer sein!";
    /**
     * Unlike the messages above, this value has no leading or trailing space.
     */
    public static String sofort_storno_ground = "SofortStorno";
    /**
     * Takes sixteen arguments in this order: five strings (order time, storno time, table, user,
     * cancelling user), PLU and article strings, an integer count, two floats (price, then
     * percentage), two integers for seat and course, then four strings. Each %d needs an integral
     * type. Every label starts on a new line.
     */
    public static String saldo_storno_log_format = "\nBestellzeit:%s  "
            + "\nStornozeit:%s "
            + "\nTisch:%s "
            + "\nBenutzer:%s "
            + "\nStornierende Benutzer:%s "
            + "\nPLU:%s Artikel:%s \n%dx %.2f, %.2f%% "
            + "\nSitzplatz:%d Gang:%d "
            + "\nZusaetze:%s "
            + "\nBeilage:%s "
            + "\nKommentar:%s "
            + "\nStornogrund:%s ";
    
    //addition information format
    public static String addition_list_item = "%-20s %5.2f %6s";
    /**
     * %-20s left-aligns the name in 20 columns, %5.2f gives the price, and %6s right-aligns the
     * last string. addition_list_extra_item_name and addition_list_without_item_name each end in
     * two spaces that become part of the name column.
     */
    public static String addition_list_extra_item_name = "extra  ";
    public static String addition_list_without_item_name = "ohne  ";
    public static String addition_price_range_name = "Preisstuffen:";
    public static String button_addition_without_item_name = "Ohne";
    /**
     * Short labels S, M, L and XL, each followed by a colon, for the price levels introduced by
     * addition_price_range_name.
     */
    public static String addition_price_range_s = "S:";
    public static String addition_price_range_m = "M:";
    public static String addition_price_range_l = "L:";
    public static String addition_price_range_xl = "XL:";
    
    //settings
    public static String settings_dialog_button_name = "KASSEN EINSTELLUNGEN";
    public static String show_ec_payment_button_label = "EC Zahlungstaste anzeigen";
    public static String show_in_house_button_label = "Im Haus Taste anzeigen";
    public static String show_xreport_button_label = "X-Abschlag anzeigen";
    /**
     * Settings labels from here on that start with <html> use <br> to break into two lines, and
     * the single quotes are literal text.
     */
    public static String direct_bon_to_kasse_button_label = "<html>Bei 'BON' Taste <br>zu 'KASSE' weiterleiten</html>";
    public static String default_in_house_label = "<html>Verkauf 'Im Haus' <br>als Standart vordifinieren</html>";
    public static String default_not_print_bon_label = "<html>'Bon nicht drucken' <br>als Standart vordifinieren</html>";
    public static String print_double_bon_by_ec_payment_label = "Bon by EC-Zahlung doppelt drucken";
    public static String print_double_bon_label = "Bon immer doppelt drucken";
    public static String print_bon_comment_is_mandatory_label = "<html>Kommentar/Auftragsnummer/PLZ... <br>"
            + "bei 'KASSE' müssen immer angegeben sein</html>";
    public static String print_single_bon_to_saldo_printer_label = "<html>Artikel einzeln Ausdrucken <br>"
            + "auf Saldo-Drucker drucken</html>";
    
    public static String default_print_delivery_note_label = "<html>'Abhollieferschein drucken' <br>"
            + "als Standart vordifinieren</html>";
    public static String default_print_delivery_note_to_saldo_printer_label = "<html>Abhollieferschein <br>"
            + "auf Saldo-Drucker drucken</html>";
    public static String remember_last_categorie_on_start_label = "<html>Letzte ausgewählte Kategorie <br>"
            + "nach Bonieren merken</html>";
    /**
     * Two-line HTML label like the settings entries above.
     */
    public static String show_items_only_from_aktive_user_label = "<html>Nur Bestellungen <br>der angemeldeten Benutzer anzeigen</html>";
    //=== Session dialog and constants ================================
    public static String set_aktive_user_dialog_title_name = "Aktiver Benutzer wechseln!";

    /**
     * No placeholders; the text is shown as is.
     */
    public static String end_aktiv_user_session_name = "MEINE SITZUNG BEENDEN";

    // config file comment
    public static String config_file_comment = " Properties for project Blitzkasse J\n" 
  +"  Onscrean Keyboard, default true\n"
  +"  USE_ONSCREAN_KEYBOARD = false\n"
  +" \n"
  +"  Server IP Adress, default 192.168.1.99\n"
  +"  SERVER_IP=192.168.1.99\n";

    /**
     * Plain captions with no placeholders.
     */
    public static String office_cash_box_on_printer = "An Rechnungsdrucker angeschlossen";
    public static String office_no_customer_display = "NICHT VORHANDEN";

    /**
     * Count, name and three floats. ("2", "Tee", 1.5, 3.0, 19.0), with 2 as an int, gives "  2x
     * Tee" followed by 1.50 right-aligned in 7 columns, 3.00 in 9, and "19%". %2.0f drops the
     * decimals of the rate.
     */
    public static String BON_PRODUCT_FORMAT = "%3dx %s %7.2f %9.2f  %2.0f%%";
    /**
     * Five arguments: a string padded to at least one character but never truncated, a rate with
     * no decimals plus a percent sign, and three amounts in 10, 9 and 8 columns.
     */
    public static String BON_SUMMS_PRO_TAX_TYPES_FORMAT = "%1s %5.0f%% %10.2f  %9.2f   %8.2f";
    /**
     * Date pattern letters: dd is day, MM is month (upper case; lower-case mm means minutes) and
     * yyyy is the four-digit year.
     */
    public static String DATE_FORMAT = "dd.MM.yyyy";
    /**
     * HH counts hours from 0 to 23; lower-case hh would give 1 to 12.
     */
    public static String HOUR_MINUTE_FORMAT = "HH:mm";
    /**
     * The leading space is part of the pattern and appears at the start of every formatted value.
     */
    public static String DB_DATETIME_FORMAT = " dd.MM.yyyy HH:mm:ss";
    /**
     * Uses only digits and underscores as separators, so the result contains no colon, dot or
     * slash, characters that some file systems reject in file names.
     */
    public static String BON_FILE_DATE_FORMAT = "dd_MM_yyyy_HH_mm_ss";
    public static String LOG_FILE_DATE_FORMAT = "dd_MM_yyyy";
    /**
     * Same fields as BON_FILE_DATE_FORMAT but with dots and colons, for display; the _SHORT
     * variant omits seconds.
     */
    public static String BON_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";
    public static String BON_DATE_FORMAT_SHORT = "dd.MM.yyyy HH:mm";
    /**
     * The rate without decimals, a percent sign and colon, two spaces, a %9.2f amount and a
     * trailing space.
     */
    public static String XPART_PAYMENT_TEMPLATE_SUMMS_PRO_TAX_TYPES_FORMAT = "%2.0f%%:  %9.2f ";
    /**
     * General fixed-width patterns: %9.2f right-aligns a float in nine columns, %9d an integer,
     * and %.2f has no width, so it only rounds to two decimals.
     */
    public static String XPARTPAYMENT_FLOAT_FORMAT = "%9.2f";
    public static String XPARTPAYMENT_INT_FORMAT = "%9d";
    public static String SIMPLE_FLOAT_FORMAT = "%.2f";
}
