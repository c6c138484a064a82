/*
 * Builds the ButtonParameter that backs a category or product button. Each button gets its index,
 * a label, the entity's id as a string tag, a background colour decoded from the entity's colour
 * string and black text, and is then marked visible. Both static methods follow the same steps and
 * keep no state between calls.
 */
package de.calriren.converter;

import de.calriren.bean.ButtonParameter;
import de.calriren.bean.Categorie;
import de.calriren.bean.Product;
import de.calriren.config.Config;
import de.calriren.resources.RColors;

import java.awt.Color;

public class ButtonParameterConverter {

	private static final String LOG_TAG = "ButtonParameterConverter";
	private static final boolean PRINT_LOG = false;

	//Categories
	public static ButtonParameter convertCategorieToButtonParameter(int index,
			Categorie categorie) {

		String categorieName = categorie.getCategorieName();
		String categorieTag = categorie.getCategorieId()+"";
		ButtonParameter buttonParameter = new ButtonParameter(index,
				categorieName, categorieTag);
		// Color.decode throws on a null or badly formed colour string, and the catch then discards
		// the error. The text colour is decoded first, but neither setter runs before the
		// background decode has succeeded. So a bad background leaves both colours at whatever
		// ButtonParameter starts with, and the button is still made visible.
		try {
			Color categorieColor = Color.decode(RColors.black);
			Color categorieBackgroupColor = Color.decode(categorie.getCategorieColor());
			buttonParameter.setButtonBackGroundColor(categorieBackgroupColor);
			buttonParameter.setButtonTextColor(categorieColor);
		} catch (Exception e) {

		}
		buttonParameter.setButtonVisible(true);
		return buttonParameter;
	}

	//Products
	public static ButtonParameter convertProductToButtonParameter(int index,
			Product product) {

		String productName = product.getProductName();
		// With the flag on, the label gets the consisted value in brackets, e.g. "Cola" with
		// "0.5l" becomes "Cola (0.5l)".
		if(Config.SHOW_PRODUCT_CONSISTED ) {
			productName = productName+" ("+product.getProductConsisted()+")";
		}
		String productTag = product.getId()+"";
		ButtonParameter buttonParameter = new ButtonParameter(index,
				productName, productTag);
		try {

			Color productColor = Color.decode(RColors.black);
			Color productBackgroupColor = Color.decode(product.getProductColor());
			buttonParameter.setButtonBackGroundColor(productBackgroupColor);
			buttonParameter.setButtonTextColor(productColor);
		} catch (Exception e) {

		}
		buttonParameter.setButtonVisible(true);
		return buttonParameter;

	}

}
