package com.ixdenix.driver.utility.customview.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip: a {@link PopupWindow} beside an anchor view, holding a content layout on a coloured
 * box, with an optional {@link ArrowDrawable} that points at the anchor. An optional overlay is
 * laid over the anchor's window: dimmed unless transparent, with a hole of the highlight shape
 * around the anchor, and catching every touch while the tooltip is modal.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public interface OnAnchorViewClicked {
        void onAnchorViewClicked();
    }

    private static final int HIGHLIGHT_OVAL = 0;
    private static final int NO_DIRECTION = -1;

    private final Context context;
    private final Builder builder;
    private final View contentView;
    private final LinearLayout container;
    private final ImageView arrowView;
    private final int arrowDirection;
    private final PopupWindow popupWindow;
    private OverlayView overlay;
    private boolean pending;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        this.context = builder.context;
        contentView = LayoutInflater.from(context).inflate(builder.contentLayout, null, false);
        if (builder.textSize > 0 && contentView instanceof TextView) {
            ((TextView) contentView).setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        }
        GradientDrawable box = new GradientDrawable();
        box.setColor(builder.backgroundColor);
        box.setCornerRadius(builder.cornerRadius);
        contentView.setBackground(box);
        contentView.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);

        arrowDirection = builder.arrowDirection != NO_DIRECTION
                ? builder.arrowDirection
                : SimpleTooltipUtils.INSTANCE.gravityToDirection(builder.gravity);
        boolean vertical = arrowDirection == ArrowDrawable.TOP || arrowDirection == ArrowDrawable.BOTTOM;
        container = new LinearLayout(context);
        container.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(new ArrowDrawable(builder.backgroundColor, arrowDirection));
        LinearLayout.LayoutParams arrowParams = vertical
                ? new LinearLayout.LayoutParams((int) builder.arrowWidth, (int) builder.arrowHeight)
                : new LinearLayout.LayoutParams((int) builder.arrowHeight, (int) builder.arrowWidth);
        arrowView.setLayoutParams(arrowParams);
        arrowView.setVisibility(builder.showArrow ? View.VISIBLE : View.GONE);
        // The arrow goes on the side its tip points to.
        boolean arrowFirst = arrowDirection == ArrowDrawable.TOP || arrowDirection == ArrowDrawable.LEFT;
        if (arrowFirst) container.addView(arrowView);
        container.addView(contentView, new LinearLayout.LayoutParams(
                builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!arrowFirst) container.addView(arrowView);

        if (builder.dismissOnInsideTouch) {
            contentView.setOnClickListener(v -> dismiss());
        }

        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setClippingEnabled(false);
        popupWindow.setElevation(builder.elevation);
        if (!builder.animated) popupWindow.setAnimationStyle(0);
        popupWindow.setOnDismissListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Shows the tooltip beside the anchor; while the anchor is not yet laid out in a window, it
     * waits for the anchor's next message loop turn. A dismissed tooltip may be shown again.
     */
    public void show() {
        if (pending || popupWindow.isShowing()) return;
        pending = true;
        View anchor = builder.anchorView;
        if (anchor.getWindowToken() == null || anchor.getWidth() == 0) {
            anchor.post(this::showNow);
        } else {
            showNow();
        }
    }

    public void dismiss() {
        pending = false;
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        removeOverlay();
        if (builder.onDismissListener != null) builder.onDismissListener.onDismiss(this);
    }

    private void showNow() {
        View anchor = builder.anchorView;
        if (!pending) return;
        pending = false;
        if (anchor.getWindowToken() == null) return;
        RectF anchorRect = SimpleTooltipUtils.INSTANCE.getRectOnScreen(anchor);
        int screenWidth = anchor.getRootView().getWidth();
        if (screenWidth <= 0) screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        int limit = builder.maxWidth > 0 ? Math.min(builder.maxWidth, screenWidth) : screenWidth;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = container.getMeasuredWidth();
        int h = container.getMeasuredHeight();

        float gap = builder.margin + builder.arrowMargin;
        float x;
        float y;
        switch (builder.gravity) {
            case Gravity.TOP:
                x = anchorRect.centerX() - w / 2f;
                y = anchorRect.top - h - gap;
                break;
            case Gravity.START:
            case Gravity.LEFT:
                x = anchorRect.left - w - gap;
                y = anchorRect.centerY() - h / 2f;
                break;
            case Gravity.END:
            case Gravity.RIGHT:
                x = anchorRect.right + gap;
                y = anchorRect.centerY() - h / 2f;
                break;
            default:
                x = anchorRect.centerX() - w / 2f;
                y = anchorRect.bottom + gap;
                break;
        }
        boolean vertical = builder.gravity == Gravity.START || builder.gravity == Gravity.LEFT
                || builder.gravity == Gravity.END || builder.gravity == Gravity.RIGHT;
        if (builder.alignment == Gravity.START) {
            if (vertical) y = anchorRect.top; else x = anchorRect.left;
        } else if (builder.alignment == Gravity.END) {
            if (vertical) y = anchorRect.bottom - h; else x = anchorRect.right - w;
        }
        x = Math.max(0, Math.min(x, screenWidth - w));
        y = Math.max(0, y);
        placeArrow(anchorRect, x, y);

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, (int) x, (int) y);
        if (builder.showOverlay) addOverlay(anchor);
    }

    /** Puts the arrow along its edge: at the given offset, or else facing the anchor's centre. */
    private void placeArrow(RectF anchorRect, float x, float y) {
        if (!builder.showArrow) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        boolean vertical = arrowDirection == ArrowDrawable.TOP || arrowDirection == ArrowDrawable.BOTTOM;
        if (vertical) {
            float position = builder.arrowOffset >= 0 ? builder.arrowOffset
                    : anchorRect.centerX() - x - builder.arrowWidth / 2f;
            params.leftMargin = (int) Math.max(0, Math.min(position,
                    container.getMeasuredWidth() - builder.arrowWidth));
        } else {
            float position = builder.arrowOffset >= 0 ? builder.arrowOffset
                    : anchorRect.centerY() - y - builder.arrowWidth / 2f;
            params.topMargin = (int) Math.max(0, Math.min(position,
                    container.getMeasuredHeight() - builder.arrowWidth));
        }
        arrowView.setLayoutParams(params);
    }

    private void addOverlay(View anchor) {
        ViewGroup root = SimpleTooltipUtils.INSTANCE.getRootGroup(anchor);
        overlay = new OverlayView(context, anchor);
        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeOverlay() {
        if (overlay == null) return;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
    }

    /**
     * Lies over the anchor's window while the tooltip shows. It dims the window unless the overlay
     * is transparent, leaving the anchor clear in the highlight shape. A touch on the anchor
     * reports an anchor click and closes the tooltip; other touches close it when outside touches
     * dismiss, and are kept from the views beneath only while the tooltip is modal.
     */
    @SuppressLint("ViewConstructor")
    private final class OverlayView extends View {
        private final View anchor;
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        OverlayView(Context context, View anchor) {
            super(context);
            this.anchor = anchor;
            dimPaint.setColor(0x99000000);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        private RectF anchorRect() {
            RectF anchorRect = SimpleTooltipUtils.INSTANCE.getRectInWindow(anchor);
            RectF own = SimpleTooltipUtils.INSTANCE.getRectInWindow(this);
            anchorRect.offset(-own.left, -own.top);
            return anchorRect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (builder.transparentOverlay) return;
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            RectF hole = anchorRect();
            if (builder.highlightShape == HIGHLIGHT_OVAL) {
                canvas.drawOval(hole, holePaint);
            } else {
                canvas.drawRect(hole, holePaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    && builder.onAnchorViewClickListener != null
                    && anchorRect().contains(event.getX(), event.getY())) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (anchorRect().contains(event.getX(), event.getY())) {
                    if (builder.onAnchorViewClickListener != null) {
                        builder.onAnchorViewClickListener.onAnchorViewClicked();
                        dismiss();
                        return true;
                    }
                } else if (builder.dismissOnOutsideTouch) {
                    dismiss();
                }
            }
            return builder.modal;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private int alignment = Gravity.CENTER;
        private int contentLayout;
        private int backgroundColor = Color.BLACK;
        private int arrowDirection = NO_DIRECTION;
        private int highlightShape = HIGHLIGHT_OVAL;
        private int maxWidth;
        private int width;
        private int padding;
        private float textSize;
        private float margin;
        private float arrowWidth;
        private float arrowHeight;
        private float arrowOffset = -1f;
        private float arrowMargin;
        private float cornerRadius;
        private float elevation;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean showArrow = true;
        private boolean showOverlay = true;
        private boolean transparentOverlay = true;
        private boolean modal;
        private boolean focusable;
        private boolean animated;
        private OnDismissListener onDismissListener;
        private OnAnchorViewClicked onAnchorViewClickListener;

        public Builder(Context context) {
            this.context = context;
            arrowWidth = SimpleTooltipUtils.INSTANCE.dpToPx(8f);
            arrowHeight = SimpleTooltipUtils.INSTANCE.dpToPx(8f);
            margin = SimpleTooltipUtils.INSTANCE.dpToPx(4f);
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** The side of the anchor the tooltip sits on: TOP, BOTTOM, START, END or CENTER. */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * How the tooltip lines up along the anchor's side: START and END line up its start or end
         * edge with the anchor's (its top or bottom beside a START or END gravity); any other
         * value centres it.
         */
        public Builder alignment(int alignment) {
            this.alignment = alignment;
            return this;
        }

        /** The layout inflated as the tooltip's content. */
        public Builder contentLayout(int layoutRes) {
            this.contentLayout = layoutRes;
            return this;
        }

        public Builder contentView(int layoutRes) {
            return contentLayout(layoutRes);
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** An {@link ArrowDrawable} direction; left unset, it follows from the gravity. */
        public Builder arrowDirection(int direction) {
            this.arrowDirection = direction;
            return this;
        }

        public Builder position(int direction) {
            return arrowDirection(direction);
        }

        /** The shape left clear around the anchor on a dimmed overlay: 0 oval, else rectangle. */
        public Builder highlightShape(int shape) {
            this.highlightShape = shape;
            return this;
        }

        /** The widest the tooltip may be, in pixels. */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** A fixed width for the content, in pixels. */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /** Padding inside the coloured box, in pixels. */
        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder padding(float padding) {
            return padding((int) padding);
        }

        /** Text size in sp, for content that is a single TextView. */
        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Gap between the anchor and the tooltip, in pixels. */
        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowWidth(int dimenRes) {
            return arrowWidth(context.getResources().getDimension(dimenRes));
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        /** Distance of the arrow from the start of its edge, in pixels. */
        public Builder arrowOffset(float arrowOffset) {
            this.arrowOffset = arrowOffset;
            return this;
        }

        /** Extra gap between the arrow's tip and the anchor, in pixels. */
        public Builder arrowMargin(float arrowMargin) {
            this.arrowMargin = arrowMargin;
            return this;
        }

        public Builder cornerRadius(int dimenRes) {
            this.cornerRadius = context.getResources().getDimension(dimenRes);
            return this;
        }

        public Builder elevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder outsideTouchable(boolean dismiss) {
            return dismissOnOutsideTouch(dismiss);
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInnerTouch(boolean dismiss) {
            return dismissOnInsideTouch(dismiss);
        }

        public Builder autoDismiss(boolean dismiss) {
            return dismissOnInsideTouch(dismiss);
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder showOverlay(boolean showOverlay) {
            this.showOverlay = showOverlay;
            return this;
        }

        public Builder transparentOverlay(boolean transparent) {
            this.transparentOverlay = transparent;
            return this;
        }

        /** A modal tooltip keeps touches outside it from the views beneath. */
        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder onAnchorViewClickListener(OnAnchorViewClicked listener) {
            this.onAnchorViewClickListener = listener;
            return this;
        }

        public SimpleTooltip build() {
            if (context == null) throw new IllegalArgumentException("Context not specified.");
            if (anchorView == null) throw new IllegalArgumentException("Anchor view not specified.");
            if (contentLayout == 0) throw new IllegalArgumentException("Content layout not specified.");
            return new SimpleTooltip(this);
        }
    }
}
