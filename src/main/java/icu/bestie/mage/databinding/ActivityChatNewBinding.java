/*
 * Holds typed references to the views of the activity_chat_new layout, so callers reach them
 * through fields instead of repeated lookups. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind searches that tree
 * for each expected id in a fixed order and, only when every lookup succeeds, passes all results
 * to the private constructor, which stores them in final fields. A layout that lacks any expected
 * id makes bind throw instead of returning a partly filled binding. After construction the
 * references never change; callers read the public fields or getRoot.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import icu.bestie.mage.R;
import icu.bestie.mage.chat.VoiceChatView;

import jaygoo.widget.wlv.WaveLineView;

/**
 * 聊天页面
 */
public final class ActivityChatNewBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot; bind passes the same object again as
     * constraintLayout, so both fields hold one instance.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is marked non-null because bind reaches the constructor only after each
     * lookup has returned a view.
     */
    @NonNull
    public final LinearLayoutCompat bottomAction;

    @NonNull
    public final ConstraintLayout bottomActionContainer;

    @NonNull
    public final AppCompatImageView btnSend;

    @NonNull
    public final AppCompatImageView btnSendCellphone;

    @NonNull
    public final AppCompatImageView btnSendCellphoneTwo;

    @NonNull
    public final AppCompatImageView btnSendImage;

    @NonNull
    public final AppCompatImageView btnSendVoiceMessage;

    @NonNull
    public final FrameLayout chatContainer;

    /**
     * Holds the root view itself rather than a descendant: bind fills it by casting rootView
     * instead of searching children, so it is the same instance as rootView.
     */
    @NonNull
    public final FrameLayout constraintLayout;

    @NonNull
    public final AppCompatEditText editChat;

    /**
     * A footer view from the SmartRefresh library, looked up like any other child of the root.
     */
    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final LinearLayoutCompat hangUpLayout;

    @NonNull
    public final ConstraintLayout layoutVoiceTime;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final LinearLayoutCompat limitedChatContentLayout;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final FrameLayout liveLayout;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final AppCompatImageView rightImage;

    /**
     * Declared with the QMUI library's image view type, so bind's assignment fails with a
     * ClassCastException if the view with this id is of another class.
     */
    @NonNull
    public final QMUIRadiusImageView2 sendImageCancel;

    @NonNull
    public final FrameLayout sendImageLayout;

    @NonNull
    public final ProgressBar sendImageLoading;

    @NonNull
    public final QMUIRadiusImageView2 sendImageView;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View sendVoiceBgView;

    @NonNull
    public final FrameLayout sendVoiceMessageLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final AppCompatTextView tvLimitedChatContent;

    @NonNull
    public final AppCompatTextView tvPro;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvVoiceTime;

    @NonNull
    public final AppCompatTextView tvVoiceTimeTip;

    @NonNull
    public final AppCompatTextView tvWaitingContent;

    /**
     * A ConstraintLayout Group is a helper that applies visibility to all the views it references
     * together; it is found by id like an ordinary child.
     */
    @NonNull
    public final Group usuallyChatGroup;

    @NonNull
    public final View viewVoiceTime;

    /**
     * A second ConstraintLayout Group, also looked up by id and required like the other views.
     */
    @NonNull
    public final Group voiceChatGroup;

    @NonNull
    public final LinearLayoutCompat voiceChatLayout;

    /**
     * The app's own view class from the chat package; bind needs the view with this id to be of
     * this class.
     */
    @NonNull
    public final VoiceChatView voiceChatView;

    @NonNull
    public final LinearLayoutCompat waitingContentLayout;

    /**
     * A view type from the jaygoo wave line widget library, required like the rest.
     */
    @NonNull
    public final WaveLineView waveLineView;

    /**
     * Only bind calls this constructor. Its 43 parameters must follow the same order as the
     * argument list in bind. Seven parameters are AppCompatImageView and seven are
     * AppCompatTextView, so swapping two of the same type still compiles but wires the wrong view
     * to a field.
     */
    private ActivityChatNewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat bottomAction,
            @NonNull ConstraintLayout bottomActionContainer, @NonNull AppCompatImageView btnSend,
            @NonNull AppCompatImageView btnSendCellphone, @NonNull AppCompatImageView btnSendCellphoneTwo,
            @NonNull AppCompatImageView btnSendImage, @NonNull AppCompatImageView btnSendVoiceMessage,
            @NonNull FrameLayout chatContainer, @NonNull FrameLayout constraintLayout,
            @NonNull AppCompatEditText editChat, @NonNull ClassicsFooter footer,
            @NonNull LinearLayoutCompat hangUpLayout, @NonNull ConstraintLayout layoutVoiceTime,
            @NonNull AppCompatImageView leftImage, @NonNull LinearLayoutCompat limitedChatContentLayout,
            @NonNull LinearLayoutCompat linearLayout, @NonNull FrameLayout liveLayout, @NonNull ProgressBar loading,
            @NonNull RecyclerView recycleView, @NonNull AppCompatImageView rightImage,
            @NonNull QMUIRadiusImageView2 sendImageCancel, @NonNull FrameLayout sendImageLayout,
            @NonNull ProgressBar sendImageLoading, @NonNull QMUIRadiusImageView2 sendImageView,
            @NonNull View sendVoiceBgView, @NonNull FrameLayout sendVoiceMessageLayout,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleBar,
            @NonNull AppCompatTextView tvLimitedChatContent, @NonNull AppCompatTextView tvPro,
            @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvVoiceTime, @NonNull AppCompatTextView tvVoiceTimeTip,
            @NonNull AppCompatTextView tvWaitingContent, @NonNull Group usuallyChatGroup,
            @NonNull View viewVoiceTime, @NonNull Group voiceChatGroup,
            @NonNull LinearLayoutCompat voiceChatLayout, @NonNull VoiceChatView voiceChatView,
            @NonNull LinearLayoutCompat waitingContentLayout, @NonNull WaveLineView waveLineView) {
        // Only copies references into the final fields; no view is changed, so constructing a
        // binding has no visible effect on the screen.
        this.rootView = rootView;
        this.bottomAction = bottomAction;
        this.bottomActionContainer = bottomActionContainer;
        this.btnSend = btnSend;
        this.btnSendCellphone = btnSendCellphone;
        this.btnSendCellphoneTwo = btnSendCellphoneTwo;
        this.btnSendImage = btnSendImage;
        this.btnSendVoiceMessage = btnSendVoiceMessage;
        this.chatContainer = chatContainer;
        this.constraintLayout = constraintLayout;
        this.editChat = editChat;
        this.footer = footer;
        this.hangUpLayout = hangUpLayout;
        this.layoutVoiceTime = layoutVoiceTime;
        this.leftImage = leftImage;
        this.limitedChatContentLayout = limitedChatContentLayout;
        this.linearLayout = linearLayout;
        this.liveLayout = liveLayout;
        this.loading = loading;
        this.recycleView = recycleView;
        this.rightImage = rightImage;
        this.sendImageCancel = sendImageCancel;
        this.sendImageLayout = sendImageLayout;
        this.sendImageLoading = sendImageLoading;
        this.sendImageView = sendImageView;
        this.sendVoiceBgView = sendVoiceBgView;
        this.sendVoiceMessageLayout = sendVoiceMessageLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.tvLimitedChatContent = tvLimitedChatContent;
        this.tvPro = tvPro;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvVoiceTime = tvVoiceTime;
        this.tvVoiceTimeTip = tvVoiceTimeTip;
        this.tvWaitingContent = tvWaitingContent;
        this.usuallyChatGroup = usuallyChatGroup;
        this.viewVoiceTime = viewVoiceTime;
        this.voiceChatGroup = voiceChatGroup;
        this.voiceChatLayout = voiceChatLayout;
        this.voiceChatView = voiceChatView;
        this.waitingContentLayout = waitingContentLayout;
        this.waveLineView = waveLineView;
    }

    /**
     * The return type is narrowed from View to FrameLayout, so callers get the concrete root type
     * without a cast, for example to pass to setContentView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. With a null parent the inflater has nothing to
     * build layout params from, so the root's layout attributes are not turned into params until
     * someone adds the root to a container.
     */
    @NonNull
    public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout's own root even when attachToParent is true, because the
     * inflater is never asked to attach and so never returns the parent instead.
     */
    @NonNull
    public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater create layout params for
        // the root from the parent type, while the return value stays the layout's root view.
        // Adding the view is left to the next step.
        View root = inflater.inflate(R.layout.activity_chat_new, parent, false);
        // Precondition: attachToParent true with a null parent fails with a NullPointerException
        // at addView. When it succeeds, the root is already in the parent before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. If a required id is missing, the exception is
        // thrown while the root stays added to the parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a FrameLayout. If the first eight lookups succeed, the cast
     * that fills constraintLayout throws ClassCastException for any other root type. If a lookup
     * fails earlier, the missing-view exception comes first.
     */
    @NonNull
    public static ActivityChatNewBinding bind(@NonNull View rootView) {
        // Looks up every required view in turn; the first one missing is reported by its resource name.
        int id;
        // The labeled block gives a single exit for failure. Any break skips the return and lands
        // after the block with id still holding the resource that was not found. Only the path
        // where all lookups succeed reaches the constructor call.
        missingId: {
            // Setting id before each lookup is what lets the error name the right view. The lookup
            // order also decides which one is reported when several are absent: if both footer and
            // loading are missing, footer is reported because it is checked first.
            id = R.id.bottom_action;
            // The result type is inferred from the variable, so a null means no descendant carries
            // the id. A view with the right id but the wrong class throws ClassCastException at
            // the assignment instead of taking the break.
            LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
            if (bottomAction == null) {
                break missingId;
            }

            id = R.id.bottom_action_container;
            ConstraintLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomActionContainer == null) {
                break missingId;
            }

            id = R.id.btn_send;
            AppCompatImageView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btn_send_cellphone;
            AppCompatImageView btnSendCellphone = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCellphone == null) {
                break missingId;
            }

            id = R.id.btn_send_cellphone_two;
            AppCompatImageView btnSendCellphoneTwo = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCellphoneTwo == null) {
                break missingId;
            }

            id = R.id.btn_send_image;
            AppCompatImageView btnSendImage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendImage == null) {
                break missingId;
            }

            id = R.id.btn_send_voice_message;
            AppCompatImageView btnSendVoiceMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendVoiceMessage == null) {
                break missingId;
            }

            // Like every lookup here, this searches the root's descendants, so a view with this id
            // outside the tree under rootView is not found.
            id = R.id.chat_container;
            FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }

            // No lookup and no null check: the root is used directly and is never null here. The
            // child search does not match the root's own id, so this field cannot come from
            // findChildViewById.
            FrameLayout constraintLayout = (FrameLayout) rootView;

            // This and the lookups after it follow the same pattern. Each failure stops the search
            // at once, so later ids are never checked once one is missing.
            id = R.id.edit_chat;
            AppCompatEditText editChat = ViewBindings.findChildViewById(rootView, id);
            if (editChat == null) {
                break missingId;
            }

            id = R.id.footer;
            ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.hang_up_layout;
            LinearLayoutCompat hangUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (hangUpLayout == null) {
                break missingId;
            }

            id = R.id.layout_voice_time;
            ConstraintLayout layoutVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutVoiceTime == null) {
                break missingId;
            }

            id = R.id.left_image;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.limited_chat_content_layout;
            LinearLayoutCompat limitedChatContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (limitedChatContentLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.live_layout;
            FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // A missing RecyclerView aborts the whole binding like any other view. Callers never
            // get a binding with a null list.
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.right_image;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.send_image_cancel;
            QMUIRadiusImageView2 sendImageCancel = ViewBindings.findChildViewById(rootView, id);
            if (sendImageCancel == null) {
                break missingId;
            }

            id = R.id.send_image_layout;
            FrameLayout sendImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendImageLayout == null) {
                break missingId;
            }

            id = R.id.send_image_loading;
            ProgressBar sendImageLoading = ViewBindings.findChildViewById(rootView, id);
            if (sendImageLoading == null) {
                break missingId;
            }

            id = R.id.send_image_view;
            QMUIRadiusImageView2 sendImageView = ViewBindings.findChildViewById(rootView, id);
            if (sendImageView == null) {
                break missingId;
            }

            id = R.id.send_voice_bg_view;
            View sendVoiceBgView = ViewBindings.findChildViewById(rootView, id);
            if (sendVoiceBgView == null) {
                break missingId;
            }

            id = R.id.send_voice_message_layout;
            FrameLayout sendVoiceMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendVoiceMessageLayout == null) {
                break missingId;
            }

            // The refresh layout is required like the footer. Both must be in the tree for bind to
            // succeed.
            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_limited_chat_content;
            AppCompatTextView tvLimitedChatContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitedChatContent == null) {
                break missingId;
            }

            id = R.id.tv_pro;
            AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_voice_time;
            AppCompatTextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            id = R.id.tv_voice_time_tip;
            AppCompatTextView tvVoiceTimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTimeTip == null) {
                break missingId;
            }

            id = R.id.tv_waiting_content;
            AppCompatTextView tvWaitingContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingContent == null) {
                break missingId;
            }

            // Groups are views in the hierarchy, so the same child search finds them. They must
            // exist in the layout like the visible views.
            id = R.id.usually_chat_group;
            Group usuallyChatGroup = ViewBindings.findChildViewById(rootView, id);
            if (usuallyChatGroup == null) {
                break missingId;
            }

            id = R.id.view_voice_time;
            View viewVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (viewVoiceTime == null) {
                break missingId;
            }

            id = R.id.voice_chat_group;
            Group voiceChatGroup = ViewBindings.findChildViewById(rootView, id);
            if (voiceChatGroup == null) {
                break missingId;
            }

            id = R.id.voice_chat_layout;
            LinearLayoutCompat voiceChatLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceChatLayout == null) {
                break missingId;
            }

            // The lookup succeeds only if the view with this id is an instance of the app's
            // VoiceChatView.
            id = R.id.voice_chat_view;
            VoiceChatView voiceChatView = ViewBindings.findChildViewById(rootView, id);
            if (voiceChatView == null) {
                break missingId;
            }

            id = R.id.waiting_content_layout;
            LinearLayoutCompat waitingContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingContentLayout == null) {
                break missingId;
            }

            // Last of the required lookups. Reaching the return below means every id before it
            // resolved to a view.
            id = R.id.waveLineView;
            WaveLineView waveLineView = ViewBindings.findChildViewById(rootView, id);
            if (waveLineView == null) {
                break missingId;
            }

            // rootView is cast again for the first argument and also passed as constraintLayout,
            // giving the two fields the same object. The argument order must match the
            // constructor's parameter order exactly.
            return new ActivityChatNewBinding((FrameLayout) rootView, bottomAction, bottomActionContainer, btnSend,
                    btnSendCellphone, btnSendCellphoneTwo, btnSendImage, btnSendVoiceMessage, chatContainer,
                    constraintLayout, editChat, footer, hangUpLayout, layoutVoiceTime, leftImage,
                    limitedChatContentLayout, linearLayout, liveLayout, loading, recycleView, rightImage,
                    sendImageCancel, sendImageLayout, sendImageLoading, sendImageView, sendVoiceBgView,
                    sendVoiceMessageLayout, smartRefreshLayout, titleBar, tvLimitedChatContent, tvPro, tvSubtitle,
                    tvTime, tvVoiceTime, tvVoiceTimeTip, tvWaitingContent, usuallyChatGroup, viewVoiceTime,
                    voiceChatGroup, voiceChatLayout, voiceChatView, waitingContentLayout, waveLineView);
        }
        // Reached only through a break. getResourceName returns the full name in
        // package:type/entry form, for example icu.bestie.mage:id/footer, and throws
        // Resources.NotFoundException if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never receive null from bind. A missing view always surfaces as this exception,
        // with the resource name appended to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
