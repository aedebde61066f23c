/*
 * Maps each string resource name of the app to a fixed int identifier, held as public static final
 * constants in one final class that has no methods and no other state. Other code passes these
 * ints where the Android resource system expects a string resource id, and the lookup returns the
 * text for the current device configuration. Every value shares the high half 0x7f07, and the low
 * half runs from 0x0000 to 0x015f with each number used exactly once across the 352 fields. The
 * constants are compile-time values, so a changed number reaches other classes only when they are
 * recompiled.
 */
package com.valmeto.mike.micourse;

/**
 * Declares only constants and no constructor, so it is read statically; Java still supplies a
 * default constructor. The dollar sign is an ordinary identifier character here, so references
 * spell the class as R$string. In each value the top byte 0x7f is the app package id, the next
 * byte 0x07 is the resource type shared by every field below, and the low 16 bits are the entry
 * index. For example, abc_search_hint at 0x7f07000a is entry 10 of that type.
 */
public final class R$string {
    /**
     * The abc_ entries take 0x0000 through 0x0012, 19 consecutive ids in the same alphabetical
     * order as their names. The next id in this run, 0x0013, is not on the line after this block
     * but much further down, at status_bar_notification_info_overflow.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
    public static final int abc_action_bar_up_description = 0x7f070003;
    public static final int abc_action_menu_overflow_description = 0x7f070004;
    public static final int abc_action_mode_done = 0x7f070005;
    public static final int abc_activity_chooser_view_see_all = 0x7f070006;
    public static final int abc_activitychooserview_choose_application = 0x7f070007;
    public static final int abc_capital_off = 0x7f070008;
    public static final int abc_capital_on = 0x7f070009;
    public static final int abc_search_hint = 0x7f07000a;
    public static final int abc_searchview_description_clear = 0x7f07000b;
    public static final int abc_searchview_description_query = 0x7f07000c;
    public static final int abc_searchview_description_search = 0x7f07000d;
    public static final int abc_searchview_description_submit = 0x7f07000e;
    public static final int abc_searchview_description_voice = 0x7f07000f;
    public static final int abc_shareactionprovider_share_with = 0x7f070010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
    public static final int abc_toolbar_collapse_description = 0x7f070012;
    /**
     * Entries from here through sign_out take 0x0014 through 0x00f3 with no gaps, in alphabetical
     * order of their names: about is 0x14, about_help 0x15, and so on. For any field in this run,
     * its low half minus 0x14 equals its position counted from about, so inserting an entry by
     * hand would mean renumbering every later field to keep the run consecutive.
     */
    public static final int about = 0x7f070014;
    public static final int about_help = 0x7f070015;
    public static final int about_info = 0x7f070016;
    public static final int about_thanks = 0x7f070017;
    public static final int about_update = 0x7f070018;
    public static final int about_update_content = 0x7f070019;
    public static final int about_weibo = 0x7f07001a;
    public static final int account_empty_hint = 0x7f07001b;
    public static final int action_settings = 0x7f07001c;
    public static final int add_concern_success = 0x7f07001d;
    public static final int answer_question = 0x7f07001e;
    /**
     * Like every field here, app_name is inlined by javac as the literal 0x7f07001f into any class
     * that reads it. Code compiled against an older value keeps using that older number until it
     * is rebuilt.
     */
    public static final int app_name = 0x7f07001f;
    public static final int boy = 0x7f070020;
    /**
     * The button_ names sit at 0x21 through 0x28. Because the whole run has no repeats, no two
     * constants in this class are equal, so any of them can serve as distinct case labels in one
     * switch.
     */
    public static final int button_add_into_print_list = 0x7f070021;
    public static final int button_cancel = 0x7f070022;
    public static final int button_cancel_download = 0x7f070023;
    public static final int button_confirm = 0x7f070024;
    public static final int button_confirm_download = 0x7f070025;
    public static final int button_order_detail = 0x7f070026;
    public static final int button_recharge = 0x7f070027;
    public static final int button_redeem = 0x7f070028;
    public static final int cancel_concern_success = 0x7f070029;
    public static final int center_finish_order = 0x7f07002a;
    public static final int center_print_list = 0x7f07002b;
    public static final int center_today_sign = 0x7f07002c;
    public static final int center_unfinish_order = 0x7f07002d;
    public static final int center_user_bind_setting = 0x7f07002e;
    public static final int center_user_chang_epsd = 0x7f07002f;
    public static final int center_user_info = 0x7f070030;
    public static final int center_user_sys_setting = 0x7f070031;
    public static final int complaint_choose = 0x7f070032;
    public static final int complaint_contact = 0x7f070033;
    public static final int complaint_description = 0x7f070034;
    public static final int complaint_resource_bad = 0x7f070035;
    public static final int complaint_resource_notmatch = 0x7f070036;
    public static final int complaint_resource_other = 0x7f070037;
    public static final int complaint_resource_right = 0x7f070038;
    public static final int complaint_title = 0x7f070039;
    public static final int concern = 0x7f07003a;
    public static final int daily = 0x7f07003b;
    /**
     * The four degree_ entries sit at 0x3c, 0x3d, 0x3e and 0x3f purely by name order. Code that
     * needs an ordering among these choices cannot derive it from the ids.
     */
    public static final int degree_benke = 0x7f07003c;
    public static final int degree_boshi = 0x7f07003d;
    public static final int degree_other = 0x7f07003e;
    public static final int degree_yanjiu = 0x7f07003f;
    public static final int document = 0x7f070040;
    public static final int document_collection = 0x7f070041;
    public static final int document_detail_comment = 0x7f070042;
    public static final int document_detail_info = 0x7f070043;
    /**
     * document_detail_info_prompt1 through prompt8 are eight separate ids, 0x44 to 0x4b, so
     * prompt1 is 0x44 and prompt8 is 0x4b. The class offers them only as named fields, not as an
     * array, so each one is referenced by its own name.
     */
    public static final int document_detail_info_prompt1 = 0x7f070044;
    public static final int document_detail_info_prompt2 = 0x7f070045;
    public static final int document_detail_info_prompt3 = 0x7f070046;
    public static final int document_detail_info_prompt4 = 0x7f070047;
    public static final int document_detail_info_prompt5 = 0x7f070048;
    public static final int document_detail_info_prompt6 = 0x7f070049;
    public static final int document_detail_info_prompt7 = 0x7f07004a;
    public static final int document_detail_info_prompt8 = 0x7f07004b;
    public static final int document_detail_rate_prompt = 0x7f07004c;
    public static final int document_detail_title = 0x7f07004d;
    public static final int document_file = 0x7f07004e;
    public static final int empty_search_toast = 0x7f07004f;
    public static final int ext_hint = 0x7f070050;
    public static final int find_password = 0x7f070051;
    /**
     * footer_hint_load_normal (0x52) and footer_hint_load_ready (0x53) are distinct from the
     * xlistview_footer_hint_ entries at 0x156 onward. Likewise, the header_hint_refresh_ entries
     * at 0x57 to 0x5a are distinct from xlistview_header_hint_ at 0x15c onward, so similar names
     * do not share ids.
     */
    public static final int footer_hint_load_normal = 0x7f070052;
    public static final int footer_hint_load_ready = 0x7f070053;
    /**
     * gender_unkonwn (0x54) is not adjacent to boy (0x20), although it is next to girl (0x55).
     * Related entries land wherever their names sort, so the ids say nothing about which strings
     * belong together.
     */
    public static final int gender_unkonwn = 0x7f070054;
    public static final int girl = 0x7f070055;
    public static final int has_sign_in = 0x7f070056;
    public static final int header_hint_refresh_loading = 0x7f070057;
    public static final int header_hint_refresh_normal = 0x7f070058;
    public static final int header_hint_refresh_ready = 0x7f070059;
    public static final int header_hint_refresh_time = 0x7f07005a;
    public static final int hello_blank_fragment = 0x7f07005b;
    public static final int hello_world = 0x7f07005c;
    public static final int home = 0x7f07005d;
    public static final int invalid_user_account_or_password = 0x7f07005e;
    public static final int login_account_hint = 0x7f07005f;
    public static final int login_cancel = 0x7f070060;
    public static final int login_password_hint = 0x7f070061;
    public static final int login_register = 0x7f070062;
    public static final int me = 0x7f070063;
    public static final int my_co = 0x7f070064;
    public static final int my_comment = 0x7f070065;
    public static final int mydownload = 0x7f070066;
    public static final int mydownload_download = 0x7f070067;
    public static final int mydownload_open = 0x7f070068;
    public static final int name_hint = 0x7f070069;
    /**
     * net_error (0x6a) and prompt_net_error (0xaf) are two independent resources. Fetching one
     * never yields the other's text, even if both happen to hold the same words.
     */
    public static final int net_error = 0x7f07006a;
    public static final int nobinded = 0x7f07006b;
    public static final int not_sign_in = 0x7f07006c;
    public static final int notify = 0x7f07006d;
    public static final int notify_login = 0x7f07006e;
    public static final int only_local = 0x7f07006f;
    public static final int paper = 0x7f070070;
    public static final int paper_collection = 0x7f070071;
    public static final int password_empty_hint = 0x7f070072;
    public static final int phone_bind = 0x7f070073;
    public static final int phone_bind_code = 0x7f070074;
    public static final int phone_bind_code_send = 0x7f070075;
    public static final int phone_bind_confirm = 0x7f070076;
    public static final int phone_bind_phone = 0x7f070077;
    public static final int phone_rule = 0x7f070078;
    public static final int prompt_add_doc_title_null = 0x7f070079;
    public static final int prompt_add_into_print_list_failed = 0x7f07007a;
    public static final int prompt_added_into_print_list = 0x7f07007b;
    public static final int prompt_available_coupon = 0x7f07007c;
    public static final int prompt_back_to_detail = 0x7f07007d;
    public static final int prompt_cannot_open = 0x7f07007e;
    public static final int prompt_collect_after_login = 0x7f07007f;
    public static final int prompt_collect_fail = 0x7f070080;
    public static final int prompt_collected = 0x7f070081;
    public static final int prompt_comment_after_login = 0x7f070082;
    public static final int prompt_comment_null = 0x7f070083;
    public static final int prompt_commented = 0x7f070084;
    public static final int prompt_completed_time = 0x7f070085;
    public static final int prompt_concern_fail = 0x7f070086;
    public static final int prompt_concerned = 0x7f070087;
    /**
     * The _part_1, _part_2 and _part_3 entries are three independent ids, 0x88, 0x89 and 0x8a.
     * Nothing in this class joins them, so each piece is looked up on its own. The same holds for
     * the two-part prompt_lack_of_mili (0xa9, 0xaa) and prompt_recharge_success (0xc6, 0xc7)
     * groups below.
     */
    public static final int prompt_confirm_download_part_1 = 0x7f070088;
    public static final int prompt_confirm_download_part_2 = 0x7f070089;
    public static final int prompt_confirm_download_part_3 = 0x7f07008a;
    public static final int prompt_coupon = 0x7f07008b;
    public static final int prompt_department = 0x7f07008c;
    public static final int prompt_deselect_all = 0x7f07008d;
    public static final int prompt_difference_not_enough = 0x7f07008e;
    public static final int prompt_discount = 0x7f07008f;
    public static final int prompt_doc_collection_exist = 0x7f070090;
    public static final int prompt_document_no_tag = 0x7f070091;
    public static final int prompt_document_tag = 0x7f070092;
    public static final int prompt_download_after_login = 0x7f070093;
    public static final int prompt_download_price = 0x7f070094;
    public static final int prompt_effective_date = 0x7f070095;
    public static final int prompt_exchange_rate = 0x7f070096;
    public static final int prompt_fans = 0x7f070097;
    public static final int prompt_file_number = 0x7f070098;
    public static final int prompt_grade = 0x7f070099;
    /**
     * The six prompt_he_not_ entries (0x9a to 0x9f) each have a counterpart with the same suffix
     * under prompt_she_not_ (0xce to 0xd3). Every pair differs by 0x34, for example 0x9a + 0x34 =
     * 0xce for the collect_doc_collection pair. That offset only reflects where the names sort,
     * and the class provides nothing that picks one of a pair.
     */
    public static final int prompt_he_not_collect_doc_collection = 0x7f07009a;
    public static final int prompt_he_not_collect_paper_collection = 0x7f07009b;
    public static final int prompt_he_not_concern_tag = 0x7f07009c;
    public static final int prompt_he_not_concern_user = 0x7f07009d;
    public static final int prompt_he_not_create_doc_collection = 0x7f07009e;
    public static final int prompt_he_not_create_paper_collection = 0x7f07009f;
    /**
     * prompt_her_collect (0xa0) and prompt_her_follow (0xa1) pair with prompt_his_collect (0xa4)
     * and prompt_his_follow (0xa5), four ids apart because prompt_hint, prompt_hint_content and
     * prompt_history_coupon sort in between. The same pattern recurs in the
     * title_activity_her_/his_ entries further down.
     */
    public static final int prompt_her_collect = 0x7f0700a0;
    public static final int prompt_her_follow = 0x7f0700a1;
    public static final int prompt_hint = 0x7f0700a2;
    public static final int prompt_hint_content = 0x7f0700a3;
    public static final int prompt_his_collect = 0x7f0700a4;
    public static final int prompt_his_follow = 0x7f0700a5;
    public static final int prompt_history_coupon = 0x7f0700a6;
    public static final int prompt_hot_degree = 0x7f0700a7;
    public static final int prompt_input_redeem_code = 0x7f0700a8;
    /**
     * Two consecutive ids, 0xa9 and 0xaa, belong to the two parts; any text meant to surround a
     * value between them exists only as these separate resources.
     */
    public static final int prompt_lack_of_mili_part_1 = 0x7f0700a9;
    public static final int prompt_lack_of_mili_part_2 = 0x7f0700aa;
    public static final int prompt_mail = 0x7f0700ab;
    public static final int prompt_major = 0x7f0700ac;
    public static final int prompt_mili = 0x7f0700ad;
    public static final int prompt_my_difference = 0x7f0700ae;
    public static final int prompt_net_error = 0x7f0700af;
    public static final int prompt_no_coupon = 0x7f0700b0;
    public static final int prompt_no_document_comment = 0x7f0700b1;
    public static final int prompt_no_item_selected = 0x7f0700b2;
    public static final int prompt_no_order = 0x7f0700b3;
    public static final int prompt_no_recommend_document = 0x7f0700b4;
    public static final int prompt_order_completed_time = 0x7f0700b5;
    public static final int prompt_order_id = 0x7f0700b6;
    public static final int prompt_order_time = 0x7f0700b7;
    public static final int prompt_order_unpaid_exist = 0x7f0700b8;
    public static final int prompt_page_number = 0x7f0700b9;
    public static final int prompt_pay_time = 0x7f0700ba;
    public static final int prompt_percentage = 0x7f0700bb;
    public static final int prompt_piece_number = 0x7f0700bc;
    public static final int prompt_price = 0x7f0700bd;
    public static final int prompt_print_price = 0x7f0700be;
    public static final int prompt_rate_after_download = 0x7f0700bf;
    public static final int prompt_rate_after_login = 0x7f0700c0;
    public static final int prompt_rate_finished = 0x7f0700c1;
    public static final int prompt_recharge_again = 0x7f0700c2;
    public static final int prompt_recharge_approach = 0x7f0700c3;
    public static final int prompt_recharge_fail = 0x7f0700c4;
    public static final int prompt_recharge_figure = 0x7f0700c5;
    /**
     * The recharge_success parts are 0xc6 and 0xc7. They sit between prompt_recharge_figure (0xc5)
     * and prompt_redeem_code_invalid (0xc8), so their neighbours come from unrelated groups.
     */
    public static final int prompt_recharge_success_part_1 = 0x7f0700c6;
    public static final int prompt_recharge_success_part_2 = 0x7f0700c7;
    public static final int prompt_redeem_code_invalid = 0x7f0700c8;
    public static final int prompt_redeem_code_null = 0x7f0700c9;
    public static final int prompt_redeem_success = 0x7f0700ca;
    public static final int prompt_resource_list = 0x7f0700cb;
    public static final int prompt_result_hint = 0x7f0700cc;
    public static final int prompt_select_all = 0x7f0700cd;
    public static final int prompt_she_not_collect_doc_collection = 0x7f0700ce;
    public static final int prompt_she_not_collect_paper_collection = 0x7f0700cf;
    public static final int prompt_she_not_concern_tag = 0x7f0700d0;
    public static final int prompt_she_not_concern_user = 0x7f0700d1;
    public static final int prompt_she_not_create_doc_collection = 0x7f0700d2;
    public static final int prompt_she_not_create_paper_collection = 0x7f0700d3;
    public static final int prompt_signature = 0x7f0700d4;
    public static final int prompt_start_download = 0x7f0700d5;
    public static final int prompt_unconcern_fail = 0x7f0700d6;
    public static final int prompt_unconcerned = 0x7f0700d7;
    public static final int prompt_university = 0x7f0700d8;
    public static final int question = 0x7f0700d9;
    public static final int recomend_title = 0x7f0700da;
    public static final int register = 0x7f0700db;
    public static final int register_login = 0x7f0700dc;
    public static final int register_obtain_ver_hint = 0x7f0700dd;
    public static final int register_password_hint = 0x7f0700de;
    public static final int register_phonenumber_hint = 0x7f0700df;
    public static final int register_ver_hint = 0x7f0700e0;
    /**
     * The repsd_ entries occupy ten consecutive ids, 0xe1 through 0xea, ordered by full name. As a
     * result, repsd_code_again (0xe2) falls between repsd_code (0xe1) and repsd_code_hint (0xe3).
     */
    public static final int repsd_code = 0x7f0700e1;
    public static final int repsd_code_again = 0x7f0700e2;
    public static final int repsd_code_hint = 0x7f0700e3;
    public static final int repsd_code_send = 0x7f0700e4;
    public static final int repsd_code_title = 0x7f0700e5;
    public static final int repsd_newpsd = 0x7f0700e6;
    public static final int repsd_newpsd_hint = 0x7f0700e7;
    public static final int repsd_phone = 0x7f0700e8;
    public static final int repsd_phone_next = 0x7f0700e9;
    public static final int repsd_phone_title = 0x7f0700ea;
    public static final int setting = 0x7f0700eb;
    public static final int setting_accept_noti = 0x7f0700ec;
    public static final int setting_nopic = 0x7f0700ed;
    public static final int setting_only_wifi = 0x7f0700ee;
    public static final int setting_title = 0x7f0700ef;
    public static final int setting_voice = 0x7f0700f0;
    public static final int share_success = 0x7f0700f1;
    public static final int sign_in_error = 0x7f0700f2;
    /**
     * sign_out holds 0xf3, the last id of the run that started at about. The next listed field
     * breaks the sequence.
     */
    public static final int sign_out = 0x7f0700f3;
    /**
     * Listed here by name but holding 0x0013, the slot between abc_toolbar_collapse_description
     * (0x12) and about (0x14). Its number places it with the abc_ block rather than with its
     * alphabetical neighbours sign_out (0xf3) and tag_tab (0xf4). This is the only spot in the
     * class where listing order and id order disagree.
     */
    public static final int status_bar_notification_info_overflow = 0x7f070013;
    /**
     * tag_tab resumes the run at 0xf4, directly after sign_out's 0xf3. From here the ids rise by
     * one per line up to 0x15f at the last field.
     */
    public static final int tag_tab = 0x7f0700f4;
    public static final int time_hint = 0x7f0700f5;
    /**
     * The 35 title_activity_ entries fill 0xf6 through 0x118 in name order: 0x118 - 0xf6 + 1 = 35,
     * one per line. For example, title_activity_her_collection is 0xfe and
     * title_activity_his_collection is 0x100.
     */
    public static final int title_activity_alipay_recharge = 0x7f0700f6;
    public static final int title_activity_comment_detail = 0x7f0700f7;
    public static final int title_activity_comments = 0x7f0700f8;
    public static final int title_activity_coupon_select = 0x7f0700f9;
    public static final int title_activity_create_resource_set = 0x7f0700fa;
    public static final int title_activity_docuemnt_detail = 0x7f0700fb;
    public static final int title_activity_document_comment = 0x7f0700fc;
    public static final int title_activity_document_edit = 0x7f0700fd;
    public static final int title_activity_her_collection = 0x7f0700fe;
    public static final int title_activity_her_concern = 0x7f0700ff;
    public static final int title_activity_his_collection = 0x7f070100;
    public static final int title_activity_his_concern = 0x7f070101;
    public static final int title_activity_homework = 0x7f070102;
    public static final int title_activity_message = 0x7f070103;
    public static final int title_activity_my_collection = 0x7f070104;
    public static final int title_activity_my_concern = 0x7f070105;
    public static final int title_activity_my_coupon = 0x7f070106;
    public static final int title_activity_order_completed = 0x7f070107;
    public static final int title_activity_paper_detail = 0x7f070108;
    public static final int title_activity_paper_set_detail = 0x7f070109;
    public static final int title_activity_print_list = 0x7f07010a;
    public static final int title_activity_print_pay = 0x7f07010b;
    public static final int title_activity_recharge = 0x7f07010c;
    public static final int title_activity_recomend_detail = 0x7f07010d;
    public static final int title_activity_recomend_paper = 0x7f07010e;
    public static final int title_activity_redeem_coupon = 0x7f07010f;
    public static final int title_activity_resource_set_detail = 0x7f070110;
    public static final int title_activity_search = 0x7f070111;
    public static final int title_activity_search_result = 0x7f070112;
    public static final int title_activity_send_bribery_dialog = 0x7f070113;
    public static final int title_activity_tag_content = 0x7f070114;
    public static final int title_activity_un_finish_print_order = 0x7f070115;
    public static final int title_activity_user_info = 0x7f070116;
    public static final int title_activity_web_view = 0x7f070117;
    public static final int title_activity_wxentry = 0x7f070118;
    public static final int title_dialog_collect_document = 0x7f070119;
    public static final int title_dialog_document = 0x7f07011a;
    public static final int title_order_id = 0x7f07011b;
    public static final int toast_concerned = 0x7f07011c;
    public static final int toast_fail = 0x7f07011d;
    public static final int toast_unconcerned = 0x7f07011e;
    public static final int unbind = 0x7f07011f;
    public static final int unlogin_username = 0x7f070120;
    /**
     * user (0x121) starts the user_ block, which runs to user_sign_hint at 0x154. It is a
     * different resource from user_info (0x146) and from center_user_info (0x30).
     */
    public static final int user = 0x7f070121;
    public static final int user_bind_phone = 0x7f070122;
    public static final int user_bind_qq = 0x7f070123;
    public static final int user_bind_setting = 0x7f070124;
    public static final int user_bind_wechat = 0x7f070125;
    public static final int user_bind_weibo = 0x7f070126;
    /**
     * Within this block each label and its _hint entry are adjacent, because _hint sorts right
     * after the base name. The hint id is always the label id plus one: user_birthday 0x127 and
     * 0x128, user_degree 0x13c and 0x13d, user_email 0x141 and 0x142, user_school 0x14b and 0x14c,
     * user_sign 0x153 and 0x154.
     */
    public static final int user_birthday = 0x7f070127;
    public static final int user_birthday_hint = 0x7f070128;
    public static final int user_center_login = 0x7f070129;
    public static final int user_center_my_collect = 0x7f07012a;
    public static final int user_center_my_comment = 0x7f07012b;
    public static final int user_center_my_concern = 0x7f07012c;
    public static final int user_center_my_download = 0x7f07012d;
    public static final int user_center_my_level = 0x7f07012e;
    public static final int user_center_my_mili = 0x7f07012f;
    public static final int user_center_my_rank = 0x7f070130;
    public static final int user_center_setting = 0x7f070131;
    public static final int user_center_signin = 0x7f070132;
    public static final int user_change_photo = 0x7f070133;
    public static final int user_changepsd = 0x7f070134;
    /**
     * user_changepsd_new (0x135) with its hint (0x136) and user_changepsd_old (0x137) with its
     * hint (0x138) follow the same plus-one pairing. In name order, new sorts before old.
     */
    public static final int user_changepsd_new = 0x7f070135;
    public static final int user_changepsd_new_hint = 0x7f070136;
    public static final int user_changepsd_old = 0x7f070137;
    public static final int user_changepsd_old_hint = 0x7f070138;
    public static final int user_config = 0x7f070139;
    public static final int user_cphoto_camera = 0x7f07013a;
    public static final int user_cphoto_cb = 0x7f07013b;
    public static final int user_degree = 0x7f07013c;
    public static final int user_degree_hint = 0x7f07013d;
    public static final int user_department = 0x7f07013e;
    public static final int user_department_hint = 0x7f07013f;
    public static final int user_done = 0x7f070140;
    public static final int user_email = 0x7f070141;
    public static final int user_email_hint = 0x7f070142;
    public static final int user_empty_school_and_department = 0x7f070143;
    public static final int user_gender = 0x7f070144;
    public static final int user_gender_hint = 0x7f070145;
    public static final int user_info = 0x7f070146;
    public static final int user_nickname = 0x7f070147;
    public static final int user_nickname_hint = 0x7f070148;
    public static final int user_re_concer = 0x7f070149;
    public static final int user_re_concer_example = 0x7f07014a;
    public static final int user_school = 0x7f07014b;
    public static final int user_school_hint = 0x7f07014c;
    public static final int user_setting = 0x7f07014d;
    public static final int user_setting_about = 0x7f07014e;
    public static final int user_setting_advice = 0x7f07014f;
    public static final int user_setting_bindsetting = 0x7f070150;
    public static final int user_setting_changepsd = 0x7f070151;
    public static final int user_setting_sys_setting = 0x7f070152;
    public static final int user_sign = 0x7f070153;
    public static final int user_sign_hint = 0x7f070154;
    public static final int warn_input_code = 0x7f070155;
    /**
     * The ten xlistview_ entries close the class at 0x156 through 0x15f. Each plain footer hint is
     * followed by a _discover variant one id higher, such as nomore at 0x156 and nomore_discover
     * at 0x157.
     */
    public static final int xlistview_footer_hint_nomore = 0x7f070156;
    public static final int xlistview_footer_hint_nomore_discover = 0x7f070157;
    public static final int xlistview_footer_hint_normal = 0x7f070158;
    public static final int xlistview_footer_hint_normal_discover = 0x7f070159;
    public static final int xlistview_footer_hint_ready = 0x7f07015a;
    public static final int xlistview_footer_hint_ready_discover = 0x7f07015b;
    public static final int xlistview_header_hint_loading = 0x7f07015c;
    public static final int xlistview_header_hint_normal = 0x7f07015d;
    public static final int xlistview_header_hint_ready = 0x7f07015e;
    /**
     * xlistview_header_last_time holds 0x7f07015f, the highest value in the class. Since 0x15f + 1
     * = 352 equals the number of fields, and the run has no gaps or repeats, the low halves cover
     * exactly 0 through 351.
     */
    public static final int xlistview_header_last_time = 0x7f07015f;
}
