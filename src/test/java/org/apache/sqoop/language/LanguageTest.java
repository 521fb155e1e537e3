/*
 * Switches the shared Language singleton between Chinese, an unsupported language and the default.
 * It checks that LanguageErrorService translates error keys found in message text and leaves other
 * text alone. Because the language is JVM-wide state, the After method puts it back to the default
 * after each test.
 */
package org.apache.sqoop.language;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.apache.sqoop.common.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.utils.ErrorResourceUtil;
import org.junit.After;
import org.junit.Test;

public class LanguageTest {

    @After
    public void resetLanguage() {
        Language.getInstance().setLanguage(Language.LANGUAGE_DEFAULT);
    }

    @Test
    public void localisesErrorMessagesInTheCurrentLanguage() {
        // The message is built before any language change, so translation happens when
        // extractMessage runs, not when the exception is created; the detail "x" is kept after the
        // localised text.
        String message = new SqoopException(LanguageError.PASSWORD_IS_EMPTY, "x").getMessage();

        Language.getInstance().setLanguage("zh-CN");
        // "zh-CN" is narrowed to "zh", while "fr" has no resources and falls back to "en".
        assertEquals("zh", Language.getInstance().getCurrentLanguage().get());
        assertEquals("PASSWORD_IS_EMPTY:密码为空。 - x", LanguageErrorService.extractMessage(message));
        assertEquals("操作HDFS失败。", LanguageErrorService.extractMessage(CommonError.FAILED_TO_OPERATE_HDFS.getMessage()));

        Language.getInstance().setLanguage("fr");
        assertEquals("en", Language.getInstance().getCurrentLanguage().get());
        assertEquals("PASSWORD_IS_EMPTY:The password is empty. - x", LanguageErrorService.extractMessage(message));
    }

    @Test
    public void textWithoutAKnownKeyStaysAsItIs() {
        // Text that names no known key, even a single space, comes back unchanged.
        assertEquals("no such key", LanguageErrorService.extractMessage("no such key"));
        assertEquals(" ", LanguageErrorService.extractMessage(" "));
    }

    @Test
    public void errorResourceHoldsEnglishAndChinese() {
        assertEquals("The password is empty.", ErrorResourceUtil.getBundle(Locale.ENGLISH).getString("PASSWORD_IS_EMPTY"));
        assertEquals("密码为空。", ErrorResourceUtil.getBundle(Locale.CHINESE).getString("PASSWORD_IS_EMPTY"));
    }
}
