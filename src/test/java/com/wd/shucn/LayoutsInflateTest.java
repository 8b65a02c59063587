/*
 * Builds one test case for each pair of app layout and theme. Each case inflates the layout in a
 * themed context and calls its binding class's static bind on the result. layouts() keeps the
 * R.layout fields that match files in src/main/res/layout and fails if a file has no field.
 * bindingClassName derives the generated class name from the layout name. Merge layouts are
 * inflated into a parent that serves as the root, and NO_BINDING layouts skip bind.
 */
package com.wd.shucn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every layout in R.layout inflates under each of the app's three themes, and its view binding
 * (com.wd.shucn.databinding.*Binding) finds every view it requires in it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Layouts that no binding class describes; the activities bind them with ButterKnife. */
    private static final Set<String> NO_BINDING =
            new HashSet<>(Arrays.asList("activity_about", "activity_book_chapter_ls"));

    /** The one layout whose root is a merge tag; it is inflated into a parent. */
    private static final Set<String> MERGE = new HashSet<>(Arrays.asList("view_fastscroller"));

    private static final int[] THEMES = {R.style.ThemeLight, R.style.ThemeDeep, R.style.ThemePolar};
    private static final String[] THEME_NAMES = {"ThemeLight", "ThemeDeep", "ThemePolar"};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} in {2}")
    public static Collection<Object[]> layouts() throws IllegalAccessException {
        // The app's own layouts are the files in src/main/res/layout; R.layout also holds the
        // libraries' layouts.
        Set<String> own = new HashSet<>();
        // The path is relative to the test run's working directory.
        for (String file : new File("src/main/res/layout").list()) {
            own.add(file.replaceFirst("\\.xml$", ""));
        }
        List<Object[]> params = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            // remove both checks membership and marks the layout as found, so any name left in own
            // has no R field.
            if (Modifier.isStatic(f.getModifiers()) && own.remove(f.getName())) {
                for (int t = 0; t < THEMES.length; t++) {
                    // The four values follow the constructor's parameter order.
                    params.add(new Object[]{f.getName(), f.getInt(null), THEME_NAMES[t], THEMES[t]});
                }
            }
        }
        assertTrue("layouts missing from R: " + own, own.isEmpty());
        return params;
    }

    private static String bindingClassName(String layout) {
        // Example: view_fastscroller gives com.wd.shucn.databinding.ViewFastscrollerBinding.
        StringBuilder sb = new StringBuilder("com.wd.shucn.databinding.");
        for (String part : layout.split("_")) {
            // Empty parts, from doubled or edge underscores, are skipped.
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }

    private final String name;
    private final int layoutId;
    private final int themeId;

    /**
     * themeName only feeds the test's display name and is not kept.
     */
    public LayoutsInflateTest(String name, int layoutId, String themeName, int themeId) {
        this.name = name;
        this.layoutId = layoutId;
        this.themeId = themeId;
    }

    @Test
    public void inflatesAndBinds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Theme attributes resolve from themeId, so an attribute missing from one theme fails only
        // in that theme's cases.
        Context themed = new ContextThemeWrapper(app, themeId);
        LayoutInflater inflater = LayoutInflater.from(themed);
        View root;
        if (MERGE.contains(name)) {
            FrameLayout parent = new FrameLayout(themed);
            // A merge root needs a parent and attachToRoot set to true; the FrameLayout then
            // becomes the root that the binding sees.
            inflater.inflate(layoutId, parent, true);
            root = parent;
        } else {
            // The parent supplies layout params only; the inflated view is not attached.
            root = inflater.inflate(layoutId, new FrameLayout(themed), false);
        }
        assertNotNull(root);
        if (!NO_BINDING.contains(name)) {
            Method bind = Class.forName(bindingClassName(name)).getMethod("bind", View.class);
            // bind is static, hence the null receiver; a missing required view makes it throw,
            // which fails the case.
            assertNotNull(bind.invoke(null, root));
        }
    }
}
