package com.quanenex.test.de.manejo;

public final class R {
    public static final class array {
        public static final int pref_background_listnames=0x7f0b0000;
        public static final int pref_background_listvalues=0x7f0b0001;
    }
    public static final class attr {
        public static final int confirm_logout=0x7f01000c;
        public static final int done_button_background=0x7f010006;
        public static final int done_button_text=0x7f010004;
        public static final int extra_fields=0x7f010001;
        public static final int fetch_user_info=0x7f01000d;
        public static final int is_cropped=0x7f010011;
        public static final int login_text=0x7f01000e;
        public static final int logout_text=0x7f01000f;
        public static final int multi_select=0x7f010007;
        public static final int preset_size=0x7f010010;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_pictures=0x7f010000;
        public static final int show_search_box=0x7f01000b;
        public static final int show_title_bar=0x7f010002;
        public static final int title_bar_background=0x7f010005;
        public static final int title_text=0x7f010003;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f080002;
        public static final int com_facebook_loginview_text_color=0x7f080006;
        public static final int com_facebook_picker_search_bar_background=0x7f080000;
        public static final int com_facebook_picker_search_bar_text=0x7f080001;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f080004;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f080003;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f080005;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f070008;
        public static final int com_facebook_loginview_padding_bottom=0x7f070007;
        public static final int com_facebook_loginview_padding_left=0x7f070004;
        public static final int com_facebook_loginview_padding_right=0x7f070005;
        public static final int com_facebook_loginview_padding_top=0x7f070006;
        public static final int com_facebook_loginview_text_size=0x7f070009;
        public static final int com_facebook_picker_divider_width=0x7f070001;
        public static final int com_facebook_picker_place_image_size=0x7f070000;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f07000c;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f07000b;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f07000a;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f070003;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f070002;
    }
    public static final class drawable {
        public static final int bateria=0x7f020000;
        public static final int botona=0x7f020001;
        public static final int botonb=0x7f020002;
        public static final int botonc=0x7f020003;
        public static final int btn_donate_lg=0x7f020004;
        public static final int btn_donate_sm=0x7f020005;
        public static final int car_main=0x7f020006;
        public static final int carl=0x7f020007;
        public static final int carp=0x7f020008;
        public static final int com_facebook_button_blue=0x7f020009;
        public static final int com_facebook_button_blue_focused=0x7f02000a;
        public static final int com_facebook_button_blue_normal=0x7f02000b;
        public static final int com_facebook_button_blue_pressed=0x7f02000c;
        public static final int com_facebook_button_check=0x7f02000d;
        public static final int com_facebook_button_check_off=0x7f02000e;
        public static final int com_facebook_button_check_on=0x7f02000f;
        public static final int com_facebook_button_grey_focused=0x7f020010;
        public static final int com_facebook_button_grey_normal=0x7f020011;
        public static final int com_facebook_button_grey_pressed=0x7f020012;
        public static final int com_facebook_close=0x7f020013;
        public static final int com_facebook_inverse_icon=0x7f020014;
        public static final int com_facebook_list_divider=0x7f020015;
        public static final int com_facebook_list_section_header_background=0x7f020016;
        public static final int com_facebook_loginbutton_silver=0x7f020017;
        public static final int com_facebook_logo=0x7f020018;
        public static final int com_facebook_picker_item_background=0x7f020019;
        public static final int com_facebook_picker_list_focused=0x7f02001a;
        public static final int com_facebook_picker_list_longpressed=0x7f02001b;
        public static final int com_facebook_picker_list_pressed=0x7f02001c;
        public static final int com_facebook_picker_list_selector=0x7f02001d;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f02001e;
        public static final int com_facebook_picker_list_selector_disabled=0x7f02001f;
        public static final int com_facebook_picker_magnifier=0x7f020020;
        public static final int com_facebook_picker_top_button=0x7f020021;
        public static final int com_facebook_place_default_icon=0x7f020022;
        public static final int com_facebook_profile_default_icon=0x7f020023;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020024;
        public static final int com_facebook_profile_picture_blank_square=0x7f020025;
        public static final int com_facebook_top_background=0x7f020026;
        public static final int com_facebook_top_button=0x7f020027;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020028;
        public static final int facebook=0x7f020029;
        public static final int ic_action_search=0x7f02002a;
        public static final int ic_launcher=0x7f02002b;
        public static final int main=0x7f02002c;
        public static final int mainls=0x7f02002d;
        public static final int opciones=0x7f02002e;
        public static final int opciones_presionado=0x7f02002f;
        public static final int prueba=0x7f020030;
        public static final int prueba_presionado=0x7f020031;
        public static final int repaso=0x7f020032;
        public static final int repaso_presionado=0x7f020033;
        public static final int salir=0x7f020034;
        public static final int salir_presionado=0x7f020035;
        public static final int separador=0x7f020036;
        public static final int com_facebook_picker_default_separator_color=0x7f020037;
    }
    public static final class id {
        public static final int Description=0x7f06002b;
        public static final int Icon=0x7f060029;
        public static final int Price=0x7f06002d;
        public static final int Qty=0x7f06002c;
        public static final int SCROLLER_ID=0x7f060012;
        public static final int SKU_ID=0x7f06002a;
        public static final int ad=0x7f060009;
        public static final int com_facebook_login_activity_progress_bar=0x7f060031;
        public static final int com_facebook_picker_activity_circle=0x7f060030;
        public static final int com_facebook_picker_checkbox=0x7f060033;
        public static final int com_facebook_picker_checkbox_stub=0x7f060037;
        public static final int com_facebook_picker_divider=0x7f06003b;
        public static final int com_facebook_picker_done_button=0x7f06003a;
        public static final int com_facebook_picker_image=0x7f060034;
        public static final int com_facebook_picker_list_section_header=0x7f060038;
        public static final int com_facebook_picker_list_view=0x7f06002f;
        public static final int com_facebook_picker_profile_pic_stub=0x7f060035;
        public static final int com_facebook_picker_row_activity_circle=0x7f060032;
        public static final int com_facebook_picker_search_text=0x7f060040;
        public static final int com_facebook_picker_title=0x7f060036;
        public static final int com_facebook_picker_title_bar=0x7f06003d;
        public static final int com_facebook_picker_title_bar_stub=0x7f06003c;
        public static final int com_facebook_picker_top_bar=0x7f060039;
        public static final int com_facebook_search_bar_view=0x7f06003f;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f060043;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f060041;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f060042;
        public static final int fbFrameLayout=0x7f06000a;
        public static final int imageButton_A=0x7f060014;
        public static final int imageButton_B=0x7f060019;
        public static final int imageButton_C=0x7f06001e;
        public static final int imageButton_Exit=0x7f060007;
        public static final int imageButton_Next=0x7f060027;
        public static final int imageButton_Prev=0x7f060026;
        public static final int imageButton_Review=0x7f060004;
        public static final int imageButton_Settings=0x7f060006;
        public static final int imageButton_Test=0x7f060005;
        public static final int imageButton_donate=0x7f06000e;
        public static final int imageButton_share=0x7f060008;
        public static final int imgv_separador=0x7f060011;
        public static final int large=0x7f060002;
        public static final int layout_bateria=0x7f06000f;
        public static final int layout_main=0x7f060003;
        public static final int layout_resume=0x7f060044;
        public static final int login_button=0x7f06004a;
        public static final int mainTableLayout=0x7f060045;
        public static final int menu_settings=0x7f06004c;
        public static final int normal=0x7f060001;
        public static final int picker_subtitle=0x7f06003e;
        public static final int profile_name=0x7f060049;
        public static final int progressbar_simple=0x7f06002e;
        public static final int selectionFragment=0x7f06000b;
        public static final int selection_profile_pic=0x7f060046;
        public static final int selection_user_name=0x7f060047;
        public static final int skip_login_button=0x7f06004b;
        public static final int small=0x7f060000;
        public static final int splashFragment=0x7f06000c;
        public static final int splash_icon=0x7f060048;
        public static final int tableRow1=0x7f060013;
        public static final int tableRow2=0x7f060018;
        public static final int tableRow3=0x7f06001d;
        public static final int tableRow4=0x7f060022;
        public static final int txtView_r1_1=0x7f060015;
        public static final int txtView_r1_2=0x7f060016;
        public static final int txtView_r1_3=0x7f060017;
        public static final int txtView_r2_1=0x7f06001a;
        public static final int txtView_r2_2=0x7f06001b;
        public static final int txtView_r2_3=0x7f06001c;
        public static final int txtView_r3_1=0x7f06001f;
        public static final int txtView_r3_2=0x7f060020;
        public static final int txtView_r3_3=0x7f060021;
        public static final int txtView_r4_1=0x7f060023;
        public static final int txtView_r4_2=0x7f060024;
        public static final int txtView_r4_3=0x7f060025;
        public static final int txtview_Resp=0x7f060028;
        public static final int txtview_pregunta=0x7f060010;
        public static final int userSettingsFragment=0x7f06000d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int bateria=0x7f030001;
        public static final int bh_list_items=0x7f030002;
        public static final int bh_listappproducts=0x7f030003;
        public static final int com_facebook_friendpickerfragment=0x7f030004;
        public static final int com_facebook_login_activity_layout=0x7f030005;
        public static final int com_facebook_picker_activity_circle_row=0x7f030006;
        public static final int com_facebook_picker_checkbox=0x7f030007;
        public static final int com_facebook_picker_image=0x7f030008;
        public static final int com_facebook_picker_list_row=0x7f030009;
        public static final int com_facebook_picker_list_section_header=0x7f03000a;
        public static final int com_facebook_picker_search_box=0x7f03000b;
        public static final int com_facebook_picker_title_bar=0x7f03000c;
        public static final int com_facebook_picker_title_bar_stub=0x7f03000d;
        public static final int com_facebook_placepickerfragment=0x7f03000e;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000f;
        public static final int com_facebook_search_bar_layout=0x7f030010;
        public static final int com_facebook_usersettingsfragment=0x7f030011;
        public static final int progressbar_simple=0x7f030012;
        public static final int resume=0x7f030013;
        public static final int selection=0x7f030014;
        public static final int splash=0x7f030015;
    }
    public static final class menu {
        public static final int activity_main=0x7f0c0000;
    }
    public static final class raw {
        public static final int balotario=0x7f050000;
    }
    public static final class string {
        public static final int Ad_id=0x7f090048;
        public static final int BckGround_1=0x7f09004a;
        public static final int BckGround_2=0x7f09004b;
        public static final int BckGround_3=0x7f09004c;
        public static final int BckGround_4=0x7f09004d;
        public static final int Default=0x7f090049;
        public static final int Error_upd=0x7f090040;
        public static final int Sonido=0x7f090023;
        public static final int about=0x7f090046;
        public static final int achievements=0x7f090042;
        public static final int achievements_publish_story_driving_passed=0x7f090044;
        public static final int achievements_publish_story_license_obtained=0x7f090045;
        public static final int achievements_publish_story_theory_passed=0x7f090043;
        public static final int app_fb_welcome_msg=0x7f090038;
        public static final int app_id=0x7f090036;
        public static final int app_name=0x7f090019;
        public static final int cargando=0x7f090025;
        public static final int com_facebook_choose_friends=0x7f09000f;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f090000;
        public static final int com_facebook_internet_permission_error_message=0x7f090013;
        public static final int com_facebook_internet_permission_error_title=0x7f090012;
        public static final int com_facebook_loading=0x7f090011;
        public static final int com_facebook_loginview_cancel_action=0x7f090006;
        public static final int com_facebook_loginview_log_in_button=0x7f090002;
        public static final int com_facebook_loginview_log_out_action=0x7f090005;
        public static final int com_facebook_loginview_log_out_button=0x7f090001;
        public static final int com_facebook_loginview_logged_in_as=0x7f090003;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f090004;
        public static final int com_facebook_logo_content_description=0x7f090007;
        public static final int com_facebook_nearby=0x7f090010;
        public static final int com_facebook_picker_done_button_text=0x7f09000e;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f09000c;
        public static final int com_facebook_placepicker_subtitle_format=0x7f09000b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f09000d;
        public static final int com_facebook_requesterror_password_changed=0x7f090016;
        public static final int com_facebook_requesterror_permissions=0x7f090018;
        public static final int com_facebook_requesterror_reconnect=0x7f090017;
        public static final int com_facebook_requesterror_relogin=0x7f090015;
        public static final int com_facebook_requesterror_web_login=0x7f090014;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f090008;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f090009;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f09000a;
        public static final int current_credit_msg=0x7f090041;
        public static final int dice_RptBad=0x7f09002e;
        public static final int dice_RptOk=0x7f09002d;
        public static final int dice_opcion=0x7f09002c;
        public static final int dice_preguta=0x7f09002b;
        public static final int error_authentication_reopen=0x7f090053;
        public static final int error_authentication_retry=0x7f090052;
        public static final int error_bad_request=0x7f090056;
        public static final int error_dialog_button_text=0x7f09004f;
        public static final int error_dialog_default_text=0x7f090050;
        public static final int error_dialog_title=0x7f09004e;
        public static final int error_permission=0x7f090054;
        public static final int error_server=0x7f090055;
        public static final int error_unknown=0x7f090057;
        public static final int exception=0x7f090058;
        public static final int excluir_pregunta_desc=0x7f090030;
        public static final int excluir_pregunta_title=0x7f09002f;
        public static final int gen_description=0x7f09001e;
        public static final int gen_price=0x7f090020;
        public static final int gen_quantity=0x7f09001f;
        public static final int get_started=0x7f090037;
        public static final int instructivo_repaso=0x7f09002a;
        public static final int instructivo_test=0x7f090029;
        public static final int locale=0x7f090021;
        public static final int menu_settings=0x7f090024;
        public static final int no_location_error=0x7f090051;
        public static final int publishStory_err=0x7f09001a;
        public static final int publishStory_leant=0x7f09003f;
        public static final int publishStory_ok=0x7f09001b;
        public static final int purchase_success=0x7f090047;
        public static final int result_cero=0x7f090031;
        public static final int result_dialog_button_text=0x7f09005a;
        public static final int result_dialog_text_canceled=0x7f09005d;
        public static final int result_dialog_text_default=0x7f09005c;
        public static final int result_dialog_text_with_id=0x7f09005b;
        public static final int result_dialog_title=0x7f090059;
        public static final int result_exc=0x7f090035;
        public static final int result_ok_1=0x7f090032;
        public static final int result_ok_2=0x7f090033;
        public static final int result_ok_3=0x7f090034;
        public static final int share=0x7f09003a;
        public static final int share_chooser=0x7f09001d;
        public static final int share_message=0x7f09001c;
        public static final int share_publish_dialog_op1=0x7f09003c;
        public static final int share_publish_dialog_op2=0x7f09003d;
        public static final int share_publish_dialog_title=0x7f09003b;
        public static final int share_req_session=0x7f09003e;
        public static final int skip_login=0x7f090039;
        public static final int title_activity_Bateria=0x7f090027;
        public static final int title_activity_Prefs=0x7f090028;
        public static final int title_activity_main=0x7f090026;
        public static final int yes=0x7f090022;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0002;
        public static final int ResumeOption=0x7f0a0004;
        public static final int ResumeQuestion=0x7f0a0003;
        public static final int com_facebook_loginview_default_style=0x7f0a0000;
        public static final int com_facebook_loginview_silver_style=0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int[] com_facebook_login_view = {
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f
        };
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006
        };
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b
        };
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010,
            0x7f010011
        };
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
    public static final class xml {
        public static final int preference_headers=0x7f040000;
        public static final int preferences=0x7f040001;
        public static final int prefs=0x7f040002;
    }
}
