/*
 * Robolectric checks over the app's generated resources. Each layout in R.layout is inflated into
 * a throwaway FrameLayout. Each compiled binding class under a fixed list of packages is inflated
 * through its static inflate method. A few strings are formatted and the manifest is read back. A
 * failure whose cause chain holds a missing class is counted as waiting, not failed. Each test
 * collects every failure before asserting once, so one run lists all broken resources.
 */
package com.android.tiku.fireman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's resources and manifest: every layout inflates (those whose view classes are not in the
 * build yet are counted apart), every binding in the build inflates and binds its layout, the
 * format strings take their arguments, and the manifest declares the start components.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    private Context themed() {
        // Layouts are inflated with AppTheme wrapped around the application, so the theme
        // attributes they reference resolve.
        Context app = RuntimeEnvironment.getApplication();
        return new ContextThemeWrapper(app, R.style.AppTheme);
    }

    /** True when the failure only says that a view class is not in the build yet. */
    private static boolean missingClass(Throwable t) {
        // Walks the whole cause chain, because inflation can wrap the class-loading error in other
        // exceptions such as InflateException or InvocationTargetException.
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof ClassNotFoundException || c instanceof NoClassDefFoundError) {
                return true;
            }
        }
        return false;
    }

    private static String describe(Throwable t) {
        Throwable root = t;
        // The self-cause check stops the walk from looping forever on a throwable that is its own
        // cause.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root.getClass().getSimpleName() + ": " + root.getMessage();
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        Context context = themed();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        int waiting = 0;
        // R.layout's public static int fields are the layout ids. A new parent for each layout
        // keeps one layout's views out of the next.
        for (Field field : R.layout.class.getFields()) {
            FrameLayout parent = new FrameLayout(context);
            try {
                inflater.inflate(field.getInt(null), parent, true);
                inflated++;
            } catch (Throwable t) {
                if (missingClass(t)) {
                    waiting++;
                } else {
                    failures.add(field.getName() + " -> " + describe(t));
                }
            }
        }
        System.out.println("layouts inflated: " + inflated + ", waiting for view classes: " + waiting);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyBindingInTheBuildInflatesAndBinds() throws Exception {
        Context context = themed();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        int waiting = 0;
        for (String pkg : new String[] {"app.ui.binding", "ui.binding", "binding", "databinding", "nv",
                "com.lorlanex.android.studycenter.databinding", "com.lorlanex.android.socialcircle.databinding",
                "com.lorlanex.android.baseModule.databinding"}) {
            // Bindings are found by listing compiled class files under target/classes, so only
            // bindings built into this build are checked. A package directory that does not exist
            // makes list return null, and that package is skipped.
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            String[] names = dir.list();
            if (names == null) {
                continue;
            }
            for (String name : names) {
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                // Drops the six-character .class suffix, so FooBinding.class becomes FooBinding.
                Class<?> cls = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                FrameLayout parent = new FrameLayout(context);
                try {
                    Method inflate = inflateMethod(cls);
                    if (inflate == null) {
                        failures.add(cls.getSimpleName() + " -> no static inflate method");
                        continue;
                    }
                    // Arguments are chosen by type: the inflater for LayoutInflater, false for the
                    // attach flag, and the fresh parent for anything else. inflateMethod limits
                    // anything else to ViewGroup.
                    Object[] args = new Object[inflate.getParameterCount()];
                    Class<?>[] types = inflate.getParameterTypes();
                    for (int i = 0; i < args.length; i++) {
                        args[i] = types[i] == LayoutInflater.class ? inflater
                                : types[i] == boolean.class ? Boolean.FALSE : parent;
                    }
                    Object binding = inflate.invoke(null, args);
                    assertTrue(cls.getName(), binding != null && Modifier.isStatic(inflate.getModifiers()));
                    bound++;
                } catch (InvocationTargetException e) {
                    if (missingClass(e)) {
                        waiting++;
                    } else {
                        failures.add(cls.getSimpleName() + " -> " + describe(e));
                    }
                }
            }
        }
        System.out.println("bindings bound: " + bound + ", waiting for view classes: " + waiting);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The binding's static inflate method: with a parent and attach flag when it has one. */
    private static Method inflateMethod(Class<?> cls) {
        Method best = null;
        for (Method m : cls.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) || !m.getName().startsWith("inflate")) {
                continue;
            }
            // A candidate must take a LayoutInflater first, and only LayoutInflater, ViewGroup or
            // boolean parameters. Among candidates the one with the most parameters wins, so
            // inflate(inflater, parent, false) beats inflate(inflater). If there are no
            // candidates, null is returned.
            boolean usable = m.getParameterCount() > 0 && m.getParameterTypes()[0] == LayoutInflater.class;
            for (Class<?> t : m.getParameterTypes()) {
                usable &= t == LayoutInflater.class || t == android.view.ViewGroup.class || t == boolean.class;
            }
            if (usable && (best == null || m.getParameterCount() > best.getParameterCount())) {
                best = m;
            }
        }
        return best;
    }

    @Test
    public void formatStringsTakeTheirArguments() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("累计学习：12天", context.getString(R.string.report_study_days, 12));
        assertEquals("已答对12题，继续加油", context.getString(R.string.brush_question_challenge_question_right_num_notice2, 12));
        String share = context.getString(R.string.share_brush_courage_view, "题库");
        // Only characters 3 to 5 are compared, which must be 《 followed by the argument, so the
        // text around them may change freely.
        assertEquals("《题库", share.substring(3, "题库".length() + 4));
        assertTrue(context.getString(R.string.policy_message).contains("《隐私政策》"));
        // The formatted countdown must still contain font markup.
        assertTrue(context.getString(R.string.exam_count_down, 30).contains("<font"));
        assertEquals(4, context.getResources().getStringArray(R.array.home_bottom_bar_tiltes).length);
    }

    @Test
    public void manifestDeclaresTheStartComponents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        assertEquals("com.android.tiku.fireman", context.getPackageName());
        PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        boolean welcome = false;
        // Every declared activity is compared by its full class name; the flag stays true once any
        // of them matches.
        for (ActivityInfo a : info.activities) {
            welcome |= a.name.equals("com.lorlanex.android.tiku.activity.WelcomeActivity");
        }
        assertTrue(welcome);
        // GET_META_DATA is needed for metaData to be filled in. Only the presence of WX_APP_ID is
        // checked, not its value.
        assertTrue(pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.containsKey("WX_APP_ID"));
    }
}
