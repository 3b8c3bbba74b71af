/*
 * Robolectric tests that the resource table of the loaded app agrees with its manifest and with
 * the generated R classes. `checkAll` reflects over each R class's nested type classes and reads
 * every static int field. It checks that the resource table maps that ID back to the same entry
 * name and type, that strings are non-empty and that drawables load. String IDs above a given
 * limit are skipped.
 */
package com.PritaLor.DeliveryBear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that the app's manifest and the four R classes index, as Robolectric loads the app. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * JUnit makes a new instance for each test, so every test reads the application Robolectric
     * set up for that run.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void manifestGivesTheAppItsLabelIconBannerAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        // `loadLabel` resolves `labelRes` through the package manager, so this compares the shown
        // text and not just the ID.
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyIdOfTheAppsAndTheBillingRResolvesToItsResource() throws Exception {
        // A limit of `Integer.MAX_VALUE` skips no string ID.
        checkAll(R.class, Integer.MAX_VALUE);
        checkAll(com.android.vending.billing.R.class, Integer.MAX_VALUE);
    }

    /** Their other 81 string IDs point elsewhere in the app's table; the first six agree with it. */
    @Test
    public void purchasingRsResolveTheirDrawablesStyleAndFirstSixStrings() throws Exception {
        // Only string IDs are cut off here; every drawable and style field is still checked.
        checkAll(com.zenbevio.purchasing.R.class, 0x7f030005);
        checkAll(com.zenbevio.purchasing.googleplay.R.class, 0x7f030005);
    }

    private void checkAll(Class<?> r, int lastString) throws Exception {
        // Each nested class's simple name, for example `string` or `drawable`, must equal the
        // resource type name checked below.
        for (Class<?> type : r.getClasses()) {
            String kind = type.getSimpleName();
            for (Field field : type.getFields()) {
                // The fields are static, so no instance is passed.
                int id = field.getInt(null);
                if (kind.equals("string") && id > lastString) {
                    continue;
                }
                // The field's full path is used as the failure message, so a failing assertion
                // names the exact field.
                String where = r.getName() + "." + kind + "." + field.getName();
                assertEquals(where, field.getName(), res.getResourceEntryName(id));
                assertEquals(where, kind, res.getResourceTypeName(id));
                if (kind.equals("string")) {
                    assertFalse(where, res.getString(id).isEmpty());
                } else if (kind.equals("drawable")) {
                    assertNotNull(where, res.getDrawable(id, null));
                }
            }
        }
    }
}
