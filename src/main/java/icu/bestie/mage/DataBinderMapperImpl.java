/*
 * Resolves data binding classes for this module's layouts, working in both directions. A static
 * SparseIntArray turns each R.layout id into a private local constant from 1 to 48. getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string, and constructs the matching *BindingImpl around the view. getLayoutId works the other
 * way, from a tag string to an R.layout id, through a HashMap held in a nested holder class;
 * convertBrIdToString reads a small id-to-name table in a second holder. Every table is static,
 * filled once by a class initializer and only read afterwards, so the methods need no particular
 * call order.
 */
package icu.bestie.mage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.databinding.ActivityHomeSelectModelBindingImpl;
import icu.bestie.mage.databinding.ActivitySimpleFeedbackBindingImpl;
import icu.bestie.mage.databinding.ActivityWebviewBindingImpl;
import icu.bestie.mage.databinding.FragmentMonthlyPriceBindingImpl;
import icu.bestie.mage.databinding.FragmentWebviewBindingImpl;
import icu.bestie.mage.databinding.ItemAddChatBindingImpl;
import icu.bestie.mage.databinding.ItemAddChatTypeBindingImpl;
import icu.bestie.mage.databinding.ItemAddingAmountPackBindingImpl;
import icu.bestie.mage.databinding.ItemAiModelBindingImpl;
import icu.bestie.mage.databinding.ItemAiSmallModelBindingImpl;
import icu.bestie.mage.databinding.ItemAwardBindingImpl;
import icu.bestie.mage.databinding.ItemChangeRelationBindingImpl;
import icu.bestie.mage.databinding.ItemChatAudioLiveMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatErrorMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatHeaderMessageInitBindingImpl;
import icu.bestie.mage.databinding.ItemChatLeftAudioOfflineMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatLeftImageMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatLeftMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatLeftMessageInitBindingImpl;
import icu.bestie.mage.databinding.ItemChatLeftWaitingMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatListBindingImpl;
import icu.bestie.mage.databinding.ItemChatNsfwMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatRetryMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatRightAudioOfflineMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatRightMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatTimeMessageBindingImpl;
import icu.bestie.mage.databinding.ItemChatTipsMessageBindingImpl;
import icu.bestie.mage.databinding.ItemDailyRewardBindingImpl;
import icu.bestie.mage.databinding.ItemDailyRewardSeventhBindingImpl;
import icu.bestie.mage.databinding.ItemHomeDrawerBindingImpl;
import icu.bestie.mage.databinding.ItemHomeSelectModelBindingImpl;
import icu.bestie.mage.databinding.ItemJournalBindingImpl;
import icu.bestie.mage.databinding.ItemJournalFirstBindingImpl;
import icu.bestie.mage.databinding.ItemLanguageBindingImpl;
import icu.bestie.mage.databinding.ItemLoginModelBindingImpl;
import icu.bestie.mage.databinding.ItemLoginModelTypeBindingImpl;
import icu.bestie.mage.databinding.ItemMemberPriceBindingImpl;
import icu.bestie.mage.databinding.ItemMemoryBindingImpl;
import icu.bestie.mage.databinding.ItemMemoryTagBindingImpl;
import icu.bestie.mage.databinding.ItemMemoryTypeBindingImpl;
import icu.bestie.mage.databinding.ItemPriceBindingImpl;
import icu.bestie.mage.databinding.ItemPriceListBindingImpl;
import icu.bestie.mage.databinding.ItemReportChatMessageBindingImpl;
import icu.bestie.mage.databinding.ItemSelectChatModelBindingImpl;
import icu.bestie.mage.databinding.ItemSelectMemoryBindingImpl;
import icu.bestie.mage.databinding.ItemSelectModelBindingImpl;
import icu.bestie.mage.databinding.ItemTimbreBindingImpl;
import icu.bestie.mage.databinding.ItemVoiceChatDecibelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every instance reads the same static tables and holds no fields of its own, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * The localizedLayoutId > 0 tests in both getDataBinder overloads rely on 0 meaning "not a
   * layout of this mapper", so no constant here may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYHOMESELECTMODEL = 1;

  /**
   * The constants follow the alphabetical order of the layout names with no gaps. A new layout
   * needs an unused positive value, a put in the static block below, a case in getDataBinder and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYSIMPLEFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_FRAGMENTMONTHLYPRICE = 4;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 5;

  private static final int LAYOUT_ITEMADDCHAT = 6;

  private static final int LAYOUT_ITEMADDCHATTYPE = 7;

  private static final int LAYOUT_ITEMADDINGAMOUNTPACK = 8;

  private static final int LAYOUT_ITEMAIMODEL = 9;

  private static final int LAYOUT_ITEMAISMALLMODEL = 10;

  private static final int LAYOUT_ITEMAWARD = 11;

  private static final int LAYOUT_ITEMCHANGERELATION = 12;

  private static final int LAYOUT_ITEMCHATAUDIOLIVEMESSAGE = 13;

  private static final int LAYOUT_ITEMCHATERRORMESSAGE = 14;

  private static final int LAYOUT_ITEMCHATHEADERMESSAGEINIT = 15;

  private static final int LAYOUT_ITEMCHATLEFTAUDIOOFFLINEMESSAGE = 16;

  private static final int LAYOUT_ITEMCHATLEFTIMAGEMESSAGE = 17;

  private static final int LAYOUT_ITEMCHATLEFTMESSAGE = 18;

  private static final int LAYOUT_ITEMCHATLEFTMESSAGEINIT = 19;

  private static final int LAYOUT_ITEMCHATLEFTWAITINGMESSAGE = 20;

  private static final int LAYOUT_ITEMCHATLIST = 21;

  private static final int LAYOUT_ITEMCHATNSFWMESSAGE = 22;

  private static final int LAYOUT_ITEMCHATRETRYMESSAGE = 23;

  private static final int LAYOUT_ITEMCHATRIGHTAUDIOOFFLINEMESSAGE = 24;

  private static final int LAYOUT_ITEMCHATRIGHTMESSAGE = 25;

  private static final int LAYOUT_ITEMCHATTIMEMESSAGE = 26;

  private static final int LAYOUT_ITEMCHATTIPSMESSAGE = 27;

  private static final int LAYOUT_ITEMDAILYREWARD = 28;

  private static final int LAYOUT_ITEMDAILYREWARDSEVENTH = 29;

  private static final int LAYOUT_ITEMHOMEDRAWER = 30;

  private static final int LAYOUT_ITEMHOMESELECTMODEL = 31;

  private static final int LAYOUT_ITEMJOURNAL = 32;

  private static final int LAYOUT_ITEMJOURNALFIRST = 33;

  private static final int LAYOUT_ITEMLANGUAGE = 34;

  private static final int LAYOUT_ITEMLOGINMODEL = 35;

  private static final int LAYOUT_ITEMLOGINMODELTYPE = 36;

  private static final int LAYOUT_ITEMMEMBERPRICE = 37;

  private static final int LAYOUT_ITEMMEMORY = 38;

  private static final int LAYOUT_ITEMMEMORYTAG = 39;

  private static final int LAYOUT_ITEMMEMORYTYPE = 40;

  private static final int LAYOUT_ITEMPRICE = 41;

  private static final int LAYOUT_ITEMPRICELIST = 42;

  private static final int LAYOUT_ITEMREPORTCHATMESSAGE = 43;

  private static final int LAYOUT_ITEMSELECTCHATMODEL = 44;

  private static final int LAYOUT_ITEMSELECTMEMORY = 45;

  private static final int LAYOUT_ITEMSELECTMODEL = 46;

  private static final int LAYOUT_ITEMTIMBRE = 47;

  /**
   * 48 is both the highest local id and the number of layouts, which matches the initial
   * capacities of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMVOICECHATDECIBEL = 48;

  /**
   * Maps real R.layout resource ids, which are large arbitrary ints, to the dense local ids above
   * so getDataBinder can switch on small constants. 48 is only an initial capacity; the array
   * grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs one layout resource with its local id. If two layouts shared an R.layout
    // value, the later put would overwrite the earlier one. A layout left out of this block makes
    // getDataBinder return null for it even when its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_select_model, LAYOUT_ACTIVITYHOMESELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_feedback, LAYOUT_ACTIVITYSIMPLEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_price, LAYOUT_FRAGMENTMONTHLYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_chat, LAYOUT_ITEMADDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_chat_type, LAYOUT_ITEMADDCHATTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adding_amount_pack, LAYOUT_ITEMADDINGAMOUNTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_model, LAYOUT_ITEMAIMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_small_model, LAYOUT_ITEMAISMALLMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award, LAYOUT_ITEMAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_relation, LAYOUT_ITEMCHANGERELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_audio_live_message, LAYOUT_ITEMCHATAUDIOLIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_error_message, LAYOUT_ITEMCHATERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_header_message_init, LAYOUT_ITEMCHATHEADERMESSAGEINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left_audio_offline_message, LAYOUT_ITEMCHATLEFTAUDIOOFFLINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left_image_message, LAYOUT_ITEMCHATLEFTIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left_message, LAYOUT_ITEMCHATLEFTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left_message_init, LAYOUT_ITEMCHATLEFTMESSAGEINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left_waiting_message, LAYOUT_ITEMCHATLEFTWAITINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_nsfw_message, LAYOUT_ITEMCHATNSFWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_retry_message, LAYOUT_ITEMCHATRETRYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_right_audio_offline_message, LAYOUT_ITEMCHATRIGHTAUDIOOFFLINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_right_message, LAYOUT_ITEMCHATRIGHTMESSAGE);
    // Entries are keyed by resource id, so their order in this block does not matter:
    // SparseIntArray keeps its keys sorted itself and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_time_message, LAYOUT_ITEMCHATTIMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_tips_message, LAYOUT_ITEMCHATTIPSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_reward, LAYOUT_ITEMDAILYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_reward_seventh, LAYOUT_ITEMDAILYREWARDSEVENTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_drawer, LAYOUT_ITEMHOMEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_select_model, LAYOUT_ITEMHOMESELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_journal, LAYOUT_ITEMJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_journal_first, LAYOUT_ITEMJOURNALFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_model, LAYOUT_ITEMLOGINMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_model_type, LAYOUT_ITEMLOGINMODELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_price, LAYOUT_ITEMMEMBERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory, LAYOUT_ITEMMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_tag, LAYOUT_ITEMMEMORYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_type, LAYOUT_ITEMMEMORYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price, LAYOUT_ITEMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_list, LAYOUT_ITEMPRICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_chat_message, LAYOUT_ITEMREPORTCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_chat_model, LAYOUT_ITEMSELECTCHATMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_memory, LAYOUT_ITEMSELECTMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_model, LAYOUT_ITEMSELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timbre, LAYOUT_ITEMTIMBRE);
    // Last of the 48 puts, one for each local constant and each switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_chat_decibel, LAYOUT_ITEMVOICECHATDECIBEL);
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId = R.layout.item_award gives
   * local id 11, and the LAYOUT_ITEMAWARD case compares the tag with "layout/item_award_0"; on a
   * match it returns new ItemAwardBindingImpl(component, view). A layoutId this mapper does not
   * know yields 0 from the lookup, and the method returns null without touching the view, so view
   * is dereferenced only for known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns SparseIntArray's default of 0, which skips the whole block and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch. A null tag therefore fails with a
      // RuntimeException for every known layout, before the expected name is even compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case,
      // and each case either returns a new binding or throws. With the table as filled above, a
      // positive local id never leaves the switch without one of those outcomes.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMESELECTMODEL: {
          // The literal is the receiver of equals, so a tag that is not a String, or is a
          // different string, simply compares false instead of throwing. The expected string is
          // "layout/" plus the layout name plus "_0", the same key InnerLayoutIdLookup holds for
          // this layout.
          if ("layout/activity_home_select_model_0".equals(tag)) {
            return new ActivityHomeSelectModelBindingImpl(component, view);
          }
          // A tag that is present but wrong is reported with an IllegalArgumentException that
          // names the expected layout and echoes the received tag. This differs from the null-tag
          // case above, which throws a plain RuntimeException.
          throw new IllegalArgumentException("The tag for activity_home_select_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEFEEDBACK: {
          if ("layout/activity_simple_feedback_0".equals(tag)) {
            return new ActivitySimpleFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHLYPRICE: {
          if ("layout/fragment_monthly_price_0".equals(tag)) {
            return new FragmentMonthlyPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monthly_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Every case from here on repeats the same two steps for its own layout: compare the tag
        // with that layout's "_0" string, then either construct its binding from the same
        // component and view, or throw.
        case  LAYOUT_ITEMADDCHAT: {
          if ("layout/item_add_chat_0".equals(tag)) {
            return new ItemAddChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCHATTYPE: {
          if ("layout/item_add_chat_type_0".equals(tag)) {
            return new ItemAddChatTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_chat_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDINGAMOUNTPACK: {
          if ("layout/item_adding_amount_pack_0".equals(tag)) {
            return new ItemAddingAmountPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adding_amount_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIMODEL: {
          if ("layout/item_ai_model_0".equals(tag)) {
            return new ItemAiModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAISMALLMODEL: {
          if ("layout/item_ai_small_model_0".equals(tag)) {
            return new ItemAiSmallModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_small_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARD: {
          if ("layout/item_award_0".equals(tag)) {
            return new ItemAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGERELATION: {
          if ("layout/item_change_relation_0".equals(tag)) {
            return new ItemChangeRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATAUDIOLIVEMESSAGE: {
          if ("layout/item_chat_audio_live_message_0".equals(tag)) {
            return new ItemChatAudioLiveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_audio_live_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATERRORMESSAGE: {
          if ("layout/item_chat_error_message_0".equals(tag)) {
            return new ItemChatErrorMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_error_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATHEADERMESSAGEINIT: {
          if ("layout/item_chat_header_message_init_0".equals(tag)) {
            return new ItemChatHeaderMessageInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_header_message_init is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLEFTAUDIOOFFLINEMESSAGE: {
          if ("layout/item_chat_left_audio_offline_message_0".equals(tag)) {
            return new ItemChatLeftAudioOfflineMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_left_audio_offline_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLEFTIMAGEMESSAGE: {
          if ("layout/item_chat_left_image_message_0".equals(tag)) {
            return new ItemChatLeftImageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_left_image_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLEFTMESSAGE: {
          if ("layout/item_chat_left_message_0".equals(tag)) {
            return new ItemChatLeftMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_left_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLEFTMESSAGEINIT: {
          if ("layout/item_chat_left_message_init_0".equals(tag)) {
            return new ItemChatLeftMessageInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_left_message_init is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLEFTWAITINGMESSAGE: {
          if ("layout/item_chat_left_waiting_message_0".equals(tag)) {
            return new ItemChatLeftWaitingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_left_waiting_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLIST: {
          if ("layout/item_chat_list_0".equals(tag)) {
            return new ItemChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
        }
        // This layout is handled like every other item: the binding class is chosen only by the
        // local id and the exact tag string, never by any data held in the view.
        case  LAYOUT_ITEMCHATNSFWMESSAGE: {
          if ("layout/item_chat_nsfw_message_0".equals(tag)) {
            return new ItemChatNsfwMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_nsfw_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRETRYMESSAGE: {
          if ("layout/item_chat_retry_message_0".equals(tag)) {
            return new ItemChatRetryMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_retry_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRIGHTAUDIOOFFLINEMESSAGE: {
          if ("layout/item_chat_right_audio_offline_message_0".equals(tag)) {
            return new ItemChatRightAudioOfflineMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_right_audio_offline_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRIGHTMESSAGE: {
          if ("layout/item_chat_right_message_0".equals(tag)) {
            return new ItemChatRightMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_right_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTIMEMESSAGE: {
          if ("layout/item_chat_time_message_0".equals(tag)) {
            return new ItemChatTimeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_time_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTIPSMESSAGE: {
          if ("layout/item_chat_tips_message_0".equals(tag)) {
            return new ItemChatTipsMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_tips_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYREWARD: {
          if ("layout/item_daily_reward_0".equals(tag)) {
            return new ItemDailyRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_reward is invalid. Received: " + tag);
        }
        // item_daily_reward and item_daily_reward_seventh have separate local ids, 28 and 29, and
        // separate tag strings. A view inflated from one layout is therefore never bound with the
        // other layout's class.
        case  LAYOUT_ITEMDAILYREWARDSEVENTH: {
          if ("layout/item_daily_reward_seventh_0".equals(tag)) {
            return new ItemDailyRewardSeventhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_reward_seventh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEDRAWER: {
          if ("layout/item_home_drawer_0".equals(tag)) {
            return new ItemHomeDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESELECTMODEL: {
          if ("layout/item_home_select_model_0".equals(tag)) {
            return new ItemHomeSelectModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_select_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOURNAL: {
          if ("layout/item_journal_0".equals(tag)) {
            return new ItemJournalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_journal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOURNALFIRST: {
          if ("layout/item_journal_first_0".equals(tag)) {
            return new ItemJournalFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_journal_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINMODEL: {
          if ("layout/item_login_model_0".equals(tag)) {
            return new ItemLoginModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINMODELTYPE: {
          if ("layout/item_login_model_type_0".equals(tag)) {
            return new ItemLoginModelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_model_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERPRICE: {
          if ("layout/item_member_price_0".equals(tag)) {
            return new ItemMemberPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMORY: {
          if ("layout/item_memory_0".equals(tag)) {
            return new ItemMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMORYTAG: {
          if ("layout/item_memory_tag_0".equals(tag)) {
            return new ItemMemoryTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memory_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMORYTYPE: {
          if ("layout/item_memory_type_0".equals(tag)) {
            return new ItemMemoryTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memory_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICE: {
          if ("layout/item_price_0".equals(tag)) {
            return new ItemPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
        }
        // item_price (41) and item_price_list (42) differ only by a suffix. Because equals
        // compares whole strings, "layout/item_price_0" never matches this case.
        case  LAYOUT_ITEMPRICELIST: {
          if ("layout/item_price_list_0".equals(tag)) {
            return new ItemPriceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTCHATMESSAGE: {
          if ("layout/item_report_chat_message_0".equals(tag)) {
            return new ItemReportChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCHATMODEL: {
          if ("layout/item_select_chat_model_0".equals(tag)) {
            return new ItemSelectChatModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_chat_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMEMORY: {
          if ("layout/item_select_memory_0".equals(tag)) {
            return new ItemSelectMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMODEL: {
          if ("layout/item_select_model_0".equals(tag)) {
            return new ItemSelectModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMBRE: {
          if ("layout/item_timbre_0".equals(tag)) {
            return new ItemTimbreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timbre is invalid. Received: " + tag);
        }
        // This is the last case, local id 48. A layout added later needs its own case as well;
        // otherwise a positive local id would match no branch and fall through to return null.
        case  LAYOUT_ITEMVOICECHATDECIBEL: {
          if ("layout/item_voice_chat_decibel_0".equals(tag)) {
            return new ItemVoiceChatDecibelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_chat_decibel is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; on that path the view and its
    // tag are left untouched.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It returns null for a null or
   * empty array and for unknown layouts. For a known layout it requires a tag on views[0] and
   * throws a RuntimeException when that tag is null; otherwise it still returns null, since no
   * branch here builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string such as
   * "layout/item_timbre_0" into R.layout.item_timbre. A null tag and a tag with no entry both give
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 right away, so it never reaches the map and never causes
    // InnerLayoutIdLookup to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads and initializes the nested class, which
    // fills its map once; later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a null Integer into the int result would throw a
    // NullPointerException, so a miss is turned into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name recorded for a binding id in InnerBrLookup: 0 gives "_all", 1 gives "data",
   * and any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding exactly one entry, a new instance of the base adapters
   * DataBinderMapperImpl; the initial capacity of 1 matches that size.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-id names. As a separate static nested class, it is initialized only
   * when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids 0 and 1 are the only ones convertBrIdToString can resolve to a non-null name.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holder for the tag-to-layout map that getLayoutId reads. Like InnerBrLookup, it is loaded
   * lazily on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids, with an initial capacity of 48 for the 48
     * entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must be exactly the string that the matching getDataBinder case compares against.
      // If a key here and its case string differed, a view whose tag passes getDataBinder would
      // get 0 from getLayoutId.
      sKeys.put("layout/activity_home_select_model_0", R.layout.activity_home_select_model);
      sKeys.put("layout/activity_simple_feedback_0", R.layout.activity_simple_feedback);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_monthly_price_0", R.layout.fragment_monthly_price);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_add_chat_0", R.layout.item_add_chat);
      sKeys.put("layout/item_add_chat_type_0", R.layout.item_add_chat_type);
      sKeys.put("layout/item_adding_amount_pack_0", R.layout.item_adding_amount_pack);
      sKeys.put("layout/item_ai_model_0", R.layout.item_ai_model);
      sKeys.put("layout/item_ai_small_model_0", R.layout.item_ai_small_model);
      sKeys.put("layout/item_award_0", R.layout.item_award);
      sKeys.put("layout/item_change_relation_0", R.layout.item_change_relation);
      sKeys.put("layout/item_chat_audio_live_message_0", R.layout.item_chat_audio_live_message);
      sKeys.put("layout/item_chat_error_message_0", R.layout.item_chat_error_message);
      sKeys.put("layout/item_chat_header_message_init_0", R.layout.item_chat_header_message_init);
      sKeys.put("layout/item_chat_left_audio_offline_message_0", R.layout.item_chat_left_audio_offline_message);
      sKeys.put("layout/item_chat_left_image_message_0", R.layout.item_chat_left_image_message);
      sKeys.put("layout/item_chat_left_message_0", R.layout.item_chat_left_message);
      sKeys.put("layout/item_chat_left_message_init_0", R.layout.item_chat_left_message_init);
      sKeys.put("layout/item_chat_left_waiting_message_0", R.layout.item_chat_left_waiting_message);
      sKeys.put("layout/item_chat_list_0", R.layout.item_chat_list);
      sKeys.put("layout/item_chat_nsfw_message_0", R.layout.item_chat_nsfw_message);
      sKeys.put("layout/item_chat_retry_message_0", R.layout.item_chat_retry_message);
      // A key put twice would keep only its last value. Every tag here is distinct, one for each
      // layout, so no entry overwrites another.
      sKeys.put("layout/item_chat_right_audio_offline_message_0", R.layout.item_chat_right_audio_offline_message);
      sKeys.put("layout/item_chat_right_message_0", R.layout.item_chat_right_message);
      sKeys.put("layout/item_chat_time_message_0", R.layout.item_chat_time_message);
      sKeys.put("layout/item_chat_tips_message_0", R.layout.item_chat_tips_message);
      sKeys.put("layout/item_daily_reward_0", R.layout.item_daily_reward);
      sKeys.put("layout/item_daily_reward_seventh_0", R.layout.item_daily_reward_seventh);
      sKeys.put("layout/item_home_drawer_0", R.layout.item_home_drawer);
      sKeys.put("layout/item_home_select_model_0", R.layout.item_home_select_model);
      sKeys.put("layout/item_journal_0", R.layout.item_journal);
      sKeys.put("layout/item_journal_first_0", R.layout.item_journal_first);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_login_model_0", R.layout.item_login_model);
      sKeys.put("layout/item_login_model_type_0", R.layout.item_login_model_type);
      sKeys.put("layout/item_member_price_0", R.layout.item_member_price);
      sKeys.put("layout/item_memory_0", R.layout.item_memory);
      sKeys.put("layout/item_memory_tag_0", R.layout.item_memory_tag);
      sKeys.put("layout/item_memory_type_0", R.layout.item_memory_type);
      sKeys.put("layout/item_price_0", R.layout.item_price);
      sKeys.put("layout/item_price_list_0", R.layout.item_price_list);
      sKeys.put("layout/item_report_chat_message_0", R.layout.item_report_chat_message);
      sKeys.put("layout/item_select_chat_model_0", R.layout.item_select_chat_model);
      sKeys.put("layout/item_select_memory_0", R.layout.item_select_memory);
      sKeys.put("layout/item_select_model_0", R.layout.item_select_model);
      sKeys.put("layout/item_timbre_0", R.layout.item_timbre);
      // Last of 48 entries, matching the 48 local ids and the 48 cases in getDataBinder.
      sKeys.put("layout/item_voice_chat_decibel_0", R.layout.item_voice_chat_decibel);
    }
  }
}
