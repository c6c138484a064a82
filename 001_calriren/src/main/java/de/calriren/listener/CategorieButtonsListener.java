/*
 * Handles category button clicks in MainActivity. It takes the category id from the action
 * command, stores that category's page count and the selected id in formValues, shows the
 * category's products and puts focus back on the form. Clicks with the same event timestamp as the
 * previous one are ignored through the static lastWhen.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.modul.ProductsModul;
import de.calriren.util.ParserUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CategorieButtonsListener implements ActionListener {
	private final static String LOG_TAG = new Object(){}.getClass().getEnclosingClass().getSimpleName();
	private final static boolean PRINT_LOG = false;
	
	public static long lastWhen = 0; 
	
	public CategorieButtonsListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	public MainActivity activity;
	
	/**
	 * OnClick обработчик нажатия кнопки. Подгружаются и вывводятся соответствующие продукты
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		String actionCommand= event.getActionCommand();
		// lastWhen is static and is compared with the event time before the command is inspected,
		// so a repeated event never reaches the category logic.
		if (lastWhen == event.getWhen()) {
            return;
        }
        	lastWhen = event.getWhen();
			// Only commands containing "categorie" are handled. That word is removed and the rest
			// is parsed as the id; for example, "categorie12" gives 12.
			if (!actionCommand.contains("categorie")) {
				return;
			}
			actionCommand = actionCommand.replace("categorie", "");
			int categorieId = ParserUtils.getIntFromString(actionCommand.toString());
		
			//устанавливаем количество страниц
			activity.formValues.productItemsPagesCount = ProductsModul.getProductsByCategoryPagesCount(categorieId, Constants.CATEGORIE_BUTTONS_COUNT); 
			activity.formValues.selectedCategorieId = categorieId;
			//Показываем продукты
			activity.showProductsByCategorie(categorieId);
			
			//устанавливаем видимость формы при любом выборе категории
			activity.setFocusOnForm();
	}

}
