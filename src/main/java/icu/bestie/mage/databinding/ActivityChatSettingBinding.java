/*
 * Holds typed references to the views of the activity_chat_setting layout, so callers reach them
 * without doing their own lookups. Instances come only from bind. The inflate overloads inflate
 * the layout and pass its root to bind, or a caller can pass an already inflated tree to bind
 * directly. bind looks up each required id under the root in a fixed order and stops at the first
 * one not found, throwing a NullPointerException that names it. When every lookup succeeds, it
 * casts the root to LinearLayoutCompat and hands all the views to the private constructor. Every
 * reference is final, so a binding always reflects the tree it was built from.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Implements the AndroidX ViewBinding contract, which asks only for getRoot; the public fields
 * give access to everything else.
 */
public final class ActivityChatSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, only cast, so
   * it is the top of the inflated tree and not one of its children.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * First id that bind checks, so its absence is the one reported even when other views are
   * missing as well, because lookups run in field order.
   */
  @NonNull
  public final RadiusButton btnRetry;

  /**
   * Like every field here it is non-null, because the constructor is only reached after each
   * lookup has succeeded.
   */
  @NonNull
  public final CardView cardMember;

  /**
   * Typed as RadiusButton even though its id name ends in layout; the layout must declare that
   * class under this id, or bind fails with ClassCastException at the lookup instead of reporting
   * a missing view.
   */
  @NonNull
  public final RadiusButton clearChatScreenLayout;

  @NonNull
  public final LinearLayoutCompat defaultAccompanyLayout;

  /**
   * Held separately from defaultAccompanyLayout; the binding itself wires no listener or relation
   * between the switch and its row.
   */
  @NonNull
  public final SwitchCompat defaultAccompanySwitch;

  @NonNull
  public final LinearLayoutCompat disableRomanticModeLayout;

  @NonNull
  public final SwitchCompat disableRomanticModeSwitch;

  @NonNull
  public final LinearLayoutCompat enteringRomanceLayout;

  @NonNull
  public final AppCompatImageView imageAdvancedPro;

  /**
   * Typed as the QMUI library's QMUIRadiusImageView2, so the layout must declare that class, or a
   * subclass of it, under image_avatar for the assignment in bind to hold.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final AppCompatImageView imvRulePersonal;

  @NonNull
  public final AppCompatImageView imvRulePrivileges;

  @NonNull
  public final AppCompatImageView imvTextChat;

  @NonNull
  public final AppCompatImageView imvTextChatRight;

  @NonNull
  public final AppCompatImageView imvVoiceCallRight;

  @NonNull
  public final LinearLayoutCompat linearLayoutAiModel;

  @NonNull
  public final LinearLayoutCompat linearLayoutChatTone;

  @NonNull
  public final LinearLayoutCompat linearLayoutVoiceCall;

  /**
   * A framework ProgressBar rather than an AppCompat widget. It and loadingLayout are looked up
   * like every other view, so both must be present in the layout whatever their visibility.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final LinearLayoutCompat longReplyModeLayout;

  @NonNull
  public final SwitchCompat longReplyModeSwitch;

  @NonNull
  public final AppCompatTextView memberInfo;

  @NonNull
  public final AppCompatTextView memberTitle;

  @NonNull
  public final LinearLayoutCompat relationshipLayout;

  @NonNull
  public final LinearLayoutCompat replyLanguageLayout;

  @NonNull
  public final LinearLayoutCompat replyWithEmojiLayout;

  @NonNull
  public final SwitchCompat replyWithEmojiSwitch;

  @NonNull
  public final LinearLayoutCompat textChatLayout;

  /**
   * Found under title_bar, the same id name the email subscription binding looks up, so both
   * layouts must keep a CustomTitleBar under that name.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAiModel;

  @NonNull
  public final AppCompatTextView tvAiModelTryOut;

  @NonNull
  public final AppCompatTextView tvChatTone;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvRelationship;

  @NonNull
  public final AppCompatTextView tvTextChat;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  @NonNull
  public final AppCompatTextView tvVoiceCall;

  /**
   * Last field and last lookup: declarations, constructor parameters and lookups all run
   * alphabetically by id, and adding a view means keeping all three in step.
   */
  @NonNull
  public final LinearLayoutCompat videoTimeLayout;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that each
   * argument was found under the root.
   */
  private ActivityChatSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnRetry, @NonNull CardView cardMember,
      @NonNull RadiusButton clearChatScreenLayout,
      @NonNull LinearLayoutCompat defaultAccompanyLayout,
      @NonNull SwitchCompat defaultAccompanySwitch,
      @NonNull LinearLayoutCompat disableRomanticModeLayout,
      @NonNull SwitchCompat disableRomanticModeSwitch,
      @NonNull LinearLayoutCompat enteringRomanceLayout,
      @NonNull AppCompatImageView imageAdvancedPro, @NonNull QMUIRadiusImageView2 imageAvatar,
      @NonNull AppCompatImageView imvRulePersonal, @NonNull AppCompatImageView imvRulePrivileges,
      @NonNull AppCompatImageView imvTextChat, @NonNull AppCompatImageView imvTextChatRight,
      @NonNull AppCompatImageView imvVoiceCallRight,
      @NonNull LinearLayoutCompat linearLayoutAiModel,
      @NonNull LinearLayoutCompat linearLayoutChatTone,
      @NonNull LinearLayoutCompat linearLayoutVoiceCall, @NonNull ProgressBar loading,
      @NonNull LinearLayoutCompat loadingLayout,
      @NonNull LinearLayoutCompat longReplyModeLayout, @NonNull SwitchCompat longReplyModeSwitch,
      @NonNull AppCompatTextView memberInfo, @NonNull AppCompatTextView memberTitle,
      @NonNull LinearLayoutCompat relationshipLayout,
      @NonNull LinearLayoutCompat replyLanguageLayout,
      @NonNull LinearLayoutCompat replyWithEmojiLayout, @NonNull SwitchCompat replyWithEmojiSwitch,
      @NonNull LinearLayoutCompat textChatLayout, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView tvAiModel, @NonNull AppCompatTextView tvAiModelTryOut,
      @NonNull AppCompatTextView tvChatTone, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvModelName, @NonNull AppCompatTextView tvPro,
      @NonNull AppCompatTextView tvRelationship, @NonNull AppCompatTextView tvTextChat,
      @NonNull AppCompatTextView tvVideoTime, @NonNull AppCompatTextView tvVoiceCall,
      @NonNull LinearLayoutCompat videoTimeLayout) {
    // Each argument is stored as given, with nothing wrapped, so callers act directly on the live
    // views in the inflated tree.
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.cardMember = cardMember;
    this.clearChatScreenLayout = clearChatScreenLayout;
    this.defaultAccompanyLayout = defaultAccompanyLayout;
    this.defaultAccompanySwitch = defaultAccompanySwitch;
    this.disableRomanticModeLayout = disableRomanticModeLayout;
    this.disableRomanticModeSwitch = disableRomanticModeSwitch;
    this.enteringRomanceLayout = enteringRomanceLayout;
    this.imageAdvancedPro = imageAdvancedPro;
    this.imageAvatar = imageAvatar;
    this.imvRulePersonal = imvRulePersonal;
    this.imvRulePrivileges = imvRulePrivileges;
    this.imvTextChat = imvTextChat;
    this.imvTextChatRight = imvTextChatRight;
    this.imvVoiceCallRight = imvVoiceCallRight;
    this.linearLayoutAiModel = linearLayoutAiModel;
    this.linearLayoutChatTone = linearLayoutChatTone;
    this.linearLayoutVoiceCall = linearLayoutVoiceCall;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.longReplyModeLayout = longReplyModeLayout;
    this.longReplyModeSwitch = longReplyModeSwitch;
    this.memberInfo = memberInfo;
    this.memberTitle = memberTitle;
    this.relationshipLayout = relationshipLayout;
    this.replyLanguageLayout = replyLanguageLayout;
    this.replyWithEmojiLayout = replyWithEmojiLayout;
    this.replyWithEmojiSwitch = replyWithEmojiSwitch;
    this.textChatLayout = textChatLayout;
    this.titleBar = titleBar;
    this.tvAiModel = tvAiModel;
    this.tvAiModelTryOut = tvAiModelTryOut;
    this.tvChatTone = tvChatTone;
    this.tvLanguage = tvLanguage;
    this.tvModelName = tvModelName;
    this.tvPro = tvPro;
    this.tvRelationship = tvRelationship;
    this.tvTextChat = tvTextChat;
    this.tvVideoTime = tvVideoTime;
    this.tvVoiceCall = tvVoiceCall;
    this.videoTimeLayout = videoTimeLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat; this root is what can be passed
   * to setContentView or added to a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent: it inflates with a null parent and no attaching, so the
   * root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent still
    // supplies layout params for the root, and because attaching is done by hand below, bind
    // receives the layout's own root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root has already been added to the
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayoutCompat containing every required id, including
   * one inflated elsewhere; the root is never looked up by id, only cast at the end.
   */
  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, used in the error message.
    int id;
    // Labeled block used as a single exit. Each failed lookup breaks out with id still holding the
    // view that was not found, and full success returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById searches the views under rootView for the id and returns the match cast
      // to the assigned type; a view of the wrong class fails here with ClassCastException rather
      // than through the missing-id path.
      RadiusButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        // Breaking here leaves id set to btn_retry for the message below, and none of the later
        // lookups run.
        break missingId;
      }

      id = R.id.card_member;
      CardView cardMember = ViewBindings.findChildViewById(rootView, id);
      if (cardMember == null) {
        break missingId;
      }

      id = R.id.clear_chat_screen_layout;
      RadiusButton clearChatScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearChatScreenLayout == null) {
        break missingId;
      }

      id = R.id.default_accompany_layout;
      LinearLayoutCompat defaultAccompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultAccompanyLayout == null) {
        break missingId;
      }

      id = R.id.default_accompany_switch;
      SwitchCompat defaultAccompanySwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultAccompanySwitch == null) {
        break missingId;
      }

      id = R.id.disable_romantic_mode_layout;
      LinearLayoutCompat disableRomanticModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableRomanticModeLayout == null) {
        break missingId;
      }

      id = R.id.disable_romantic_mode_switch;
      SwitchCompat disableRomanticModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disableRomanticModeSwitch == null) {
        break missingId;
      }

      id = R.id.entering_romance_layout;
      LinearLayoutCompat enteringRomanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (enteringRomanceLayout == null) {
        break missingId;
      }

      id = R.id.image_advanced_pro;
      AppCompatImageView imageAdvancedPro = ViewBindings.findChildViewById(rootView, id);
      if (imageAdvancedPro == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView2 imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imv_rule_personal;
      AppCompatImageView imvRulePersonal = ViewBindings.findChildViewById(rootView, id);
      if (imvRulePersonal == null) {
        break missingId;
      }

      id = R.id.imv_rule_privileges;
      AppCompatImageView imvRulePrivileges = ViewBindings.findChildViewById(rootView, id);
      if (imvRulePrivileges == null) {
        break missingId;
      }

      id = R.id.imv_text_chat;
      AppCompatImageView imvTextChat = ViewBindings.findChildViewById(rootView, id);
      if (imvTextChat == null) {
        break missingId;
      }

      id = R.id.imv_text_chat_right;
      AppCompatImageView imvTextChatRight = ViewBindings.findChildViewById(rootView, id);
      if (imvTextChatRight == null) {
        break missingId;
      }

      id = R.id.imv_voice_call_right;
      AppCompatImageView imvVoiceCallRight = ViewBindings.findChildViewById(rootView, id);
      if (imvVoiceCallRight == null) {
        break missingId;
      }

      id = R.id.linear_layout_ai_model;
      LinearLayoutCompat linearLayoutAiModel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAiModel == null) {
        break missingId;
      }

      id = R.id.linear_layout_chat_tone;
      LinearLayoutCompat linearLayoutChatTone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChatTone == null) {
        break missingId;
      }

      id = R.id.linear_layout_voice_call;
      LinearLayoutCompat linearLayoutVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVoiceCall == null) {
        break missingId;
      }

      // Ids are checked strictly in this order, so a layout missing both loading and title_bar
      // reports loading.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.long_reply_mode_layout;
      LinearLayoutCompat longReplyModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (longReplyModeLayout == null) {
        break missingId;
      }

      id = R.id.long_reply_mode_switch;
      SwitchCompat longReplyModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (longReplyModeSwitch == null) {
        break missingId;
      }

      id = R.id.member_info;
      AppCompatTextView memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }

      id = R.id.member_title;
      AppCompatTextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = R.id.relationship_layout;
      LinearLayoutCompat relationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationshipLayout == null) {
        break missingId;
      }

      id = R.id.reply_language_layout;
      LinearLayoutCompat replyLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLanguageLayout == null) {
        break missingId;
      }

      id = R.id.reply_with_emoji_layout;
      LinearLayoutCompat replyWithEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyWithEmojiLayout == null) {
        break missingId;
      }

      id = R.id.reply_with_emoji_switch;
      SwitchCompat replyWithEmojiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (replyWithEmojiSwitch == null) {
        break missingId;
      }

      id = R.id.text_chat_layout;
      LinearLayoutCompat textChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (textChatLayout == null) {
        break missingId;
      }

      // R.id holds one constant per id name, so this is the same value the email subscription
      // binding uses for its title bar.
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ai_model;
      AppCompatTextView tvAiModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAiModel == null) {
        break missingId;
      }

      id = R.id.tv_ai_model_try_out;
      AppCompatTextView tvAiModelTryOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAiModelTryOut == null) {
        break missingId;
      }

      id = R.id.tv_chat_tone;
      AppCompatTextView tvChatTone = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTone == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      AppCompatTextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_text_chat;
      AppCompatTextView tvTextChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextChat == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_call;
      AppCompatTextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the list was found.
      id = R.id.video_time_layout;
      LinearLayoutCompat videoTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat. Any other root type
      // throws ClassCastException here, after every child has already been found.
      return new ActivityChatSettingBinding((LinearLayoutCompat) rootView, btnRetry, cardMember,
          clearChatScreenLayout, defaultAccompanyLayout, defaultAccompanySwitch,
          disableRomanticModeLayout, disableRomanticModeSwitch, enteringRomanceLayout,
          imageAdvancedPro, imageAvatar, imvRulePersonal, imvRulePrivileges, imvTextChat,
          imvTextChatRight, imvVoiceCallRight, linearLayoutAiModel, linearLayoutChatTone,
          linearLayoutVoiceCall, loading, loadingLayout, longReplyModeLayout, longReplyModeSwitch,
          memberInfo, memberTitle, relationshipLayout, replyLanguageLayout, replyWithEmojiLayout,
          replyWithEmojiSwitch, textChatLayout, titleBar, tvAiModel, tvAiModelTryOut, tvChatTone,
          tvLanguage, tvModelName, tvPro, tvRelationship, tvTextChat, tvVideoTime, tvVoiceCall,
          videoTimeLayout);
    }
    // getResourceName turns the int id into its full name, of the form package:type/entry, so the
    // message names the id instead of a raw number. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the non-null return contract of bind and of
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
