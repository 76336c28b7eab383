package com.zalterel.android.game.block;

public final class R {
    public static final class anim {
        public static final int anim_adlocal_banner=0x7f040000;
    }
    public static final class attr {
        public static final int action=0x7f010000;
        public static final int adtype=0x7f010002;
        public static final int age=0x7f010004;
        public static final int appcode=0x7f010001;
        public static final int effect=0x7f010007;
        public static final int gender=0x7f010003;
        public static final int gps=0x7f010006;
        public static final int reloadInterval=0x7f010005;
    }
    public static final class color {
        public static final int color_adlocal_main_banner=0x7f070003;
        public static final int color_adlocal_main_banner_highlight=0x7f070004;
        public static final int main_color=0x7f070000;
        public static final int second_color=0x7f070001;
        public static final int tab_background=0x7f070002;
    }
    public static final class drawable {
        public static final int adlocal_detail_copyright=0x7f020000;
        public static final int adlocal_detail_default=0x7f020001;
        public static final int adlocal_detail_error=0x7f020002;
        public static final int adlocal_detail_error_antena=0x7f020003;
        public static final int adlocal_detail_loading_fullscreen_background=0x7f020004;
        public static final int adlocal_detail_loading_popup_background=0x7f020005;
        public static final int adlocal_detail_logo=0x7f020006;
        public static final int adlocal_detail_popup_background=0x7f020007;
        public static final int adlocal_icon_direct_link=0x7f020008;
        public static final int adlocal_icon_image_ad=0x7f020009;
        public static final int adlocal_icon_local=0x7f02000a;
        public static final int adlocal_icon_map_ad=0x7f02000b;
        public static final int adlocal_icon_national=0x7f02000c;
        public static final int adlocal_icon_text_ad=0x7f02000d;
        public static final int adlocal_main_background=0x7f02000e;
        public static final int alarmplus=0x7f02000f;
        public static final int alert_dialog_icon=0x7f020010;
        public static final int background=0x7f020011;
        public static final int ball1=0x7f020012;
        public static final int ball2=0x7f020013;
        public static final int block1=0x7f020014;
        public static final int block10=0x7f020015;
        public static final int block11=0x7f020016;
        public static final int block12=0x7f020017;
        public static final int block1_org=0x7f020018;
        public static final int block2=0x7f020019;
        public static final int block3=0x7f02001a;
        public static final int block4=0x7f02001b;
        public static final int block5=0x7f02001c;
        public static final int block6=0x7f02001d;
        public static final int block7=0x7f02001e;
        public static final int block8=0x7f02001f;
        public static final int block9=0x7f020020;
        public static final int blockgame=0x7f020021;
        public static final int blocklost=0x7f020022;
        public static final int bridge=0x7f020023;
        public static final int bullet1=0x7f020024;
        public static final int christmaspuzzlegame=0x7f020025;
        public static final int dragpuzzle=0x7f020026;
        public static final int help=0x7f020027;
        public static final int helpt=0x7f020028;
        public static final int highscores=0x7f020029;
        public static final int icon=0x7f02002a;
        public static final int info=0x7f02002b;
        public static final int jangkigame=0x7f02002c;
        public static final int javanoid=0x7f02002d;
        public static final int mazegame=0x7f02002e;
        public static final int mergegame=0x7f02002f;
        public static final int omokgame=0x7f020030;
        public static final int othello=0x7f020031;
        public static final int otherapps=0x7f020032;
        public static final int out=0x7f020033;
        public static final int paddle1=0x7f020034;
        public static final int paddle2=0x7f020035;
        public static final int paddle3=0x7f020036;
        public static final int paddle4=0x7f020037;
        public static final int pill1=0x7f020038;
        public static final int pill2=0x7f020039;
        public static final int pill3=0x7f02003a;
        public static final int pill4=0x7f02003b;
        public static final int pill5=0x7f02003c;
        public static final int pill6=0x7f02003d;
        public static final int play1=0x7f02003e;
        public static final int play2=0x7f02003f;
        public static final int quit=0x7f020040;
        public static final int raccoongame=0x7f020041;
        public static final int settings=0x7f020042;
        public static final int slidepuzzlegame=0x7f020043;
        public static final int splash_background=0x7f020044;
        public static final int tictactoe=0x7f020045;
        public static final int title=0x7f020046;
    }
    public static final class id {
        public static final int BlockGame=0x7f0a0008;
        public static final int Button01=0x7f0a001e;
        public static final int Button02=0x7f0a001f;
        public static final int Button03=0x7f0a0020;
        public static final int Button04=0x7f0a0021;
        public static final int CheckBox01=0x7f0a0022;
        public static final int LinearLayout01=0x7f0a001c;
        public static final int MainFrame=0x7f0a0007;
        public static final int ScrollView01=0x7f0a002e;
        public static final int Spinner01=0x7f0a0024;
        public static final int TextView01=0x7f0a001d;
        public static final int TextView02=0x7f0a0023;
        public static final int ad=0x7f0a001a;
        public static final int appleLink=0x7f0a002d;
        public static final int apply=0x7f0a0036;
        public static final int banner=0x7f0a002c;
        public static final int closed=0x7f0a001b;
        public static final int contact=0x7f0a0002;
        public static final int description=0x7f0a0001;
        public static final int dialog_info=0x7f0a0000;
        public static final int dialog_no_connection=0x7f0a0005;
        public static final int email=0x7f0a0003;
        public static final int enableSound=0x7f0a0035;
        public static final int header=0x7f0a0030;
        public static final int help=0x7f0a0009;
        public static final int id_adlocal_debug_callstack=0x7f0a000b;
        public static final int id_adlocal_debug_close=0x7f0a000c;
        public static final int id_adlocal_debug_message=0x7f0a000a;
        public static final int id_adlocal_detail_copyright=0x7f0a0013;
        public static final int id_adlocal_detail_error=0x7f0a0012;
        public static final int id_adlocal_detail_error_antena=0x7f0a000f;
        public static final int id_adlocal_detail_logo=0x7f0a000e;
        public static final int id_adlocal_detail_progress=0x7f0a0011;
        public static final int id_adlocal_detail_switcher_error=0x7f0a0010;
        public static final int id_adlocal_detail_switcher_page=0x7f0a000d;
        public static final int id_adlocal_detail_webview=0x7f0a0014;
        public static final int id_adlocal_main_banner=0x7f0a0017;
        public static final int id_adlocal_main_banner_icon_region=0x7f0a0015;
        public static final int id_adlocal_main_banner_icon_type=0x7f0a0016;
        public static final int info=0x7f0a002a;
        public static final int innerlayout=0x7f0a002f;
        public static final int layout=0x7f0a0018;
        public static final int loseText=0x7f0a0019;
        public static final int menuviewimage=0x7f0a0025;
        public static final int nateon=0x7f0a0004;
        public static final int no_connection=0x7f0a0006;
        public static final int otherapps=0x7f0a0028;
        public static final int quit=0x7f0a002b;
        public static final int reasy=0x7f0a0032;
        public static final int rgroup=0x7f0a0031;
        public static final int rhard=0x7f0a0034;
        public static final int rnormal=0x7f0a0033;
        public static final int settings=0x7f0a0029;
        public static final int start=0x7f0a0026;
        public static final int start2=0x7f0a0027;
    }
    public static final class layout {
        public static final int dialog_info=0x7f030000;
        public static final int dialog_no_connection=0x7f030001;
        public static final int game=0x7f030002;
        public static final int help=0x7f030003;
        public static final int layout_adlocal_debug=0x7f030004;
        public static final int layout_adlocal_detail_fullscreen=0x7f030005;
        public static final int layout_adlocal_detail_popup=0x7f030006;
        public static final int layout_adlocal_main=0x7f030007;
        public static final int losedialog=0x7f030008;
        public static final int main=0x7f030009;
        public static final int main_menu=0x7f03000a;
        public static final int other_link=0x7f03000b;
        public static final int settings=0x7f03000c;
    }
    public static final class raw {
        public static final int shoot=0x7f060000;
        public static final int start=0x7f060001;
        public static final int wall=0x7f060002;
    }
    public static final class string {
        public static final int app_description=0x7f080003;
        public static final int app_name=0x7f080000;
        public static final int app_title=0x7f080001;
        public static final int checkbox=0x7f08000c;
        public static final int close=0x7f080008;
        public static final int contact=0x7f080005;
        public static final int email=0x7f080004;
        public static final int error=0x7f08000a;
        public static final int link_title=0x7f08000d;
        public static final int loading=0x7f080002;
        public static final int lose=0x7f08000e;
        public static final int nateon=0x7f080006;
        public static final int no_connection=0x7f08000b;
        public static final int ok=0x7f080009;
        public static final int string_adlocal_config_url=0x7f080011;
        public static final int string_adlocal_default=0x7f08000f;
        public static final int string_adlocal_error_disabled_location_providers=0x7f080010;
        public static final int version=0x7f080007;
    }
    public static final class style {
        public static final int AdLocal_detail_dialog_theme=0x7f090000;
    }
    public static final class styleable {
        public static final int[] com_cauly_android_ad_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        public static final int com_cauly_android_ad_AdView_action = 0;
        public static final int com_cauly_android_ad_AdView_adtype = 2;
        public static final int com_cauly_android_ad_AdView_age = 4;
        public static final int com_cauly_android_ad_AdView_appcode = 1;
        public static final int com_cauly_android_ad_AdView_effect = 7;
        public static final int com_cauly_android_ad_AdView_gender = 3;
        public static final int com_cauly_android_ad_AdView_gps = 6;
        public static final int com_cauly_android_ad_AdView_reloadInterval = 5;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
