package com.umeng;

public final class R
{
	private R()
	{
	}

	public static final class id
	{
		public static final int root = 0x7f090284;

		public static final int umeng_web_title = 0x7f090571;

		public static final int webView = 0x7f09058d;

		public static final int umeng_del = 0x7f090565;

		public static final int umeng_share_btn = 0x7f090567;

		public static final int umeng_title = 0x7f090570;

		public static final int umeng_share_icon = 0x7f090568;

		public static final int umeng_socialize_follow = 0x7f090569;

		public static final int umeng_socialize_share_word_num = 0x7f09056e;

		public static final int umeng_socialize_follow_check = 0x7f09056a;

		public static final int umeng_image_edge = 0x7f090566;

		public static final int umeng_socialize_share_bottom_area = 0x7f09056b;

		public static final int progress_bar_parent = 0x7f09025d;

		public static final int socialize_image_view = 0x7f0902c2;

		public static final int socialize_text_view = 0x7f0902c3;

		public static final int umeng_socialize_share_edittext = 0x7f09056c;

		public static final int umeng_socialize_share_titlebar = 0x7f09056d;

		public static final int umeng_socialize_titlebar = 0x7f09056f;

		public static final int umeng_back = 0x7f090564;

		private id()
		{
		}
	}

	public static final class drawable
	{
		public static final int umeng_socialize_back_icon = 0x7f08022a;

		public static final int umeng_socialize_more = 0x7f080232;

		public static final int umeng_socialize_share_video = 0x7f080234;

		public static final int umeng_socialize_delete = 0x7f08022e;

		public static final int umeng_socialize_share_web = 0x7f080235;

		public static final int umeng_socialize_copyurl = 0x7f08022d;

		public static final int umeng_socialize_copy = 0x7f08022c;

		public static final int umeng_socialize_menu_default = 0x7f080231;

		public static final int umeng_socialize_edit_bg = 0x7f08022f;

		public static final int umeng_socialize_share_music = 0x7f080233;

		public static final int umeng_socialize_btn_bg = 0x7f08022b;

		private drawable()
		{
		}
	}

	public static final class style
	{
		public static final int umeng_socialize_popup_dialog = 0x7f110220;

		public static final int Theme_UMDefault = 0x7f110181;

		private style()
		{
		}
	}

	public static final class string
	{
		public static final int umeng_socialize_sharetosina = 0x7f1000c4;

		public static final int umeng_socialize_sharetodouban = 0x7f1000c1;

		public static final int umeng_socialize_sharetolinkin = 0x7f1000c2;

		public static final int umeng_socialize_sharetorenren = 0x7f1000c3;

		public static final int app_name = 0x7f100058;

		public static final int umeng_socialize_sharetotencent = 0x7f1000c5;

		public static final int umeng_socialize_sharetotwitter = 0x7f1000c6;

		private string()
		{
		}
	}

	public static final class layout
	{
		public static final int umeng_socialize_oauth_dialog = 0x7f0c019e;

		public static final int socialize_share_menu_item = 0x7f0c0193;

		public static final int umeng_socialize_share = 0x7f0c019f;

		private layout()
		{
		}
	}
}
