package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network, a remote service that can't be had here. Started with the app, it
 * becomes ready a moment later and then serves a plain placeholder banner for a placement.
 */
public final class AdNetwork {
    private static final long START_DELAY_MS = 1000;
    private static final List<Runnable> waiting = new ArrayList<>();
    private static boolean ready;

    public static void start() {
        ready = false;
        waiting.clear();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                for (Runnable action : waiting) {
                    action.run();
                }
                waiting.clear();
            }
        }, START_DELAY_MS);
    }

    public static boolean isReady() {
        return ready;
    }

    /** Runs the action once the network is ready. */
    public static void whenReady(Runnable action) {
        if (ready) {
            action.run();
        } else {
            waiting.add(action);
        }
    }

    public static View banner(Context context, String placement) {
        final TextView banner = new TextView(context);
        banner.setText("Ad: " + placement);
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        banner.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        banner.setTextColor(Color.BLACK);
        return banner;
    }
}
