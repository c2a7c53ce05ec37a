/*
 * Declares integer ids as static final fields of a nested class, one per name. The 270 values run
 * without gaps or repeats from 0x7f080000 to 0x7f08010d. Each field's value equals 0x7f080000 plus
 * its position in the list, and the names are in ASCII order. Most fields get their value in their
 * declaration. Sixteen are blank finals that receive theirs in the static block at the end, which
 * fills exactly the holes they leave in the sequence.
 */
package com.selvator.magictricks;

/**
 * Only the nested class carries data; the outer class is final, so it cannot be subclassed, and it
 * declares no members of its own.
 */
public final class ResourceIds {
    /**
     * Fields initialized in their declaration are compile-time constants. Javac copies them into
     * any class that reads them, so changing one means recompiling those readers. Reading such a
     * field also does not start initialization of this class, while reading a blank final does.
     */
    public static final class Ids {
        /**
         * Uppercase letters sort before every lowercase one in ASCII, so these six hold the lowest
         * values, from ALT at position 0 through SYM at position 5.
         */
        public static final int ALT=0x7f080000;
        public static final int CTRL=0x7f080001;
        public static final int FUNCTION=0x7f080002;
        public static final int META=0x7f080003;
        public static final int SHIFT=0x7f080004;
        public static final int SYM=0x7f080005;
        /**
         * Digit '0' sorts before '_', so action0 at 0x7f080006 precedes action_add_favourite at
         * 0x7f080007.
         */
        public static final int action0=0x7f080006;
        public static final int action_add_favourite=0x7f080007;
        public static final int action_bar=0x7f080008;
        public static final int action_bar_activity_content=0x7f080009;
        public static final int action_bar_container=0x7f08000a;
        public static final int action_bar_root=0x7f08000b;
        public static final int action_bar_spinner=0x7f08000c;
        public static final int action_bar_subtitle=0x7f08000d;
        public static final int action_bar_title=0x7f08000e;
        public static final int action_container=0x7f08000f;
        public static final int action_context_bar=0x7f080010;
        public static final int action_copy_link=0x7f080011;
        public static final int action_divider=0x7f080012;
        public static final int action_image=0x7f080013;
        public static final int action_menu_divider=0x7f080014;
        public static final int action_menu_presenter=0x7f080015;
        public static final int action_mode_bar=0x7f080016;
        public static final int action_mode_bar_stub=0x7f080017;
        public static final int action_mode_close_button=0x7f080018;
        public static final int action_open_browser=0x7f080019;
        public static final int action_settings=0x7f08001a;
        public static final int action_share_video=0x7f08001b;
        public static final int action_text=0x7f08001c;
        public static final int actions=0x7f08001d;
        public static final int activity_chooser_view_content=0x7f08001e;
        /**
         * adView and ad_view are separate fields one value apart: 'V' sorts before '_', giving
         * adView 0x7f08001f and ad_view the next value, 0x7f080020.
         */
        public static final int adView=0x7f08001f;
        /**
         * Blank final, so it is not a constant variable: it cannot be a switch case label or an
         * annotation value, and its first read runs the static block. Its value 0x7f080020 fills
         * the hole between adView (0x7f08001f) and add (0x7f080021).
         */
        public static final int ad_view;
        public static final int add=0x7f080021;
        public static final int alertTitle=0x7f080022;
        public static final int all=0x7f080023;
        public static final int always=0x7f080024;
        public static final int app_icon=0x7f080025;
        public static final int app_name=0x7f080026;
        public static final int appbar=0x7f080027;
        public static final int async=0x7f080028;
        public static final int auto=0x7f080029;
        public static final int basic=0x7f08002a;
        public static final int beginning=0x7f08002b;
        public static final int blocking=0x7f08002c;
        /**
         * Set to 0x7f08002d in the static block, between blocking at 0x7f08002c and bottom at
         * 0x7f08002e.
         */
        public static final int bookmark_video;
        public static final int bottom=0x7f08002e;
        public static final int buttonPanel=0x7f08002f;
        public static final int cancel_action=0x7f080030;
        public static final int center=0x7f080031;
        public static final int center_horizontal=0x7f080032;
        public static final int center_vertical=0x7f080033;
        public static final int chains=0x7f080034;
        public static final int channel=0x7f080035;
        public static final int checkbox=0x7f080036;
        public static final int chronometer=0x7f080037;
        public static final int clip_horizontal=0x7f080038;
        public static final int clip_vertical=0x7f080039;
        public static final int collapseActionView=0x7f08003a;
        public static final int connection_error=0x7f08003b;
        public static final int container=0x7f08003c;
        public static final int contentPanel=0x7f08003d;
        public static final int coordinator=0x7f08003e;
        public static final int copy_link;
        public static final int copyright=0x7f080040;
        public static final int crash_reporting_present=0x7f080041;
        public static final int custom=0x7f080042;
        public static final int customPanel=0x7f080043;
        public static final int decor_content_parent=0x7f080044;
        public static final int default_activity_button=0x7f080045;
        public static final int design_bottom_sheet=0x7f080046;
        public static final int design_menu_item_action_area=0x7f080047;
        public static final int design_menu_item_action_area_stub=0x7f080048;
        public static final int design_menu_item_text=0x7f080049;
        public static final int design_navigation_view=0x7f08004a;
        public static final int disableHome=0x7f08004b;
        public static final int divider=0x7f08004c;
        /**
         * Assigned 0x7f08004d in the static block, filling the hole from divider at 0x7f08004c to
         * edit_query at 0x7f08004e.
         */
        public static final int drawer_layout;
        public static final int edit_query=0x7f08004e;
        public static final int end=0x7f08004f;
        public static final int end_padder=0x7f080050;
        public static final int enterAlways=0x7f080051;
        public static final int enterAlwaysCollapsed=0x7f080052;
        public static final int exitUntilCollapsed=0x7f080053;
        public static final int expand_activities_button=0x7f080054;
        public static final int expand_button=0x7f080055;
        public static final int expanded_menu=0x7f080056;
        public static final int fill=0x7f080057;
        public static final int fill_horizontal=0x7f080058;
        public static final int fill_vertical=0x7f080059;
        public static final int fixed=0x7f08005a;
        public static final int forever=0x7f08005b;
        public static final int fragment_container=0x7f08005c;
        public static final int ghost_view=0x7f08005d;
        public static final int group1=0x7f08005e;
        public static final int group2=0x7f08005f;
        /**
         * A shorter prefix sorts first and 'A' sorts before '_', so home, homeAsUp and
         * home_card_thumb take 0x7f080060, 0x7f080061 and 0x7f080062.
         */
        public static final int home=0x7f080060;
        public static final int homeAsUp=0x7f080061;
        public static final int home_card_thumb=0x7f080062;
        public static final int home_card_title=0x7f080063;
        public static final int home_card_view=0x7f080064;
        /**
         * This and the next field are two blank finals in a row. They take 0x7f080065 and
         * 0x7f080066, between home_card_view at 0x7f080064 and icon at 0x7f080067.
         */
        public static final int ht_tabs;
        /**
         * '_' sorts before 'a', which is why ht_tabs comes first and gets the lower of the two
         * values.
         */
        public static final int htab_viewpager;
        public static final int icon=0x7f080067;
        public static final int icon_group=0x7f080068;
        public static final int ifRoom=0x7f080069;
        public static final int image=0x7f08006a;
        public static final int imageButton1=0x7f08006b;
        public static final int info=0x7f08006c;
        public static final int italic=0x7f08006d;
        public static final int item_touch_helper_previous_elevation=0x7f08006e;
        public static final int largeLabel=0x7f08006f;
        public static final int layout=0x7f080070;
        public static final int left=0x7f080071;
        /**
         * line1 is followed directly by line3 at 0x7f080073; no field named line2 exists, so the
         * values stay contiguous.
         */
        public static final int line1=0x7f080072;
        public static final int line3=0x7f080073;
        public static final int listMode=0x7f080074;
        public static final int list_item=0x7f080075;
        public static final int main_content=0x7f080076;
        public static final int marker_progress=0x7f080077;
        public static final int masked=0x7f080078;
        public static final int media_actions=0x7f080079;
        public static final int message=0x7f08007a;
        public static final int middle=0x7f08007b;
        public static final int mini=0x7f08007c;
        public static final int mr_art=0x7f08007d;
        public static final int mr_chooser_list=0x7f08007e;
        public static final int mr_chooser_route_desc=0x7f08007f;
        public static final int mr_chooser_route_icon=0x7f080080;
        public static final int mr_chooser_route_name=0x7f080081;
        public static final int mr_chooser_title=0x7f080082;
        public static final int mr_close=0x7f080083;
        public static final int mr_control_divider=0x7f080084;
        public static final int mr_control_playback_ctrl=0x7f080085;
        public static final int mr_control_subtitle=0x7f080086;
        public static final int mr_control_title=0x7f080087;
        public static final int mr_control_title_container=0x7f080088;
        public static final int mr_custom_control=0x7f080089;
        public static final int mr_default_control=0x7f08008a;
        public static final int mr_dialog_area=0x7f08008b;
        public static final int mr_expandable_area=0x7f08008c;
        public static final int mr_group_expand_collapse=0x7f08008d;
        public static final int mr_media_main_control=0x7f08008e;
        public static final int mr_name=0x7f08008f;
        public static final int mr_playback_control=0x7f080090;
        public static final int mr_title_bar=0x7f080091;
        public static final int mr_volume_control=0x7f080092;
        public static final int mr_volume_group_list=0x7f080093;
        public static final int mr_volume_item_icon=0x7f080094;
        public static final int mr_volume_slider=0x7f080095;
        public static final int multiply=0x7f080096;
        public static final int nav_about=0x7f080097;
        public static final int nav_feedback=0x7f080098;
        public static final int nav_more_apps=0x7f080099;
        public static final int nav_rate=0x7f08009a;
        public static final int nav_share=0x7f08009b;
        public static final int nav_tab1=0x7f08009c;
        public static final int nav_tab2=0x7f08009d;
        /**
         * Given 0x7f08009e in the static block, after nav_tab2 (0x7f08009d). Because '_' sorts
         * before 'i', it comes ahead of navigation_header_container at 0x7f08009f.
         */
        public static final int nav_view;
        public static final int navigation_header_container=0x7f08009f;
        public static final int never=0x7f0800a0;
        /**
         * Takes 0x7f0800a1, between never at 0x7f0800a0 and none at 0x7f0800a2.
         */
        public static final int nofav;
        public static final int none=0x7f0800a2;
        public static final int normal=0x7f0800a3;
        public static final int notification_background=0x7f0800a4;
        public static final int notification_main_column=0x7f0800a5;
        public static final int notification_main_column_container=0x7f0800a6;
        /**
         * Assigned 0x7f0800a7, the value skipped between notification_main_column_container
         * (0x7f0800a6) and other_views (0x7f0800a8).
         */
        public static final int open_youtube;
        public static final int other_views=0x7f0800a8;
        public static final int packed=0x7f0800a9;
        public static final int parallax=0x7f0800aa;
        public static final int parent=0x7f0800ab;
        public static final int parentPanel=0x7f0800ac;
        public static final int parent_matrix=0x7f0800ad;
        public static final int pin=0x7f0800ae;
        public static final int player=0x7f0800af;
        public static final int progress_circular=0x7f0800b0;
        public static final int progress_horizontal=0x7f0800b1;
        /**
         * Gets 0x7f0800b2 in the static block. The next blank, recycler_view, gets 0x7f0800b4, so
         * only radio at 0x7f0800b3 sits between them with a declared value.
         */
        public static final int published_at;
        public static final int radio=0x7f0800b3;
        /**
         * Set later to 0x7f0800b4, one below refrel at 0x7f0800b5.
         */
        public static final int recycler_view;
        public static final int refrel=0x7f0800b5;
        public static final int right=0x7f0800b6;
        public static final int right_icon=0x7f0800b7;
        public static final int right_side=0x7f0800b8;
        public static final int rights=0x7f0800b9;
        /**
         * Assigned 0x7f0800ba, between rights (0x7f0800b9) and save_image_matrix (0x7f0800bb).
         */
        public static final int routine_recycler_view;
        public static final int save_image_matrix=0x7f0800bb;
        public static final int save_non_transition_alpha=0x7f0800bc;
        public static final int save_scale_type=0x7f0800bd;
        public static final int screen=0x7f0800be;
        public static final int scroll=0x7f0800bf;
        /**
         * Capital 'I' and 'V' sort before lowercase 'a', so scrollIndicatorDown, scrollIndicatorUp
         * and scrollView all take lower values than scrollable at 0x7f0800c3.
         */
        public static final int scrollIndicatorDown=0x7f0800c0;
        public static final int scrollIndicatorUp=0x7f0800c1;
        public static final int scrollView=0x7f0800c2;
        public static final int scrollable=0x7f0800c3;
        public static final int search_badge=0x7f0800c4;
        public static final int search_bar=0x7f0800c5;
        public static final int search_button=0x7f0800c6;
        public static final int search_close_btn=0x7f0800c7;
        public static final int search_edit_frame=0x7f0800c8;
        public static final int search_go_btn=0x7f0800c9;
        public static final int search_mag_icon=0x7f0800ca;
        public static final int search_plate=0x7f0800cb;
        public static final int search_src_text=0x7f0800cc;
        public static final int search_voice_btn=0x7f0800cd;
        public static final int select_dialog_listview=0x7f0800ce;
        public static final int settings_fragment=0x7f0800cf;
        public static final int share_button=0x7f0800d0;
        /**
         * Receives 0x7f0800d1, the slot after share_button at 0x7f0800d0 and before shortcut at
         * 0x7f0800d2.
         */
        public static final int share_video;
        public static final int shortcut=0x7f0800d2;
        public static final int showCustom=0x7f0800d3;
        public static final int showHome=0x7f0800d4;
        public static final int showTitle=0x7f0800d5;
        public static final int smallLabel=0x7f0800d6;
        public static final int snackbar_action=0x7f0800d7;
        public static final int snackbar_text=0x7f0800d8;
        public static final int snap=0x7f0800d9;
        public static final int spacer=0x7f0800da;
        public static final int split_action_bar=0x7f0800db;
        public static final int spread=0x7f0800dc;
        public static final int spread_inside=0x7f0800dd;
        public static final int src_atop=0x7f0800de;
        public static final int src_in=0x7f0800df;
        public static final int src_over=0x7f0800e0;
        public static final int start=0x7f0800e1;
        public static final int status_bar_latest_event_content=0x7f0800e2;
        public static final int submenuarrow=0x7f0800e3;
        public static final int submit_area=0x7f0800e4;
        public static final int tabItem=0x7f0800e5;
        public static final int tabItem2=0x7f0800e6;
        public static final int tabMode=0x7f0800e7;
        public static final int tag_transition_group=0x7f0800e8;
        public static final int text=0x7f0800e9;
        public static final int text2=0x7f0800ea;
        public static final int textSpacerNoButtons=0x7f0800eb;
        public static final int textSpacerNoTitle=0x7f0800ec;
        /**
         * 'V' sorts below '_', so textView1 at 0x7f0800ed comes before text_input_password_toggle
         * at 0x7f0800ee.
         */
        public static final int textView1=0x7f0800ed;
        public static final int text_input_password_toggle=0x7f0800ee;
        public static final int textinput_counter=0x7f0800ef;
        public static final int textinput_error=0x7f0800f0;
        public static final int thumbnail=0x7f0800f1;
        public static final int time=0x7f0800f2;
        public static final int title=0x7f0800f3;
        public static final int titleDividerNoCustom=0x7f0800f4;
        public static final int title_template=0x7f0800f5;
        public static final int toolbar=0x7f0800f6;
        public static final int top=0x7f0800f7;
        public static final int topPanel=0x7f0800f8;
        public static final int touch_outside=0x7f0800f9;
        public static final int transition_current_scene=0x7f0800fa;
        public static final int transition_layout_save=0x7f0800fb;
        public static final int transition_position=0x7f0800fc;
        public static final int transition_scene_layoutid_cache=0x7f0800fd;
        public static final int transition_transform=0x7f0800fe;
        public static final int uniform=0x7f0800ff;
        public static final int up=0x7f080100;
        public static final int useLogo=0x7f080101;
        public static final int version=0x7f080102;
        /**
         * Takes 0x7f080103 in the static block. As a prefix, video_desc sorts before
         * video_description, which holds 0x7f080104.
         */
        public static final int video_desc;
        public static final int video_description=0x7f080104;
        public static final int video_item=0x7f080105;
        /**
         * This field and video_uploader are both blank, set to 0x7f080106 and 0x7f080107. That
         * places them between video_item (0x7f080105) and view_offset_helper (0x7f080108).
         */
        public static final int video_title;
        public static final int video_uploader;
        public static final int view_offset_helper=0x7f080108;
        public static final int visible=0x7f080109;
        public static final int volume_item_container=0x7f08010a;
        public static final int withText=0x7f08010b;
        public static final int wrap=0x7f08010c;
        /**
         * The last and highest entry, 0x7f08010d, is at position 269, so the list holds 270 ids.
         */
        public static final int wrap_content=0x7f08010d;

        static {
            // Runs once, when Ids is first initialized, and must assign each of the sixteen blank
            // finals exactly once; a missing or repeated assignment is a compile error. The order
            // inside the block does not matter because no assignment reads another field.
            ad_view=0x7f080020;
            bookmark_video=0x7f08002d;
            copy_link=0x7f08003f;
            drawer_layout=0x7f08004d;
            ht_tabs=0x7f080065;
            htab_viewpager=0x7f080066;
            nav_view=0x7f08009e;
            nofav=0x7f0800a1;
            open_youtube=0x7f0800a7;
            published_at=0x7f0800b2;
            recycler_view=0x7f0800b4;
            routine_recycler_view=0x7f0800ba;
            share_video=0x7f0800d1;
            video_desc=0x7f080103;
            video_title=0x7f080106;
            // This is the last assignment; once it runs, every field of Ids holds its value and
            // class initialization completes.
            video_uploader=0x7f080107;
        }
    }
}
