package de.seldalia.dialogs;

import de.seldalia.util.DevicesUtil;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

/**
 * Modal base for the app's dialogs; dismiss only hides them, so an instance can be shown again.
 */
public class BaseDialog extends JDialog {

    private static final String LOG_TAG = "BaseDialog";
    private static final boolean PRINT_LOG = false;  // true -> Debugmodus

    public BaseDialog() {

        setModal(true);
    }

    public void dismiss() {

        setVisible(false);
    }


    /**
     * Falls back to an 800x600 dialog.
     */
    public void setWindowSizeAndPosition() {

        setWindowSizeAndPosition(800, 600);
    }

    public void setWindowSizeAndPosition(int width, int hight) {

        // Centred horizontally, a third from the top. For a 1920x1080 display and 800x600 this
        // gives 560, 160.
        int startX = (DevicesUtil.getDisplayWidth() - width) / 2;
        int startY = (DevicesUtil.getDisplayHeight() - hight) / 3;

        // 1. //Настраиваем окно - устанавливаем нужные размеры и позицию
        setBounds(startX, startY, width, hight);

        // 2. // временно оставляем главную родительскую панель черной
        getRootPane().setBorder(BorderFactory.createLineBorder(Color.BLACK));

        // 3. //отключаем стандартное окошко хрени - рамку и все остальное
        setUndecorated(true);

        // 4. // временно оставляем главную родительскую панель черной
        getRootPane().setBorder(BorderFactory.createLineBorder(Color.BLACK));

        // 5. //при закрытии окно освобождается
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        setModal(true);
    }

}
