package com.github.draralor.function.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.github.draralor.function.AppSettings;
import com.github.draralor.function.MainActivity;
import com.github.draralor.function.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.res.StringIds;
import app.res.ViewResourceIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void drawerOpensTheSettingsThatAppSettingsReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Drop the cached AppSettings so getInstance below builds one on this test's Application.
        Field instance = AppSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(ViewResourceIds.navigation)).getMenu()
                .performIdentifierAction(R.id.drawer_settings, 0);
        // The drawer item only starts an activity; that same intent is then used to build
        // SettingsActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        AppSettings appSettings = AppSettings.getInstance(context);
        // The port before any change is 5037.
        assertEquals(5037, appSettings.getServerPort());
        ((TwoStatePreference) screen.findPreference(context.getString(StringIds.keyBooleanOptionC))).setChecked(true);
        EditTextPreference port = screen.findPreference(context.getString(R.string.shell_key_server_port));
        // The preference stores text; the same AppSettings instance reads 5038 at once, so values
        // are read live, not cached.
        port.setText("5038");
        // Checking the keyBooleanOptionC switch is what isColoredOutput reports.
        assertTrue(appSettings.isColoredOutput());
        assertEquals(5038, appSettings.getServerPort());
        // Text that isn't a number falls back to 5037.
        port.setText("none");
        assertEquals(5037, appSettings.getServerPort());
    }
}
