package com.android.databinding.library;

public final class R {

	private R() {
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f040000;
		private bool() {
		}

	}

	public static final class color {
		public static final int notification_action_color_filter = 0x7f050092;
		public static final int notification_icon_bg_color = 0x7f050093;
		public static final int ripple_material_light = 0x7f0500a5;
		public static final int secondary_text_default_material_light = 0x7f0500a7;
		private color() {
		}

	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f060063;
		public static final int compat_button_inset_vertical_material = 0x7f060064;
		public static final int compat_button_padding_horizontal_material = 0x7f060065;
		public static final int compat_button_padding_vertical_material = 0x7f060066;
		public static final int compat_control_corner_material = 0x7f060067;
		public static final int notification_action_icon_size = 0x7f0600da;
		public static final int notification_action_text_size = 0x7f0600db;
		public static final int notification_big_circle_margin = 0x7f0600dc;
		public static final int notification_content_margin_start = 0x7f0600dd;
		public static final int notification_large_icon_height = 0x7f0600de;
		public static final int notification_large_icon_width = 0x7f0600df;
		public static final int notification_main_column_padding_top = 0x7f0600e0;
		public static final int notification_media_narrow_margin = 0x7f0600e1;
		public static final int notification_right_icon_size = 0x7f0600e2;
		public static final int notification_right_side_padding_top = 0x7f0600e3;
		public static final int notification_small_icon_background_padding = 0x7f0600e4;
		public static final int notification_small_icon_size_as_large = 0x7f0600e5;
		public static final int notification_subtext_size = 0x7f0600e6;
		public static final int notification_top_pad = 0x7f0600e7;
		public static final int notification_top_pad_large_text = 0x7f0600e8;
		private dimen() {
		}

	}

	public static final class drawable {
		public static final int notification_action_background = 0x7f0700ea;
		public static final int notification_bg = 0x7f0700eb;
		public static final int notification_bg_low = 0x7f0700ec;
		public static final int notification_bg_low_normal = 0x7f0700ed;
		public static final int notification_bg_low_pressed = 0x7f0700ee;
		public static final int notification_bg_normal = 0x7f0700ef;
		public static final int notification_bg_normal_pressed = 0x7f0700f0;
		public static final int notification_icon_background = 0x7f0700f1;
		public static final int notification_template_icon_bg = 0x7f0700f2;
		public static final int notification_template_icon_low_bg = 0x7f0700f3;
		public static final int notification_tile_bg = 0x7f0700f4;
		public static final int notify_panel_notification_icon_bg = 0x7f0700f5;
		private drawable() {
		}

	}

	public static final class id {
		public static final int action_container = 0x7f080011;
		public static final int action_divider = 0x7f080013;
		public static final int action_image = 0x7f080014;
		public static final int action_text = 0x7f08001e;
		public static final int actions = 0x7f080020;
		public static final int async = 0x7f08002c;
		public static final int blocking = 0x7f08003a;
		public static final int chronometer = 0x7f08005b;
		public static final int dataBinding = 0x7f080078;
		public static final int forever = 0x7f0800a9;
		public static final int icon = 0x7f0800b8;
		public static final int icon_group = 0x7f0800b9;
		public static final int info = 0x7f0800c2;
		public static final int italic = 0x7f0800c6;
		public static final int line1 = 0x7f0800d3;
		public static final int line3 = 0x7f0800d4;
		public static final int normal = 0x7f080105;
		public static final int notification_background = 0x7f080106;
		public static final int notification_main_column = 0x7f080107;
		public static final int notification_main_column_container = 0x7f080108;
		public static final int right_icon = 0x7f08013d;
		public static final int right_side = 0x7f08013e;
		public static final int text = 0x7f08017b;
		public static final int text2 = 0x7f08017c;
		public static final int time = 0x7f08018c;
		public static final int title = 0x7f08018d;
		private id() {
		}

	}

	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 0x7f09000e;
		private integer() {
		}

	}

	public static final class layout {
		public static final int notification_action = 0x7f0b0066;
		public static final int notification_action_tombstone = 0x7f0b0067;
		public static final int notification_template_custom_big = 0x7f0b006e;
		public static final int notification_template_icon_group = 0x7f0b006f;
		public static final int notification_template_part_chronometer = 0x7f0b0073;
		public static final int notification_template_part_time = 0x7f0b0074;
		private layout() {
		}

	}

	public static final class string {
		public static final int status_bar_notification_info_overflow = 0x7f0f00a7;
		private string() {
		}

	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 0x7f10011c;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f10011d;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10011f;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f100122;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f100124;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f1001cb;
		public static final int Widget_Compat_NotificationActionText = 0x7f1001cc;
		private style() {
		}

	}

	public static final class styleable {
		public static final int[] FontFamily = { 0x7f030100, 0x7f030101, 0x7f030102, 0x7f030103, 0x7f030104, 0x7f030105 };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300fe, 0x7f030106, 0x7f030107, 0x7f030108, 0x7f030259 };
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
		private styleable() {
		}

	}

	public static final class attr {
		public static final int font = 0x7f0300fe;
		public static final int fontProviderAuthority = 0x7f030100;
		public static final int fontProviderCerts = 0x7f030101;
		public static final int fontProviderFetchStrategy = 0x7f030102;
		public static final int fontProviderFetchTimeout = 0x7f030103;
		public static final int fontProviderPackage = 0x7f030104;
		public static final int fontProviderQuery = 0x7f030105;
		public static final int fontStyle = 0x7f030106;
		public static final int fontWeight = 0x7f030108;
		private attr() {
		}

	}

}
