/*
 * Holds typed references to the views of the chat screen layout, so callers get each one by field
 * access instead of searching the tree again. Either inflate overload builds the view tree from
 * the layout resource, optionally attaches it to a parent, and then passes the root to bind. bind
 * looks up each required child by its ID and constructs the binding only when every lookup
 * succeeds. If any lookup fails, it throws and no instance is produced. Once built, the instance
 * never changes, and all its fields point into the tree whose top is returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import icu.bestie.mage.R;
import icu.bestie.mage.chat.VideoChatView;
import icu.bestie.mage.chat.VoiceChatView;
import icu.bestie.mage.chat.view.AXEnteringSucView;
import icu.bestie.mage.common.view.AutoHidePanelRecyclerView;

import jaygoo.widget.wlv.WaveLineView;

/**
 * A ViewBinding whose public final fields each stand for one view in the layout. The root is kept
 * private and exposed only through getRoot, which the interface requires.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The top of the inflated tree, cast to FrameLayout in bind. It is the very same object that is
   * stored in constraintLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from the matching lookup in bind
   * and is never reassigned, so it is non-null for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final LinearLayoutCompat bottomActionContainer;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final LinearLayoutCompat chatContainer;

  /**
   * Not looked up by ID: bind fills this from the root view itself, so it always equals the object
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final AppCompatEditText editChat;

  @NonNull
  public final AXEnteringSucView enteringSucView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final LinearLayoutCompat hangUpLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final LinearLayoutCompat limitedChatContentLayout;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final FrameLayout liveLayout;

  /**
   * One of two ProgressBars in the binding. This one comes from the loading ID, and
   * sendImageLoading comes from send_image_loading.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatImageView micBtn;

  /**
   * panelAddition and panelVoice share the PanelView type but come from the distinct IDs
   * panel_addition and panel_voice.
   */
  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final PanelView panelVoice;

  @NonNull
  public final AutoHidePanelRecyclerView recycleView;

  @NonNull
  public final AppCompatImageView rightImage;

  /**
   * Same type as sendImageView; the two are told apart only by their IDs, send_image_cancel and
   * send_image_view.
   */
  @NonNull
  public final QMUIRadiusImageView2 sendImageCancel;

  @NonNull
  public final FrameLayout sendImageLayout;

  @NonNull
  public final ProgressBar sendImageLoading;

  @NonNull
  public final QMUIRadiusImageView2 sendImageView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvClearChatScreen;

  @NonNull
  public final AppCompatTextView tvExitRomantic;

  @NonNull
  public final AppCompatTextView tvLimitedChatContent;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWaitingContent;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references, not
   * to a view of its own.
   */
  @NonNull
  public final Group usuallyChatGroup;

  @NonNull
  public final VideoChatView videoChatView;

  @NonNull
  public final LinearLayoutCompat voiceChatLayout;

  @NonNull
  public final VoiceChatView voiceChatView;

  @NonNull
  public final LinearLayoutCompat waitingContentLayout;

  @NonNull
  public final WaveLineView waveLineView;

  /**
   * Private, so only bind creates instances, and it does so only after all lookups have returned
   * non-null. The parameter order must match the single call in bind exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView addBtn,
      @NonNull LinearLayoutCompat bottomActionContainer, @NonNull AppCompatImageView btnSend,
      @NonNull LinearLayoutCompat chatContainer, @NonNull FrameLayout constraintLayout,
      @NonNull LinearContentContainer contentView, @NonNull AppCompatEditText editChat,
      @NonNull AXEnteringSucView enteringSucView, @NonNull ClassicsFooter footer,
      @NonNull LinearLayoutCompat hangUpLayout, @NonNull AppCompatImageView leftImage,
      @NonNull LinearLayoutCompat limitedChatContentLayout, @NonNull LinearLayoutCompat linearLayout,
      @NonNull FrameLayout liveLayout, @NonNull ProgressBar loading,
      @NonNull AppCompatImageView micBtn, @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull PanelView panelVoice, @NonNull AutoHidePanelRecyclerView recycleView,
      @NonNull AppCompatImageView rightImage, @NonNull QMUIRadiusImageView2 sendImageCancel,
      @NonNull FrameLayout sendImageLayout, @NonNull ProgressBar sendImageLoading,
      @NonNull QMUIRadiusImageView2 sendImageView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvClearChatScreen,
      @NonNull AppCompatTextView tvExitRomantic, @NonNull AppCompatTextView tvLimitedChatContent,
      @NonNull AppCompatTextView tvPro, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWaitingContent,
      @NonNull Group usuallyChatGroup, @NonNull VideoChatView videoChatView,
      @NonNull LinearLayoutCompat voiceChatLayout, @NonNull VoiceChatView voiceChatView,
      @NonNull LinearLayoutCompat waitingContentLayout, @NonNull WaveLineView waveLineView) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind running first.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomActionContainer = bottomActionContainer;
    this.btnSend = btnSend;
    this.chatContainer = chatContainer;
    this.constraintLayout = constraintLayout;
    this.contentView = contentView;
    this.editChat = editChat;
    this.enteringSucView = enteringSucView;
    this.footer = footer;
    this.hangUpLayout = hangUpLayout;
    this.leftImage = leftImage;
    this.limitedChatContentLayout = limitedChatContentLayout;
    this.linearLayout = linearLayout;
    this.liveLayout = liveLayout;
    this.loading = loading;
    this.micBtn = micBtn;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.panelVoice = panelVoice;
    this.recycleView = recycleView;
    this.rightImage = rightImage;
    this.sendImageCancel = sendImageCancel;
    this.sendImageLayout = sendImageLayout;
    this.sendImageLoading = sendImageLoading;
    this.sendImageView = sendImageView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvClearChatScreen = tvClearChatScreen;
    this.tvExitRomantic = tvExitRomantic;
    this.tvLimitedChatContent = tvLimitedChatContent;
    this.tvPro = tvPro;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvWaitingContent = tvWaitingContent;
    this.usuallyChatGroup = usuallyChatGroup;
    this.videoChatView = videoChatView;
    this.voiceChatLayout = voiceChatLayout;
    this.voiceChatView = voiceChatView;
    this.waitingContentLayout = waitingContentLayout;
    this.waveLineView = waveLineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root held since construction, which is the view a caller adds to the screen;
    // every other field lives somewhere below it.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and its layout
    // params are not generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing the
    // parent still lets it create LayoutParams for the root that suit the parent's type, and the
    // attach is then done separately below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams produced by the inflate
      // call above.
      parent.addView(root);
    }
    // Any required view missing from the inflated tree makes bind throw here, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, but rootView must be a FrameLayout, since it is cast
   * to that type for both the root and constraintLayout.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed check it still names the ID that was not found;
    // the error message at the end depends on that.
    int id;
    // Labeled block: each failed check breaks out past the return and lands at the throw. Only a
    // run in which all 40 lookups succeed reaches the constructor.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById searches only below rootView and returns the result through a generic
      // type. If a view exists under this ID but has an incompatible class, the assignment throws
      // ClassCastException rather than yielding null.
      AppCompatImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bottom_action_container;
      LinearLayoutCompat bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      // Checks run in field-name order, and the first failure wins. For example, if both btn_send
      // and tv_time are absent, only btn_send is reported, because the break happens before
      // tv_time is tried.
      id = R.id.btn_send;
      AppCompatImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chat_container;
      LinearLayoutCompat chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      // Casting the root instead of searching by ID is needed because the child search never
      // examines rootView itself. A root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout constraintLayout = (FrameLayout) rootView;

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_chat;
      AppCompatEditText editChat = ViewBindings.findChildViewById(rootView, id);
      if (editChat == null) {
        break missingId;
      }

      id = R.id.entering_suc_view;
      AXEnteringSucView enteringSucView = ViewBindings.findChildViewById(rootView, id);
      if (enteringSucView == null) {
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

      id = R.id.mic_btn;
      AppCompatImageView micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      // The panel container, switch layout and both PanelViews are all required like the plain
      // widgets; a layout missing any one of them fails to bind.
      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.panel_voice;
      PanelView panelVoice = ViewBindings.findChildViewById(rootView, id);
      if (panelVoice == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      AutoHidePanelRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_clear_chat_screen;
      AppCompatTextView tvClearChatScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvClearChatScreen == null) {
        break missingId;
      }

      id = R.id.tv_exit_romantic;
      AppCompatTextView tvExitRomantic = ViewBindings.findChildViewById(rootView, id);
      if (tvExitRomantic == null) {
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

      id = R.id.tv_waiting_content;
      AppCompatTextView tvWaitingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingContent == null) {
        break missingId;
      }

      // A Group is found by ID like any other view, even though its visibility changes act on the
      // views it references.
      id = R.id.usually_chat_group;
      Group usuallyChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (usuallyChatGroup == null) {
        break missingId;
      }

      id = R.id.video_chat_view;
      VideoChatView videoChatView = ViewBindings.findChildViewById(rootView, id);
      if (videoChatView == null) {
        break missingId;
      }

      id = R.id.voice_chat_layout;
      LinearLayoutCompat voiceChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatLayout == null) {
        break missingId;
      }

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

      // This is the last check, so falling through it means every required view is present.
      id = R.id.waveLineView;
      WaveLineView waveLineView = ViewBindings.findChildViewById(rootView, id);
      if (waveLineView == null) {
        break missingId;
      }

      // rootView is cast and passed again as the root argument, alongside the constraintLayout
      // local made from the same view, so the two fields are one object.
      return new ActivityChatBinding((FrameLayout) rootView, addBtn, bottomActionContainer,
          btnSend, chatContainer, constraintLayout, contentView, editChat, enteringSucView, footer,
          hangUpLayout, leftImage, limitedChatContentLayout, linearLayout, liveLayout, loading,
          micBtn, panelAddition, panelContainer, panelSwitchLayout, panelVoice, recycleView,
          rightImage, sendImageCancel, sendImageLayout, sendImageLoading, sendImageView,
          smartRefreshLayout, titleBar, tvClearChatScreen, tvExitRomantic, tvLimitedChatContent,
          tvPro, tvSubtitle, tvTime, tvWaitingContent, usuallyChatGroup, videoChatView,
          voiceChatLayout, voiceChatView, waitingContentLayout, waveLineView);
    }
    // Reached only through a break, with id still holding the failed ID. getResourceName turns it
    // into the qualified package:type/entry form, such as a name ending in id/edit_chat when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, and it passes straight
    // through inflate to the caller, who gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
