package com.study.daShop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the screen named by -Dscreen with the stub server running, its extras given in -Dextras as
 * am start takes them (--es, --ei, --el, --ez), and prints what it shows. The plain test run leaves
 * it out; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    private static final String[] PACKAGES = {"home", "teacher", "mine"};

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        Intent intent = new Intent();
        String[] extras = System.getProperty("extras", "").trim().split("\\s+");
        for (int i = 0; i + 2 < extras.length + 1 && extras[i].startsWith("--"); i += 3) {
            String key = extras[i + 1];
            String value = extras[i + 2];
            switch (extras[i]) {
                case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                case "--el": intent.putExtra(key, Long.parseLong(value)); break;
                case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key, value);
            }
        }
        Class<? extends Activity> screen = screenClass(System.getProperty("screen", "UsableCouponActivity"));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + screen.getSimpleName());
        print(controller.get().getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return (Class<? extends Activity>) Class.forName("com.study.daShop.ui.activity." + pkg + "." + name);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    /**
     * The shown texts in layout order; a list prints every row its adapter holds, one line each.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                StringBuilder row = new StringBuilder("  row " + (i + 1) + ":");
                rowTexts(holder.itemView, row);
                System.out.println(row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
    }

    private static void rowTexts(View view, StringBuilder row) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rowTexts(((ViewGroup) view).getChildAt(i), row);
            }
        } else if (view instanceof TextView) {
            row.append(' ').append(((TextView) view).getText());
            if (view instanceof android.widget.Checkable && ((android.widget.Checkable) view).isChecked()) {
                row.append("[✓]");
            }
        }
    }
}
