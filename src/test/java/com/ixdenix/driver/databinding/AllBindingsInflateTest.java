package com.ixdenix.driver.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.ixdenix.driver.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Inflates the layout of every binding class in the build through its own inflate(), so a missing view or id fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllBindingsInflateTest {

    private static final String[] PACKAGES = {
        "com.ixdenix.driver.databinding", "com.ixdenix.sdk.databinding", "com.ixdenix.pathaoconnect.databinding"
    };

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // a FragmentActivity's inflater, as the screens have, so that layouts holding a fragment inflate
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater().cloneInContext(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : PACKAGES) {
            for (Class<?> type : bindingClasses(pkg)) {
                Method three = find(type, LayoutInflater.class, ViewGroup.class, boolean.class);
                Method two = find(type, LayoutInflater.class, ViewGroup.class);
                if (three == null && two == null) {
                    continue; // bound from an including layout only
                }
                try {
                    ViewBinding binding = three != null
                            ? (ViewBinding) three.invoke(null, inflater, null, false)
                            : (ViewBinding) two.invoke(null, inflater, new FrameLayout(context));
                    assertTrue(type.getName(), binding.getRoot() != null);
                    inflated++;
                } catch (InvocationTargetException e) {
                    Throwable root = e.getCause();
                    while (root.getCause() != null) {
                        root = root.getCause();
                    }
                    failures.add(type.getSimpleName() + ": " + e.getCause().getMessage() + " <- " + root);
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(inflated > 0);
    }

    private static Method find(Class<?> type, Class<?>... params) {
        try {
            Method m = type.getMethod("inflate", params);
            return Modifier.isStatic(m.getModifiers()) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static List<Class<?>> bindingClasses(String pkg) throws Exception {
        List<Class<?>> out = new ArrayList<>();
        URL url = AllBindingsInflateTest.class.getClassLoader().getResource(pkg.replace('.', '/'));
        if (url == null || !"file".equals(url.getProtocol())) {
            return out;
        }
        String[] names = new File(url.toURI()).list();
        if (names == null) {
            return out;
        }
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (name.endsWith("Binding.class") && !name.contains("$")) {
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (ViewBinding.class.isAssignableFrom(c)) {
                    out.add(c);
                }
            }
        }
        return out;
    }
}
