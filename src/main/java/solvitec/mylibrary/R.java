package solvitec.mylibrary;

public final class R {
  private R() {
  }
  public static final class attr {
    private attr() {
    }
    /**
     * 是否自动播放
     */
    public static final int autoPlaying = 0x7f03003d;
    /**
     *  居中缩放
     */
    public static final int centerScale = 0x7f030216;
    /**
     * 指示器位置
     */
    public static final int indicatorGravity = 0x7f03039b;

    public static final int indicatorMarginBottom = 0x7f03039d;

    public static final int indicatorMarginLeft = 0x7f03039e;

    public static final int indicatorMarginRight = 0x7f03039f;

    public static final int indicatorSelectedSrc = 0x7f0303a1;

    public static final int indicatorSpace = 0x7f0303a3;

    public static final int indicatorUnselectedSrc = 0x7f0303a4;
    /**
     *  自动播放的间隔时间
     */
    public static final int interval = 0x7f0303a7;
    /**
     *  Item的间距
     */
    public static final int itemSpace = 0x7f0303bd;

    public static final int moveSpeed = 0x7f030546;
    /**
     * 方向
     */
    public static final int orientation = 0x7f03055b;
    /**
     *  是否显示指示器
     */
    public static final int showIndicator = 0x7f03060b;
  }
  public static final class color {
    private color() {
    }

    public static final int dialog_bg = 0x7f0500d7;
  }
  public static final class drawable {
    private drawable() {
    }

    public static final int battery_10 = 0x7f07005b;

    public static final int battery_100 = 0x7f07005c;

    public static final int battery_20 = 0x7f07005d;

    public static final int battery_50 = 0x7f07005e;

    public static final int battery_80 = 0x7f07005f;

    public static final int battery_charging = 0x7f070060;

    public static final int battery_full = 0x7f070061;

    public static final int bg_change_clarity_checked = 0x7f070062;

    public static final int bg_change_clarity_normal = 0x7f070063;

    public static final int bg_radius_4 = 0x7f070064;

    public static final int bg_retry = 0x7f070065;

    public static final int default_image = 0x7f070083;

    public static final int ic_palyer_brightness = 0x7f0700a6;

    public static final int ic_palyer_share = 0x7f0700a7;

    public static final int ic_palyer_volume = 0x7f0700a8;

    public static final int ic_player_back = 0x7f0700a9;

    public static final int ic_player_center_start = 0x7f0700aa;

    public static final int ic_player_enlarge = 0x7f0700ab;

    public static final int ic_player_pause = 0x7f0700ac;

    public static final int ic_player_replay = 0x7f0700ad;

    public static final int ic_player_shrink = 0x7f0700ae;

    public static final int ic_player_start = 0x7f0700af;

    public static final int img_default = 0x7f0700be;

    public static final int loading = 0x7f0701ba;

    public static final int loading00 = 0x7f0701bb;

    public static final int loading01 = 0x7f0701bc;

    public static final int loading02 = 0x7f0701bd;

    public static final int loading03 = 0x7f0701be;

    public static final int loading04 = 0x7f0701bf;

    public static final int loading05 = 0x7f0701c0;

    public static final int loading06 = 0x7f0701c1;

    public static final int loading07 = 0x7f0701c2;

    public static final int loading08 = 0x7f0701c3;

    public static final int loading09 = 0x7f0701c4;

    public static final int loading10 = 0x7f0701c5;

    public static final int loading11 = 0x7f0701c6;

    public static final int loading12 = 0x7f0701c7;

    public static final int loading13 = 0x7f0701c8;

    public static final int loading14 = 0x7f0701c9;

    public static final int loading15 = 0x7f0701ca;

    public static final int loading16 = 0x7f0701cb;

    public static final int loading17 = 0x7f0701cc;

    public static final int loading18 = 0x7f0701cd;

    public static final int loading19 = 0x7f0701ce;

    public static final int loading20 = 0x7f0701cf;

    public static final int loading21 = 0x7f0701d0;

    public static final int loading22 = 0x7f0701d1;

    public static final int loading23 = 0x7f0701d2;

    public static final int loading24 = 0x7f0701d3;

    public static final int loading25 = 0x7f0701d4;

    public static final int loading26 = 0x7f0701d5;

    public static final int loading27 = 0x7f0701d6;

    public static final int loading28 = 0x7f0701d7;

    public static final int loading29 = 0x7f0701d8;

    public static final int pb_change = 0x7f0701fc;

    public static final int player_mask_bottom = 0x7f070254;

    public static final int player_mask_top = 0x7f070255;

    public static final int progressloading = 0x7f070256;

    public static final int qr_code_bg = 0x7f070294;

    public static final int scan_line = 0x7f070295;

    public static final int seek_progress = 0x7f070296;

    public static final int seek_thumb = 0x7f070297;

    public static final int seek_thumb_normal = 0x7f070298;

    public static final int seek_thumb_pressed = 0x7f070299;

    public static final int select_change_clarity = 0x7f07029b;

    public static final int select_change_clarity_color = 0x7f07029c;

    public static final int shadow = 0x7f07029d;

    public static final int shape_red_ellipse = 0x7f0702be;
  }
  public static final class id {
    private id() {
    }

    public static final int back = 0x7f080076;

    public static final int battery = 0x7f080080;

    public static final int battery_time = 0x7f080081;

    public static final int bottom = 0x7f080089;

    public static final int btn_refresh = 0x7f0800ac;

    public static final int capture_container = 0x7f0800c4;

    public static final int capture_crop_view = 0x7f0800c5;

    public static final int capture_mask_bottom = 0x7f0800c7;

    public static final int capture_mask_top = 0x7f0800c8;

    public static final int capture_preview = 0x7f0800c9;

    public static final int capture_scan_line = 0x7f0800ca;

    public static final int center = 0x7f0800d0;

    public static final int center_start = 0x7f0800d5;

    public static final int change_brightness = 0x7f0800da;

    public static final int change_brightness_progress = 0x7f0800db;

    public static final int change_position = 0x7f0800dc;

    public static final int change_position_current = 0x7f0800dd;

    public static final int change_position_progress = 0x7f0800de;

    public static final int change_volume = 0x7f0800df;

    public static final int change_volume_progress = 0x7f0800e0;

    public static final int clarity = 0x7f0800f0;

    public static final int completed = 0x7f0800fa;

    public static final int decode = 0x7f08012e;

    public static final int decode_failed = 0x7f08012f;

    public static final int decode_succeeded = 0x7f080130;

    public static final int duration = 0x7f080163;

    public static final int error = 0x7f080176;

    public static final int failure_btn_reload = 0x7f080188;

    public static final int full_screen = 0x7f0801a8;

    public static final int horizontal = 0x7f0801c1;

    public static final int image = 0x7f0801d4;

    public static final int iv_empty_icon = 0x7f080229;

    public static final int left = 0x7f080541;

    public static final int length = 0x7f080547;

    public static final int ll_empty_data = 0x7f080559;

    public static final int ll_error_net = 0x7f08055a;

    public static final int ll_load_data_error = 0x7f08055f;

    public static final int ll_load_data_status = 0x7f080560;

    public static final int ll_loading_data = 0x7f080561;

    public static final int load_data_error_image = 0x7f080585;

    public static final int load_data_error_text = 0x7f080586;

    public static final int load_text = 0x7f08058b;

    public static final int loading = 0x7f08058c;

    public static final int mIvLoading = 0x7f0805a2;

    public static final int position = 0x7f08063a;

    public static final int quit = 0x7f080657;

    public static final int replay = 0x7f080667;

    public static final int restart_or_pause = 0x7f080669;

    public static final int restart_preview = 0x7f08066a;

    public static final int retry = 0x7f08066b;

    public static final int return_scan_result = 0x7f08066c;

    public static final int right = 0x7f08066f;

    public static final int seek = 0x7f0806c7;

    public static final int share = 0x7f0806ce;

    public static final int time = 0x7f08074b;

    public static final int title = 0x7f08074d;

    public static final int top = 0x7f080756;

    public static final int tv_empty_data = 0x7f0807bc;

    public static final int tv_empty_data_default = 0x7f0807bd;

    public static final int vertical = 0x7f080875;
  }
  public static final class layout {
    private layout() {
    }

    public static final int activity_capture = 0x7f0b0035;

    public static final int item_change_clarity = 0x7f0b0101;

    public static final int layout_loadstatus = 0x7f0b01ee;

    public static final int tx_video_palyer_controller = 0x7f0b0290;
  }
  public static final class raw {
    private raw() {
    }

    public static final int beep = 0x7f0f0000;
  }
  public static final class string {
    private string() {
    }

    public static final int app_name = 0x7f10006e;
  }
  public static final class style {
    private style() {
    }

    public static final int dialog_change_clarity = 0x7f11031d;
  }
  public static final class styleable {
    private styleable() {
    }

    public static final int[] BannerLayout = {
      0x7f03003d, 0x7f030216, 0x7f0303a7, 0x7f0303bd, 
      0x7f030546, 0x7f03055b, 0x7f03060b
    };
    /**
     * 是否自动播放 
     */
    public static final int BannerLayout_autoPlaying = 0;
    /**
     * BannerLayout居中缩放的配置值
     */
    public static final int BannerLayout_centerScale = 1;
    /**
     * BannerLayout自动播放的间隔时间
     */
    public static final int BannerLayout_interval = 2;
    /**
     * BannerLayout的item间距
     */
    public static final int BannerLayout_itemSpace = 3;
    /**
     * BannerLayout的移动速度
     */
    public static final int BannerLayout_moveSpeed = 4;
    /**
     * BannerLayout的方向
     */
    public static final int BannerLayout_orientation = 5;
    /**
     * 是否显示指示器
     */
    public static final int BannerLayout_showIndicator = 6;

    public static final int[] RecyclerViewBannerBase = {
      0x7f03003d, 0x7f03039b, 0x7f03039d, 0x7f03039e, 
      0x7f03039f, 0x7f0303a1, 0x7f0303a3, 0x7f0303a4, 
      0x7f0303a7, 0x7f03055b, 0x7f03060b
    };
    /**
     * 是否自动播放 
     */
    public static final int RecyclerViewBannerBase_autoPlaying = 0;
    /**
     *  指示器位置
     */
    public static final int RecyclerViewBannerBase_indicatorGravity = 1;

    public static final int RecyclerViewBannerBase_indicatorMarginBottom = 2;

    public static final int RecyclerViewBannerBase_indicatorMarginLeft = 3;

    public static final int RecyclerViewBannerBase_indicatorMarginRight = 4;

    public static final int RecyclerViewBannerBase_indicatorSelectedSrc = 5;

    public static final int RecyclerViewBannerBase_indicatorSpace = 6;

    public static final int RecyclerViewBannerBase_indicatorUnselectedSrc = 7;
    /**
     * 自动播放的间隔时间
     */
    public static final int RecyclerViewBannerBase_interval = 8;
    /**
     * RecyclerViewBannerBase的方向
     */
    public static final int RecyclerViewBannerBase_orientation = 9;
    /**
     * 是否显示指示器
     */
    public static final int RecyclerViewBannerBase_showIndicator = 10;
  }
}
