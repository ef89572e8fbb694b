package com.quanenex.library;

public final class R {
    public static final class attr {
        public static final int extra_fields=0x7f010001;
        public static final int show_pictures=0x7f010000;
        public static final int show_title_bar=0x7f010002;
        public static final int title_text=0x7f010003;
        public static final int done_button_text=0x7f010004;
        public static final int title_bar_background=0x7f010005;
        public static final int done_button_background=0x7f010006;
        public static final int multi_select=0x7f010007;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_search_box=0x7f01000b;
        /** String containing format string to show when a confirm is need for logout.
         <p>Must be a string value, using '<code>\\</code>' to escape characters.
         */
        public static final int confirm_logout=0x7f01000c;
        /** Boolean indicating whether User Info should be fetched.
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int fetch_user_info=0x7f01000d;
        /** String to use when the login button is in logged out state.
         <p>Must be a string value, using '<code>\\</code>' to escape characters.
         */
        public static final int login_text=0x7f01000e;
        /** String to use when the login button is in logged in state.
         <p>Must be a string value, using '<code>\\</code>' to escape characters.
         */
        public static final int logout_text=0x7f01000f;
        /** Boolean indicating whether the profile should be cropped to a preconfigured size.
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int is_cropped=0x7f010011;
        /** Constant to identify the requested preset profile size.
         <p>Must be one of the following constant values.</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <thead>
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         </thead>
         <tr><td><code>small</code></td><td>0</td><td></td></tr>
         <tr><td><code>normal</code></td><td>1</td><td></td></tr>
         <tr><td><code>large</code></td><td>2</td><td></td></tr>
         </table>
         */
        public static final int preset_size=0x7f010010;
    }
    public static final class color {
        public static final int com_facebook_loginview_text_color = 0x7f080006;
        public static final int com_facebook_blue = 0x7f080002;
        /** Background color for the search (include friends and places picker) bar.
         */
        public static final int com_facebook_picker_search_bar_background = 0x7f080000;
        /** Text color for the search (include friends and places picker) bar. 
         */
        public static final int com_facebook_picker_search_bar_text = 0x7f080001;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f080003;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f080004;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f080005;
    }
    public static final class string {
        /** Main app name
         */
        public static final int app_name = 0x7f090019;
        public static final int gen_description = 0x7f09001e;
        public static final int gen_quantity = 0x7f09001f;
        public static final int gen_price = 0x7f090020;
        /** Default text for the Done button for the friend picker.
         
         */
        public static final int com_facebook_picker_done_button_text = 0x7f09000e;
        /** Format string when the user's selected places are based on their current location.
         Parameter 0 is the name of what user is in (a place, or of an area).
         Example: At Tuvalu
         */
        public static final int com_facebook_placepicker_subtitle_format = 0x7f09000b;
        /** Format string when the user's selected places are based on their current location and a particular category.
         Parameter 0 is the place category, parameter 1 is the name of what user is in (a place, or of an area).
         Example: American Restaurants At Kentucky Grill
         */
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f09000c;
        /** Format string when the user's selected places are based on where they've been.
         Parameter 0 is the number of places they have been (plural).
         Example: Where I've Been (11)
         */
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f09000d;
        public static final int com_facebook_choose_friends = 0x7f09000f;
        /** Generic message saying nearby locations are being fetched.
         */
        public static final int com_facebook_nearby = 0x7f090010;
        /** Generic loading message.
         */
        public static final int com_facebook_loading = 0x7f090011;
        /** Title of dialog informing the user that he does not have Internet permission.
         */
        public static final int com_facebook_internet_permission_error_title = 0x7f090012;
        /** Text of dialog informing the user that he does not have Internet permission.
         */
        public static final int com_facebook_internet_permission_error_message = 0x7f090013;
        /** Title of dialog informing the user that they need to re-authorize via the web.
         */
        public static final int com_facebook_requesterror_web_login = 0x7f090014;
        /** Error message in dialog informing the user that they need to re-authorize.
         */
        public static final int com_facebook_requesterror_relogin = 0x7f090015;
        public static final int com_facebook_requesterror_password_changed = 0x7f090016;
        /** Reconnect button on dialog informing the user that they must authorize.
         */
        public static final int com_facebook_requesterror_reconnect = 0x7f090017;
        /** Error message in dialog informing the user that they must authorize the application.
         */
        public static final int com_facebook_requesterror_permissions = 0x7f090018;
        /** Button text indicating that user should log in to Facebook to perform an action.
         */
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f090008;
        /** String indicating that the user is logged in and pass in the user name.
         */
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f090009;
        /** String indicating that the user is not logged in.
         */
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f09000a;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f090000;
        public static final int com_facebook_loginview_log_in_button = 0x7f090002;
        public static final int com_facebook_loginview_log_out_button = 0x7f090001;
        /** String indicating that the logged in user is "$user" (parameterized based on the logged in user).
         "$user" is parameterized: that is, the appearance of the text "$user" in this string will be substituted for whatever the user name is.
         */
        public static final int com_facebook_loginview_logged_in_as = 0x7f090003;
        /** String indicating that the logged in user used Facebook-specific authentication mechanisms (instead of a verbatim user name/password).
         */
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f090004;
        public static final int com_facebook_loginview_cancel_action = 0x7f090006;
        /** Action link for logging out.
         */
        public static final int com_facebook_loginview_log_out_action = 0x7f090005;
        /** Description for accessibility support (not displayed).
         */
        public static final int com_facebook_logo_content_description = 0x7f090007;
        public static final int publishStory_ok = 0x7f09001b;
        public static final int publishStory_err = 0x7f09001a;
        public static final int share_message = 0x7f09001c;
        public static final int share_chooser = 0x7f09001d;
    }
    public static final class drawable {
        public static final int com_facebook_list_section_header_background = 0x7f020016;
        public static final int com_facebook_button_blue_focused = 0x7f02000a;
        public static final int com_facebook_logo = 0x7f020018;
        public static final int com_facebook_picker_magnifier = 0x7f020020;
        public static final int com_facebook_picker_list_pressed = 0x7f02001c;
        public static final int ic_launcher = 0x7f02002b;
        public static final int com_facebook_picker_default_separator_color = 0x7f020037;
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020028;
        public static final int com_facebook_picker_list_longpressed = 0x7f02001b;
        public static final int com_facebook_button_blue_pressed = 0x7f02000c;
        public static final int com_facebook_button_blue = 0x7f020009;
        public static final int com_facebook_picker_list_focused = 0x7f02001a;
        public static final int com_facebook_picker_top_button = 0x7f020021;
        public static final int com_facebook_button_grey_pressed = 0x7f020012;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020025;
        public static final int com_facebook_inverse_icon = 0x7f020014;
        public static final int com_facebook_button_check_on = 0x7f02000f;
        public static final int com_facebook_picker_list_selector_disabled = 0x7f02001f;
        public static final int com_facebook_button_blue_normal = 0x7f02000b;
        public static final int com_facebook_picker_item_background = 0x7f020019;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020024;
        public static final int ic_action_search = 0x7f02002a;
        public static final int com_facebook_top_button = 0x7f020027;
        public static final int com_facebook_button_check_off = 0x7f02000e;
        public static final int com_facebook_profile_default_icon = 0x7f020023;
        public static final int com_facebook_picker_list_selector = 0x7f02001d;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f02001e;
        public static final int com_facebook_list_divider = 0x7f020015;
        public static final int com_facebook_loginbutton_silver = 0x7f020017;
        public static final int com_facebook_button_grey_focused = 0x7f020010;
        public static final int com_facebook_button_grey_normal = 0x7f020011;
        public static final int com_facebook_button_check = 0x7f02000d;
        public static final int com_facebook_close = 0x7f020013;
        public static final int com_facebook_place_default_icon = 0x7f020022;
        public static final int com_facebook_top_background = 0x7f020026;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_compound_drawable_padding = 0x7f070008;
        public static final int com_facebook_loginview_padding_bottom = 0x7f070007;
        public static final int com_facebook_loginview_padding_left = 0x7f070004;
        public static final int com_facebook_loginview_padding_right = 0x7f070005;
        public static final int com_facebook_loginview_padding_top = 0x7f070006;
        public static final int com_facebook_loginview_text_size = 0x7f070009;
        public static final int com_facebook_picker_divider_width = 0x7f070001;
        public static final int com_facebook_picker_place_image_size = 0x7f070000;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f07000c;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f07000b;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f07000a;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f070003;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f070002;
    }
    public static final class id {
        public static final int Description = 0x7f06002b;
        public static final int Icon = 0x7f060029;
        public static final int Price = 0x7f06002d;
        public static final int Qty = 0x7f06002c;
        public static final int SKU_ID = 0x7f06002a;
        public static final int com_facebook_login_activity_progress_bar = 0x7f060031;
        public static final int com_facebook_picker_activity_circle = 0x7f060030;
        public static final int com_facebook_picker_checkbox = 0x7f060033;
        public static final int com_facebook_picker_checkbox_stub = 0x7f060037;
        public static final int com_facebook_picker_divider = 0x7f06003b;
        public static final int com_facebook_picker_done_button = 0x7f06003a;
        public static final int com_facebook_picker_image = 0x7f060034;
        public static final int com_facebook_picker_list_section_header = 0x7f060038;
        public static final int com_facebook_picker_list_view = 0x7f06002f;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f060035;
        public static final int com_facebook_picker_row_activity_circle = 0x7f060032;
        public static final int com_facebook_picker_search_text = 0x7f060040;
        public static final int com_facebook_picker_title = 0x7f060036;
        public static final int com_facebook_picker_title_bar = 0x7f06003d;
        public static final int com_facebook_picker_title_bar_stub = 0x7f06003c;
        public static final int com_facebook_picker_top_bar = 0x7f060039;
        public static final int com_facebook_search_bar_view = 0x7f06003f;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f060043;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f060041;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f060042;
        public static final int large = 0x7f060002;
        public static final int normal = 0x7f060001;
        public static final int picker_subtitle = 0x7f06003e;
        public static final int progressbar_simple = 0x7f06002e;
        public static final int small = 0x7f060000;
    }
    public static final class layout {
        public static final int bh_list_items = 0x7f030002;
        public static final int bh_listappproducts = 0x7f030003;
        public static final int com_facebook_friendpickerfragment = 0x7f030004;
        public static final int com_facebook_login_activity_layout = 0x7f030005;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030006;
        public static final int com_facebook_picker_checkbox = 0x7f030007;
        public static final int com_facebook_picker_image = 0x7f030008;
        public static final int com_facebook_picker_list_row = 0x7f030009;
        public static final int com_facebook_picker_list_section_header = 0x7f03000a;
        public static final int com_facebook_picker_search_box = 0x7f03000b;
        public static final int com_facebook_picker_title_bar = 0x7f03000c;
        public static final int com_facebook_picker_title_bar_stub = 0x7f03000d;
        public static final int com_facebook_placepickerfragment = 0x7f03000e;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f03000f;
        public static final int com_facebook_search_bar_layout = 0x7f030010;
        public static final int com_facebook_usersettingsfragment = 0x7f030011;
        public static final int progressbar_simple = 0x7f030012;
    }
    public static final class style {
        public static final int AppTheme = 0x7f0a0002;
        public static final int com_facebook_loginview_silver_style = 0x7f0a0001;
        public static final int com_facebook_loginview_default_style = 0x7f0a0000;
    }
    public static final class styleable {
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int[] com_facebook_profile_picture_view = { 0x7f010010, 
        0x7f010011 };
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int[] com_facebook_friend_picker_fragment = { 0x7f010007 };
        public static final int[] com_facebook_place_picker_fragment = { 0x7f010008, 
        0x7f010009, 
        0x7f01000a, 
        0x7f01000b };
        public static final int[] com_facebook_picker_fragment = { 0x7f010000, 
        0x7f010001, 
        0x7f010002, 
        0x7f010003, 
        0x7f010004, 
        0x7f010005, 
        0x7f010006 };
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /** Text to show when user is not logged in.
         */
        public static final int com_facebook_login_view_login_text = 2;
        public static final int[] com_facebook_login_view = { 0x7f01000c, 
        0x7f01000d, 
        0x7f01000e, 
        0x7f01000f };
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /** Indicates whether the user should be queried for their user info. You can change this to false
         if you only need userId and accessToken, or if the app is handling querying the user.
         */
        public static final int com_facebook_login_view_fetch_user_info = 1;
    }
}
