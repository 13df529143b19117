package com.nordafen;

public final class R {
    public static final class array {
        public static final int chapter_name=0x7f050000;
        public static final int chapter_text=0x7f050001;
        public static final int main_listview=0x7f050002;
    }
    public static final class attr {
        public static final int GH_APPKEY=0x7f010000;
    }
    public static final class drawable {
        public static final int backgroud1=0x7f020000;
        public static final int black1=0x7f020001;
        public static final int cover=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int info=0x7f020004;
        public static final int menu_about=0x7f020005;
        public static final int menu_day=0x7f020006;
        public static final int menu_night=0x7f020007;
        public static final int menu_search=0x7f020008;
        public static final int menu_share=0x7f020009;
        public static final int menu_zoomin=0x7f02000a;
        public static final int menu_zoomout=0x7f02000b;
        public static final int question=0x7f02000c;
        public static final int uu_bg=0x7f02000d;
        public static final int uu_item=0x7f02000e;
        public static final int uu_title=0x7f02000f;
    }
    public static final class id {
        public static final int Button00=0x7f06000a;
        public static final int Button01=0x7f060005;
        public static final int Button03=0x7f06000b;
        public static final int Button04=0x7f06000c;
        public static final int Button05=0x7f06000d;
        public static final int FrameLayout01=0x7f060006;
        public static final int LinearLayout01=0x7f06000e;
        public static final int ListView01=0x7f060009;
        public static final int RelativeLayout01=0x7f060000;
        public static final int RelativeLayout02=0x7f060002;
        public static final int RelativeLayout03=0x7f060004;
        public static final int ScrollView01=0x7f060007;
        public static final int TextView01=0x7f060003;
        public static final int TextView02=0x7f060008;
        public static final int about=0x7f06001b;
        public static final int ad=0x7f060001;
        public static final int day_mode=0x7f060016;
        public static final int font_big=0x7f060017;
        public static final int font_small=0x7f060018;
        public static final int guoheadLayout=0x7f060011;
        public static final int list_item_title=0x7f060015;
        public static final int main_listview=0x7f060014;
        public static final int night_mode=0x7f060019;
        public static final int prePageBtn=0x7f060012;
        public static final int preScreenBtn=0x7f060013;
        public static final int share=0x7f06001a;
        public static final int text1=0x7f06000f;
        public static final int text2=0x7f060010;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int menu=0x7f030001;
        public static final int row=0x7f030002;
    }
    public static final class menu {
        public static final int menu=0x7f080000;
    }
    public static final class string {
        public static final int about_text=0x7f07000d;
        public static final int alert=0x7f070004;
        public static final int app_name=0x7f070001;
        public static final int cancel=0x7f070007;
        public static final int day_text=0x7f070008;
        public static final int exit_application=0x7f070003;
        public static final int font_big_text=0x7f07000a;
        public static final int font_small_text=0x7f07000b;
        public static final int hello=0x7f070000;
        public static final int night_text=0x7f070009;
        public static final int provider=0x7f070002;
        public static final int query_exit=0x7f070005;
        public static final int search_text=0x7f07000c;
        public static final int share_content=0x7f070012;
        public static final int share_good_thing=0x7f070011;
        public static final int share_text=0x7f07000e;
        public static final int soft_name=0x7f07000f;
        public static final int sure=0x7f070006;
        public static final int version_text=0x7f070010;
    }
    public static final class styleable {
        public static final int GuoheAdLayout_GH_APPKEY=0;
        public static final int[] GuoheAdLayout = {
            0x7f010000
        };
    }
    public static final class xml {
        public static final int list_item=0x7f040000;
    }
}
