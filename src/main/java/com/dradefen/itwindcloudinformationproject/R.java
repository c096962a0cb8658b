package com.dradefen.itwindcloudinformationproject;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int page_in=0x7f040000;
        public static final int page_to=0x7f040001;
    }
    public static final class array {
        public static final int gridstr1=0x7f080000;
        public static final int gridstr2=0x7f080001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int bai=0x7f050001;
        public static final int ban_touming=0x7f050003;
        public static final int btn_press_color=0x7f050009;
        public static final int btn_unpress_color=0x7f050008;
        public static final int bule=0x7f050000;
        public static final int dialog_bg=0x7f050006;
        public static final int divider_color=0x7f050007;
        public static final int hei=0x7f050002;
        public static final int msg_color=0x7f050005;
        public static final int qingzi=0x7f05000a;
        public static final int touming=0x7f050004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int dialog_padding=0x7f060002;
    }
    public static final class drawable {
        public static final int btn_press=0x7f020000;
        public static final int btn_selector=0x7f020001;
        public static final int btn_unpress=0x7f020002;
        public static final int default_img=0x7f020003;
        public static final int dialog_bg=0x7f020004;
        public static final int fx=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int ico0=0x7f020007;
        public static final int ico1=0x7f020008;
        public static final int ico4=0x7f020009;
        public static final int ico5=0x7f02000a;
        public static final int ico6=0x7f02000b;
        public static final int ico7=0x7f02000c;
        public static final int ico8=0x7f02000d;
        public static final int ico9=0x7f02000e;
        public static final int ico_2=0x7f02000f;
        public static final int ico_3=0x7f020010;
        public static final int layout_border=0x7f020011;
        public static final int loading=0x7f020012;
        public static final int loding1=0x7f020013;
        public static final int logo=0x7f020014;
        public static final int main_menu_normal=0x7f020015;
        public static final int main_page_one=0x7f020016;
        public static final int main_page_two=0x7f020017;
        public static final int progress_rotate=0x7f020018;
        public static final int progressfooter_rotate=0x7f020019;
        public static final int theme_blue=0x7f02001a;
        public static final int theme_default=0x7f02001b;
        public static final int theme_green=0x7f02001c;
        public static final int time_ico=0x7f02001d;
        public static final int xlistview_arrow=0x7f02001e;
    }
    public static final class id {
        public static final int alertTitle=0x7f0a000c;
        public static final int all_layout_top=0x7f0a0003;
        public static final int all_xlistview=0x7f0a0006;
        public static final int btncancel=0x7f0a0011;
        public static final int btnok=0x7f0a0010;
        public static final int contentPanel=0x7f0a000e;
        public static final int first_main_gridview=0x7f0a0012;
        public static final int icon=0x7f0a000b;
        public static final int information_body_webview=0x7f0a0015;
        public static final int information_itme_img=0x7f0a0016;
        public static final int information_itme_texttv=0x7f0a0018;
        public static final int information_itme_timetv=0x7f0a0019;
        public static final int information_itme_titletv=0x7f0a0017;
        public static final int it_share=0x7f0a0014;
        public static final int loading_layout=0x7f0a0004;
        public static final int loading_layout_tv=0x7f0a0005;
        public static final int main=0x7f0a0007;
        public static final int main_framelayout=0x7f0a0001;
        public static final int main_gridview_item_name=0x7f0a001d;
        public static final int main_gridview_src=0x7f0a001c;
        public static final int main_layout_top=0x7f0a0000;
        public static final int main_pagenum=0x7f0a001b;
        public static final int main_showmenu_view=0x7f0a0002;
        public static final int main_top_menuimg=0x7f0a001e;
        public static final int main_top_title=0x7f0a001f;
        public static final int main_viewpager=0x7f0a001a;
        public static final int message=0x7f0a000f;
        public static final int parentPanel=0x7f0a0008;
        public static final int theme_ico1=0x7f0a0021;
        public static final int theme_ico2=0x7f0a0022;
        public static final int theme_ico3=0x7f0a0023;
        public static final int theme_layout_top=0x7f0a0020;
        public static final int titleDivider=0x7f0a000d;
        public static final int title_template=0x7f0a000a;
        public static final int topPanel=0x7f0a0009;
        public static final int two_gridview=0x7f0a0024;
        public static final int web_back=0x7f0a0013;
        public static final int xlistview_footer_content=0x7f0a0025;
        public static final int xlistview_footer_hint_textview=0x7f0a0027;
        public static final int xlistview_footer_progressbar=0x7f0a0026;
        public static final int xlistview_header_arrow=0x7f0a002c;
        public static final int xlistview_header_content=0x7f0a0028;
        public static final int xlistview_header_hint_textview=0x7f0a002a;
        public static final int xlistview_header_progressbar=0x7f0a002d;
        public static final int xlistview_header_text=0x7f0a0029;
        public static final int xlistview_header_time=0x7f0a002b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int all_listview_layout=0x7f030001;
        public static final int dialog_layout=0x7f030002;
        public static final int first_main_gridview=0x7f030003;
        public static final int information_body_layout=0x7f030004;
        public static final int information_item_layout=0x7f030005;
        public static final int main=0x7f030006;
        public static final int main_gridview_item=0x7f030007;
        public static final int main_top=0x7f030008;
        public static final int theme_update_layout=0x7f030009;
        public static final int thesecond_main_gridview=0x7f03000a;
        public static final int xlistview_footer=0x7f03000b;
        public static final int xlistview_header=0x7f03000c;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int cancel=0x7f07000c;
        public static final int exit_system=0x7f070007;
        public static final int failure=0x7f07000d;
        public static final int fx=0x7f070014;
        public static final int intenttime=0x7f070009;
        public static final int know=0x7f070012;
        public static final int nointent=0x7f070013;
        public static final int ok=0x7f07000b;
        public static final int service=0x7f070008;
        public static final int setting=0x7f070011;
        public static final int theme1=0x7f07000e;
        public static final int theme2=0x7f07000f;
        public static final int theme3=0x7f070010;
        public static final int webpage=0x7f07000a;
        public static final int xlistview_footer_hint_normal=0x7f070005;
        public static final int xlistview_footer_hint_ready=0x7f070006;
        public static final int xlistview_header_hint_loading=0x7f070003;
        public static final int xlistview_header_hint_normal=0x7f070001;
        public static final int xlistview_header_hint_ready=0x7f070002;
        public static final int xlistview_header_last_time=0x7f070004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int DialogWindowTitle=0x7f090002;
        public static final int dialog_btn=0x7f090003;
        public static final int dialog_tran=0x7f090004;
        public static final int dialog_untran=0x7f090005;
        public static final int padding_top=0x7f090006;
    }
}
