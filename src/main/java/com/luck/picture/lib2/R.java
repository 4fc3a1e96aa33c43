package com.luck.picture.lib2;

public final class R {

    private R() { }

    public static final class anim {
        public static final int picture_anim_album_dismiss = 2130772038;
        public static final int picture_anim_album_show = 2130772039;
        public static final int picture_anim_anticipate_interpolator = 2130772040;
        public static final int picture_anim_down_out = 2130772041;
        public static final int picture_anim_enter = 2130772042;
        public static final int picture_anim_exit = 2130772043;
        public static final int picture_anim_fade_in = 2130772044;
        public static final int picture_anim_fade_out = 2130772045;
        public static final int picture_anim_modal_in = 2130772046;
        public static final int picture_anim_modal_out = 2130772047;
        public static final int picture_anim_overshoot_interpolator = 2130772048;
        public static final int picture_anim_up_in = 2130772049;
        public static final int ucrop_anim_fade_in = 2130772079;
        public static final int ucrop_close = 2130772080;
        public static final int ucrop_item_animation_fall_down = 2130772081;
        public static final int ucrop_layout_animation_fall_down = 2130772082;
        public static final int ucrop_loader_circle_path = 2130772083;
        public static final int ucrop_loader_circle_scale = 2130772084;

        private anim() { }
    }

    public static final class attr {
        public static final int assetName = 2130903097;
        public static final int panEnabled = 2130904422;
        public static final int picture_ac_preview_bottom_bg = 2130904438;
        public static final int picture_ac_preview_complete_textColor = 2130904439;
        public static final int picture_ac_preview_title_bg = 2130904440;
        public static final int picture_ac_preview_title_textColor = 2130904441;
        public static final int picture_arrow_down_icon = 2130904442;
        public static final int picture_arrow_up_icon = 2130904443;
        public static final int picture_bottom_bg = 2130904444;
        public static final int picture_checked_style = 2130904445;
        public static final int picture_complete_textColor = 2130904446;
        public static final int picture_container_backgroundColor = 2130904447;
        public static final int picture_crop_status_color = 2130904448;
        public static final int picture_crop_title_color = 2130904449;
        public static final int picture_crop_toolbar_bg = 2130904450;
        public static final int picture_folder_checked_dot = 2130904453;
        public static final int picture_folder_textColor = 2130904451;
        public static final int picture_folder_textSize = 2130904452;
        public static final int picture_leftBack_icon = 2130904454;
        public static final int picture_num_style = 2130904455;
        public static final int picture_original_check_style = 2130904456;
        public static final int picture_original_text_color = 2130904457;
        public static final int picture_preview_leftBack_icon = 2130904458;
        public static final int picture_preview_textColor = 2130904459;
        public static final int picture_right_textColor = 2130904460;
        public static final int picture_status_color = 2130904461;
        public static final int picture_statusFontColor = 2130904462;
        public static final int picture_style_checkNumMode = 2130904463;
        public static final int picture_style_numComplete = 2130904464;
        public static final int picture_title_textColor = 2130904465;
        public static final int picture_titleBar_height = 2130904466;
        public static final int picture_titleRightArrow_LeftPadding = 2130904467;
        public static final int quickScaleEnabled = 2130904493;
        public static final int src = 2130904611;
        public static final int tileBackgroundColor = 2130904809;
        public static final int ucrop_artv_ratio_title = 2130904897;
        public static final int ucrop_artv_ratio_x = 2130904898;
        public static final int ucrop_artv_ratio_y = 2130904899;
        public static final int ucrop_aspect_ratio_x = 2130904900;
        public static final int ucrop_aspect_ratio_y = 2130904901;
        public static final int ucrop_circle_dimmed_layer = 2130904902;
        public static final int ucrop_dimmed_color = 2130904903;
        public static final int ucrop_frame_color = 2130904904;
        public static final int ucrop_frame_stroke_size = 2130904905;
        public static final int ucrop_grid_color = 2130904906;
        public static final int ucrop_grid_column_count = 2130904907;
        public static final int ucrop_grid_row_count = 2130904908;
        public static final int ucrop_grid_stroke_size = 2130904909;
        public static final int ucrop_show_frame = 2130904910;
        public static final int ucrop_show_grid = 2130904911;
        public static final int ucrop_show_oval_crop_frame = 2130904912;
        public static final int zoomEnabled = 2130904952;

        private attr() { }
    }

    public static final class color {
        public static final int picture_color_20 = 2131034490;
        public static final int picture_color_20c064 = 2131034491;
        public static final int picture_color_394a3e = 2131034492;
        public static final int picture_color_4d = 2131034493;
        public static final int picture_color_4e4d4e = 2131034494;
        public static final int picture_color_529BeA = 2131034495;
        public static final int picture_color_53575e = 2131034496;
        public static final int picture_color_66 = 2131034497;
        public static final int picture_color_70 = 2131034498;
        public static final int picture_color_80 = 2131034499;
        public static final int picture_color_9b = 2131034500;
        public static final int picture_color_a83 = 2131034501;
        public static final int picture_color_aab2bd = 2131034502;
        public static final int picture_color_ba3 = 2131034503;
        public static final int picture_color_bfe85d = 2131034504;
        public static final int picture_color_black = 2131034505;
        public static final int picture_color_blue = 2131034506;
        public static final int picture_color_e = 2131034507;
        public static final int picture_color_e0ff6100 = 2131034508;
        public static final int picture_color_eb = 2131034509;
        public static final int picture_color_ec = 2131034510;
        public static final int picture_color_f0 = 2131034511;
        public static final int picture_color_f2 = 2131034512;
        public static final int picture_color_fa = 2131034513;
        public static final int picture_color_fa632d = 2131034514;
        public static final int picture_color_ff572e = 2131034515;
        public static final int picture_color_ffd042 = 2131034516;
        public static final int picture_color_ffe85d = 2131034517;
        public static final int picture_color_grey = 2131034518;
        public static final int picture_color_grey_3e = 2131034519;
        public static final int picture_color_half_grey = 2131034520;
        public static final int picture_color_half_white = 2131034521;
        public static final int picture_color_light_grey = 2131034522;
        public static final int picture_color_transparent = 2131034523;
        public static final int picture_color_transparent_e0db = 2131034524;
        public static final int picture_color_transparent_white = 2131034525;
        public static final int picture_color_white = 2131034526;
        public static final int picture_list_text_color = 2131034527;
        public static final int picture_preview_text_color = 2131034528;
        public static final int ucrop_color_active_aspect_ratio = 2131034694;
        public static final int ucrop_color_active_controls_color = 2131034695;
        public static final int ucrop_color_ba3 = 2131034696;
        public static final int ucrop_color_black = 2131034697;
        public static final int ucrop_color_blaze_orange = 2131034698;
        public static final int ucrop_color_crop_background = 2131034699;
        public static final int ucrop_color_default_crop_frame = 2131034700;
        public static final int ucrop_color_default_crop_grid = 2131034701;
        public static final int ucrop_color_default_dimmed = 2131034702;
        public static final int ucrop_color_default_logo = 2131034703;
        public static final int ucrop_color_ebony_clay = 2131034704;
        public static final int ucrop_color_ec = 2131034705;
        public static final int ucrop_color_heather = 2131034706;
        public static final int ucrop_color_inactive_aspect_ratio = 2131034707;
        public static final int ucrop_color_inactive_controls_color = 2131034708;
        public static final int ucrop_color_progress_wheel_line = 2131034709;
        public static final int ucrop_color_statusbar = 2131034710;
        public static final int ucrop_color_toolbar = 2131034711;
        public static final int ucrop_color_toolbar_widget = 2131034712;
        public static final int ucrop_color_white = 2131034713;
        public static final int ucrop_color_widget = 2131034714;
        public static final int ucrop_color_widget_active = 2131034715;
        public static final int ucrop_color_widget_background = 2131034716;
        public static final int ucrop_color_widget_rotate_angle = 2131034717;
        public static final int ucrop_color_widget_rotate_mid_line = 2131034718;
        public static final int ucrop_color_widget_text = 2131034719;
        public static final int ucrop_scale_text_view_selector = 2131034720;

        private color() { }
    }

    public static final class dimen {
        public static final int ucrop_default_crop_frame_stoke_width = 2131100373;
        public static final int ucrop_default_crop_grid_stoke_width = 2131100374;
        public static final int ucrop_default_crop_logo_size = 2131100375;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131100376;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131100377;
        public static final int ucrop_default_crop_rect_min_size = 2131100378;
        public static final int ucrop_height_crop_aspect_ratio_text = 2131100379;
        public static final int ucrop_height_divider_shadow = 2131100380;
        public static final int ucrop_height_horizontal_wheel_progress_line = 2131100381;
        public static final int ucrop_height_wrapper_controls = 2131100382;
        public static final int ucrop_height_wrapper_states = 2131100383;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2131100384;
        public static final int ucrop_margin_top_controls_text = 2131100385;
        public static final int ucrop_margin_top_widget_text = 2131100386;
        public static final int ucrop_padding_crop_frame = 2131100387;
        public static final int ucrop_progress_size = 2131100388;
        public static final int ucrop_size_dot_scale_text_view = 2131100389;
        public static final int ucrop_size_wrapper_rotate_button = 2131100390;
        public static final int ucrop_text_size_controls_text = 2131100391;
        public static final int ucrop_text_size_widget_text = 2131100392;
        public static final int ucrop_width_horizontal_wheel_progress_line = 2131100393;
        public static final int ucrop_width_middle_wheel_progress_line = 2131100394;

        private dimen() { }
    }

    public static final class drawable {
        public static final int picture_album_bg = 2131165695;
        public static final int picture_anim_progress = 2131165696;
        public static final int picture_audio_placeholder = 2131165697;
        public static final int picture_btn_bottom_selector = 2131165698;
        public static final int picture_btn_left_bottom_selector = 2131165699;
        public static final int picture_btn_left_false = 2131165700;
        public static final int picture_btn_left_true = 2131165701;
        public static final int picture_btn_music_shape = 2131165702;
        public static final int picture_btn_right_bottom_selector = 2131165703;
        public static final int picture_btn_right_false = 2131165704;
        public static final int picture_btn_right_true = 2131165705;
        public static final int picture_check_green = 2131165706;
        public static final int picture_checkbox_num_selector = 2131165707;
        public static final int picture_checkbox_selector = 2131165708;
        public static final int picture_dialog_custom_bg = 2131165709;
        public static final int picture_dialog_shadow = 2131165710;
        public static final int picture_gif_tag = 2131165711;
        public static final int picture_ic_camera = 2131165712;
        public static final int picture_ic_flash_auto = 2131165713;
        public static final int picture_ic_flash_off = 2131165714;
        public static final int picture_ic_flash_on = 2131165715;
        public static final int picture_icon_arrow_down = 2131165716;
        public static final int picture_icon_arrow_up = 2131165717;
        public static final int picture_icon_audio = 2131165718;
        public static final int picture_icon_audio_bg = 2131165719;
        public static final int picture_icon_auto_crop_open_hing = 2131165720;
        public static final int picture_icon_back = 2131165721;
        public static final int picture_icon_back_arrow = 2131165722;
        public static final int picture_icon_black_delete = 2131165723;
        public static final int picture_icon_blue_org_normal = 2131165724;
        public static final int picture_icon_camera = 2131165725;
        public static final int picture_icon_check = 2131165726;
        public static final int picture_icon_checked = 2131165727;
        public static final int picture_icon_close = 2131165728;
        public static final int picture_icon_crop_checked = 2131165729;
        public static final int picture_icon_crop_preview = 2131165730;
        public static final int picture_icon_crop_unchecked = 2131165731;
        public static final int picture_icon_data_error = 2131165732;
        public static final int picture_icon_def = 2131165733;
        public static final int picture_icon_def_qq = 2131165734;
        public static final int picture_icon_delete = 2131165735;
        public static final int picture_icon_delete_photo = 2131165736;
        public static final int picture_icon_editor = 2131165737;
        public static final int picture_icon_grey_org_normal = 2131165738;
        public static final int picture_icon_more = 2131165739;
        public static final int picture_icon_no_data = 2131165740;
        public static final int picture_icon_orange_arrow_down = 2131165741;
        public static final int picture_icon_orange_arrow_up = 2131165742;
        public static final int picture_icon_org_normal = 2131165743;
        public static final int picture_icon_org_selected = 2131165744;
        public static final int picture_icon_placeholder = 2131165745;
        public static final int picture_icon_progress = 2131165746;
        public static final int picture_icon_sel = 2131165747;
        public static final int picture_icon_sel_qq = 2131165748;
        public static final int picture_icon_shadow_bg = 2131165749;
        public static final int picture_icon_video = 2131165750;
        public static final int picture_icon_video_play = 2131165751;
        public static final int picture_icon_warning = 2131165752;
        public static final int picture_icon_wechat_check = 2131165753;
        public static final int picture_icon_wechat_down = 2131165754;
        public static final int picture_icon_wechat_up = 2131165755;
        public static final int picture_image_placeholder = 2131165756;
        public static final int picture_item_select_bg = 2131165757;
        public static final int picture_layer_progress = 2131165758;
        public static final int picture_num_oval = 2131165759;
        public static final int picture_num_oval_blue = 2131165760;
        public static final int picture_num_oval_blue_def = 2131165761;
        public static final int picture_orange_oval = 2131165762;
        public static final int picture_original_blue_checkbox = 2131165763;
        public static final int picture_original_checkbox = 2131165764;
        public static final int picture_original_wechat_checkbox = 2131165765;
        public static final int picture_original_wechat_normal = 2131165766;
        public static final int picture_original_wechat_selected = 2131165767;
        public static final int picture_preview_gallery_border_bg = 2131165768;
        public static final int picture_sb_thumb = 2131165769;
        public static final int picture_seek_bar_thumb_normal = 2131165770;
        public static final int picture_seek_bar_thumb_pressed = 2131165771;
        public static final int picture_send_button_bg = 2131165772;
        public static final int picture_send_button_default_bg = 2131165773;
        public static final int picture_view_normal = 2131165774;
        public static final int picture_view_press = 2131165775;
        public static final int picture_wechat_num_oval_normal = 2131165776;
        public static final int picture_wechat_num_oval_selected = 2131165777;
        public static final int picture_wechat_num_selector = 2131165778;
        public static final int picture_wechat_select_cb = 2131165779;
        public static final int ucrop_crop = 2131166064;
        public static final int ucrop_gif_bg = 2131166065;
        public static final int ucrop_ic_angle = 2131166066;
        public static final int ucrop_ic_crop = 2131166067;
        public static final int ucrop_ic_crop_unselected = 2131166068;
        public static final int ucrop_ic_cross = 2131166069;
        public static final int ucrop_ic_default_video = 2131166070;
        public static final int ucrop_ic_done = 2131166071;
        public static final int ucrop_ic_next = 2131166072;
        public static final int ucrop_ic_reset = 2131166073;
        public static final int ucrop_ic_rotate = 2131166074;
        public static final int ucrop_ic_rotate_unselected = 2131166075;
        public static final int ucrop_ic_scale = 2131166076;
        public static final int ucrop_ic_scale_unselected = 2131166077;
        public static final int ucrop_oval_true = 2131166078;
        public static final int ucrop_rotate = 2131166079;
        public static final int ucrop_scale = 2131166080;
        public static final int ucrop_shadow_upside = 2131166081;
        public static final int ucrop_vector_ic_crop = 2131166082;
        public static final int ucrop_vector_loader = 2131166083;
        public static final int ucrop_vector_loader_animated = 2131166084;
        public static final int ucrop_wrapper_controls_shape = 2131166085;

        private drawable() { }
    }

    public static final class id {
        public static final int bottomLine = 2131230858;
        public static final int bottom_line = 2131230861;
        public static final int btnCheck = 2131230870;
        public static final int btnOk = 2131230871;
        public static final int btn_cancel = 2131230877;
        public static final int btn_commit = 2131230882;
        public static final int cameraPreviewView = 2131230906;
        public static final int cameraView = 2131230907;
        public static final int capture_layout = 2131230918;
        public static final int cb_original = 2131230924;
        public static final int check = 2131230945;
        public static final int container = 2131230975;
        public static final int controls_shadow = 2131230982;
        public static final int controls_wrapper = 2131230983;
        public static final int first_image = 2131231122;
        public static final int folder_list = 2131231136;
        public static final int ib_delete = 2131231181;
        public static final int id_recycler = 2131231184;
        public static final int image_flash = 2131231190;
        public static final int image_preview = 2131231191;
        public static final int image_switch = 2131231192;
        public static final int image_view_crop = 2131231193;
        public static final int image_view_logo = 2131231194;
        public static final int image_view_state_aspect_ratio = 2131231195;
        public static final int image_view_state_rotate = 2131231196;
        public static final int image_view_state_scale = 2131231197;
        public static final int ivArrow = 2131231224;
        public static final int ivEditor = 2131231226;
        public static final int ivImage = 2131231227;
        public static final int ivPicture = 2131231228;
        public static final int ivPlay = 2131231229;
        public static final int iv_dot = 2131231271;
        public static final int iv_photo = 2131231298;
        public static final int iv_play = 2131231301;
        public static final int iv_video = 2131231348;
        public static final int layout_aspect_ratio = 2131232019;
        public static final int layout_rotate_wheel = 2131232054;
        public static final int layout_scale_wheel = 2131232056;
        public static final int left_back = 2131232067;
        public static final int loading = 2131232140;
        public static final int longImg = 2131232144;
        public static final int menu_crop = 2131232201;
        public static final int menu_loader = 2131232202;
        public static final int musicSeekBar = 2131232250;
        public static final int pictureLeftBack = 2131232298;
        public static final int picture_bottom_auto_crop_view = 2131232299;
        public static final int picture_cb_hint = 2131232300;
        public static final int picture_cb_select = 2131232301;
        public static final int picture_id_editor = 2131232302;
        public static final int picture_id_preview = 2131232303;
        public static final int picture_recycler = 2131232304;
        public static final int picture_right = 2131232305;
        public static final int picture_title = 2131232306;
        public static final int picture_tv_cancel = 2131232307;
        public static final int picture_tv_ok = 2131232308;
        public static final int picture_tv_photo = 2131232309;
        public static final int picture_tv_video = 2131232310;
        public static final int preview_image = 2131232318;
        public static final int preview_pager = 2131232319;
        public static final int rlAlbum = 2131232375;
        public static final int rlSeekBar = 2131232376;
        public static final int rootView = 2131232413;
        public static final int rootViewBg = 2131232414;
        public static final int rotate_scroll_wheel = 2131232419;
        public static final int rv_gallery = 2131232427;
        public static final int scale_scroll_wheel = 2131232437;
        public static final int select_bar_layout = 2131232456;
        public static final int state_aspect_ratio = 2131232512;
        public static final int state_rotate = 2131232513;
        public static final int state_scale = 2131232514;
        public static final int text_view_crop = 2131232573;
        public static final int text_view_rotate = 2131232574;
        public static final int text_view_scale = 2131232575;
        public static final int titleBar = 2131232590;
        public static final int toolbar = 2131232596;
        public static final int toolbar_title = 2131232597;
        public static final int top_line = 2131232600;
        public static final int tvCamera = 2131232640;
        public static final int tvCheck = 2131232642;
        public static final int tvTitle = 2131232643;
        public static final int tv_PlayPause = 2131232644;
        public static final int tv_Quit = 2131232645;
        public static final int tv_Stop = 2131232646;
        public static final int tv_confirm = 2131232675;
        public static final int tv_content = 2131232676;
        public static final int tv_duration = 2131232698;
        public static final int tv_empty = 2131232699;
        public static final int tv_folder_name = 2131232709;
        public static final int tv_gif = 2131232712;
        public static final int tv_image_mime_type = 2131232720;
        public static final int tv_long_chart = 2131232732;
        public static final int tv_media_num = 2131232734;
        public static final int tv_musicStatus = 2131232742;
        public static final int tv_musicTime = 2131232743;
        public static final int tv_musicTotal = 2131232744;
        public static final int tv_selected = 2131232808;
        public static final int tv_sign = 2131232814;
        public static final int ucrop = 2131232856;
        public static final int ucrop_frame = 2131232857;
        public static final int ucrop_photobox = 2131232858;
        public static final int video_line = 2131232894;
        public static final int video_play_preview = 2131232895;
        public static final int video_view = 2131232897;
        public static final int viewBorder = 2131232898;
        public static final int viewClickMask = 2131232899;
        public static final int view_count_tag = 2131232903;
        public static final int view_index_tag = 2131232904;
        public static final int view_overlay = 2131232908;
        public static final int view_tag = 2131232911;
        public static final int wrapper_controls = 2131232931;
        public static final int wrapper_reset_rotate = 2131232932;
        public static final int wrapper_rotate_by_angle = 2131232933;
        public static final int wrapper_states = 2131232934;

        private id() { }
    }

    public static final class integer {
        public static final int ucrop_progress_loading_anim_time = 2131296286;

        private integer() { }
    }

    public static final class layout {
        public static final int picture_activity_external_preview = 2131427898;
        public static final int picture_activity_video_play = 2131427899;
        public static final int picture_album_folder_item = 2131427900;
        public static final int picture_alert_dialog = 2131427901;
        public static final int picture_audio_dialog = 2131427902;
        public static final int picture_bottom_auto_crop_view = 2131427903;
        public static final int picture_bottom_bar = 2131427904;
        public static final int picture_camera_view = 2131427905;
        public static final int picture_custom_camera = 2131427906;
        public static final int picture_dialog_camera_selected = 2131427907;
        public static final int picture_empty = 2131427908;
        public static final int picture_image_grid_item = 2131427909;
        public static final int picture_image_preview = 2131427910;
        public static final int picture_item_camera = 2131427911;
        public static final int picture_new_bottom_bar = 2131427912;
        public static final int picture_new_title_bar = 2131427913;
        public static final int picture_play_audio = 2131427914;
        public static final int picture_preview = 2131427915;
        public static final int picture_prompt_dialog = 2131427916;
        public static final int picture_selector = 2131427917;
        public static final int picture_title_bar = 2131427918;
        public static final int picture_wechat_preview_gallery = 2131427919;
        public static final int picture_wechat_style_preview = 2131427920;
        public static final int picture_wechat_style_selector = 2131427921;
        public static final int picture_wind_base_dialog = 2131427922;
        public static final int picture_window_folder = 2131427923;
        public static final int ucrop_activity_photobox = 2131427985;
        public static final int ucrop_aspect_ratio = 2131427986;
        public static final int ucrop_controls = 2131427987;
        public static final int ucrop_layout_rotate_wheel = 2131427988;
        public static final int ucrop_layout_scale_wheel = 2131427989;
        public static final int ucrop_picture_gf_adapter_edit_list = 2131427990;
        public static final int ucrop_view = 2131427991;

        private layout() { }
    }

    public static final class menu {
        public static final int ucrop_menu_activity = 2131492865;

        private menu() { }
    }

    public static final class raw {
        public static final int picture_music = 2131689474;

        private raw() { }
    }

    public static final class string {
        public static final int picture_all_audio = 2131755657;
        public static final int picture_audio = 2131755658;
        public static final int picture_audio_empty = 2131755659;
        public static final int picture_audio_error = 2131755660;
        public static final int picture_auto_crop = 2131755661;
        public static final int picture_auto_crop_hint_1 = 2131755662;
        public static final int picture_auto_crop_hint_2 = 2131755663;
        public static final int picture_auto_crop_hint_3 = 2131755664;
        public static final int picture_camera = 2131755665;
        public static final int picture_camera_roll = 2131755666;
        public static final int picture_camera_roll_num = 2131755667;
        public static final int picture_cancel = 2131755668;
        public static final int picture_choose_limit_seconds = 2131755669;
        public static final int picture_choose_max_seconds = 2131755670;
        public static final int picture_choose_min_seconds = 2131755671;
        public static final int picture_completed = 2131755672;
        public static final int picture_confirm = 2131755673;
        public static final int picture_data_exception = 2131755674;
        public static final int picture_data_null = 2131755675;
        public static final int picture_default_original_image = 2131755676;
        public static final int picture_done = 2131755677;
        public static final int picture_done_front_num = 2131755678;
        public static final int picture_editor = 2131755679;
        public static final int picture_empty = 2131755680;
        public static final int picture_empty_audio_title = 2131755681;
        public static final int picture_empty_title = 2131755682;
        public static final int picture_error = 2131755683;
        public static final int picture_gif_tag = 2131755684;
        public static final int picture_go_setting = 2131755685;
        public static final int picture_jurisdiction = 2131755686;
        public static final int picture_know = 2131755687;
        public static final int picture_long_chart = 2131755688;
        public static final int picture_message_audio_max_num = 2131755689;
        public static final int picture_message_max_num = 2131755690;
        public static final int picture_message_video_max_num = 2131755691;
        public static final int picture_min_img_num = 2131755692;
        public static final int picture_min_video_num = 2131755693;
        public static final int picture_not_crop_data = 2131755694;
        public static final int picture_original_image = 2131755695;
        public static final int picture_pause_audio = 2131755696;
        public static final int picture_photo_camera = 2131755697;
        public static final int picture_photo_pictures = 2131755698;
        public static final int picture_photo_recording = 2131755699;
        public static final int picture_photograph = 2131755700;
        public static final int picture_play_audio = 2131755701;
        public static final int picture_please = 2131755702;
        public static final int picture_please_select = 2131755703;
        public static final int picture_preview = 2131755704;
        public static final int picture_preview_image_num = 2131755705;
        public static final int picture_preview_num = 2131755706;
        public static final int picture_prompt = 2131755707;
        public static final int picture_prompt_content = 2131755708;
        public static final int picture_quit_audio = 2131755709;
        public static final int picture_record_video = 2131755710;
        public static final int picture_recording_time_is_short = 2131755711;
        public static final int picture_rule = 2131755712;
        public static final int picture_save_error = 2131755713;
        public static final int picture_save_success = 2131755714;
        public static final int picture_select = 2131755715;
        public static final int picture_send = 2131755716;
        public static final int picture_send_num = 2131755717;
        public static final int picture_stop_audio = 2131755718;
        public static final int picture_take_picture = 2131755719;
        public static final int picture_tape = 2131755720;
        public static final int picture_video_error = 2131755721;
        public static final int picture_video_toast = 2131755722;
        public static final int picture_warning = 2131755723;
        public static final int picture_webp_tag = 2131755724;
        public static final int ucrop_crop = 2131756059;
        public static final int ucrop_gif_tag = 2131756060;
        public static final int ucrop_label_edit_photo = 2131756061;
        public static final int ucrop_label_original = 2131756062;
        public static final int ucrop_menu_crop = 2131756063;
        public static final int ucrop_rotate = 2131756064;
        public static final int ucrop_scale = 2131756065;

        private string() { }
    }

    public static final class style {
        public static final int Base_Theme_NoActionBar = 2131820655;
        public static final int Picture_Theme_AlertDialog = 2131820825;
        public static final int Picture_Theme_Dialog = 2131820826;
        public static final int Picture_Theme_Dialog_AudioStyle = 2131820827;
        public static final int Picture_Theme_Translucent = 2131820828;
        public static final int PictureThemeDialogFragmentAnim = 2131820829;
        public static final int PictureThemeDialogWindowStyle = 2131820830;
        public static final int PictureThemeWindowStyle = 2131820831;
        public static final int picture_WeChat_style = 2131821353;
        public static final int picture_default_style = 2131821354;
        public static final int ucrop_ImageViewWidgetIcon = 2131821376;
        public static final int ucrop_TextViewCropAspectRatio = 2131821377;
        public static final int ucrop_TextViewWidget = 2131821378;
        public static final int ucrop_TextViewWidgetText = 2131821379;
        public static final int ucrop_WrapperIconState = 2131821380;
        public static final int ucrop_WrapperRotateButton = 2131821381;

        private style() { }
    }

    public static final class styleable {
        public static final int[] PictureLongScaleImageView;
        public static final int PictureLongScaleImageView_assetName = 0;
        public static final int PictureLongScaleImageView_panEnabled = 1;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 2;
        public static final int PictureLongScaleImageView_src = 3;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 4;
        public static final int PictureLongScaleImageView_zoomEnabled = 5;

        public static final int[] ucrop_AspectRatioTextView;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;

        public static final int[] ucrop_UCropView;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static final int ucrop_UCropView_ucrop_frame_color = 4;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static final int ucrop_UCropView_ucrop_grid_color = 6;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static final int ucrop_UCropView_ucrop_show_frame = 10;
        public static final int ucrop_UCropView_ucrop_show_grid = 11;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;

        static {
            PictureLongScaleImageView = new int[] {
                    R.attr.assetName, R.attr.panEnabled, R.attr.quickScaleEnabled, R.attr.src,
                    R.attr.tileBackgroundColor, R.attr.zoomEnabled
            };
            ucrop_AspectRatioTextView = new int[] {
                    R.attr.ucrop_artv_ratio_title, R.attr.ucrop_artv_ratio_x, R.attr.ucrop_artv_ratio_y
            };
            ucrop_UCropView = new int[] {
                    R.attr.ucrop_aspect_ratio_x, R.attr.ucrop_aspect_ratio_y, R.attr.ucrop_circle_dimmed_layer,
                    R.attr.ucrop_dimmed_color, R.attr.ucrop_frame_color, R.attr.ucrop_frame_stroke_size,
                    R.attr.ucrop_grid_color, R.attr.ucrop_grid_column_count, R.attr.ucrop_grid_row_count,
                    R.attr.ucrop_grid_stroke_size, R.attr.ucrop_show_frame, R.attr.ucrop_show_grid,
                    R.attr.ucrop_show_oval_crop_frame
            };
        }

        private styleable() { }
    }

    public static final class xml {
        public static final int file_paths = 2131951617;

        private xml() { }
    }
}
