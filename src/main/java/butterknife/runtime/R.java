package butterknife.runtime;

public final class R {
  public static final class color {
    public static final int notification_action_color_filter = 0x7f0600e9;
    public static final int notification_icon_bg_color = 0x7f0600ea;
    public static final int ripple_material_light = 0x7f060109;
    public static final int secondary_text_default_material_light = 0x7f06010c;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f070073;
    public static final int compat_button_inset_vertical_material = 0x7f070074;
    public static final int compat_button_padding_horizontal_material = 0x7f070075;
    public static final int compat_button_padding_vertical_material = 0x7f070076;
    public static final int compat_control_corner_material = 0x7f070077;
    public static final int notification_action_icon_size = 0x7f070151;
    public static final int notification_action_text_size = 0x7f070152;
    public static final int notification_big_circle_margin = 0x7f070153;
    public static final int notification_content_margin_start = 0x7f070154;
    public static final int notification_large_icon_height = 0x7f070155;
    public static final int notification_large_icon_width = 0x7f070156;
    public static final int notification_main_column_padding_top = 0x7f070157;
    public static final int notification_media_narrow_margin = 0x7f070158;
    public static final int notification_right_icon_size = 0x7f070159;
    public static final int notification_right_side_padding_top = 0x7f07015a;
    public static final int notification_small_icon_background_padding = 0x7f07015b;
    public static final int notification_small_icon_size_as_large = 0x7f07015c;
    public static final int notification_subtext_size = 0x7f07015d;
    public static final int notification_top_pad = 0x7f07015e;
    public static final int notification_top_pad_large_text = 0x7f07015f;
  }
  public static final class drawable {
    public static final int notification_action_background = 0x7f080274;
    public static final int notification_bg = 0x7f080275;
    public static final int notification_bg_low = 0x7f080276;
    public static final int notification_bg_low_normal = 0x7f080277;
    public static final int notification_bg_low_pressed = 0x7f080278;
    public static final int notification_bg_normal = 0x7f080279;
    public static final int notification_bg_normal_pressed = 0x7f08027a;
    public static final int notification_icon_background = 0x7f08027c;
    public static final int notification_template_icon_bg = 0x7f08027d;
    public static final int notification_template_icon_low_bg = 0x7f08027e;
    public static final int notification_tile_bg = 0x7f08027f;
    public static final int notify_panel_notification_icon_bg = 0x7f080280;
  }
  public static final class id {
    public static final int action_container = 0x7f0a0028;
    public static final int action_divider = 0x7f0a002a;
    public static final int action_image = 0x7f0a0030;
    public static final int action_text = 0x7f0a003d;
    public static final int actions = 0x7f0a003f;
    public static final int async = 0x7f0a007c;
    public static final int blocking = 0x7f0a009e;
    public static final int chronometer = 0x7f0a0112;
    public static final int forever = 0x7f0a0206;
    public static final int icon = 0x7f0a022c;
    public static final int icon_group = 0x7f0a022d;
    public static final int info = 0x7f0a0243;
    public static final int italic = 0x7f0a0251;
    public static final int line1 = 0x7f0a0291;
    public static final int line3 = 0x7f0a029e;
    public static final int normal = 0x7f0a0382;
    public static final int notification_background = 0x7f0a0385;
    public static final int notification_main_column = 0x7f0a0386;
    public static final int notification_main_column_container = 0x7f0a0387;
    public static final int right_icon = 0x7f0a0410;
    public static final int right_side = 0x7f0a0411;
    public static final int text = 0x7f0a04ad;
    public static final int text2 = 0x7f0a04af;
    public static final int time = 0x7f0a04c2;
    public static final int title = 0x7f0a04cf;
  }
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0b0010;
  }
  public static final class layout {
    public static final int notification_action = 0x7f0d019a;
    public static final int notification_action_tombstone = 0x7f0d019b;
    public static final int notification_template_custom_big = 0x7f0d01a2;
    public static final int notification_template_icon_group = 0x7f0d01a3;
    public static final int notification_template_part_chronometer = 0x7f0d01a7;
    public static final int notification_template_part_time = 0x7f0d01a8;
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f110167;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f120135;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f120136;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f120138;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f12013b;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f12013d;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1201c4;
    public static final int Widget_Compat_NotificationActionText = 0x7f1201c5;
  }
  public static final class attr {
    public static final int alpha = 0x7f04002c;
    public static final int font = 0x7f0400fa;
    public static final int fontProviderAuthority = 0x7f0400fc;
    public static final int fontProviderCerts = 0x7f0400fd;
    public static final int fontProviderFetchStrategy = 0x7f0400fe;
    public static final int fontProviderFetchTimeout = 0x7f0400ff;
    public static final int fontProviderPackage = 0x7f040100;
    public static final int fontProviderQuery = 0x7f040101;
    public static final int fontStyle = 0x7f040102;
    public static final int fontWeight = 0x7f040104;
  }
  public static final class styleable {
    public static final int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x7f04002c };
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_alpha = 2;
    public static final int[] FontFamily = { 0x7f0400fc, 0x7f0400fd, 0x7f0400fe, 0x7f0400ff, 0x7f040100, 0x7f040101 };
    public static final int FontFamilyFont_font = 0;
    public static final int FontFamilyFont_fontStyle = 1;
    public static final int FontFamilyFont_fontWeight = 2;
    public static final int[] FontFamilyFont = { 0x7f0400fa, 0x7f040102, 0x7f040104 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
  }
}
