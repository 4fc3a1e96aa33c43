/*
 * Finds every generated ViewBinding class for the two packages on the test classpath and calls its
 * static inflate reflectively under the app theme. Failures are collected rather than thrown, so a
 * single assertion lists every broken layout. bindingClasses reads only directory classpath
 * entries, so bindings inside jars are not found. The final check that at least one binding
 * inflated keeps an empty scan from passing silently.
 */
package cn.cyroro.scanner;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout through the static inflate(LayoutInflater) of each binding class in the
 * build: bind() throws on a missing id or on a view of another type than the binding's field.
 * A layout that names a view class not in the build yet cannot inflate: it is skipped (a
 * ClassNotFoundException or NoClassDefFoundError in the cause chain) and listed, not failed.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class LayoutInflationTest {
    /**
     * The generated binding packages that are scanned: the app's own and the file picker's.
     */
    private static final String[] PACKAGES = {"cn.cyroro.scanner.databinding", "com.zp.z_file.databinding"};

    @Test
    public void everyBindingInflates() throws Exception {
        // Wrapped in the app theme so that theme attributes referenced by layouts can resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClasses()) {
            try {
                // invoke(null, …) calls the static method. Exceptions from inflate arrive wrapped
                // in InvocationTargetException, while a reflective failure such as a missing
                // inflate method escapes and fails the test outright.
                Object binding = Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(name, ((ViewBinding) binding).getRoot());
                inflated++;
            } catch (InvocationTargetException e) {
                if (classMissing(e.getCause())) {
                    skipped.add(name);
                } else {
                    failed.add(name + ": " + e.getCause());
                }
            }
        }
        System.out.println("LayoutInflationTest: " + inflated + " inflated, skipped for a view class not in the build: " + skipped);
        assertTrue(String.join("\n", failed), failed.isEmpty());
        assertTrue("no binding class found", inflated > 0);
    }

    /**
     * Walks the whole cause chain until null, because the missing-class error can sit several
     * wrappers deep.
     */
    private static boolean classMissing(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                return true;
            }
        }
        return false;
    }

    /**
     * The TreeSet gives sorted names and drops duplicates when a package directory appears under
     * more than one classpath root.
     */
    private static TreeSet<String> bindingClasses() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : PACKAGES) {
            for (URL url : Collections.list(LayoutInflationTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
                // A non-file URL, such as a jar entry, yields null here and is then scanned as an
                // empty list.
                String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
                for (String f : files == null ? new String[0] : files) {
                    // The suffix keeps only top-level bindings; for example, FooBinding$1.class
                    // does not end in Binding.class and is left out.
                    if (f.endsWith("Binding.class")) {
                        names.add(pkg + "." + f.substring(0, f.length() - ".class".length()));
                    }
                }
            }
        }
        return names;
    }
}
