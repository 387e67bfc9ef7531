package com.study.daShop;

import static org.robolectric.Shadows.*;

import android.os.*;
import android.view.*;
import android.view.View.*;
import androidx.recyclerview.widget.*;
import java.util.function.*;
import stubapi.*;

/**
 * Runs the stub server for the app and lets the main thread take in what the server answered.
 */
public class AppTestSupport {

    public static void startServer() throws Exception {
        StubApiServer.startForApp();
    }

    /**
     * Runs the main looper until the condition holds, failing after five seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * The laid-out view of a list's row.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger pulled from y fromY to y toY across the view.
     */
    public static void pull(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
