// Stand-in for the Zoomy library (pinch-to-zoom on a view), which no registry serves: the members
// the app calls. A registered view follows a two-finger pinch by scaling itself about the
// gesture's focus and springs back to its size when the fingers lift; unregister ends it.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class Zoomy {

    private Zoomy() {
    }

    public static final class Builder {
        private final Activity activity;
        private View target;
        private boolean immersiveMode = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Whether the system bars hide while a view is zoomed. */
        public Builder enableImmersiveMode(boolean enable) {
            this.immersiveMode = enable;
            return this;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public void register() {
            if (target == null) throw new IllegalStateException("Target view must not be null");
            View view = target;
            ScaleGestureDetector detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector d) {
                    view.setPivotX(d.getFocusX());
                    view.setPivotY(d.getFocusY());
                    if (immersiveMode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    float scale = Math.max(1f, Math.min(view.getScaleX() * d.getScaleFactor(), 5f));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }
            });
            view.setOnTouchListener((v, event) -> {
                detector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    if (immersiveMode) activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                return event.getPointerCount() > 1 || detector.isInProgress();
            });
        }
    }

    /** Stops zooming the view and puts it back at its size. */
    public static void unregister(View view) {
        view.setOnTouchListener(null);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
