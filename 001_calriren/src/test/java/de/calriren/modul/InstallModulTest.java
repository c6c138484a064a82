/*
 * Runs the four install steps in order against a temporary home folder and checks what they leave
 * there: a logs/bons folder, a settings properties file whose SERVER_IP is the loopback address,
 * 26 template files including a non-empty Bon.tpl, and a non-empty program logo. Both user.home
 * and the static base path are redirected before the steps and put back in finally, so later tests
 * see their old values even when an assertion fails.
 */
package de.calriren.modul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.calriren.config.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * First run: InstallModul creates ~/blitzkasse_mobilelite from the classpath resources.
 */
public class InstallModulTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void firstRunInstallsSettingsTemplatesAndLogo() throws Exception {
        String oldHome = System.getProperty("user.home");
        String oldBaseDirPath = Constants.BASE_DIR_PATH;
        // BASE_DIR_PATH is computed from user.home when Constants loads, so set it as well
        System.setProperty("user.home", tmp.getRoot().getPath());
        Constants.BASE_DIR_PATH = tmp.getRoot().getPath() + File.separator + "blitzkasse_mobilelite";
        try {
            InstallModul.createDirs();
            InstallModul.copySettingsFiles();
            InstallModul.copyTemplates();
            InstallModul.copyImageFiles();

            File baseDir = new File(Constants.BASE_DIR_PATH);
            assertTrue(new File(baseDir, "logs/bons").isDirectory());

            Properties properties = new Properties();
            try (FileInputStream input = new FileInputStream(new File(baseDir, "settings/blitzkasse.properties"))) {
                properties.load(input);
            }
            assertEquals("127.0.0.1", properties.getProperty("SERVER_IP"));

            File templatesDir = new File(baseDir, "settings/templates");
            // The count covers every entry in the folder, so one template more or less than 26
            // fails this check.
            assertEquals(26, templatesDir.list().length);
            assertTrue(new File(templatesDir, "Bon.tpl").length() > 0);

            assertTrue(new File(baseDir, "images/programm_logo.png").length() > 0);
        } finally {
            System.setProperty("user.home", oldHome);
            Constants.BASE_DIR_PATH = oldBaseDirPath;
        }
    }
}
