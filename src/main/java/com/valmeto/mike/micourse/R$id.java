/*
 * Defines a table of named int identifiers as public static final fields, with no methods and
 * nothing that changes at run time. Every initializer is an int literal, which makes each field a
 * compile-time constant. The values lie between 2131623936 and 2131624528, and many related names
 * hold consecutive values. The listing runs roughly by name rather than by value, so a field's
 * position says nothing about how its number compares with its neighbours.
 */
package com.valmeto.mike.micourse;

/**
 * Declared final, so it cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static. Reading a
 * field, as R$id.login giving 2131624134, does not run this class's initialization, because Java
 * resolves a constant variable without initializing its class.
 */
public final class R$id {
    /**
     * Java copies each constant's literal into every class that reads it. If 2131624328 here were
     * changed, classes compiled against the old value would keep it until they are recompiled too.
     * The same holds for every field below, so change a value only together with a rebuild of
     * everything that uses it.
     */
    public static final int Emoji_GridView = 2131624328;
    public static final int about_content_layout = 2131624029;
    public static final int about_help = 2131624032;
    public static final int about_help_layout = 2131624031;
    public static final int about_thanks = 2131624034;
    public static final int about_thanks_layout = 2131624033;
    public static final int about_update = 2131624028;
    public static final int about_update_content = 2131624030;
    public static final int about_update_layout = 2131624027;
    /**
     * Because each field is a constant, it can serve as a switch case label: case R$id.account
     * matches 2131624126. Two labels with equal values in one switch fail to compile, so fields
     * may share a switch only if their values differ. Each group traced in the comments below
     * holds distinct values.
     */
    public static final int account = 2131624126;
    public static final int accuse = 2131624322;
    public static final int action = 2131624242;
    public static final int action0 = 2131624488;
    public static final int action_bar = 2131624012;
    /**
     * At 2131623936 this is the smallest value in the table. The values right after it carry on by
     * one with no gaps: action_bar_spinner is 2131623937 and action_menu_divider is 2131623938.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624011;
    public static final int action_bar_root = 2131624007;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131623981;
    public static final int action_bar_title = 2131623980;
    public static final int action_context_bar = 2131624013;
    public static final int action_divider = 2131624492;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624009;
    public static final int action_mode_bar_stub = 2131624008;
    public static final int action_mode_close_button = 2131623982;
    /**
     * At 2131624528 this is the largest value in the table. Integer.MAX_VALUE minus it is
     * 2147483647 − 2131624528 = 15859119, so every value here fits in int and stays positive.
     */
    public static final int action_settings = 2131624528;
    public static final int activity_chooser_view_content = 2131623983;
    public static final int add_concern = 2131624479;
    public static final int add_into_print_list_layout = 2131624173;
    public static final int add_tag = 2131624061;
    public static final int alertTitle = 2131623995;
    /**
     * In value order the alipay_ fields run layout 2131624200, title 201, amount 202,
     * pay_progress_bar 203, selector 205 and button 208. coupon_tip (204), pay (206) and
     * difference_text (207) fall between them. A range test from alipay_layout to alipay_button
     * would also match those three, so compare against each named field instead.
     */
    public static final int alipay_amount = 2131624202;
    public static final int alipay_button = 2131624208;
    public static final int alipay_layout = 2131624200;
    public static final int alipay_pay_progress_bar = 2131624203;
    public static final int alipay_selector = 2131624205;
    public static final int alipay_title = 2131624201;
    public static final int all_select = 2131624189;
    public static final int all_select_img = 2131624190;
    public static final int all_select_text = 2131624191;
    /**
     * always, collapseActionView, ifRoom, never and withText hold 2131623974 to 2131623978 in that
     * order, and wrap_content follows at 2131623979. All six values differ, so they can share one
     * switch.
     */
    public static final int always = 2131623974;
    public static final int announce = 2131624146;
    public static final int answer_text = 2131624475;
    public static final int author = 2131624390;
    public static final int author_prefix = 2131624389;
    public static final int author_text = 2131624113;
    public static final int available_tag = 2131624158;
    public static final int bad_layout = 2131624428;
    public static final int bad_percentage_text = 2131624430;
    public static final int bad_view = 2131624429;
    /**
     * baseline, bottom, horizontal and vertical hold 2131623967 to 2131623970. beginning (971),
     * end (972) and middle (973) follow, so middle is numerically above end even though the names
     * do not suggest it.
     */
    public static final int baseline = 2131623967;
    public static final int beginning = 2131623971;
    public static final int bind = 2131624503;
    public static final int bind_phone = 2131624047;
    /**
     * Each bind_ field's _l partner is exactly one less: bind_qq_l is 2131624040 and bind_qq is
     * 2131624041. The same holds for weibo (042/043), wechat (044/045) and phone (046/047).
     * Nothing in the class enforces this pairing, so name both fields rather than derive one by
     * adding 1.
     */
    public static final int bind_phone_l = 2131624046;
    public static final int bind_qq = 2131624041;
    public static final int bind_qq_l = 2131624040;
    public static final int bind_tip_view_stub = 2131624342;
    public static final int bind_wechat = 2131624045;
    public static final int bind_wechat_l = 2131624044;
    public static final int bind_weibo = 2131624043;
    public static final int bind_weibo_l = 2131624042;
    public static final int bottom = 2131623968;
    public static final int bottom_container = 2131624253;
    public static final int bottom_layout = 2131624172;
    /**
     * buttonPanel (2131623990) through action_bar_root (2131624007) form one unbroken run of
     * eighteen values. In it scrollIndicatorDown, at 2131624000, is just textSpacerNoButtons
     * (2131623999) plus one; the rollover of the decimal digits has no meaning of its own.
     */
    public static final int buttonPanel = 2131623990;
    public static final int button_layout = 2131624118;
    public static final int cancel = 2131624125;
    public static final int cancel_action = 2131624489;
    public static final int cancel_confirm_layout = 2131624174;
    public static final int cancel_layout = 2131624175;
    /**
     * The eight capture_ fields take 2131624049 to 2131624056 without gaps, but their value order
     * is preview, container, mask_top, crop_view, scan_line, mask_bottom, mask_left, mask_right.
     * That differs from the order they are listed in, so nothing may assume that listing order
     * equals numeric order.
     */
    public static final int capture_container = 2131624050;
    public static final int capture_crop_view = 2131624052;
    public static final int capture_mask_bottom = 2131624054;
    public static final int capture_mask_left = 2131624055;
    public static final int capture_mask_right = 2131624056;
    public static final int capture_mask_top = 2131624051;
    public static final int capture_preview = 2131624049;
    public static final int capture_scan_line = 2131624053;
    public static final int center = 2131624482;
    /**
     * center_user_unfinish is 2131624374 and the other center_user_ fields are 2131624382 to
     * 2131624386. A range test from 374 to 386 would also match seven unrelated fields,
     * completed_order_button (375) through user_info (381).
     */
    public static final int center_user_about = 2131624385;
    public static final int center_user_bind_setting = 2131624383;
    public static final int center_user_change_psd = 2131624382;
    public static final int center_user_report = 2131624386;
    public static final int center_user_sys_setting = 2131624384;
    public static final int center_user_unfinish = 2131624374;
    /**
     * In value order the changepsd_ fields run done 2131624064, old 065, old_show 066, new 067,
     * new_show 068. Each _show field is one above the field it follows.
     */
    public static final int changepsd_done = 2131624064;
    public static final int changepsd_new = 2131624067;
    public static final int changepsd_new_show = 2131624068;
    public static final int changepsd_old = 2131624065;
    public static final int changepsd_old_show = 2131624066;
    public static final int checkbox = 2131624004;
    public static final int choose_from_a = 2131624301;
    public static final int chronometer = 2131624494;
    public static final int circle_image = 2131624319;
    public static final int circle_share = 2131624318;
    public static final int clear_history = 2131624234;
    public static final int close = 2131624501;
    public static final int code_edit_text = 2131624211;
    public static final int collapseActionView = 2131623975;
    public static final int collect_button = 2131624120;
    public static final int collect_count = 2131624392;
    public static final int collect_count_postfit = 2131624391;
    public static final int collect_count_text = 2131624417;
    public static final int comment = 2131624147;
    public static final int comment_edit_text = 2131624109;
    public static final int comment_list_view = 2131624106;
    public static final int comment_number_text = 2131624105;
    public static final int comment_tab = 2131624117;
    public static final int comment_text = 2131624085;
    public static final int complaint_contact_input = 2131624095;
    public static final int complaint_my_title = 2131624086;
    public static final int complaint_other_input = 2131624093;
    public static final int complaint_other_show = 2131624092;
    /**
     * complaint_resource_1 to _4 hold 2131624088 to 2131624091, so the digit suffix rises with the
     * value. complaint_my_title (086) and my_group (087) come just before, and
     * complaint_other_show (092) through complaint_contact_input (095) just after.
     */
    public static final int complaint_resource_1 = 2131624088;
    public static final int complaint_resource_2 = 2131624089;
    public static final int complaint_resource_3 = 2131624090;
    public static final int complaint_resource_4 = 2131624091;
    /**
     * At 2131624164 this differs from order_completed_time_text (2131624455), so a view carrying
     * one will not match the other. It sits in a run from order_time_text (162) to price_text
     * (168).
     */
    public static final int complete_time_text = 2131624164;
    public static final int completed_order_button = 2131624375;
    public static final int concern = 2131624504;
    public static final int concern_icon = 2131624480;
    public static final int concern_image_tab = 2131624137;
    public static final int concern_text_tab = 2131624142;
    public static final int condition_text = 2131624411;
    public static final int confirm = 2131624194;
    public static final int confirm_layout = 2131624176;
    public static final int contact_show = 2131624094;
    public static final int content = 2131624073;
    public static final int contentPanel = 2131623996;
    public static final int content_layout = 2131624069;
    /**
     * The good, cool and bad groups each take three consecutive values in the same inner order,
     * layout then view then percentage_text. They run good 2131624422–424, cool 425–427 and bad
     * 428–430. The matching rate_good_icon, rate_cool_icon and rate_bad_icon follow at 431, 432
     * and 433.
     */
    public static final int cool_layout = 2131624425;
    public static final int cool_percentage_text = 2131624427;
    public static final int cool_view = 2131624426;
    public static final int copy = 2131624305;
    public static final int copy_link = 2131624320;
    public static final int copy_link_image = 2131624321;
    public static final int copy_text = 2131624306;
    public static final int coupon_layout = 2131624254;
    public static final int coupon_progress_bar = 2131624256;
    public static final int coupon_select_text = 2131624255;
    public static final int coupon_tip = 2131624204;
    public static final int cursor = 2131624149;
    public static final int custom = 2131624002;
    public static final int customPanel = 2131624001;
    public static final int daily_list = 2131624101;
    public static final int daily_recommend = 2131624209;
    public static final int daily_title = 2131624186;
    public static final int date = 2131624407;
    public static final int date_prompt_text = 2131624412;
    public static final int date_text = 2131624413;
    /**
     * decode, decode_failed and decode_succeeded hold 2131623940, 2131623941 and 2131623942, three
     * distinct adjacent values. They can be told apart with == or in one switch.
     */
    public static final int decode = 2131623940;
    public static final int decode_failed = 2131623941;
    public static final int decode_succeeded = 2131623942;
    public static final int decor_content_parent = 2131624010;
    public static final int default_activity_button = 2131623986;
    public static final int default_concer_title = 2131624102;
    public static final int delete = 2131624299;
    public static final int delete_image = 2131624323;
    public static final int delete_print_item = 2131624192;
    public static final int delete_text = 2131624308;
    public static final int department_text = 2131624267;
    public static final int description = 2131624063;
    public static final int description_text = 2131624100;
    public static final int dialog_search = 2131624309;
    public static final int difference_text = 2131624207;
    public static final int disableHome = 2131623955;
    public static final int discount_text = 2131624456;
    public static final int divider = 2131624181;
    public static final int doc = 2131624151;
    public static final int docCollection = 2131624357;
    public static final int doc_count = 2131624387;
    public static final int doc_count_postfix = 2131624388;
    public static final int doc_name_text = 2131624058;
    public static final int doc_price_text = 2131624059;
    public static final int download = 2131624223;
    public static final int download_button = 2131624119;
    public static final int download_count_text = 2131624418;
    public static final int download_price_text = 2131624462;
    public static final int edit = 2131624307;
    public static final int editEmojicon = 2131624081;
    public static final int edit_image = 2131624324;
    public static final int edit_query = 2131624014;
    public static final int edit_text_layout = 2131624210;
    public static final int emojicon_icon = 2131624329;
    public static final int emojicons = 2131624083;
    public static final int emojis_backspace = 2131624337;
    public static final int emojis_pager = 2131624338;
    public static final int emojis_tab = 2131624330;
    /**
     * From Emoji_GridView (2131624328) to emojis_pager (2131624338) runs an unbroken block of
     * eleven emoji-named fields. Within it emojis_tab_0_recents to emojis_tab_5_punctuation are
     * 331 to 336, so the digit matches the offset from 331. editEmojicon (081) and emojicons (083)
     * lie outside the block.
     */
    public static final int emojis_tab_0_recents = 2131624331;
    public static final int emojis_tab_1_people = 2131624332;
    public static final int emojis_tab_2_nature = 2131624333;
    public static final int emojis_tab_3_objects = 2131624334;
    public static final int emojis_tab_4_cars = 2131624335;
    public static final int emojis_tab_5_punctuation = 2131624336;
    /**
     * empty1, empty2 and empty3 are 2131624464, 2131624465 and 2131624466, so the digit suffix
     * rises with the value.
     */
    public static final int empty1 = 2131624464;
    public static final int empty2 = 2131624465;
    public static final int empty3 = 2131624466;
    public static final int empty_view = 2131624262;
    public static final int end = 2131623972;
    public static final int end_padder = 2131624499;
    public static final int everydayRecmd = 2131624346;
    public static final int everyday_title = 2131624347;
    public static final int expand_activities_button = 2131623984;
    public static final int expanded_menu = 2131624003;
    public static final int expendlist = 2131624340;
    public static final int ext = 2131624408;
    public static final int ext_img = 2131624393;
    public static final int ext_text = 2131624394;
    public static final int extension_icon = 2131624473;
    public static final int extension_text = 2131624474;
    public static final int fans_text = 2131624271;
    public static final int figure_text = 2131624471;
    public static final int file_number_text = 2131624165;
    public static final int find_password = 2131624133;
    public static final int follow_button = 2131624265;
    public static final int follow_count_text = 2131624469;
    /**
     * footer_ and header_ fields span 2131624509 (footer_progressbar) to 2131624518
     * (footer_layout), with the six header_ fields at 512–517 between them. They never equal the
     * xlistview_ values further down: header_arrow is 517 but xlistview_header_arrow is 526.
     */
    public static final int footer_arrow = 2131624511;
    public static final int footer_hint_text = 2131624510;
    public static final int footer_layout = 2131624518;
    public static final int footer_progressbar = 2131624509;
    public static final int fragment_container = 2131624098;
    public static final int fragment_cycle_viewpager_content = 2131624344;
    public static final int gift_figure_text = 2131624472;
    public static final int good_layout = 2131624422;
    public static final int good_percentage_text = 2131624424;
    public static final int good_view = 2131624423;
    public static final int grade_text = 2131624268;
    public static final int grid_view = 2131624037;
    public static final int header_arrow = 2131624517;
    public static final int header_content = 2131624512;
    public static final int header_hint_text = 2131624514;
    public static final int header_hint_time = 2131624515;
    public static final int header_layout = 2131624110;
    public static final int header_progressbar = 2131624516;
    public static final int header_text_layout = 2131624513;
    public static final int his_collect_text = 2131624274;
    public static final int his_follow_text = 2131624273;
    public static final int history_empty_view = 2131624233;
    public static final int history_tag = 2131624159;
    public static final int home = 2131623943;
    public static final int homeAsUp = 2131623956;
    public static final int home_action = 2131624226;
    /**
     * The image tabs are 2131624136 to 2131624140 and the text tabs 141 to 144. Home, concern and
     * question text tabs are their image tab plus 5, but me_text_tab (144) is me_image_tab (140)
     * plus 4, because message_news_icon takes 139. No fixed offset works for all four pairs.
     */
    public static final int home_image_tab = 2131624136;
    public static final int home_text_tab = 2131624141;
    public static final int homeworkTekuai = 2131624350;
    public static final int homework_title = 2131624351;
    public static final int horizontal = 2131623969;
    public static final int host_icon = 2131624070;
    public static final int host_name = 2131624071;
    public static final int host_time = 2131624072;
    public static final int hot_degree_text = 2131624270;
    public static final int icon = 2131623988;
    public static final int icon_tmp = 2131624345;
    public static final int ifRoom = 2131623976;
    public static final int image = 2131623985;
    public static final int image_indicator = 2131624508;
    public static final int img = 2131624290;
    public static final int img_radio_group = 2131624135;
    public static final int info = 2131624498;
    public static final int info_layout = 2131624131;
    public static final int info_tab = 2131624116;
    public static final int input = 2131624080;
    public static final int input_layout = 2131624107;
    public static final int item_list = 2131624261;
    public static final int layout_viewager_content = 2131624505;
    public static final int layout_viewpager_indicator = 2131624507;
    public static final int left = 2131624483;
    public static final int left_time = 2131624258;
    public static final int left_time_layout = 2131624257;
    public static final int level_info = 2131624369;
    public static final int line1 = 2131624493;
    public static final int line3 = 2131624496;
    public static final int line_layout = 2131624264;
    public static final int list = 2131624079;
    /**
     * listMode, normal and tabMode hold 2131623952 to 2131623954. They are followed without gaps
     * by disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo at 955 to 961.
     */
    public static final int listMode = 2131623952;
    public static final int list_item = 2131623987;
    public static final int list_view = 2131624096;
    public static final int login = 2131624134;
    public static final int love = 2131624177;
    public static final int mail_text = 2131624269;
    public static final int main_layout = 2131624036;
    public static final int me_image_tab = 2131624140;
    public static final int me_text_tab = 2131624144;
    public static final int media_actions = 2131624491;
    public static final int message = 2131624487;
    public static final int message_news_icon = 2131624139;
    public static final int message_text = 2131624294;
    public static final int middle = 2131623973;
    public static final int mili = 2131624363;
    public static final int mili_info = 2131624397;
    public static final int mili_left_amount = 2131624198;
    /**
     * mili_pay_background, mili_pay_title, mili_left_amount and mili_pay_selector hold 2131624196
     * to 2131624199. The alipay_ block starts right after, at 200.
     */
    public static final int mili_pay_background = 2131624196;
    public static final int mili_pay_selector = 2131624199;
    public static final int mili_pay_title = 2131624197;
    public static final int more = 2131624292;
    public static final int more_article = 2131624354;
    public static final int more_article_set = 2131624352;
    public static final int more_resource = 2131624359;
    public static final int more_resource_set = 2131624356;
    public static final int move = 2131624303;
    public static final int move_text = 2131624304;
    public static final int multiply = 2131623962;
    public static final int my_collect = 2131624377;
    public static final int my_collection = 2131624358;
    public static final int my_comment = 2131624380;
    /**
     * my_comment_user_icon through my_comment_reply_text take 2131624445 to 2131624453 in the
     * order user_icon, nickname, time, source, comment, praise_image, praise_text, reply_image,
     * reply_text. my_comment_list (153) and my_comment_progress_bar (154) are far below that run.
     */
    public static final int my_comment_comment = 2131624449;
    public static final int my_comment_list = 2131624153;
    public static final int my_comment_nickname = 2131624446;
    public static final int my_comment_praise_image = 2131624450;
    public static final int my_comment_praise_text = 2131624451;
    public static final int my_comment_progress_bar = 2131624154;
    public static final int my_comment_reply_image = 2131624452;
    public static final int my_comment_reply_text = 2131624453;
    public static final int my_comment_source = 2131624448;
    public static final int my_comment_time = 2131624447;
    public static final int my_comment_user_icon = 2131624445;
    public static final int my_concern = 2131624378;
    public static final int my_coupon_button = 2131624376;
    public static final int my_download = 2131624379;
    public static final int my_group = 2131624087;
    public static final int my_title = 2131624035;
    public static final int mydownload_action = 2131624444;
    public static final int mydownload_ext = 2131624442;
    /**
     * mydownload_icon (2131624439) through mydownload_action (444) run with name_c at 440, just
     * before mydownload_name at 441. mydownload_list is 2131624161, well outside this run.
     */
    public static final int mydownload_icon = 2131624439;
    public static final int mydownload_list = 2131624161;
    public static final int mydownload_name = 2131624441;
    public static final int mydownload_time = 2131624443;
    public static final int name = 2131624302;
    public static final int name_c = 2131624440;
    public static final int name_text = 2131624099;
    public static final int negative_button = 2131624295;
    public static final int net_error_text = 2131624039;
    public static final int net_error_view = 2131624364;
    public static final int never = 2131623977;
    public static final int newpsd_code_input = 2131624219;
    public static final int newpsd_code_send = 2131624220;
    public static final int newpsd_confirm = 2131624222;
    public static final int newpsd_psd_input = 2131624221;
    public static final int nickname = 2131624401;
    public static final int no_coupon_text = 2131624339;
    public static final int no_order_text = 2131624097;
    public static final int no_recommend_document_text = 2131624420;
    public static final int no_tag_concerned_text = 2131624365;
    public static final int no_tag_text = 2131624419;
    public static final int no_user_concerned_text = 2131624366;
    /**
     * Listed among the no_ fields, but its value 2131624367 falls between no_user_concerned_text
     * (2131624366) and username (2131624368). It differs from both user_info (2131624381) and
     * user_info_icon (2131624281).
     */
    public static final int user_info_layout = 2131624367;
    public static final int none = 2131623957;
    public static final int normal = 2131623953;
    public static final int num = 2131624074;
    public static final int num_text = 2131624084;
    public static final int on_print_layout = 2131624260;
    public static final int only_local = 2131624160;
    public static final int operation = 2131624193;
    public static final int order_completed_time_text = 2131624455;
    public static final int order_detail_button = 2131624458;
    public static final int order_id_text = 2131624454;
    public static final int order_no = 2131624361;
    public static final int order_time_text = 2131624162;
    public static final int page_info = 2131624362;
    public static final int page_number_text = 2131624166;
    public static final int pager_container = 2131624343;
    public static final int paper = 2131624152;
    public static final int paperCollection = 2131624353;
    public static final int paperList = 2131624355;
    public static final int parentPanel = 2131623992;
    /**
     * password (2131624127), register_password (215), newpsd_psd_input (221), changepsd_old (065)
     * and changepsd_new (067) all differ. Code handling one of these inputs must test for that
     * exact field.
     */
    public static final int password = 2131624127;
    public static final int pay = 2131624206;
    public static final int pay_layout = 2131624259;
    public static final int pay_time_text = 2131624163;
    public static final int phone_bind_confirm = 2131624185;
    public static final int phone_bind_input = 2131624182;
    public static final int phone_bind_input_code = 2131624184;
    public static final int phone_bind_send_confirm = 2131624183;
    public static final int phone_send_confirm = 2131624244;
    public static final int phone_send_input = 2131624243;
    public static final int piece_number_text = 2131624167;
    public static final int positive_button = 2131624296;
    public static final int praise = 2131624148;
    public static final int praise_count_text = 2131624436;
    public static final int praise_icon = 2131624435;
    public static final int praise_image = 2131624075;
    public static final int praise_num_text = 2131624076;
    public static final int praise_text = 2131624402;
    public static final int prefer_progress = 2131624188;
    public static final int prefer_webview = 2131624187;
    public static final int preview_view = 2131624111;
    public static final int price_text = 2131624168;
    public static final int print = 2131624224;
    public static final int print_button = 2131624121;
    public static final int print_info = 2131624396;
    public static final int print_info_text = 2131624459;
    public static final int print_list = 2131624373;
    public static final int print_number_text = 2131624460;
    public static final int print_price_text = 2131624463;
    public static final int print_summary_fragment = 2131624195;
    public static final int progress = 2131624104;
    public static final int progress_bar = 2131624038;
    public static final int progress_circular = 2131623944;
    public static final int progress_horizontal = 2131623945;
    public static final int qq = 2131624129;
    public static final int qq_image = 2131624313;
    /**
     * Each _image field is its _share partner plus one: qq 312/313, qzone 314/315, wechat 316/317
     * and circle 318/319. copy_link (320) and copy_link_image (321) follow the same pattern. The
     * pairing is only a property of the current values.
     */
    public static final int qq_share = 2131624312;
    public static final int question_image_tab = 2131624138;
    public static final int question_text = 2131624468;
    public static final int question_text_tab = 2131624143;
    public static final int quit = 2131623946;
    public static final int qzone_image = 2131624315;
    public static final int qzone_share = 2131624314;
    public static final int radio = 2131624006;
    public static final int rank = 2131624370;
    public static final int rate_bad_icon = 2131624433;
    public static final int rate_cool_icon = 2131624432;
    public static final int rate_good_icon = 2131624431;
    public static final int rate_text = 2131624415;
    public static final int recall_button = 2131624122;
    public static final int recomend_container = 2131624231;
    public static final int recomend_layout = 2131624230;
    public static final int recommend_list_view = 2131624341;
    public static final int redeem_button = 2131624212;
    public static final int register = 2131624132;
    /**
     * register_cancel, phonenumber, password, code, send_button and login_button hold 2131624213
     * to 2131624218. The newpsd_ fields continue at 219 to 222, so the two groups meet with no gap
     * between them.
     */
    public static final int register_cancel = 2131624213;
    public static final int register_code = 2131624216;
    public static final int register_login_button = 2131624218;
    public static final int register_password = 2131624215;
    public static final int register_phonenumber = 2131624214;
    public static final int register_send_button = 2131624217;
    public static final int rename = 2131624298;
    public static final int reply = 2131624404;
    public static final int reply_count_text = 2131624438;
    public static final int reply_icon = 2131624437;
    public static final int reply_image = 2131624077;
    public static final int reply_text = 2131624078;
    public static final int replyee = 2131624405;
    public static final int replyer = 2131624403;
    public static final int resourceList = 2131624360;
    public static final int resource_list_text = 2131624457;
    public static final int restart_preview = 2131623947;
    public static final int return_scan_result = 2131623948;
    public static final int right = 2131624484;
    /**
     * rootLayout (2131624048) and root_layout (2131623949) are different values despite the
     * similar names. A view with one id never matches the other.
     */
    public static final int rootLayout = 2131624048;
    public static final int root_layout = 2131623949;
    public static final int sb = 2131624057;
    public static final int schoolDepartment = 2131624481;
    public static final int score_text = 2131624421;
    public static final int screen = 2131623963;
    public static final int scrollIndicatorDown = 2131624000;
    public static final int scrollIndicatorUp = 2131623997;
    public static final int scrollView = 2131623998;
    public static final int search = 2131624229;
    public static final int search_badge = 2131624016;
    public static final int search_bar = 2131624015;
    public static final int search_button = 2131624017;
    public static final int search_choose_list = 2131624293;
    public static final int search_close_btn = 2131624022;
    public static final int search_dialog_list_item = 2131624311;
    /**
     * search_ names form two separate clusters. search_bar through search_voice_btn span
     * 2131624015 to 2131624025 and include submit_area at 023. search_doc through search_user span
     * 236 to 241. A range test on either cluster should be checked against every field inside it.
     */
    public static final int search_doc = 2131624236;
    public static final int search_doc_collection = 2131624237;
    public static final int search_edit_frame = 2131624018;
    public static final int search_go_btn = 2131624024;
    public static final int search_historys = 2131624232;
    public static final int search_input = 2131624228;
    public static final int search_list = 2131624310;
    public static final int search_mag_icon = 2131624019;
    public static final int search_paper = 2131624238;
    public static final int search_paper_collection = 2131624239;
    public static final int search_plate = 2131624020;
    public static final int search_src_text = 2131624021;
    public static final int search_tag = 2131624240;
    public static final int search_user = 2131624241;
    public static final int search_voice_btn = 2131624025;
    public static final int select_all_button = 2131624171;
    public static final int select_all_button_layout = 2131624169;
    public static final int select_all_text = 2131624170;
    public static final int select_button = 2131624461;
    public static final int select_dialog_listview = 2131624026;
    public static final int select_icon = 2131624470;
    public static final int send = 2131624082;
    public static final int send_button = 2131624108;
    public static final int send_to_friend_circle = 2131624400;
    public static final int send_to_wechat_friend = 2131624399;
    public static final int set_description = 2131624180;
    public static final int set_name = 2131624297;
    public static final int setting_about = 2131624279;
    /**
     * setting_nopic, onlywifi, accept_noti and voice hold 2131624245 to 2131624248. The other
     * setting_ fields sit apart, at changepsd 275 through about 279, so there are two runs rather
     * than one.
     */
    public static final int setting_accept_noti = 2131624247;
    public static final int setting_advice = 2131624278;
    public static final int setting_bind = 2131624276;
    public static final int setting_changepsd = 2131624275;
    public static final int setting_nopic = 2131624245;
    public static final int setting_onlywifi = 2131624246;
    public static final int setting_sys = 2131624277;
    public static final int setting_voice = 2131624248;
    public static final int share = 2131624178;
    public static final int share_button = 2131624123;
    public static final int shortcut = 2131624005;
    public static final int showCustom = 2131623958;
    public static final int showHome = 2131623959;
    public static final int showTitle = 2131623960;
    public static final int sign_in = 2131624371;
    public static final int sign_in_status = 2131624372;
    public static final int signature_text = 2131624272;
    public static final int single_select_img = 2131624467;
    public static final int size_text = 2131624416;
    public static final int spacer = 2131623991;
    /**
     * splash_1, splash_2 and splash_3 are 2131624476, 2131624477 and 2131624478, so each digit
     * matches the offset from 475.
     */
    public static final int splash_1 = 2131624476;
    public static final int splash_2 = 2131624477;
    public static final int splash_3 = 2131624478;
    public static final int split_action_bar = 2131623950;
    /**
     * multiply, screen, src_atop, src_in and src_over hold 2131623962 to 2131623966 in that order.
     * They come right after useLogo at 961.
     */
    public static final int src_atop = 2131623964;
    public static final int src_in = 2131623965;
    public static final int src_over = 2131623966;
    public static final int status_bar_latest_event_content = 2131624490;
    public static final int submit_area = 2131624023;
    public static final int suo_yin_info = 2131624395;
    public static final int tabMode = 2131623954;
    public static final int tab_bar = 2131624235;
    public static final int tab_doc = 2131624251;
    public static final int tab_layout = 2131624115;
    public static final int tab_paper = 2131624252;
    public static final int tabs = 2131624145;
    public static final int tag = 2131624155;
    public static final int tag_container = 2131624124;
    public static final int tag_list = 2131624250;
    public static final int tag_list_view = 2131624062;
    public static final int tag_name = 2131624060;
    public static final int tags_layout = 2131624157;
    public static final int take_photo = 2131624300;
    public static final int text = 2131624497;
    public static final int text2 = 2131624495;
    public static final int textSpacerNoButtons = 2131623999;
    public static final int time = 2131624406;
    public static final int tip_layout = 2131624500;
    public static final int tip_text = 2131624502;
    public static final int title = 2131623989;
    public static final int title_left = 2131624225;
    public static final int title_right = 2131624227;
    public static final int title_template = 2131623994;
    public static final int title_text = 2131624112;
    public static final int topPanel = 2131623993;
    public static final int txt = 2131624291;
    public static final int type = 2131624398;
    public static final int type_icon = 2131624414;
    public static final int type_img = 2131624325;
    public static final int type_text = 2131624327;
    public static final int unit_text = 2131624410;
    public static final int university_text = 2131624266;
    public static final int up = 2131623951;
    public static final int upload_time = 2131624326;
    public static final int useLogo = 2131623961;
    public static final int user = 2131624156;
    public static final int user_icon = 2131624263;
    public static final int user_info = 2131624381;
    public static final int user_info_icon = 2131624281;
    /**
     * userinfo_title (2131624280), user_info_icon (281) and the userinfo_ fields from nickname
     * (282) to sign (289) form one unbroken run. userinfo_edit_done (485) and userinfo_done (486)
     * lie outside it.
     */
    public static final int userinfo_birthday = 2131624287;
    public static final int userinfo_degree = 2131624284;
    public static final int userinfo_department = 2131624286;
    public static final int userinfo_done = 2131624486;
    public static final int userinfo_edit_done = 2131624485;
    public static final int userinfo_email = 2131624288;
    public static final int userinfo_gender = 2131624283;
    public static final int userinfo_nickname = 2131624282;
    public static final int userinfo_school = 2131624285;
    public static final int userinfo_sign = 2131624289;
    public static final int userinfo_title = 2131624280;
    public static final int username = 2131624368;
    public static final int username_text = 2131624434;
    public static final int vPager = 2131624150;
    public static final int value_text = 2131624409;
    public static final int vertical = 2131623970;
    /**
     * Four similar names hold four different values: view_pager 2131624114, vPager 2131624150,
     * viewpager 2131624249 and viewPager 2131624506. A lookup or comparison must use the exact
     * field.
     */
    public static final int viewPager = 2131624506;
    public static final int view_pager = 2131624114;
    public static final int viewpager = 2131624249;
    public static final int webView = 2131624179;
    public static final int wechat = 2131624128;
    public static final int wechat_image = 2131624317;
    public static final int wechat_share = 2131624316;
    public static final int weibo = 2131624130;
    public static final int withText = 2131623978;
    public static final int wrap_content = 2131623979;
    /**
     * The xlistview_footer_ fields are content 2131624519, progressbar 520 and hint_textview 521.
     * The xlistview_header_ fields follow as content 522, text 523, hint_textview 524, time 525,
     * arrow 526 and progressbar 527, so progressbar comes first in the footer group but last in
     * the header group.
     */
    public static final int xlistview_footer_content = 2131624519;
    public static final int xlistview_footer_hint_textview = 2131624521;
    public static final int xlistview_footer_progressbar = 2131624520;
    public static final int xlistview_header_arrow = 2131624526;
    public static final int xlistview_header_content = 2131624522;
    public static final int xlistview_header_hint_textview = 2131624524;
    public static final int xlistview_header_progressbar = 2131624527;
    public static final int xlistview_header_text = 2131624523;
    public static final int xlistview_header_time = 2131624525;
    /**
     * xuebaZhuanlan (2131624348) is immediately followed by xueba_title (349).
     * everydayRecmd/everyday_title (346/347) and homeworkTekuai/homework_title (350/351) follow
     * the same pattern. The more_, paper, doc and resource fields then carry the run on to
     * resourceList at 360.
     */
    public static final int xuebaZhuanlan = 2131624348;
    public static final int xueba_title = 2131624349;
}
