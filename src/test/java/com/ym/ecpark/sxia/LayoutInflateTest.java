/*
 * Finds every R.layout name used in the main Java sources and runs one inflate test for each,
 * under the app theme. A layout that points at a missing resource or theme attribute fails to
 * inflate, and its name appears in the test title.
 */
package com.ym.ecpark.sxia;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every layout the code names inflates under the app theme, with each resource it points at. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflateTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws Exception {
        // The TreeSet removes names used in several files and keeps the test order stable.
        TreeSet<String> names = new TreeSet<>();
        // The lookbehind skips android.R.layout, so only the app's own layouts are collected.
        Pattern use = Pattern.compile("(?<!android\\.)R\\.layout\\.(\\w+)");
        List<Path> sources;
        // The path is relative, so the tests must run from the module directory; from elsewhere
        // the walk finds nothing or throws.
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            sources = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path source : sources) {
            Matcher m = use.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
            while (m.find()) {
                names.add(m.group(1));
            }
        }
        List<Object[]> params = new ArrayList<>();
        for (String name : names) {
            params.add(new Object[]{name});
        }
        return params;
    }

    private final String name;

    public LayoutInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The name is resolved by reflection on R.layout. A match that is not a real field, for
        // example one inside a comment, throws here and fails that case.
        int id = R.layout.class.getField(name).getInt(null);
        // Passing a parent with attachToRoot false lets the root's layout params be resolved
        // without adding the view anywhere, and ContextThemeWrapper supplies the theme attributes
        // the layouts refer to.
        assertNotNull(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
    }
}
