/*
 * Checks each layout known to data binding by inflating it through its generated binding. The
 * layout list is read by reflection from the binding mapper's key table. Each layout is inflated
 * in a themed context, and the binding's class name and public fields are compared with names that
 * camel derives from the layout name and the view ids.
 */
package com.lorritor;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Binding names as data binding makes them: "lin_ApprovedJobs" gives "linApprovedJobs". */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            // The first part keeps its case and each later part gets an upper-case first letter,
            // so "txt_NotifyCount" gives "txtNotifyCount".
            out.append(out.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return out.toString();
    }

    @Test
    public void everyLayoutBindsEachOfItsViews() throws Exception {
        Field keys = Class.forName("android.databinding.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        // The fixed count of 28 makes the test fail when a layout gains or loses a binding.
        assertEquals(28, layouts.size());
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            // Keys carry a "layout/" prefix and two trailing characters, and both are cut to leave
            // the layout name.
            String name = layout.getKey().substring("layout/".length(), layout.getKey().length() - 2);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout.getValue(),
                    new FrameLayout(context), false);
            assertNotNull(name, binding);
            String type = camel(name);
            assertEquals(Character.toUpperCase(type.charAt(0)) + type.substring(1) + "Binding", binding.getClass().getSimpleName());
            for (Field field : binding.getClass().getFields()) {
                Object value = field.get(binding);
                assertNotNull(name + "." + field.getName(), value);
                // The root is skipped, so only child views are compared with their resource ids.
                if (value instanceof View && value != binding.getRoot()) {
                    String id = camel(context.getResources().getResourceEntryName(((View) value).getId()));
                    // One trailing "1" is dropped from the field name before it must equal the
                    // camel-cased id.
                    assertEquals(name, field.getName().replaceFirst("1$", ""), id);
                }
            }
        }
    }
}
