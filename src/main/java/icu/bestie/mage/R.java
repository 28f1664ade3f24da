package icu.bestie.mage;

public final class R {
  private R() {}

  public static final class anim {
    public static final int top_in = 2130772048;

    public static final int top_out = 2130772049;

    private anim() {}
  }

  public static final class attr {
    public static final int backgroundColor = 2130968677;

    public static final int bottomMarginTop = 2130968740;

    public static final int cornerRadius = 2130968978;

    public static final int custom_theme = 2130969005;

    public static final int decimalPointLength = 2130969010;

    public static final int duration = 2130969054;

    public static final int elevation = 2130969060;

    public static final int init_lazy_item_offset = 2130969265;

    public static final int isDecimal = 2130969268;

    public static final int isIndicator = 2130969269;

    public static final int isShowPercentText = 2130969274;

    public static final int itemMarginTop = 2130969283;

    public static final int lineMargin = 2130969415;

    public static final int maxActionInlineWidth = 2130969489;

    public static final int maxLines = 2130969495;

    public static final int maxProgress = 2130969497;

    public static final int maxSelect = 2130969498;

    public static final int minSelect = 2130969508;

    public static final int progress = 2130969649;

    public static final int progressColor = 2130969652;

    public static final int progressHeight = 2130969653;

    public static final int progressWidth = 2130969654;

    public static final int rb_borderWidth = 2130970077;

    public static final int rb_border_negative_color = 2130970078;

    public static final int rb_border_neutral_color = 2130970079;

    public static final int rb_border_positive_color = 2130970080;

    public static final int rb_cornerCircle = 2130970081;

    public static final int rb_cornerRadii = 2130970082;

    public static final int rb_cornerRadius = 2130970083;

    public static final int rb_drawable_bounds = 2130970084;

    public static final int rb_negative_background = 2130970085;

    public static final int rb_neutral_background = 2130970086;

    public static final int rb_positive_background = 2130970087;

    public static final int rb_solid_negative_color = 2130970088;

    public static final int rb_solid_neutral_color = 2130970089;

    public static final int rb_solid_positive_color = 2130970090;

    public static final int rb_text_negative_color = 2130970091;

    public static final int rb_text_neutral_color = 2130970092;

    public static final int rb_text_positive_color = 2130970093;

    public static final int selectType = 2130970131;

    public static final int singleLine = 2130970202;

    public static final int textColor = 2130970521;

    public static final int textSize = 2130970539;

    public static final int useAnimation = 2130970645;

    public static final int widthHeightRate = 2130970730;

    public static final int wordMargin = 2130970748;

    public static final int yOffsetStep = 2130970749;

    private attr() {}
  }

  public static final class color {
    public static final int bg_dialog_loading = 2131099688;

    public static final int black = 2131099689;

    public static final int colorAccent = 2131099717;

    public static final int colorBlack = 2131099718;

    public static final int colorDelete = 2131099719;

    public static final int colorGray = 2131099720;

    public static final int colorPrimary = 2131099721;

    public static final int colorPrimaryDark = 2131099722;

    public static final int colorRed = 2131099723;

    public static final int colorWhite = 2131099724;

    public static final int color_translucent_white = 2131099725;

    public static final int countdown_message = 2131099754;

    public static final int hot_search_color = 2131099823;

    public static final int ic_launcher_background = 2131099824;

    public static final int inke_color_29 = 2131099828;

    public static final int inke_color_86 = 2131099829;

    public static final int overlay_color = 2131100487;

    public static final int purple_200 = 2131100539;

    public static final int purple_500 = 2131100540;

    public static final int purple_700 = 2131100541;

    public static final int right_message_bg = 2131100585;

    public static final int skin_background_normal_color_0 = 2131100592;

    public static final int skin_background_normal_color_1 = 2131100593;

    public static final int skin_background_normal_color_2 = 2131100594;

    public static final int skin_background_normal_color_3 = 2131100595;

    public static final int skin_background_normal_color_4 = 2131100596;

    public static final int skin_background_normal_color_5 = 2131100597;

    public static final int skin_background_normal_color_6 = 2131100598;

    public static final int skin_background_normal_color_7 = 2131100599;

    public static final int skin_background_theme_color_1 = 2131100600;

    public static final int skin_background_theme_color_2 = 2131100601;

    public static final int skin_background_theme_color_3 = 2131100602;

    public static final int skin_background_theme_color_4 = 2131100603;

    public static final int skin_background_theme_color_5 = 2131100604;

    public static final int skin_background_theme_color_6 = 2131100605;

    public static final int skin_background_theme_color_7 = 2131100606;

    public static final int skin_background_theme_color_8 = 2131100607;

    public static final int skin_blur_bottom_color = 2131100608;

    public static final int skin_blur_color = 2131100609;

    public static final int skin_blur_color_2 = 2131100610;

    public static final int skin_blur_color_select = 2131100611;

    public static final int skin_border_normal_color = 2131100612;

    public static final int skin_border_theme_color = 2131100613;

    public static final int skin_content_link_color = 2131100614;

    public static final int skin_content_normal_color_1 = 2131100615;

    public static final int skin_content_normal_color_10 = 2131100616;

    public static final int skin_content_normal_color_11 = 2131100617;

    public static final int skin_content_normal_color_2 = 2131100618;

    public static final int skin_content_normal_color_3 = 2131100619;

    public static final int skin_content_normal_color_4 = 2131100620;

    public static final int skin_content_normal_color_5 = 2131100621;

    public static final int skin_content_normal_color_6 = 2131100622;

    public static final int skin_content_normal_color_7 = 2131100623;

    public static final int skin_content_normal_color_8 = 2131100624;

    public static final int skin_content_normal_color_9 = 2131100625;

    public static final int skin_content_on_dark_bg_color = 2131100626;

    public static final int skin_content_on_theme_bg_color = 2131100627;

    public static final int skin_content_theme_color_1 = 2131100628;

    public static final int skin_content_theme_color_2 = 2131100629;

    public static final int skin_content_theme_color_3 = 2131100630;

    public static final int skin_content_theme_color_4 = 2131100631;

    public static final int skin_content_theme_color_5 = 2131100632;

    public static final int skin_divider_color_1 = 2131100633;

    public static final int skin_divider_color_2 = 2131100634;

    public static final int skin_divider_color_3 = 2131100635;

    public static final int skin_mask_color_web = 2131100636;

    public static final int skin_mask_normal_color_1 = 2131100637;

    public static final int skin_mask_normal_color_2 = 2131100638;

    public static final int skin_mask_normal_color_3 = 2131100639;

    public static final int skin_mask_normal_color_4 = 2131100640;

    public static final int skin_navigation_background_color = 2131100641;

    public static final int skin_navigation_content_color_1 = 2131100642;

    public static final int skin_navigation_content_color_2 = 2131100643;

    public static final int skin_text_select_color = 2131100644;

    public static final int teal_200 = 2131100651;

    public static final int teal_700 = 2131100652;

    public static final int textColorPrimary = 2131100653;

    public static final int transparent = 2131100656;

    public static final int white = 2131100691;

    private color() {}
  }

  public static final class dimen {
    public static final int avatar_30 = 2131165266;

    public static final int avatar_35 = 2131165267;

    public static final int avatar_40 = 2131165268;

    public static final int avatar_48 = 2131165269;

    public static final int avatar_54 = 2131165270;

    public static final int avatar_64 = 2131165271;

    public static final int border_size_0_5 = 2131165272;

    public static final int border_size_1 = 2131165273;

    public static final int border_size_10 = 2131165274;

    public static final int border_size_2 = 2131165275;

    public static final int button_height_22 = 2131165278;

    public static final int button_height_24 = 2131165279;

    public static final int button_height_32 = 2131165280;

    public static final int button_height_36 = 2131165281;

    public static final int button_height_44 = 2131165282;

    public static final int corner_radius_4 = 2131165310;

    public static final int corner_radius_6 = 2131165311;

    public static final int decorative_line_size_1 = 2131165312;

    public static final int decorative_line_size_3 = 2131165313;

    public static final int design_fab_size_normal = 2131165335;

    public static final int design_snackbar_max_width = 2131165352;

    public static final int design_snackbar_min_width = 2131165353;
    public static final int design_snackbar_padding_horizontal = 2131165354;
    public static final int design_snackbar_padding_vertical = 2131165355;
    public static final int design_snackbar_padding_vertical_2lines = 2131165356;

    public static final int divider_size_1 = 2131165365;

    public static final int divider_size_10 = 2131165366;

    public static final int elevation_1 = 2131165370;

    public static final int elevation_2 = 2131165371;

    public static final int elevation_4 = 2131165372;

    public static final int float_button_size_44 = 2131165411;

    public static final int float_button_size_68 = 2131165412;

    public static final int font_size_10 = 2131165413;

    public static final int font_size_11 = 2131165414;

    public static final int font_size_12 = 2131165415;

    public static final int font_size_13 = 2131165416;

    public static final int font_size_14 = 2131165417;

    public static final int font_size_15 = 2131165418;

    public static final int font_size_16 = 2131165419;

    public static final int font_size_18 = 2131165420;

    public static final int font_size_20 = 2131165421;

    public static final int font_size_24 = 2131165422;

    public static final int font_size_32 = 2131165423;

    public static final int font_size_40 = 2131165424;

    public static final int font_size_54 = 2131165425;

    public static final int font_size_8 = 2131165426;

    public static final int icon_size_12 = 2131165446;

    public static final int icon_size_16 = 2131165447;

    public static final int icon_size_18 = 2131165448;

    public static final int icon_size_20 = 2131165449;

    public static final int icon_size_22 = 2131165450;

    public static final int icon_size_24 = 2131165451;

    public static final int icon_size_26 = 2131165452;

    public static final int icon_size_28 = 2131165453;

    public static final int icon_size_36 = 2131165454;

    public static final int icon_size_44 = 2131165455;

    public static final int icon_size_52 = 2131165456;

    public static final int icon_size_84 = 2131165457;

    public static final int input_height_36 = 2131165460;

    public static final int nav_bar_height_45 = 2131166087;

    public static final int pic_size_56 = 2131166103;

    public static final int pic_size_64 = 2131166104;

    public static final int pic_size_96 = 2131166105;

    public static final int progress_bar_circle_bar_height_4 = 2131166106;

    public static final int progress_bar_circle_size_36 = 2131166107;

    public static final int progress_bar_height_4 = 2131166108;

    public static final int space_10 = 2131166130;

    public static final int space_12 = 2131166131;

    public static final int space_14 = 2131166132;

    public static final int space_16 = 2131166133;

    public static final int space_18 = 2131166134;

    public static final int space_2 = 2131166135;

    public static final int space_20 = 2131166136;

    public static final int space_24 = 2131166137;

    public static final int space_28 = 2131166138;

    public static final int space_32 = 2131166139;

    public static final int space_36 = 2131166140;

    public static final int space_4 = 2131166141;

    public static final int space_40 = 2131166142;

    public static final int space_44 = 2131166143;

    public static final int space_46 = 2131166144;

    public static final int space_48 = 2131166145;

    public static final int space_56 = 2131166146;

    public static final int space_6 = 2131166147;

    public static final int space_60 = 2131166148;

    public static final int space_64 = 2131166149;

    public static final int space_8 = 2131166150;

    public static final int tag_bar_height_36 = 2131166151;

    public static final int tag_bar_height_50 = 2131166152;

    public static final int tag_height_26 = 2131166153;

    public static final int toolbar_height = 2131166154;

    private dimen() {}
  }

  public static final class drawable {
    public static final int adding_amount_price_frame = 2131230847;

    public static final int adding_amount_price_frame_select = 2131230848;

    public static final int angel_sadoo_ai_end_member = 2131230849;

    public static final int angel_sadoo_member = 2131230850;

    public static final int bg_ai_model_select = 2131230853;

    public static final int bg_ai_model_unselect = 2131230854;

    public static final int bg_avard = 2131230855;

    public static final int bg_award_go_and_finish = 2131230856;

    public static final int bg_award_receive = 2131230857;

    public static final int bg_chat_ai_right = 2131230858;

    public static final int bg_chat_left = 2131230859;

    public static final int bg_chat_list_member = 2131230860;

    public static final int bg_chat_nsfw_left = 2131230861;

    public static final int bg_chat_nsfw_right = 2131230862;

    public static final int bg_chat_radius_30 = 2131230863;

    public static final int bg_chat_right = 2131230864;

    public static final int bg_daily_reward = 2131230865;

    public static final int bg_daily_reward_info = 2131230866;

    public static final int bg_dash_line_transverse = 2131230867;

    public static final int bg_dialog = 2131230868;

    public static final int bg_dialog_loading = 2131230869;

    public static final int bg_gradient_chat_beta = 2131230870;

    public static final int bg_gradient_chat_member = 2131230871;

    public static final int bg_gradient_chat_member_bottom_bg = 2131230872;

    public static final int bg_gradient_theme = 2131230873;

    public static final int bg_gradient_try = 2131230874;

    public static final int bg_home_drawer_select = 2131230875;

    public static final int bg_home_drawer_unselect = 2131230876;

    public static final int bg_journal = 2131230877;

    public static final int bg_member_new = 2131230878;

    public static final int bg_member_one = 2131230879;

    public static final int bg_member_two = 2131230880;

    public static final int bg_member_type = 2131230881;

    public static final int bg_member_unset_new = 2131230882;

    public static final int bg_model_setting_member = 2131230883;

    public static final int bg_radius_12 = 2131230884;

    public static final int bg_radius_16 = 2131230885;

    public static final int bg_radius_20 = 2131230886;

    public static final int bg_radius_22 = 2131230887;

    public static final int bg_radius_30 = 2131230888;

    public static final int bg_radius_4 = 2131230889;

    public static final int bg_radius_50 = 2131230890;

    public static final int bg_radius_8 = 2131230891;

    public static final int bg_radius_frame_chat_voice = 2131230892;

    public static final int bg_radius_frame_complete_info = 2131230893;

    public static final int bg_radius_frame_complete_info_select = 2131230894;

    public static final int bg_radius_frame_diary = 2131230895;

    public static final int bg_radius_frame_invitation = 2131230896;

    public static final int bg_radius_frame_pay_select = 2131230897;

    public static final int bg_radius_frame_pay_unselect = 2131230898;

    public static final int bg_radius_gradient_30 = 2131230899;

    public static final int bg_radius_home_diamond = 2131230900;

    public static final int bg_radius_top_20 = 2131230901;

    public static final int bg_setting_top = 2131230902;

    public static final int bg_toobar_back = 2131230903;

    public static final int bg_voice_chat_message_one = 2131230904;

    public static final int bg_voice_chat_message_two = 2131230905;

    public static final int chat_limits_bg = 2131230914;

    public static final int chat_tips_frame = 2131230915;

    public static final int devil_sadoo_ai_end_member = 2131230963;

    public static final int devil_sadoo_member = 2131230964;

    public static final int diary_dash_line = 2131230965;

    public static final int dylan_ai_end_member = 2131230966;

    public static final int dylan_member = 2131230967;

    public static final int felix = 2131231049;

    public static final int felix_ai_end_member = 2131231050;

    public static final int felix_member = 2131231051;

    public static final int home_drawer_member_bg = 2131231075;

    public static final int ic_down = 2131231085;

    public static final int ic_launcher_background = 2131231087;

    public static final int ic_launcher_foreground = 2131231088;

    public static final int ic_permission_dialog = 2131231099;

    public static final int icon_activity = 2131231101;

    public static final int icon_add = 2131231102;

    public static final int icon_add_line = 2131231103;

    public static final int icon_advanced_ai_reply = 2131231104;

    public static final int icon_ai_bulb = 2131231105;

    public static final int icon_angel_sadoo_avatar = 2131231106;

    public static final int icon_award = 2131231107;

    public static final int icon_back = 2131231108;

    public static final int icon_bg_image = 2131231109;

    public static final int icon_camera_rotate = 2131231110;

    public static final int icon_chat = 2131231111;

    public static final int icon_chat_check = 2131231112;

    public static final int icon_chat_exceeded_bg = 2131231113;

    public static final int icon_chat_lightning = 2131231114;

    public static final int icon_check = 2131231115;

    public static final int icon_close = 2131231116;

    public static final int icon_close_line = 2131231117;

    public static final int icon_copy = 2131231118;

    public static final int icon_daily_reward_bg = 2131231119;

    public static final int icon_daily_reward_seventh_gift = 2131231120;

    public static final int icon_delete = 2131231121;

    public static final int icon_devil_sadoo_avatar = 2131231122;

    public static final int icon_diamonds = 2131231123;

    public static final int icon_doubt = 2131231124;

    public static final int icon_dylan_avatar = 2131231125;

    public static final int icon_edit = 2131231126;

    public static final int icon_email_subscription = 2131231127;

    public static final int icon_empty = 2131231128;

    public static final int icon_endless = 2131231129;

    public static final int icon_experience = 2131231130;

    public static final int icon_facebook_logo = 2131231131;

    public static final int icon_feedback = 2131231132;

    public static final int icon_felix_avatar = 2131231133;

    public static final int icon_gift = 2131231134;

    public static final int icon_google_logo = 2131231135;

    public static final int icon_hang_up_new = 2131231136;

    public static final int icon_hebstie_pro = 2131231137;

    public static final int icon_home_award = 2131231138;

    public static final int icon_home_chat = 2131231139;

    public static final int icon_home_horoscope = 2131231140;

    public static final int icon_home_journal = 2131231141;

    public static final int icon_home_memory = 2131231142;

    public static final int icon_home_tarot_card = 2131231143;

    public static final int icon_horoscope = 2131231144;

    public static final int icon_image = 2131231145;

    public static final int icon_image_bottom = 2131231146;

    public static final int icon_instagram_logo = 2131231147;

    public static final int icon_invitation = 2131231148;

    public static final int icon_iphone = 2131231149;

    public static final int icon_journal = 2131231150;

    public static final int icon_language = 2131231151;

    public static final int icon_left = 2131231152;

    public static final int icon_log_out = 2131231153;

    public static final int icon_login_back = 2131231154;

    public static final int icon_login_bg = 2131231155;

    public static final int icon_login_logo = 2131231156;

    public static final int icon_login_mail = 2131231157;

    public static final int icon_logo = 2131231158;

    public static final int icon_longer_call = 2131231159;

    public static final int icon_memory = 2131231160;

    public static final int icon_memory_expansion = 2131231161;

    public static final int icon_menu = 2131231162;

    public static final int icon_mic = 2131231163;

    public static final int icon_mic_new = 2131231164;

    public static final int icon_model_member = 2131231165;

    public static final int icon_more = 2131231166;

    public static final int icon_more_chats = 2131231167;

    public static final int icon_more_rights = 2131231168;

    public static final int icon_name_bg = 2131231169;

    public static final int icon_no_network = 2131231170;

    public static final int icon_no_recording = 2131231171;

    public static final int icon_nsfw_bg = 2131231172;

    public static final int icon_nsfw_love = 2131231173;

    public static final int icon_pause = 2131231174;

    public static final int icon_personal_data = 2131231175;

    public static final int icon_phone = 2131231176;

    public static final int icon_phone_block = 2131231177;

    public static final int icon_play = 2131231178;

    public static final int icon_post_delete = 2131231179;

    public static final int icon_post_edit = 2131231180;

    public static final int icon_pricing = 2131231181;

    public static final int icon_pro_bg = 2131231182;

    public static final int icon_pro_romantic = 2131231183;

    public static final int icon_real_time_voice_bottom = 2131231184;

    public static final int icon_recording_chat = 2131231185;

    public static final int icon_refresh = 2131231186;

    public static final int icon_release = 2131231187;

    public static final int icon_right = 2131231188;

    public static final int icon_right_squares = 2131231189;

    public static final int icon_scarlette_avatar = 2131231190;

    public static final int icon_search = 2131231191;

    public static final int icon_search_delete = 2131231192;

    public static final int icon_select_angel_sadoo = 2131231193;

    public static final int icon_select_bg = 2131231194;

    public static final int icon_select_cell_bg = 2131231195;

    public static final int icon_select_devil_sadoo = 2131231196;

    public static final int icon_select_dylan = 2131231197;

    public static final int icon_select_felix = 2131231198;

    public static final int icon_select_model = 2131231199;

    public static final int icon_select_scarlette = 2131231200;

    public static final int icon_select_sila = 2131231201;

    public static final int icon_select_sylvia = 2131231202;

    public static final int icon_select_zayn = 2131231203;

    public static final int icon_send = 2131231204;

    public static final int icon_setting_bg = 2131231205;

    public static final int icon_setting_new = 2131231206;

    public static final int icon_settings = 2131231207;

    public static final int icon_share_download = 2131231208;

    public static final int icon_shop_home = 2131231209;

    public static final int icon_sila_avatar = 2131231210;

    public static final int icon_silver_coin = 2131231211;

    public static final int icon_speaker = 2131231212;

    public static final int icon_speaker_small = 2131231213;

    public static final int icon_stop_voice = 2131231214;

    public static final int icon_switch_roles = 2131231215;

    public static final int icon_switch_the_camera = 2131231216;

    public static final int icon_sylvia_avatar = 2131231217;

    public static final int icon_tag_lock = 2131231218;

    public static final int icon_tarot_reading = 2131231219;

    public static final int icon_task_message = 2131231220;

    public static final int icon_terms = 2131231221;

    public static final int icon_tiktok = 2131231222;

    public static final int icon_uncheck = 2131231223;

    public static final int icon_video_chat = 2131231224;

    public static final int icon_voice_bottom = 2131231225;

    public static final int icon_voice_cancel = 2131231226;

    public static final int icon_voice_new = 2131231227;

    public static final int icon_voice_phone_bottom = 2131231228;

    public static final int icon_voice_press_new = 2131231229;

    public static final int icon_warning = 2131231230;

    public static final int icon_x = 2131231231;

    public static final int icon_x_logo = 2131231232;

    public static final int icon_zayn_avatar = 2131231233;

    public static final int indicator_round_background_tran = 2131231235;

    public static final int iocn_like_thumb = 2131231236;

    public static final int iocn_report = 2131231237;

    public static final int item_journal_bg = 2131231238;

    public static final int item_memory_bg = 2131231239;

    public static final int logo_login = 2131231240;

    public static final int member_price_frame = 2131231262;

    public static final int member_price_frame_select = 2131231263;

    public static final int member_price_frame_top_select = 2131231264;

    public static final int member_price_frame_top_unselect = 2131231265;

    public static final int popup_bg = 2131231326;

    public static final int progress_blue = 2131231327;

    public static final int progressbar_bg = 2131231328;

    public static final int ps_demo_blue_num_normal = 2131231344;

    public static final int ps_demo_blue_num_selected = 2131231345;

    public static final int ps_demo_blue_num_selector = 2131231346;

    public static final int ps_demo_preview_blue_num_selected = 2131231347;

    public static final int ps_demo_preview_blue_num_selector = 2131231348;

    public static final int ps_image_placeholder = 2131231378;

    public static final int rounded_background_10 = 2131231429;

    public static final int sadoo_a = 2131231430;

    public static final int sadoo_e = 2131231431;

    public static final int scarlette = 2131231432;

    public static final int scarlette_ai_end_member = 2131231433;

    public static final int scarlette_member = 2131231434;

    public static final int setting_bg = 2131231435;

    public static final int setting_line_bg = 2131231436;

    public static final int sila_ai_end_member = 2131231437;

    public static final int sila_member = 2131231438;

    public static final int sylvia_a = 2131231439;

    public static final int sylvia_ai_end_member = 2131231440;

    public static final int sylvia_member = 2131231441;

    public static final int tip_dialog_bg = 2131231443;

    public static final int triangle_top_left = 2131231446;

    public static final int triangle_top_right = 2131231447;

    public static final int zayn_ai_end_member = 2131231554;

    public static final int zayn_member = 2131231555;

    private drawable() {}
  }

  public static final class id {
    public static final int MULTI = 2131361806;

    public static final int NONE = 2131361808;

    public static final int SINGLE = 2131361820;

    public static final int SINGLE_IRREVOCABLY = 2131361821;

    public static final int _layout = 2131361835;

    public static final int add_btn = 2131361895;

    public static final int all_share = 2131361902;

    public static final int avi = 2131361920;

    public static final int avi_loading = 2131361921;

    public static final int avi_play_audio = 2131361922;

    public static final int avi_play_audio_loading = 2131361923;

    public static final int back_image = 2131361924;

    public static final int barrier = 2131361925;

    public static final int bg = 2131361930;

    public static final int blur_internal_monolog_view = 2131361932;

    public static final int blur_view = 2131361933;

    public static final int bottom_action = 2131361936;

    public static final int bottom_action_container = 2131361937;

    public static final int bt_left = 2131361953;

    public static final int bt_manual_review = 2131361954;

    public static final int bt_retry = 2131361955;

    public static final int bt_right = 2131361956;

    public static final int bt_understood = 2131361957;

    public static final int btn_add = 2131361960;

    public static final int btn_buy = 2131361961;

    public static final int btn_buy_now = 2131361962;

    public static final int btn_cancel = 2131361963;

    public static final int btn_chat = 2131361964;

    public static final int btn_confirm = 2131361966;

    public static final int btn_delete_account = 2131361967;

    public static final int btn_left = 2131361969;

    public static final int btn_log_out = 2131361970;

    public static final int btn_login = 2131361971;

    public static final int btn_maybe_next_time = 2131361972;

    public static final int btn_member = 2131361973;

    public static final int btn_memory_type = 2131361974;

    public static final int btn_menu = 2131361975;

    public static final int btn_next_step = 2131361976;

    public static final int btn_pay = 2131361977;

    public static final int btn_play = 2131361978;

    public static final int btn_private = 2131361979;

    public static final int btn_register = 2131361980;

    public static final int btn_retry = 2131361981;

    public static final int btn_right = 2131361982;

    public static final int btn_save = 2131361983;

    public static final int btn_send = 2131361984;

    public static final int btn_send_cellphone = 2131361985;

    public static final int btn_send_cellphone_two = 2131361986;

    public static final int btn_send_image = 2131361987;

    public static final int btn_send_voice_message = 2131361988;

    public static final int btn_setting = 2131361989;

    public static final int btn_start = 2131361990;

    public static final int btn_start_chat = 2131361991;

    public static final int btn_submit = 2131361992;

    public static final int btn_switch = 2131361993;

    public static final int btn_to_complete = 2131361994;

    public static final int btn_type = 2131361995;

    public static final int btn_type_pro = 2131361996;

    public static final int btn_upgrade = 2131361997;

    public static final int btn_upgrade_bestie_pro = 2131361998;

    public static final int btn_voice_view = 2131361999;

    public static final int card_member = 2131362014;

    public static final int card_view = 2131362015;

    public static final int chat_container = 2131362027;

    public static final int chat_view = 2131362028;

    public static final int check_view = 2131362029;

    public static final int clear_chat_screen_layout = 2131362037;

    public static final int constraint_layout = 2131362062;

    public static final int content_view = 2131362067;

    public static final int countingProgress = 2131362073;

    public static final int default_accompany_layout = 2131362088;

    public static final int default_accompany_switch = 2131362089;

    public static final int descriptionLabel = 2131362093;

    public static final int disable_romantic_mode_layout = 2131362109;

    public static final int disable_romantic_mode_switch = 2131362110;

    public static final int edit_chat = 2131362131;

    public static final int edit_code = 2131362132;

    public static final int edit_email = 2131362133;

    public static final int edit_invitation = 2131362134;

    public static final int edit_nickname = 2131362135;

    public static final int edit_password = 2131362136;

    public static final int empty_layout = 2131362148;

    public static final int entering_romance_layout = 2131362158;

    public static final int entering_suc_view = 2131362159;

    public static final int et_content = 2131362161;

    public static final int et_email = 2131362162;

    public static final int footer = 2131362239;

    public static final int fragment_container = 2131362241;

    public static final int fragment_loading = 2131362243;

    public static final int fragment_subtitle = 2131362246;

    public static final int frame_layout = 2131362247;

    public static final int frame_layout_avatar = 2131362248;

    public static final int gift_layout = 2131362254;

    public static final int go_on_btn = 2131362256;

    public static final int hang_up_layout = 2131362272;

    public static final int horoscope_view = 2131362289;

    public static final int image = 2131362300;

    public static final int imageView = 2131362301;

    public static final int image_advanced_checked = 2131362302;

    public static final int image_advanced_pro = 2131362303;

    public static final int image_ai_top_bg = 2131362304;

    public static final int image_avatar = 2131362305;

    public static final int image_award = 2131362306;

    public static final int image_award_bg = 2131362307;

    public static final int image_basic_checked = 2131362308;

    public static final int image_chat = 2131362309;

    public static final int image_chat_limits_bg = 2131362310;

    public static final int image_checked = 2131362311;

    public static final int image_close = 2131362312;

    public static final int image_close_voice = 2131362313;

    public static final int image_down = 2131362314;

    public static final int image_header = 2131362315;

    public static final int image_horoscope = 2131362316;

    public static final int image_icon = 2131362317;

    public static final int image_journal = 2131362318;

    public static final int image_memory = 2131362319;

    public static final int image_mic = 2131362320;

    public static final int image_mic_container = 2131362321;

    public static final int image_model = 2131362322;

    public static final int image_new_features = 2131362323;

    public static final int image_play = 2131362324;

    public static final int image_premium = 2131362325;

    public static final int image_retry = 2131362326;

    public static final int image_reward_one = 2131362327;

    public static final int image_reward_two = 2131362328;

    public static final int image_send = 2131362329;

    public static final int image_send_card_view = 2131362330;

    public static final int image_setting = 2131362331;

    public static final int image_setting_bg = 2131362332;

    public static final int image_shop = 2131362333;

    public static final int image_shop_bg = 2131362334;

    public static final int image_shop_bg_line = 2131362335;

    public static final int image_standard = 2131362336;

    public static final int image_tarot_card = 2131362337;

    public static final int imv_close = 2131362342;

    public static final int imv_hang_up = 2131362343;

    public static final int imv_logo = 2131362344;

    public static final int imv_mic = 2131362345;

    public static final int imv_rule_personal = 2131362346;

    public static final int imv_rule_privileges = 2131362347;

    public static final int imv_speaker = 2131362348;

    public static final int imv_status = 2131362349;

    public static final int imv_switch_the_camera = 2131362350;

    public static final int imv_text_chat = 2131362351;

    public static final int imv_text_chat_right = 2131362352;

    public static final int imv_voice_call_right = 2131362353;

    public static final int imv_x = 2131362354;

    public static final int info = 2131362358;

    public static final int internal_monolog_layout = 2131362361;

    public static final int iv_close = 2131362373;

    public static final int iv_gift = 2131362374;

    public static final int iv_more = 2131362376;

    public static final int iv_selected = 2131362380;

    public static final int iv_stop_voice = 2131362381;

    public static final int journal_view = 2131362382;

    public static final int layout_account_login = 2131362388;

    public static final int layout_add = 2131362389;

    public static final int layout_days = 2131362390;

    public static final int layout_diary = 2131362391;

    public static final int layout_google_login = 2131362392;

    public static final int layout_home_drawer = 2131362393;

    public static final int layout_load_view_container = 2131362394;

    public static final int layout_memory = 2131362395;

    public static final int layout_voice_time = 2131362396;

    public static final int layout_webview = 2131362397;

    public static final int layout_x_login = 2131362398;

    public static final int left_image = 2131362402;

    public static final int left_tv = 2131362404;

    public static final int levelLabel = 2131362406;

    public static final int limited_chat_content_layout = 2131362408;

    public static final int line = 2131362409;

    public static final int lineView = 2131362412;

    public static final int line_view = 2131362413;

    public static final int linearLayout = 2131362415;

    public static final int linear_layout = 2131362416;

    public static final int linear_layout_advanced = 2131362417;

    public static final int linear_layout_ai_build = 2131362418;

    public static final int linear_layout_ai_model = 2131362419;

    public static final int linear_layout_basic = 2131362420;

    public static final int linear_layout_birthday = 2131362421;

    public static final int linear_layout_chat_tone = 2131362422;

    public static final int linear_layout_coin = 2131362423;

    public static final int linear_layout_default_companion = 2131362424;

    public static final int linear_layout_diamonds = 2131362425;

    public static final int linear_layout_email = 2131362426;

    public static final int linear_layout_feedback = 2131362427;

    public static final int linear_layout_help_center = 2131362428;

    public static final int linear_layout_invitation = 2131362429;

    public static final int linear_layout_language = 2131362430;

    public static final int linear_layout_member = 2131362431;

    public static final int linear_layout_nickname = 2131362432;

    public static final int linear_layout_personal_data = 2131362433;

    public static final int linear_layout_power = 2131362434;

    public static final int linear_layout_premium = 2131362435;

    public static final int linear_layout_privacy_policy = 2131362436;

    public static final int linear_layout_service_agreement = 2131362437;

    public static final int linear_layout_sex = 2131362438;

    public static final int linear_layout_silver_coin = 2131362439;

    public static final int linear_layout_standard = 2131362440;

    public static final int linear_layout_subscription = 2131362441;

    public static final int linear_layout_tab = 2131362442;

    public static final int linear_layout_task_message = 2131362443;

    public static final int linear_layout_terms = 2131362444;

    public static final int linear_layout_testing_site = 2131362445;

    public static final int linear_layout_uid = 2131362446;

    public static final int linear_layout_voice_call = 2131362447;

    public static final int linear_select_tag = 2131362448;

    public static final int live_layout = 2131362451;

    public static final int live_layout_gl = 2131362452;

    public static final int ll_chat_limits = 2131362453;

    public static final int ll_chat_right = 2131362454;

    public static final int loading = 2131362457;

    public static final int loading_layout = 2131362458;

    public static final int local_video_view_container = 2131362460;

    public static final int local_video_view_container_card = 2131362461;

    public static final int long_reply_mode_layout = 2131362463;

    public static final int long_reply_mode_switch = 2131362464;

    public static final int make_a_call_beta_imv = 2131362468;

    public static final int make_a_call_beta_layout = 2131362469;

    public static final int make_a_call_layout = 2131362470;

    public static final int mask_view = 2131362474;

    public static final int member_info = 2131362501;

    public static final int member_service_agreement_tv = 2131362502;

    public static final int member_title = 2131362503;

    public static final int memory_view = 2131362504;

    public static final int message_blur_view = 2131362506;

    public static final int message_layout = 2131362507;

    public static final int mic_btn = 2131362509;

    public static final int modelImageView = 2131362514;

    public static final int panel_addition = 2131362607;

    public static final int panel_container = 2131362608;

    public static final int panel_switch_layout = 2131362609;

    public static final int panel_voice = 2131362610;

    public static final int password = 2131362616;

    public static final int price = 2131362636;

    public static final int price_recycle_view = 2131362637;

    public static final int price_symbol = 2131362638;

    public static final int privacy_agreement = 2131362639;

    public static final int privacy_agreement_tv = 2131362640;

    public static final int progressBar = 2131362642;

    public static final int rb_cancel = 2131362688;

    public static final int real_time_voice = 2131362689;

    public static final int rectangleView = 2131362691;

    public static final int recycle_view = 2131362693;

    public static final int recycle_view_advanced = 2131362694;

    public static final int recycle_view_basic = 2131362695;

    public static final int recycle_view_left = 2131362696;

    public static final int recycle_view_right = 2131362697;

    public static final int recycle_view_two = 2131362698;

    public static final int recycle_view_type = 2131362699;

    public static final int recycle_view_ultra = 2131362700;

    public static final int recycler_view = 2131362703;

    public static final int relationship_layout = 2131362704;

    public static final int reply_language_layout = 2131362705;

    public static final int reply_with_emoji_layout = 2131362706;

    public static final int reply_with_emoji_switch = 2131362707;

    public static final int retry_layout = 2131362712;

    public static final int reward_button = 2131362715;

    public static final int reward_layout_one = 2131362716;

    public static final int reward_layout_two = 2131362717;

    public static final int right_button = 2131362720;

    public static final int right_image = 2131362722;

    public static final int right_image_two = 2131362723;

    public static final int right_tv = 2131362726;

    public static final int search_delete = 2131362751;

    public static final int search_edit = 2131362752;

    public static final int select_bg = 2131362759;

    public static final int selected_view = 2131362763;

    public static final int send_image_bottom_layout = 2131362766;

    public static final int send_image_cancel = 2131362767;

    public static final int send_image_layout = 2131362768;

    public static final int send_image_loading = 2131362769;

    public static final int send_image_view = 2131362770;

    public static final int send_voice_bg_view = 2131362772;

    public static final int send_voice_message_layout = 2131362773;

    public static final int smart_refresh_layout = 2131362789;

    public static final int snackbar_action = 2131362790;

    public static final int snackbar_text = 2131362791;

    public static final int switch_diary = 2131362831;

    public static final int switch_diary_layout = 2131362832;

    public static final int switch_letter = 2131362833;

    public static final int switch_letter_layout = 2131362834;

    public static final int tab_layout = 2131362837;

    public static final int tag_key_data = 2131362842;

    public static final int tag_key_position = 2131362843;

    public static final int tarot_card_view = 2131362853;

    public static final int testing_site_switch = 2131362854;

    public static final int text_chat_layout = 2131362863;

    public static final int theme_one = 2131362874;

    public static final int theme_search = 2131362875;

    public static final int theme_three = 2131362876;

    public static final int theme_two = 2131362877;

    public static final int title = 2131362880;

    public static final int titleLabel = 2131362882;

    public static final int title_bar = 2131362883;

    public static final int toolbar = 2131362887;

    public static final int toolbar_back = 2131362888;

    public static final int toolbar_title = 2131362889;

    public static final int top_layout = 2131362892;

    public static final int triangle = 2131362909;

    public static final int tvAdvancedModel = 2131362912;

    public static final int tvBasicModel = 2131362913;

    public static final int tvCancel = 2131362915;

    public static final int tvConfirm = 2131362917;

    public static final int tvModelDesc = 2131362919;

    public static final int tvModelName = 2131362920;

    public static final int tvTitle = 2131362921;

    public static final int tv_advanced = 2131362922;

    public static final int tv_ai_build_num = 2131362923;

    public static final int tv_ai_model = 2131362924;

    public static final int tv_ai_model_try_out = 2131362925;

    public static final int tv_award = 2131362927;

    public static final int tv_basic = 2131362928;

    public static final int tv_birthday = 2131362929;

    public static final int tv_chat = 2131362931;

    public static final int tv_chat_info = 2131362932;

    public static final int tv_chat_limits = 2131362933;

    public static final int tv_chat_title = 2131362934;

    public static final int tv_chat_tone = 2131362935;

    public static final int tv_clear_chat_screen = 2131362936;

    public static final int tv_click_to_see_thoughts = 2131362937;

    public static final int tv_coin_num = 2131362938;

    public static final int tv_contact_us = 2131362940;

    public static final int tv_content = 2131362941;

    public static final int tv_cta = 2131362942;

    public static final int tv_date = 2131362946;

    public static final int tv_day = 2131362947;

    public static final int tv_day_num = 2131362948;

    public static final int tv_default_companion = 2131362949;

    public static final int tv_diamonds_num = 2131362950;

    public static final int tv_diary_num = 2131362951;

    public static final int tv_email = 2131362953;

    public static final int tv_exit_romantic = 2131362954;

    public static final int tv_female = 2131362955;

    public static final int tv_free = 2131362957;

    public static final int tv_hold_voice = 2131362958;

    public static final int tv_horoscope = 2131362959;

    public static final int tv_info = 2131362960;

    public static final int tv_internal_monolog = 2131362961;

    public static final int tv_invite_code = 2131362962;

    public static final int tv_invite_code_title = 2131362963;

    public static final int tv_journal = 2131362964;

    public static final int tv_language = 2131362965;

    public static final int tv_limited_chat_content = 2131362966;

    public static final int tv_loading = 2131362967;

    public static final int tv_male = 2131362968;

    public static final int tv_member_date = 2131362970;

    public static final int tv_member_type = 2131362971;

    public static final int tv_memory = 2131362972;

    public static final int tv_memory_num = 2131362973;

    public static final int tv_message = 2131362974;

    public static final int tv_message_content = 2131362975;

    public static final int tv_message_num = 2131362976;

    public static final int tv_model_name = 2131362977;

    public static final int tv_month = 2131362978;

    public static final int tv_monthly = 2131362979;

    public static final int tv_name = 2131362980;

    public static final int tv_name_bg = 2131362981;

    public static final int tv_plan = 2131362983;

    public static final int tv_power_consume = 2131362984;

    public static final int tv_power_consume_discard = 2131362985;

    public static final int tv_premium = 2131362986;

    public static final int tv_price = 2131362987;

    public static final int tv_private_content = 2131362988;

    public static final int tv_private_info = 2131362989;

    public static final int tv_pro = 2131362990;

    public static final int tv_prompt = 2131362991;

    public static final int tv_relationship = 2131362992;

    public static final int tv_remind_later = 2131362993;

    public static final int tv_reward_one = 2131362994;

    public static final int tv_reward_two = 2131362995;

    public static final int tv_select_merchandise = 2131362997;

    public static final int tv_send_verification_code = 2131362999;

    public static final int tv_setting = 2131363000;

    public static final int tv_sex = 2131363001;

    public static final int tv_shop = 2131363002;

    public static final int tv_standard = 2131363003;

    public static final int tv_sub_title = 2131363004;

    public static final int tv_subtitle = 2131363005;

    public static final int tv_switch = 2131363006;

    public static final int tv_tag = 2131363007;

    public static final int tv_tarot = 2131363008;

    public static final int tv_task_message_num = 2131363009;

    public static final int tv_text_chat = 2131363011;

    public static final int tv_time = 2131363012;

    public static final int tv_tip = 2131363013;

    public static final int tv_title = 2131363014;

    public static final int tv_uid = 2131363016;

    public static final int tv_ultra = 2131363017;

    public static final int tv_unknown = 2131363018;

    public static final int tv_username = 2131363019;

    public static final int tv_video_time = 2131363020;

    public static final int tv_view_membership_benefits = 2131363021;

    public static final int tv_voice_call = 2131363022;

    public static final int tv_voice_time = 2131363023;

    public static final int tv_voice_time_tip = 2131363024;

    public static final int tv_waiting_content = 2131363025;

    public static final int tv_week = 2131363026;

    public static final int tv_yearly = 2131363027;

    public static final int unselected_view = 2131363071;

    public static final int usually_chat_group = 2131363074;

    public static final int video_chat_imv = 2131363081;

    public static final int video_chat_layout = 2131363082;

    public static final int video_chat_view = 2131363083;

    public static final int video_time_layout = 2131363088;

    public static final int video_view = 2131363089;

    public static final int view_line_vertical = 2131363092;

    public static final int view_message_content = 2131363093;

    public static final int view_page = 2131363095;

    public static final int view_pager = 2131363096;

    public static final int view_point = 2131363097;

    public static final int view_private_content = 2131363098;

    public static final int view_voice_time = 2131363104;

    public static final int voice_chat_group = 2131363107;

    public static final int voice_chat_layout = 2131363108;

    public static final int voice_chat_view = 2131363109;

    public static final int voice_layout = 2131363110;

    public static final int voice_time_new = 2131363111;

    public static final int waiting_content_layout = 2131363113;

    public static final int waveLineView = 2131363114;

    public static final int webview = 2131363115;

    public static final int wheelLayout = 2131363121;

    private id() {}
  }

  public static final class integer {
    public static final int line_multiplier_1_1 = 2131427341;

    public static final int line_multiplier_1_2 = 2131427342;

    public static final int line_multiplier_1_4 = 2131427343;

    public static final int pic_ratio_0_26 = 2131427401;

    public static final int pic_ratio_0_5 = 2131427402;

    public static final int pic_ratio_0_5625 = 2131427403;

    public static final int pic_ratio_0_64 = 2131427404;

    public static final int pic_ratio_0_68 = 2131427405;

    public static final int pic_ratio_0_75 = 2131427406;

    public static final int pic_ratio_1 = 2131427407;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_account_login = 2131558445;

    public static final int activity_award = 2131558446;

    public static final int activity_chat = 2131558447;

    public static final int activity_chat_new = 2131558448;

    public static final int activity_chat_setting = 2131558449;

    public static final int activity_email_subscription = 2131558450;

    public static final int activity_home_select_model = 2131558451;

    public static final int activity_initialization = 2131558452;

    public static final int activity_invitation = 2131558453;

    public static final int activity_journal = 2131558454;

    public static final int activity_language = 2131558455;

    public static final int activity_login = 2131558456;

    public static final int activity_main = 2131558457;

    public static final int activity_memory = 2131558458;

    public static final int activity_personal_data = 2131558459;

    public static final int activity_pricing = 2131558460;

    public static final int activity_protocol = 2131558461;

    public static final int activity_register_account = 2131558462;

    public static final int activity_select_model = 2131558463;

    public static final int activity_setting = 2131558464;

    public static final int activity_simple_feedback = 2131558465;

    public static final int activity_video_chat = 2131558466;

    public static final int activity_voice_chat = 2131558467;

    public static final int activity_webview = 2131558468;

    public static final int add_chat_popup = 2131558469;

    public static final int add_memory_popup = 2131558470;

    public static final int adding_amount_pack_popup = 2131558471;

    public static final int change_relation_popup = 2131558474;

    public static final int chat_limits_popup = 2131558475;

    public static final int chat_list_popup = 2131558476;

    public static final int chat_panel_add_layout = 2131558477;

    public static final int chat_panel_voice_layout = 2131558478;

    public static final int custom_title_bar = 2131558485;

    public static final int daily_reward_popup = 2131558486;

    public static final int dialog_get_permission = 2131558505;

    public static final int dialog_logout_prompt = 2131558510;

    public static final int dialog_progress_circle = 2131558511;

    public static final int dialog_refresh_suc = 2131558512;

    public static final int dialog_timbre_select = 2131558513;

    public static final int dialog_tip = 2131558514;

    public static final int dialog_video_call_ended = 2131558515;

    public static final int edit_journal_popup = 2131558516;

    public static final int fragment_ai_model = 2131558527;

    public static final int fragment_complete_info = 2131558528;

    public static final int fragment_model_one = 2131558529;

    public static final int fragment_model_three = 2131558530;

    public static final int fragment_model_two = 2131558531;

    public static final int fragment_monthly_price = 2131558532;

    public static final int fragment_pricing = 2131558533;

    public static final int fragment_select_default_model = 2131558534;

    public static final int fragment_select_language = 2131558535;

    public static final int fragment_select_model = 2131558536;

    public static final int fragment_select_video_model = 2131558537;

    public static final int fragment_webview = 2131558538;

    public static final int home_drawer_popup = 2131558565;

    public static final int item_add_chat = 2131558570;

    public static final int item_add_chat_type = 2131558571;

    public static final int item_adding_amount_pack = 2131558572;

    public static final int item_ai_model = 2131558573;

    public static final int item_ai_small_model = 2131558574;

    public static final int item_award = 2131558575;

    public static final int item_change_relation = 2131558576;

    public static final int item_chat_audio_live_message = 2131558577;

    public static final int item_chat_error_message = 2131558578;

    public static final int item_chat_header_message_init = 2131558579;

    public static final int item_chat_left_audio_offline_message = 2131558580;

    public static final int item_chat_left_image_message = 2131558581;

    public static final int item_chat_left_message = 2131558582;

    public static final int item_chat_left_message_init = 2131558583;

    public static final int item_chat_left_waiting_message = 2131558584;

    public static final int item_chat_list = 2131558585;

    public static final int item_chat_nsfw_message = 2131558586;

    public static final int item_chat_panel = 2131558587;

    public static final int item_chat_retry_message = 2131558588;

    public static final int item_chat_right_audio_offline_message = 2131558589;

    public static final int item_chat_right_message = 2131558590;

    public static final int item_chat_time_message = 2131558591;

    public static final int item_chat_tips_message = 2131558592;

    public static final int item_daily_reward = 2131558593;

    public static final int item_daily_reward_seventh = 2131558594;

    public static final int item_home_drawer = 2131558595;

    public static final int item_home_select_model = 2131558596;

    public static final int item_journal = 2131558597;

    public static final int item_journal_first = 2131558598;

    public static final int item_language = 2131558599;

    public static final int item_login_model = 2131558600;

    public static final int item_login_model_type = 2131558601;

    public static final int item_member_price = 2131558602;

    public static final int item_memory = 2131558603;

    public static final int item_memory_tag = 2131558604;

    public static final int item_memory_type = 2131558605;

    public static final int item_price = 2131558606;

    public static final int item_price_list = 2131558607;

    public static final int item_report_chat_message = 2131558608;

    public static final int item_select_chat_model = 2131558609;

    public static final int item_select_memory = 2131558610;

    public static final int item_select_model = 2131558611;

    public static final int item_timbre = 2131558612;

    public static final int item_voice_chat_decibel = 2131558614;

    public static final int layout_label = 2131558615;

    public static final int layout_load_finish_view = 2131558616;

    public static final int layout_loading_view = 2131558617;

    public static final int layout_webview_layout = 2131558618;

    public static final int new_features_popup = 2131558676;

    public static final int popup_advanced_ai_ended = 2131558692;

    public static final int popup_change_model = 2131558693;

    public static final int popup_change_model_more = 2131558694;

    public static final int popup_journal_details = 2131558695;

    public static final int price_page_popup = 2131558696;

    public static final int report_chat_popup = 2131558723;

    public static final int select_default_model_popup = 2131558724;

    public static final int select_memory_popup = 2131558728;

    public static final int switch_cardview_item = 2131558732;

    public static final int tsnackbar_layout = 2131558733;

    public static final int tsnackbar_layout_include = 2131558734;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689473;

    public static final int ic_launcher_foreground = 2131689474;

    public static final int ic_launcher_round = 2131689475;

    private mipmap() {}
  }

  public static final class raw {
    public static final int login_bg = 2131820547;

    private raw() {}
  }

  public static final class string {
    public static final int agora_app_certificate = 2131886107;

    public static final int agora_app_id = 2131886108;

    public static final int app_name = 2131886112;

    public static final int choose_subscription_plan = 2131886130;

    public static final int clear_screen_description = 2131886131;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886135;

    public static final int default_web_client_id = 2131886180;

    public static final int facebook_app_id = 2131886239;

    public static final int facebook_client_token = 2131886241;

    public static final int gcm_defaultSenderId = 2131886343;

    public static final int google_api_key = 2131886344;

    public static final int google_app_id = 2131886345;

    public static final int google_crash_reporting_api_key = 2131886346;

    public static final int google_storage_bucket = 2131886347;

    public static final int ic_search_or_create = 2131886349;

    public static final int project_id = 2131886462;

    public static final int ps_completed = 2131886474;

    public static final int str_0_200 = 2131886571;

    public static final int str_3_day_free_trial = 2131886572;

    public static final int str_8_per_day = 2131886573;

    public static final int str_90s_generation = 2131886574;

    public static final int str_access_camera_album = 2131886575;

    public static final int str_account_deletion_details = 2131886576;

    public static final int str_account_deletion_info = 2131886577;

    public static final int str_account_deletion_regret = 2131886578;

    public static final int str_account_password_login = 2131886579;

    public static final int str_activity = 2131886580;

    public static final int str_add_home_widget = 2131886581;

    public static final int str_add_label = 2131886582;

    public static final int str_add_memory = 2131886583;

    public static final int str_add_source = 2131886584;

    public static final int str_add_widget = 2131886585;

    public static final int str_advanced = 2131886586;

    public static final int str_advanced_ai_ended = 2131886587;

    public static final int str_advanced_ai_ended_message = 2131886588;

    public static final int str_advanced_ai_reply = 2131886589;

    public static final int str_advanced_background_music = 2131886590;

    public static final int str_advanced_model = 2131886591;

    public static final int str_age_selection = 2131886592;

    public static final int str_agree = 2131886593;

    public static final int str_ai_model = 2131886594;

    public static final int str_ai_realtime_chat_package = 2131886595;

    public static final int str_ai_video_chat_booster = 2131886596;

    public static final int str_ai_video_chat_booster_desc = 2131886597;

    public static final int str_all = 2131886598;

    public static final int str_all_ai_share_chat_time = 2131886599;

    public static final int str_all_categories = 2131886600;

    public static final int str_all_collections = 2131886601;

    public static final int str_all_content = 2131886602;

    public static final int str_all_function = 2131886603;

    public static final int str_all_loaded = 2131886604;

    public static final int str_all_partners_shared = 2131886605;

    public static final int str_all_sentences = 2131886606;

    public static final int str_all_tag = 2131886607;

    public static final int str_all_tags = 2131886608;

    public static final int str_all_time = 2131886609;

    public static final int str_allow = 2131886610;

    public static final int str_already_claimed = 2131886611;

    public static final int str_and = 2131886612;

    public static final int str_annual = 2131886613;

    public static final int str_app_notification_reminder = 2131886614;

    public static final int str_apple_login = 2131886615;

    public static final int str_auth_cancelled = 2131886616;

    public static final int str_auth_failed = 2131886617;

    public static final int str_auth_invalid = 2131886618;

    public static final int str_auth_unknown_failure = 2131886619;

    public static final int str_auth_unprocessed = 2131886620;

    public static final int str_auto_renews_for = 2131886621;

    public static final int str_back = 2131886622;

    public static final int str_background = 2131886623;

    public static final int str_background_music = 2131886624;

    public static final int str_background_play = 2131886625;

    public static final int str_basic_info_for_better_conversation = 2131886626;

    public static final int str_basic_model = 2131886627;

    public static final int str_bestie_new_information = 2131886628;

    public static final int str_bestie_pull_chats = 2131886629;

    public static final int str_bestie_regenerate = 2131886630;

    public static final int str_bestie_unlock_Romantic_image = 2131886631;

    public static final int str_birthday = 2131886632;

    public static final int str_buy_now = 2131886633;

    public static final int str_camera_album_permission_explanation = 2131886634;

    public static final int str_camera_album_permissions = 2131886635;

    public static final int str_cancel = 2131886636;

    public static final int str_cancel_all = 2131886637;

    public static final int str_cancel_anytime = 2131886638;

    public static final int str_cancel_success = 2131886639;

    public static final int str_change = 2131886640;

    public static final int str_change_font = 2131886641;

    public static final int str_change_image = 2131886642;

    public static final int str_change_settings = 2131886643;

    public static final int str_change_style = 2131886644;

    public static final int str_change_the_subject = 2131886645;

    public static final int str_chat = 2131886646;

    public static final int str_chat_based_on_memory = 2131886647;

    public static final int str_chat_limit_reached = 2131886648;

    public static final int str_chat_sessions_used = 2131886649;

    public static final int str_chat_sharing_link = 2131886650;

    public static final int str_chat_with_bestie = 2131886651;

    public static final int str_check_in_days = 2131886652;

    public static final int str_choose_favorite = 2131886653;

    public static final int str_choose_favorite_character = 2131886654;

    public static final int str_choose_gender_age = 2131886655;

    public static final int str_choose_label = 2131886656;

    public static final int str_choose_label_icon = 2131886657;

    public static final int str_choose_language = 2131886658;

    public static final int str_claim = 2131886659;

    public static final int str_claim_success = 2131886660;

    public static final int str_clear = 2131886661;

    public static final int str_clear_chat_screen = 2131886662;

    public static final int str_clear_chat_screen_message = 2131886663;

    public static final int str_clear_recent_deletes = 2131886664;

    public static final int str_clear_records = 2131886665;

    public static final int str_clear_success = 2131886666;

    public static final int str_click_to_change_image = 2131886667;

    public static final int str_click_to_login = 2131886668;

    public static final int str_click_to_see_thoughts = 2131886669;

    public static final int str_click_to_view = 2131886670;

    public static final int str_close = 2131886671;

    public static final int str_come_back_tomorrow = 2131886672;

    public static final int str_complete_information = 2131886673;

    public static final int str_complete_ink_picking_function_experience = 2131886674;

    public static final int str_completed = 2131886675;

    public static final int str_confirm = 2131886676;

    public static final int str_confirm_add = 2131886677;

    public static final int str_confirm_clear_history = 2131886678;

    public static final int str_confirm_clear_recent_deletes = 2131886679;

    public static final int str_confirm_delete = 2131886680;

    public static final int str_confirm_delete_account = 2131886681;

    public static final int str_confirm_delete_account_info = 2131886682;

    public static final int str_confirm_delete_account_title = 2131886683;

    public static final int str_confirm_delete_diary = 2131886684;

    public static final int str_confirm_delete_label = 2131886685;

    public static final int str_confirm_delete_sentence = 2131886686;

    public static final int str_confirm_delete_the_label = 2131886687;

    public static final int str_confirm_discard_all = 2131886688;

    public static final int str_confirm_edit = 2131886689;

    public static final int str_confirm_exit_romantic = 2131886690;

    public static final int str_confirm_keep = 2131886691;

    public static final int str_confirm_logout = 2131886692;

    public static final int str_confirm_remove_the_label = 2131886693;

    public static final int str_confirm_restore_sentence = 2131886694;

    public static final int str_confirm_restore_sentence_info = 2131886695;

    public static final int str_confirm_restore_sentence_title = 2131886696;

    public static final int str_confirm_selection = 2131886697;

    public static final int str_connecting = 2131886698;

    public static final int str_consolidation_complete = 2131886699;

    public static final int str_consumption_record = 2131886700;

    public static final int str_contact_and_feedback = 2131886701;

    public static final int str_contact_customer_service = 2131886702;

    public static final int str_contact_us = 2131886703;

    public static final int str_contact_us_via_email = 2131886704;

    public static final int str_content_not_exist_or_deleted = 2131886705;

    public static final int str_content_not_found = 2131886706;

    public static final int str_continue = 2131886707;

    public static final int str_continue_editing = 2131886708;

    public static final int str_continuous_annual = 2131886709;

    public static final int str_continuous_monthly = 2131886710;

    public static final int str_continuous_sign_in_rewards = 2131886711;

    public static final int str_copy = 2131886712;

    public static final int str_copy_limit_reached = 2131886713;

    public static final int str_copy_success = 2131886714;

    public static final int str_copy_text = 2131886715;

    public static final int str_correct_sentence = 2131886716;

    public static final int str_create = 2131886717;

    public static final int str_create_favorite = 2131886718;

    public static final int str_create_my_bestie = 2131886719;

    public static final int str_creation_successful = 2131886720;

    public static final int str_custom = 2131886721;

    public static final int str_custom_theme_background = 2131886722;

    public static final int str_customer_service_email = 2131886723;

    public static final int str_customize_channel = 2131886724;

    public static final int str_customize_personalization = 2131886725;

    public static final int str_customize_your_channel = 2131886726;

    public static final int str_daily_gift_from_sadoo = 2131886727;

    public static final int str_daily_inspiration_quote = 2131886728;

    public static final int str_daily_monthly_review = 2131886729;

    public static final int str_daily_records_management = 2131886730;

    public static final int str_daily_relaxation = 2131886731;

    public static final int str_daily_review = 2131886732;

    public static final int str_daily_review_settings = 2131886733;

    public static final int str_daily_task = 2131886734;

    public static final int str_daily_update_reminder = 2131886735;

    public static final int str_days = 2131886736;

    public static final int str_deeply_customize_exclusive_quotes = 2131886737;

    public static final int str_default = 2131886738;

    public static final int str_default_companion_image = 2131886739;

    public static final int str_default_font = 2131886740;

    public static final int str_delete = 2131886741;

    public static final int str_delete_account = 2131886742;

    public static final int str_delete_all = 2131886743;

    public static final int str_delete_confirmation = 2131886744;

    public static final int str_delete_confirmation_info = 2131886745;

    public static final int str_delete_confirmation_title = 2131886746;

    public static final int str_delete_folder = 2131886747;

    public static final int str_delete_folder_info = 2131886748;

    public static final int str_delete_folder_title = 2131886749;

    public static final int str_delete_label = 2131886750;

    public static final int str_delete_successful = 2131886751;

    public static final int str_deletion_successful = 2131886752;

    public static final int str_deluxe_plan = 2131886753;

    public static final int str_desktop_widgets = 2131886754;

    public static final int str_details = 2131886755;

    public static final int str_device_media_permission_explanation = 2131886756;

    public static final int str_dewatermarking = 2131886757;

    public static final int str_diary = 2131886758;

    public static final int str_diary_generation_reminder = 2131886759;

    public static final int str_disable_romantic_mode = 2131886760;

    public static final int str_dislike = 2131886761;

    public static final int str_display_elements = 2131886762;

    public static final int str_donation = 2131886763;

    public static final int str_downloading_font = 2131886764;

    public static final int str_edit = 2131886765;

    public static final int str_edit_diary = 2131886766;

    public static final int str_edit_favorite = 2131886767;

    public static final int str_edit_label = 2131886768;

    public static final int str_edit_memory = 2131886769;

    public static final int str_edit_sentence = 2131886770;

    public static final int str_edit_successful = 2131886771;

    public static final int str_edit_tags = 2131886772;

    public static final int str_effect_each_partner = 2131886773;

    public static final int str_email = 2131886774;

    public static final int str_email_already_exists = 2131886775;

    public static final int str_email_login = 2131886776;

    public static final int str_email_subscription = 2131886777;

    public static final int str_energy_per_message = 2131886778;

    public static final int str_enter_chat_content = 2131886779;

    public static final int str_enter_contact_info = 2131886780;

    public static final int str_enter_corrected_sentence = 2131886781;

    public static final int str_enter_diary = 2131886782;

    public static final int str_enter_email = 2131886783;

    public static final int str_enter_invitation_code = 2131886784;

    public static final int str_enter_label = 2131886785;

    public static final int str_enter_nickname = 2131886786;

    public static final int str_enter_password = 2131886787;

    public static final int str_enter_question_or_suggestion = 2131886788;

    public static final int str_enter_romantic_mode = 2131886789;

    public static final int str_enter_search_term = 2131886790;

    public static final int str_enter_sentence_content = 2131886791;

    public static final int str_enter_the_keyword_you_want_to_find = 2131886792;

    public static final int str_enter_the_name_of_the_favorite = 2131886793;

    public static final int str_enter_the_sentence_you_want_to_extract_visible_only_to_yourself =
        2131886794;

    public static final int str_enter_verification_code = 2131886795;

    public static final int str_enter_within_24hrs = 2131886796;

    public static final int str_entries_per_day = 2131886797;

    public static final int str_error_occurred = 2131886798;

    public static final int str_every_12_hours = 2131886799;

    public static final int str_every_15_minutes = 2131886800;

    public static final int str_every_24_hours = 2131886801;

    public static final int str_every_3_4_hours = 2131886802;

    public static final int str_every_hour = 2131886803;

    public static final int str_every_word_is_your_story_and_memory = 2131886804;

    public static final int str_every_word_story_memory = 2131886805;

    public static final int str_exit_romantic_mode = 2131886806;

    public static final int str_expiration_date = 2131886807;

    public static final int str_expired = 2131886808;

    public static final int str_expiry_date = 2131886809;

    public static final int str_extra_large = 2131886810;

    public static final int str_extract_sentence = 2131886811;

    public static final int str_extraction_successful = 2131886812;

    public static final int str_favorite = 2131886813;

    public static final int str_favorite_sentences = 2131886814;

    public static final int str_favorite_successful = 2131886815;

    public static final int str_favorite_to = 2131886816;

    public static final int str_favorites = 2131886817;

    public static final int str_favorites_and_excerpts_appear_here = 2131886818;

    public static final int str_feedback = 2131886819;

    public static final int str_feedback_and_suggestions = 2131886820;

    public static final int str_feedback_here = 2131886821;

    public static final int str_feedback_reason = 2131886822;

    public static final int str_feedback_satisfaction = 2131886823;

    public static final int str_feedback_success = 2131886824;

    public static final int str_feedback_title = 2131886825;

    public static final int str_feel_the_white_noise = 2131886826;

    public static final int str_female = 2131886827;

    public static final int str_fifth_day = 2131886828;

    public static final int str_fill_in_label = 2131886829;

    public static final int str_first_day = 2131886830;

    public static final int str_flash_sale_countdown = 2131886831;

    public static final int str_font = 2131886832;

    public static final int str_font_character = 2131886833;

    public static final int str_font_music = 2131886834;

    public static final int str_font_size = 2131886835;

    public static final int str_fourth_day = 2131886836;

    public static final int str_free = 2131886837;

    public static final int str_free_plan = 2131886838;

    public static final int str_frequent = 2131886839;

    public static final int str_friday = 2131886840;

    public static final int str_fun_ai_companion = 2131886841;

    public static final int str_gender = 2131886842;

    public static final int str_gender_selection = 2131886843;

    public static final int str_general_channel = 2131886844;

    public static final int str_get_2000_chats_per_month = 2131886845;

    public static final int str_go_accumulate_sentences = 2131886846;

    public static final int str_go_back = 2131886847;

    public static final int str_go_pro = 2131886848;

    public static final int str_go_to_complete = 2131886849;

    public static final int str_go_to_login = 2131886850;

    public static final int str_go_update = 2131886851;

    public static final int str_good_afternoon = 2131886852;

    public static final int str_good_evening = 2131886853;

    public static final int str_good_morning = 2131886854;

    public static final int str_good_noon = 2131886855;

    public static final int str_google_login = 2131886856;

    public static final int str_guest_purchase = 2131886857;

    public static final int str_guest_user = 2131886858;

    public static final int str_hang_up = 2131886859;

    public static final int str_hello_share = 2131886860;

    public static final int str_help_center = 2131886861;

    public static final int str_hide_nickname = 2131886862;

    public static final int str_high_quality_famous_sentences_are_picked_at_will = 2131886863;

    public static final int str_hold_to_record_release_to_send = 2131886864;

    public static final int str_hold_to_talk = 2131886865;

    public static final int str_horoscope = 2131886866;

    public static final int str_hour = 2131886867;

    public static final int str_hours_ago = 2131886868;

    public static final int str_how_bestie_calls_you = 2131886869;

    public static final int str_how_bestie_knows_you = 2131886870;

    public static final int str_hundreds_of_classic_quotes_categories = 2131886871;

    public static final int str_i_have_read_and_agree_to_the_privacy_agreement = 2131886872;

    public static final int str_identify_the_qr_code_or_search_the_app = 2131886873;

    public static final int str_illustration = 2131886874;

    public static final int str_image_compression_failed = 2131886875;

    public static final int str_image_save_failed = 2131886876;

    public static final int str_image_share_failed = 2131886877;

    public static final int str_important_notice = 2131886878;

    public static final int str_includes_specific_folders = 2131886879;

    public static final int str_includes_specific_tags = 2131886880;

    public static final int str_incomplete_resources = 2131886881;

    public static final int str_install_facebook = 2131886882;

    public static final int str_install_instagram = 2131886883;

    public static final int str_install_tiktok = 2131886884;

    public static final int str_install_x = 2131886885;

    public static final int str_invalid_email_format = 2131886886;

    public static final int str_invitation_code = 2131886887;

    public static final int str_invite_friends_to_heyb = 2131886888;

    public static final int str_is_there_a_problem_logging_in_one_click_feedback = 2131886889;

    public static final int str_just_hang_out = 2131886890;

    public static final int str_just_now = 2131886891;

    public static final int str_keep_all = 2131886892;

    public static final int str_keep_deleted_content = 2131886893;

    public static final int str_keyword_match = 2131886894;

    public static final int str_labels = 2131886895;

    public static final int str_language = 2131886896;

    public static final int str_language_used_for_conversation = 2131886897;

    public static final int str_large = 2131886898;

    public static final int str_lifetime = 2131886899;

    public static final int str_like = 2131886900;

    public static final int str_liked = 2131886901;

    public static final int str_liked_sentences = 2131886902;

    public static final int str_limit_exceeded = 2131886903;

    public static final int str_limited_time_offer = 2131886904;

    public static final int str_limited_time_special_offer = 2131886905;

    public static final int str_link_share_failed = 2131886906;

    public static final int str_listening = 2131886907;

    public static final int str_live_video_tone = 2131886908;

    public static final int str_live_voice = 2131886909;

    public static final int str_load_failed = 2131886910;

    public static final int str_load_failed_again = 2131886911;

    public static final int str_loading = 2131886912;

    public static final int str_loading_failed = 2131886913;

    public static final int str_loading_widget = 2131886914;

    public static final int str_location_permission_explanation = 2131886915;

    public static final int str_log_out = 2131886916;

    public static final int str_login = 2131886917;

    public static final int str_login_or_register = 2131886918;

    public static final int str_login_required_or_expired = 2131886919;

    public static final int str_login_to_purchase = 2131886920;

    public static final int str_long_reply_mode = 2131886921;

    public static final int str_longer_calls = 2131886922;

    public static final int str_luxury = 2131886923;

    public static final int str_male = 2131886924;

    public static final int str_max_24_reviews_per_day = 2131886925;

    public static final int str_max_chat_count = 2131886926;

    public static final int str_max_duration = 2131886927;

    public static final int str_maximum = 2131886928;

    public static final int str_maybe_later = 2131886929;

    public static final int str_maybe_next_time = 2131886930;

    public static final int str_medium = 2131886931;

    public static final int str_member = 2131886932;

    public static final int str_membership_expired_on = 2131886933;

    public static final int str_membership_expiry = 2131886934;

    public static final int str_membership_lifetime_valid = 2131886935;

    public static final int str_membership_privileges = 2131886936;

    public static final int str_membership_service_agreement = 2131886937;

    public static final int str_membership_will_expire_on = 2131886938;

    public static final int str_memory = 2131886939;

    public static final int str_memory_expansion = 2131886940;

    public static final int str_message_before_power_off = 2131886941;

    public static final int str_message_center = 2131886942;

    public static final int str_mine_excerpt = 2131886943;

    public static final int str_minimum_one_category = 2131886944;

    public static final int str_minute = 2131886945;

    public static final int str_minutes_ago = 2131886946;

    public static final int str_modify_nickname = 2131886947;

    public static final int str_modify_success = 2131886948;

    public static final int str_monday = 2131886949;

    public static final int str_monthly = 2131886950;

    public static final int str_moozai = 2131886951;

    public static final int str_more = 2131886952;

    public static final int str_more_benefits = 2131886953;

    public static final int str_more_sentences = 2131886954;

    public static final int str_move = 2131886955;

    public static final int str_move_to_my_favorites = 2131886956;

    public static final int str_moxia_member_service_agreement = 2131886957;

    public static final int str_muted = 2131886958;

    public static final int str_my_channel = 2131886959;

    public static final int str_my_collection = 2131886960;

    public static final int str_my_customization = 2131886961;

    public static final int str_my_excerpts = 2131886962;

    public static final int str_my_favorites = 2131886963;

    public static final int str_my_invitation_code = 2131886964;

    public static final int str_my_privileges = 2131886965;

    public static final int str_my_review_journal = 2131886966;

    public static final int str_need_audio_permission = 2131886967;

    public static final int str_network_issue = 2131886968;

    public static final int str_network_unavailable = 2131886969;

    public static final int str_new_version_found = 2131886970;

    public static final int str_next_step = 2131886971;

    public static final int str_nickname = 2131886972;

    public static final int str_nickname_limit = 2131886973;

    public static final int str_no_access = 2131886974;

    public static final int str_no_ads_no_watermarks = 2131886975;

    public static final int str_no_app_store_installed = 2131886976;

    public static final int str_no_diary_generated = 2131886977;

    public static final int str_no_downgrade_support = 2131886978;

    public static final int str_no_folder_no_tags = 2131886979;

    public static final int str_no_memory_about_you = 2131886980;

    public static final int str_no_more_data = 2131886981;

    public static final int str_no_notification = 2131886982;

    public static final int str_no_related_collections = 2131886983;

    public static final int str_no_related_deleted_data = 2131886984;

    public static final int str_no_related_excerpts = 2131886985;

    public static final int str_no_related_likes = 2131886986;

    public static final int str_no_related_sentences = 2131886987;

    public static final int str_no_related_sentences_found = 2131886988;

    public static final int str_no_reminder = 2131886989;

    public static final int str_no_sentence_yet = 2131886990;

    public static final int str_no_tags_yet = 2131886991;

    public static final int str_no_unfinished_orders_found = 2131886992;

    public static final int str_non_member_limit = 2131886993;

    public static final int str_non_members_support = 2131886994;

    public static final int str_none = 2131886995;

    public static final int str_not_expected_content = 2131886996;

    public static final int str_not_logged_in = 2131886997;

    public static final int str_not_now = 2131886998;

    public static final int str_not_paid = 2131886999;

    public static final int str_not_romantic_cannot_view = 2131887000;

    public static final int str_not_supposed_to_be_so_happy = 2131887001;

    public static final int str_nothing_here_yet = 2131887002;

    public static final int str_nothing_here_yet_custom = 2131887003;

    public static final int str_notification = 2131887004;

    public static final int str_notification_reminder = 2131887005;

    public static final int str_occasional = 2131887006;

    public static final int str_often = 2131887007;

    public static final int str_once = 2131887008;

    public static final int str_once_a_day = 2131887009;

    public static final int str_onequote_camera_album_permission = 2131887010;

    public static final int str_onequote_device_media_permission = 2131887011;

    public static final int str_onequote_location_permission = 2131887012;

    public static final int str_onequote_phone_info_permission = 2131887013;

    public static final int str_onequote_pro_membership_center = 2131887014;

    public static final int str_only = 2131887015;

    public static final int str_open_days = 2131887016;

    public static final int str_open_permissions_in_settings = 2131887017;

    public static final int str_order_has_been_submitted = 2131887018;

    public static final int str_order_in_progress = 2131887019;

    public static final int str_order_processing = 2131887020;

    public static final int str_other = 2131887021;

    public static final int str_payment_failed = 2131887022;

    public static final int str_payment_in_progress = 2131887023;

    public static final int str_payment_successful = 2131887024;

    public static final int str_per_month_billed_annually = 2131887025;

    public static final int str_per_month_until_canceled = 2131887026;

    public static final int str_per_year = 2131887027;

    public static final int str_per_year_until_canceled = 2131887028;

    public static final int str_permanent_membership = 2131887029;

    public static final int str_permanently_delete = 2131887030;

    public static final int str_personal_settings = 2131887031;

    public static final int str_personalized_recommendations = 2131887032;

    public static final int str_phone_info_permission_explanation = 2131887033;

    public static final int str_please_enter_nickname = 2131887034;

    public static final int str_please_select = 2131887035;

    public static final int str_prefer_not_to_say = 2131887036;

    public static final int str_premium = 2131887037;

    public static final int str_premium_plan = 2131887038;

    public static final int str_premium_version = 2131887039;

    public static final int str_press_back_again_to_exit = 2131887040;

    public static final int str_pricing = 2131887041;

    public static final int str_privacy_agreement = 2131887042;

    public static final int str_privacy_policy = 2131887043;

    public static final int str_privacy_policy_intro = 2131887044;

    public static final int str_processing_order = 2131887045;

    public static final int str_profession_selection = 2131887046;

    public static final int str_profile = 2131887047;

    public static final int str_prompt = 2131887048;

    public static final int str_purchase_limit = 2131887049;

    public static final int str_qq_login = 2131887050;

    public static final int str_quarterly = 2131887051;

    public static final int str_rate_the_app = 2131887052;

    public static final int str_read_agree_privacy_policy = 2131887053;

    public static final int str_read_and_agree = 2131887054;

    public static final int str_realtime = 2131887055;

    public static final int str_recent_searches = 2131887056;

    public static final int str_recently_deleted = 2131887057;

    public static final int str_recommend_login_to_purchase = 2131887058;

    public static final int str_recommendations = 2131887059;

    public static final int str_recommended_quotes = 2131887060;

    public static final int str_refresh = 2131887061;

    public static final int str_refresh_rate = 2131887062;

    public static final int str_register = 2131887063;

    public static final int str_related_favorites = 2131887064;

    public static final int str_related_quotes = 2131887065;

    public static final int str_related_tags = 2131887066;

    public static final int str_relationship = 2131887067;

    public static final int str_release_to_cancel = 2131887068;

    public static final int str_remaining_time = 2131887069;

    public static final int str_remaining_total_messages = 2131887070;

    public static final int str_remind_me_later = 2131887071;

    public static final int str_reply_language = 2131887072;

    public static final int str_reply_with_emoji = 2131887073;

    public static final int str_report = 2131887074;

    public static final int str_request_audio_permission = 2131887075;

    public static final int str_resource_download_failed = 2131887076;

    public static final int str_resource_unavailable_error_code_403 = 2131887077;

    public static final int str_restore = 2131887078;

    public static final int str_restore_purchase = 2131887079;

    public static final int str_restore_success = 2131887080;

    public static final int str_retry = 2131887081;

    public static final int str_review_conditions = 2131887082;

    public static final int str_review_count = 2131887083;

    public static final int str_review_scope = 2131887084;

    public static final int str_review_summary = 2131887085;

    public static final int str_reward = 2131887086;

    public static final int str_romantic_mode_disabled = 2131887087;

    public static final int str_romantic_mode_disabled_hint = 2131887088;

    public static final int str_romantic_mode_info_tip = 2131887089;

    public static final int str_romantic_mode_tip = 2131887090;

    public static final int str_romantic_trial_ended = 2131887091;

    public static final int str_saturday = 2131887092;

    public static final int str_save = 2131887093;

    public static final int str_save_default_companion_image = 2131887094;

    public static final int str_save_failed_permission = 2131887095;

    public static final int str_save_image = 2131887096;

    public static final int str_save_picture = 2131887097;

    public static final int str_save_successful = 2131887098;

    public static final int str_saved_successfully = 2131887099;

    public static final int str_scan_image_text = 2131887100;

    public static final int str_search = 2131887101;

    public static final int str_search_all_channels_quotes = 2131887102;

    public static final int str_search_all_sentences = 2131887103;

    public static final int str_search_for_sentences_you_have_interacted_with = 2131887104;

    public static final int str_search_sentence_tag_limit = 2131887105;

    public static final int str_second = 2131887106;

    public static final int str_second_day = 2131887107;

    public static final int str_secret_gift = 2131887108;

    public static final int str_select_all = 2131887109;

    public static final int str_select_default_companion = 2131887110;

    public static final int str_select_favorite = 2131887111;

    public static final int str_select_folder = 2131887112;

    public static final int str_select_from_album = 2131887113;

    public static final int str_select_image_for_scan = 2131887114;

    public static final int str_select_information = 2131887115;

    public static final int str_select_review_conditions = 2131887116;

    public static final int str_select_review_entries = 2131887117;

    public static final int str_select_tag = 2131887118;

    public static final int str_select_time_range = 2131887119;

    public static final int str_select_translation_language = 2131887120;

    public static final int str_send_image = 2131887121;

    public static final int str_send_verification_code = 2131887122;

    public static final int str_sensitive_content_instruction = 2131887123;

    public static final int str_sensitive_content_warning = 2131887124;

    public static final int str_sentences_praised = 2131887125;

    public static final int str_server_error_try_later = 2131887126;

    public static final int str_server_exception_feedback = 2131887127;

    public static final int str_service_agreement = 2131887128;

    public static final int str_service_agreement_privacy_policy = 2131887129;

    public static final int str_set_as_default_accompany_image = 2131887130;

    public static final int str_set_up = 2131887131;

    public static final int str_settings = 2131887132;

    public static final int str_seventh_day = 2131887133;

    public static final int str_share = 2131887134;

    public static final int str_share_cancelled = 2131887135;

    public static final int str_share_failed = 2131887136;

    public static final int str_share_friends = 2131887137;

    public static final int str_share_successful = 2131887138;

    public static final int str_share_to = 2131887139;

    public static final int str_share_with_friends = 2131887140;

    public static final int str_shared_video_time = 2131887141;

    public static final int str_sharing_compute_power_hot = 2131887142;

    public static final int str_shop = 2131887143;

    public static final int str_sign = 2131887144;

    public static final int str_sixth_day = 2131887145;

    public static final int str_skip = 2131887146;

    public static final int str_slide_to_cancel = 2131887147;

    public static final int str_small = 2131887148;

    public static final int str_smart_search = 2131887149;

    public static final int str_solid_color = 2131887150;

    public static final int str_sorry = 2131887151;

    public static final int str_source = 2131887152;

    public static final int str_special_message = 2131887153;

    public static final int str_special_task = 2131887154;

    public static final int str_specific_collections = 2131887155;

    public static final int str_specific_tags = 2131887156;

    public static final int str_standard = 2131887157;

    public static final int str_standard_plan = 2131887158;

    public static final int str_standard_version = 2131887159;

    public static final int str_start_discovery_journey = 2131887160;

    public static final int str_start_search = 2131887161;

    public static final int str_start_trial = 2131887162;

    public static final int str_submit = 2131887163;

    public static final int str_submit_feedback = 2131887164;

    public static final int str_submit_success = 2131887165;

    public static final int str_subscribe_to_unlock = 2131887166;

    public static final int str_subscription = 2131887167;

    public static final int str_suggest_add_memory = 2131887168;

    public static final int str_suggest_delete_memory = 2131887169;

    public static final int str_sunday = 2131887170;

    public static final int str_support_developer = 2131887171;

    public static final int str_swipe_to_review = 2131887172;

    public static final int str_switch_account = 2131887173;

    public static final int str_switch_back_to_the_main_account = 2131887174;

    public static final int str_switch_site = 2131887175;

    public static final int str_switch_test_site = 2131887176;

    public static final int str_switch_to_basic_model = 2131887177;

    public static final int str_tag = 2131887178;

    public static final int str_take_a_deep_breath_and_press_the_button = 2131887179;

    public static final int str_take_photo = 2131887180;

    public static final int str_tap_to_exit_romantic = 2131887181;

    public static final int str_tap_to_interrupt = 2131887182;

    public static final int str_tarot_reading = 2131887183;

    public static final int str_task = 2131887184;

    public static final int str_template = 2131887185;

    public static final int str_terms_and_conditions = 2131887186;

    public static final int str_terms_and_conditions_agree = 2131887187;

    public static final int str_text_chat = 2131887188;

    public static final int str_theme_background = 2131887189;

    public static final int str_thinking = 2131887190;

    public static final int str_third_day = 2131887191;

    public static final int str_this_is_a_collection_of_sentences_you_have_liked_saved_and_created = 2131887192;

    public static final int str_this_is_just_a_preview_and_the_size_can_be_adjusted = 2131887193;

    public static final int str_thursday = 2131887194;

    public static final int str_time_earliest_to_recent = 2131887195;

    public static final int str_time_range = 2131887196;

    public static final int str_time_recent_to_earliest = 2131887197;

    public static final int str_today = 2131887198;

    public static final int str_today_review = 2131887199;

    public static final int str_translate = 2131887200;

    public static final int str_trial_active = 2131887201;

    public static final int str_trial_ended = 2131887202;

    public static final int str_try_now = 2131887203;

    public static final int str_try_searching_like_this = 2131887204;

    public static final int str_try_widgets_for_better_experience = 2131887205;

    public static final int str_tuesday = 2131887206;

    public static final int str_twice_a_day = 2131887207;

    public static final int str_twitter_login = 2131887208;

    public static final int str_unfinished_order = 2131887209;

    public static final int str_unlimited_sentence_management = 2131887210;

    public static final int str_unlock_all_background_music = 2131887211;

    public static final int str_unlock_all_benefits = 2131887212;

    public static final int str_unlock_all_categories = 2131887213;

    public static final int str_unlock_all_content_and_see_more_wonderful_quotes = 2131887214;

    public static final int str_unlock_all_features = 2131887215;

    public static final int str_unlock_all_sentences_search = 2131887216;

    public static final int str_unlock_all_theme_skins = 2131887217;

    public static final int str_unlock_ink_pick_premium = 2131887218;

    public static final int str_unlock_more_features = 2131887219;

    public static final int str_unlock_now = 2131887220;

    public static final int str_update_success = 2131887221;

    public static final int str_updated = 2131887222;

    public static final int str_upgrade = 2131887223;

    public static final int str_upgrade_bestie_pro = 2131887224;

    public static final int str_upgrade_ink_pick = 2131887225;

    public static final int str_upgrade_onequote_pro_offer = 2131887226;

    public static final int str_upgrade_pro_cta = 2131887227;

    public static final int str_upgrade_prompt = 2131887228;

    public static final int str_upgrade_romantic_relation = 2131887229;

    public static final int str_upgrade_to_mojie_pro_membership = 2131887230;

    public static final int str_upgrade_to_onequote_pro = 2131887231;

    public static final int str_upgrade_to_pro = 2131887232;

    public static final int str_upgrade_to_pro_video = 2131887233;

    public static final int str_usage_guidelines = 2131887234;

    public static final int str_user_agreement = 2131887235;

    public static final int str_user_guide = 2131887236;

    public static final int str_user_info_copy_success = 2131887237;

    public static final int str_user_s_guidance = 2131887238;

    public static final int str_version_update = 2131887239;

    public static final int str_video_addon_pro_only = 2131887240;

    public static final int str_video_call = 2131887241;

    public static final int str_video_call_ended_prompt = 2131887242;

    public static final int str_video_call_maintenance = 2131887243;

    public static final int str_video_call_power_tip = 2131887244;

    public static final int str_video_call_remaining_one_minute = 2131887245;

    public static final int str_video_call_remaining_time = 2131887246;

    public static final int str_video_call_time_exhausted = 2131887247;

    public static final int str_video_chat = 2131887248;

    public static final int str_view_all_quotes = 2131887249;

    public static final int str_view_membership_benefits = 2131887250;

    public static final int str_view_private_content = 2131887251;

    public static final int str_voice_call = 2131887252;

    public static final int str_voice_chat_restriction = 2131887253;

    public static final int str_waiting_for_reply = 2131887254;

    public static final int str_we_provide_recommendations_based_on_your_preferences = 2131887255;

    public static final int str_web_view = 2131887256;

    public static final int str_weixin_login = 2131887259;

    public static final int str_wednesday = 2131887257;

    public static final int str_weekly_friend_letter = 2131887258;

    public static final int str_welcome_exclusive_privileges = 2131887260;

    public static final int str_welcome_to_onequote = 2131887261;

    public static final int str_welcome_to_the_website = 2131887262;

    public static final int str_within_a_month = 2131887263;

    public static final int str_within_a_year = 2131887264;

    public static final int str_within_six_months = 2131887265;

    public static final int str_within_three_months = 2131887266;

    public static final int str_yearly_save_40 = 2131887267;

    public static final int str_yesterday = 2131887268;

    public static final int str_you_have_accumulated_check_ins = 2131887269;

    public static final int str_your_birthday = 2131887270;

    public static final int str_your_email = 2131887271;

    public static final int str_your_gender = 2131887272;

    public static final int str_your_nickname = 2131887273;

    public static final int switch_character = 2131887274;

    public static final int title_function = 2131887278;

    public static final int title_home = 2131887279;

    public static final int title_mine = 2131887280;

    private string() {}
  }

  public static final class style {
    public static final int AppRateDialog = 2131951633;

    public static final int AppTheme = 2131951635;

    public static final int AppTheme_NoActionBar = 2131951636;

    public static final int BottomDialogAnimation = 2131951916;

    public static final int BottomDialogStyle = 2131951917;

    public static final int BottomSheetDialogAnimation = 2131951918;

    public static final int CardViewRadiusStyle = 2131951924;

    public static final int CircleProgressDialog = 2131951925;

    public static final int CustomSeekBarStyle = 2131951928;

    public static final int Dialog = 2131951929;

    public static final int HomeTabLayoutTextStyle = 2131952025;

    public static final int LoadingDialog = 2131952031;

    public static final int NavigationTextAppearanceFontSize12 = 2131952067;

    public static final int NavigationTextAppearanceFontSize14 = 2131952068;

    public static final int PayDialog = 2131952069;

    public static final int ShareTabLayoutTextStyle = 2131952228;

    public static final int SheetStyle = 2131952229;

    public static final int SplashTheme = 2131952231;

    public static final int SwitchCompat_Control = 2131952232;

    public static final int TabLayoutTextStyle = 2131952233;

    public static final int Theme_Bestie = 2131952383;

    public static final int Translucent = 2131952582;

    public static final int TransparentBottomSheetStyle = 2131952583;

    public static final int TransparentDialogStyle = 2131952584;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CircleProgress = {
      2130968677, 2130968978, 2130969010, 2130969054, 2130969268, 2130969274, 2130969497, 2130969649,
      2130969652, 2130969653, 2130969654, 2130970521, 2130970539, 2130970645,
    };

    public static final int CircleProgress_backgroundColor = 0;

    public static final int CircleProgress_cornerRadius = 1;

    public static final int CircleProgress_decimalPointLength = 2;

    public static final int CircleProgress_duration = 3;

    public static final int CircleProgress_isDecimal = 4;

    public static final int CircleProgress_isShowPercentText = 5;

    public static final int CircleProgress_maxProgress = 6;

    public static final int CircleProgress_progress = 7;

    public static final int CircleProgress_progressColor = 8;

    public static final int CircleProgress_progressHeight = 9;

    public static final int CircleProgress_progressWidth = 10;

    public static final int CircleProgress_textColor = 11;

    public static final int CircleProgress_textSize = 12;

    public static final int CircleProgress_useAnimation = 13;

    public static final int[] CustomTitleBar = {2130969005};

    public static final int CustomTitleBar_custom_theme = 0;

    public static final int[] LazyViewPager = {2130969265};

    public static final int LazyViewPager_init_lazy_item_offset = 0;

    public static final int[] RadiusButton = {
      2130970077, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084,
      2130970085, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090, 2130970091, 2130970092,
      2130970093,
    };

    public static final int RadiusButton_rb_borderWidth = 0;

    public static final int RadiusButton_rb_border_negative_color = 1;

    public static final int RadiusButton_rb_border_neutral_color = 2;

    public static final int RadiusButton_rb_border_positive_color = 3;

    public static final int RadiusButton_rb_cornerCircle = 4;

    public static final int RadiusButton_rb_cornerRadii = 5;

    public static final int RadiusButton_rb_cornerRadius = 6;

    public static final int RadiusButton_rb_drawable_bounds = 7;

    public static final int RadiusButton_rb_negative_background = 8;

    public static final int RadiusButton_rb_neutral_background = 9;

    public static final int RadiusButton_rb_positive_background = 10;

    public static final int RadiusButton_rb_solid_negative_color = 11;

    public static final int RadiusButton_rb_solid_neutral_color = 12;

    public static final int RadiusButton_rb_solid_positive_color = 13;

    public static final int RadiusButton_rb_text_negative_color = 14;

    public static final int RadiusButton_rb_text_neutral_color = 15;

    public static final int RadiusButton_rb_text_positive_color = 16;

    public static final int[] SnackbarLayout = {
      16843039, 2130968629, 2130968651, 2130968682, 2130968685, 2130968686, 2130969060, 2130969489,
      2130970137, 2130970145,
    };

    public static final int SnackbarLayout_actionTextColorAlpha = 1;

    public static final int SnackbarLayout_android_maxWidth = 0;

    public static final int SnackbarLayout_animationMode = 2;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 3;

    public static final int SnackbarLayout_backgroundTint = 4;

    public static final int SnackbarLayout_backgroundTintMode = 5;

    public static final int SnackbarLayout_elevation = 6;

    public static final int SnackbarLayout_maxActionInlineWidth = 7;

    public static final int SnackbarLayout_shapeAppearance = 8;

    public static final int SnackbarLayout_shapeAppearanceOverlay = 9;

    public static final int[] card = {2130968740, 2130969283, 2130970730, 2130970749};

    public static final int card_bottomMarginTop = 0;

    public static final int card_itemMarginTop = 1;

    public static final int card_widthHeightRate = 2;

    public static final int card_yOffsetStep = 3;

    public static final int[] labels_view = {
      2130969269, 2130969415, 2130969495, 2130969498, 2130969508, 2130970131, 2130970202, 2130970748,
    };

    public static final int labels_view_isIndicator = 0;

    public static final int labels_view_lineMargin = 1;

    public static final int labels_view_maxLines = 2;

    public static final int labels_view_maxSelect = 3;

    public static final int labels_view_minSelect = 4;

    public static final int labels_view_selectType = 5;

    public static final int labels_view_singleLine = 6;

    public static final int labels_view_wordMargin = 7;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082690;

    public static final int network_security_config = 2132082693;

    public static final int provider_paths = 2132082694;

    private xml() {}
  }
}
