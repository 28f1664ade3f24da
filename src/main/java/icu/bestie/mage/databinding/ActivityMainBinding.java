/*
 * Holds typed references to the views of the activity_main layout so callers can use them without
 * repeated lookups. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or they call bind directly on a root they already have. bind looks up each
 * required child by id in a fixed order and constructs the binding only when every one is found;
 * otherwise it throws, naming the first missing id. All references are final and set once in the
 * private constructor, so a binding always describes one view tree.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.main.lazyViewPager.LazyViewPager;

/**
 * Every public field is non-null once an instance exists, because bind refuses to construct one if
 * any lookup fails.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout there, so a root of another class fails with
   * ClassCastException during binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final LinearLayoutCompat btnSwitch;

  /**
   * Bound as a plain View, as are the other View-typed fields, so any view class under this id
   * passes bind; type-specific calls need a cast by the caller.
   */
  @NonNull
  public final View chatView;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View horoscopeView;

  /**
   * Typed as the QMUI radius image view, so the layout must declare that class or a subclass under
   * image_avatar for the assignment in bind to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final AppCompatImageView imageAward;

  @NonNull
  public final View imageAwardBg;

  @NonNull
  public final AppCompatImageView imageChat;

  @NonNull
  public final AppCompatImageView imageDown;

  @NonNull
  public final AppCompatImageView imageHoroscope;

  @NonNull
  public final AppCompatImageView imageJournal;

  @NonNull
  public final AppCompatImageView imageMemory;

  @NonNull
  public final AppCompatImageView imageSetting;

  @NonNull
  public final View imageSettingBg;

  @NonNull
  public final AppCompatImageView imageShop;

  @NonNull
  public final View imageShopBg;

  @NonNull
  public final View imageShopBgLine;

  @NonNull
  public final AppCompatImageView imageTarotCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View journalView;

  @NonNull
  public final LinearLayoutCompat linearLayoutDiamonds;

  @NonNull
  public final LinearLayoutCompat linearLayoutSilverCoin;

  @NonNull
  public final View memoryView;

  @NonNull
  public final View tarotCardView;

  /**
   * A nested layout found by the title_bar id, a different object from the root held in
   * constraintLayout.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvAward;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvCoinNum;

  @NonNull
  public final AppCompatTextView tvDiamondsNum;

  @NonNull
  public final AppCompatTextView tvHoroscope;

  @NonNull
  public final AppCompatTextView tvJournal;

  @NonNull
  public final AppCompatTextView tvMemory;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView tvNameBg;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvShop;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvTarot;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Looked up last in bind, so it is reported missing only when every other required child is
   * present.
   */
  @NonNull
  public final LazyViewPager viewPage;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null; the
   * constructor just stores them.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnMenu,
      @NonNull LinearLayoutCompat btnSwitch, @NonNull View chatView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View horoscopeView,
      @NonNull QMUIRadiusImageView2 imageAvatar, @NonNull AppCompatImageView imageAward,
      @NonNull View imageAwardBg, @NonNull AppCompatImageView imageChat,
      @NonNull AppCompatImageView imageDown, @NonNull AppCompatImageView imageHoroscope,
      @NonNull AppCompatImageView imageJournal, @NonNull AppCompatImageView imageMemory,
      @NonNull AppCompatImageView imageSetting, @NonNull View imageSettingBg,
      @NonNull AppCompatImageView imageShop, @NonNull View imageShopBg,
      @NonNull View imageShopBgLine, @NonNull AppCompatImageView imageTarotCard,
      @NonNull AppCompatImageView imageView, @NonNull View journalView,
      @NonNull LinearLayoutCompat linearLayoutDiamonds,
      @NonNull LinearLayoutCompat linearLayoutSilverCoin, @NonNull View memoryView,
      @NonNull View tarotCardView, @NonNull ConstraintLayout titleBar,
      @NonNull AppCompatTextView tvAward, @NonNull AppCompatTextView tvChat,
      @NonNull AppCompatTextView tvCoinNum, @NonNull AppCompatTextView tvDiamondsNum,
      @NonNull AppCompatTextView tvHoroscope, @NonNull AppCompatTextView tvJournal,
      @NonNull AppCompatTextView tvMemory, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatImageView tvNameBg, @NonNull AppCompatTextView tvPro,
      @NonNull AppCompatTextView tvSetting, @NonNull AppCompatTextView tvShop,
      @NonNull AppCompatTextView tvSwitch, @NonNull AppCompatTextView tvTarot,
      @NonNull AppCompatTextView tvTitle, @NonNull LazyViewPager viewPage) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnSwitch = btnSwitch;
    this.chatView = chatView;
    this.constraintLayout = constraintLayout;
    this.horoscopeView = horoscopeView;
    this.imageAvatar = imageAvatar;
    this.imageAward = imageAward;
    this.imageAwardBg = imageAwardBg;
    this.imageChat = imageChat;
    this.imageDown = imageDown;
    this.imageHoroscope = imageHoroscope;
    this.imageJournal = imageJournal;
    this.imageMemory = imageMemory;
    this.imageSetting = imageSetting;
    this.imageSettingBg = imageSettingBg;
    this.imageShop = imageShop;
    this.imageShopBg = imageShopBg;
    this.imageShopBgLine = imageShopBgLine;
    this.imageTarotCard = imageTarotCard;
    this.imageView = imageView;
    this.journalView = journalView;
    this.linearLayoutDiamonds = linearLayoutDiamonds;
    this.linearLayoutSilverCoin = linearLayoutSilverCoin;
    this.memoryView = memoryView;
    this.tarotCardView = tarotCardView;
    this.titleBar = titleBar;
    this.tvAward = tvAward;
    this.tvChat = tvChat;
    this.tvCoinNum = tvCoinNum;
    this.tvDiamondsNum = tvDiamondsNum;
    this.tvHoroscope = tvHoroscope;
    this.tvJournal = tvJournal;
    this.tvMemory = tvMemory;
    this.tvName = tvName;
    this.tvNameBg = tvNameBg;
    this.tvPro = tvPro;
    this.tvSetting = tvSetting;
    this.tvShop = tvShop;
    this.tvSwitch = tvSwitch;
    this.tvTarot = tvTarot;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, not a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and passes parent only so LayoutInflater can build layout
    // params; attaching happens in the next step, so bind receives the layout's own root rather
    // than the parent that inflating with attach true would return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree is validated at once, so a layout missing any required id fails
    // here instead of at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out of the block with its id.
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id holding
    // exactly the view that was missing, and the code after the block turns it into an error.
    missingId: {
      id = R.id.btn_menu;
      // findChildViewById is generic, so its result is cast to the declared type at assignment; a
      // view of another class under this id fails with ClassCastException rather than the
      // missing-id error.
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      LinearLayoutCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.chat_view;
      View chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The root itself fills the constraintLayout slot without a lookup; this cast runs after the
      // first three lookups, so a root of another class that has those children throws
      // ClassCastException here, while one lacking them fails with the missing-id error first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.horoscope_view;
      View horoscopeView = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeView == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView2 imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_award;
      AppCompatImageView imageAward = ViewBindings.findChildViewById(rootView, id);
      if (imageAward == null) {
        break missingId;
      }

      id = R.id.image_award_bg;
      View imageAwardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageAwardBg == null) {
        break missingId;
      }

      id = R.id.image_chat;
      AppCompatImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.image_down;
      AppCompatImageView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.image_horoscope;
      AppCompatImageView imageHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (imageHoroscope == null) {
        break missingId;
      }

      id = R.id.image_journal;
      AppCompatImageView imageJournal = ViewBindings.findChildViewById(rootView, id);
      if (imageJournal == null) {
        break missingId;
      }

      id = R.id.image_memory;
      AppCompatImageView imageMemory = ViewBindings.findChildViewById(rootView, id);
      if (imageMemory == null) {
        break missingId;
      }

      id = R.id.image_setting;
      AppCompatImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_setting_bg;
      View imageSettingBg = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingBg == null) {
        break missingId;
      }

      id = R.id.image_shop;
      AppCompatImageView imageShop = ViewBindings.findChildViewById(rootView, id);
      if (imageShop == null) {
        break missingId;
      }

      id = R.id.image_shop_bg;
      View imageShopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageShopBg == null) {
        break missingId;
      }

      id = R.id.image_shop_bg_line;
      View imageShopBgLine = ViewBindings.findChildViewById(rootView, id);
      if (imageShopBgLine == null) {
        break missingId;
      }

      id = R.id.image_tarot_card;
      AppCompatImageView imageTarotCard = ViewBindings.findChildViewById(rootView, id);
      if (imageTarotCard == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake-case ids around it, so a rename in the layout must
      // also change R.id.imageView here.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.journal_view;
      View journalView = ViewBindings.findChildViewById(rootView, id);
      if (journalView == null) {
        break missingId;
      }

      id = R.id.linear_layout_diamonds;
      LinearLayoutCompat linearLayoutDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDiamonds == null) {
        break missingId;
      }

      id = R.id.linear_layout_silver_coin;
      LinearLayoutCompat linearLayoutSilverCoin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSilverCoin == null) {
        break missingId;
      }

      id = R.id.memory_view;
      View memoryView = ViewBindings.findChildViewById(rootView, id);
      if (memoryView == null) {
        break missingId;
      }

      id = R.id.tarot_card_view;
      View tarotCardView = ViewBindings.findChildViewById(rootView, id);
      if (tarotCardView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_award;
      AppCompatTextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      AppCompatTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_num;
      AppCompatTextView tvDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsNum == null) {
        break missingId;
      }

      id = R.id.tv_horoscope;
      AppCompatTextView tvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscope == null) {
        break missingId;
      }

      id = R.id.tv_journal;
      AppCompatTextView tvJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvJournal == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      AppCompatTextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_bg;
      AppCompatImageView tvNameBg = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBg == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      AppCompatTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tarot;
      AppCompatTextView tvTarot = ViewBindings.findChildViewById(rootView, id);
      if (tvTarot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_page;
      LazyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field, and constraintLayout passes the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnMenu, btnSwitch, chatView,
          constraintLayout, horoscopeView, imageAvatar, imageAward, imageAwardBg, imageChat,
          imageDown, imageHoroscope, imageJournal, imageMemory, imageSetting, imageSettingBg,
          imageShop, imageShopBg, imageShopBgLine, imageTarotCard, imageView, journalView,
          linearLayoutDiamonds, linearLayoutSilverCoin, memoryView, tarotCardView, titleBar,
          tvAward, tvChat, tvCoinNum, tvDiamondsNum, tvHoroscope, tvJournal, tvMemory, tvName,
          tvNameBg, tvPro, tvSetting, tvShop, tvSwitch, tvTarot, tvTitle, viewPage);
    }
    // Reached only through a break. For example, if tv_name is absent, every earlier lookup
    // succeeds, id is R.id.tv_name when the break fires, and getResourceName gives a name of the
    // form package:id/tv_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields;
    // the lookup order decides which id is reported when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
