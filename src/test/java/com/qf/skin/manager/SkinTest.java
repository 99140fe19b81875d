package com.qf.skin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemProperties;
import android.widget.TextView;


import com.android.launcher3.R;
import com.qf.skin.manager.base.SkinActivity;
import com.qf.skin.manager.base.SkinBaseApplication;
import com.qf.skin.manager.entity.SkinAttr;
import com.qf.skin.manager.loader.SkinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;

/** Skinned lookups by persist.sys.custom.theme, and re-skin of inflated views on a uiMode change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SkinTest.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinTest {
    private static final String THEME = "persist.sys.custom.theme";

    public static class App extends SkinBaseApplication {
        public App() {
            setUseSkinLib(true);
        }

        @Override
        public HashMap<String, SkinAttr> addSupportAttrName() {
            return null;
        }
    }

    public static class Host extends SkinActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.custom_widget_time);
        }
    }

    private static int bgPixel(Context c, int id) {
        return ((BitmapDrawable) c.getDrawable(id)).getBitmap().getPixel(0, 0);
    }

    @Test
    public void themeIndexPicksStyleVariantElseBase() {
        SystemProperties.set(THEME, "0");
        Context app = RuntimeEnvironment.getApplication();
        Context activity = Robolectric.buildActivity(Host.class).setup().get();
        int[] text = {R.color.widget_text, R.color.widget_text_style2, R.color.widget_text_style3, R.color.widget_text_style4};
        int[] bg = {R.drawable.custom_launcher_bg, R.drawable.custom_launcher_bg_style2,
                R.drawable.custom_launcher_bg_style3, R.drawable.custom_launcher_bg_style4};
        int dim = app.getColor(R.color.widget_text_dim);
        for (int n = 0; n < 4; n++) {
            for (Context c : new Context[]{app, activity}) {
                SystemProperties.set(THEME, "0");
                int wantText = c.getColor(text[n]);
                int wantBg = bgPixel(c, bg[n]);
                SystemProperties.set(THEME, String.valueOf(n));
                assertEquals("theme " + n, wantText, c.getColor(R.color.widget_text));
                assertEquals("theme " + n, wantBg, bgPixel(c, R.drawable.custom_launcher_bg));
                // No widget_text_dim_styleN exists: the base colour stays.
                assertEquals(dim, c.getColor(R.color.widget_text_dim));
            }
        }
    }

    @Test
    public void uiModeChangeReskinsInflatedViews() {
        SystemProperties.set(THEME, "0");
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.name = Host.class.getName();
        info.packageName = app.getPackageName();
        info.configChanges = ActivityInfo.CONFIG_UI_MODE;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        // tv_time takes its colour from style WidgetText.
        TextView time = host.findViewById(R.id.tv_time);
        assertEquals(host.getColor(R.color.widget_text), time.getCurrentTextColor());

        SystemProperties.set(THEME, "2");
        Configuration config = new Configuration(host.getResources().getConfiguration());
        config.uiMode ^= Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_NIGHT_NO;
        controller.configurationChange(config);

        assertSame(host, controller.get());
        assertEquals(host.getColor(R.color.widget_text_style3), time.getCurrentTextColor());
    }

    @Test
    public void unknownNameGivesTheNameOrNoDrawable() {
        SkinManager skin = SkinManager.getInstance();
        assertEquals("no_such_res", skin.getStringByResName("no_such_res"));
        assertNull(skin.getDrawableByResName("no_such_res"));
    }
}
