// Stand-in for XPopup (com.lxj.xpopup, late 2.x API): the registry does not serve it. Only what the app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

public class XPopup {
    private XPopup() {}

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            info.autoOpenSoftInput = open;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        /** The view an attach popup (asAttachList) opens at. */
        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder offsetX(int offsetX) {
            info.offsetX = offsetX;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /** A list at atView (centred without one); a tap calls back with (position, text) and dismisses. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            info.isDestroyOnDismiss = true;
            return asCustom(new AttachListPopup(context, data, iconIds, listener));
        }

        /** The image at url, loaded by imageLoader, full screen; a tap dismisses. */
        public BasePopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            info.isDestroyOnDismiss = true;
            return asCustom(new ImageViewerPopup(context, srcView, url, imageLoader));
        }

        /** As asImageViewer(srcView, url, imageLoader); the stand-in draws no placeholder and no save button. */
        public BasePopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                           int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                           XPopupImageLoader imageLoader) {
            return asImageViewer(srcView, url, imageLoader);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            info.isDestroyOnDismiss = true;
            return asCustom(new ConfirmPopup(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel));
        }
    }

    private static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }

    private static final class AttachListPopup extends BasePopupView {
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener listener;

        AttachListPopup(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
            super(context);
            this.data = data;
            this.iconIds = iconIds;
            this.listener = listener;
            setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        protected int getImplLayoutId() {
            return 0;
        }

        @Override
        protected View onCreateImplView(ViewGroup container) {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            list.setElevation(dp(this, 4));
            for (int i = 0; i < data.length; i++) {
                TextView item = new TextView(getContext());
                item.setText(data[i]);
                item.setTextColor(Color.BLACK);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(dp(this, 16), dp(this, 12), dp(this, 24), dp(this, 12));
                if (iconIds != null && i < iconIds.length) {
                    item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                    item.setCompoundDrawablePadding(dp(this, 10));
                }
                final int position = i;
                item.setOnClickListener(v -> {
                    if (listener != null) listener.onSelect(position, data[position]);
                    dismiss();
                });
                list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return list;
        }

        /** Below atView (above it when there is no room below), moved right by offsetX. */
        @Override
        protected FrameLayout.LayoutParams getContentLayoutParams() {
            View anchor = popupInfo.atView;
            View root = anchor == null ? null : anchor.getRootView().findViewById(android.R.id.content);
            // Without atView the list falls back to the base popup's placement, where XPopup's
            // attach popups throw before they show.
            if (root == null) return super.getContentLayoutParams();
            int[] at = new int[2];
            int[] origin = new int[2];
            anchor.getLocationInWindow(at);
            root.getLocationInWindow(origin);
            View list = getPopupImplView();
            list.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
            int left = at[0] - origin[0] + popupInfo.offsetX;
            params.leftMargin = Math.max(0, Math.min(left, root.getWidth() - list.getMeasuredWidth()));
            int below = at[1] - origin[1] + anchor.getHeight();
            params.topMargin = below + list.getMeasuredHeight() <= root.getHeight() ? below
                    : Math.max(0, at[1] - origin[1] - list.getMeasuredHeight());
            return params;
        }
    }

    private static final class ImageViewerPopup extends BasePopupView {
        private final ImageView srcView;
        private final Object url;
        private final XPopupImageLoader imageLoader;

        ImageViewerPopup(Context context, ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            super(context);
            this.srcView = srcView;
            this.url = url;
            this.imageLoader = imageLoader;
            setBackgroundColor(Color.BLACK);
        }

        @Override
        protected int getImplLayoutId() {
            return 0;
        }

        @Override
        protected View onCreateImplView(ViewGroup container) {
            // This is a plain ImageView: unlike XPopup's viewer, it neither zooms nor animates out
            // of srcView.
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (srcView != null) image.setImageDrawable(srcView.getDrawable());
            image.setOnClickListener(v -> dismiss());
            if (url != null) imageLoader.loadImage(0, url, image);
            return image;
        }

        @Override
        protected FrameLayout.LayoutParams getContentLayoutParams() {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private static final class ConfirmPopup extends CenterPopupView {
        private final CharSequence title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                     CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                     boolean hideCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
        }

        @Override
        protected int getImplLayoutId() {
            return 0;
        }

        @Override
        protected View onCreateImplView(ViewGroup container) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(dp(this, 20), dp(this, 20), dp(this, 20), dp(this, 8));
            box.setLayoutParams(new FrameLayout.LayoutParams((int) (XPopupUtils.getAppWidth(getContext()) * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.BLACK);
            // The title view is added even when the title is empty, whereas XPopup's confirm popup
            // hides the title then.
            box.addView(titleView);
            TextView contentView = new TextView(getContext());
            contentView.setText(content);
            contentView.setPadding(0, dp(this, 12), 0, dp(this, 12));
            box.addView(contentView);
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            if (!hideCancel) {
                Button cancel = new Button(getContext());
                cancel.setText(cancelText);
                cancel.setOnClickListener(v -> {
                    if (cancelListener != null) cancelListener.onCancel();
                    dismiss();
                });
                buttons.addView(cancel);
            }
            Button confirm = new Button(getContext());
            confirm.setText(confirmText);
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
            buttons.addView(confirm);
            box.addView(buttons);
            return box;
        }
    }
}
