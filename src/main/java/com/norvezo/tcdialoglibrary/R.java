package com.norvezo.tcdialoglibrary;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int bg_btn_left_choice_corners = 2131230813;
        public static final int bg_btn_left_corners = 2131230814;
        public static final int bg_btn_left_dialog_selector = 2131230815;
        public static final int bg_btn_right_choice_corners = 2131230816;
        public static final int bg_btn_right_corners = 2131230817;
        public static final int bg_btn_right_dialog_selector = 2131230818;
        public static final int bg_btn_save_portrait = 2131230819;
        public static final int bg_dialog_bottom_selector = 2131230820;
        public static final int bg_room_userinfodialog = 2131230821;
        public static final int bg_tipdialog_top = 2131230823;
        public static final int btn_save_portrait_p = 2131230827;
        public static final int btn_startlive_p = 2131230828;
    }

    public static final class dimen {
        private dimen() {}

        public static final int dialog_mini_width = 2131165336;
        public static final int global_line_height = 2131165346;
        public static final int room_user_follow_btn_height = 2131165505;
        public static final int tip_dialog_bg_corner = 2131165544;
    }

    public static final class layout {
        private layout() {}

        public static final int dialog_tip = 2131493087;
        public static final int dialog_tip_onebutton = 2131493088;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099679;
        public static final int createroom_start_live = 2131099707;
        public static final int global_text_left_cell = 2131099764;
        public static final int line_setting = 2131099814;
        public static final int line_tip_dialog = 2131099815;
        public static final int room_btn_follow = 2131099965;
        public static final int save_portrait_pressed = 2131099968;
        public static final int tip_dialog_content = 2131100008;
        public static final int tip_dialog_top = 2131100009;
        public static final int transparent = 2131100012;
        public static final int white = 2131100016;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755048;
        public static final int confirm = 2131755064;
        public static final int global_cancel = 2131755094;
        public static final int global_tip = 2131755095;
        public static final int update_notice_title = 2131755296;
    }

    public static final class id {
        private id() {}

        public static final int btn_cancel = 2131296378;
        public static final int btn_confirm = 2131296387;
        public static final int txt_content = 2131298165;
        public static final int txt_title = 2131298173;
    }

    public static final class style {
        private style() {}

        public static final int CommonDialog = 2131820748;
        public static final int DialogWithOutAnimation = 2131820751;
        public static final int IphoneDialog = 2131820752;
        public static final int input_dialog = 2131821093;
        public static final int line_dialog = 2131821099;
        public static final int line_tip_dialog = 2131821100;
        public static final int room_dialog = 2131821122;
        public static final int tip_stype = 2131821129;
        public static final int tipdialog_btn = 2131821130;
        public static final int tipdialog_btns_container = 2131821131;
        public static final int tipdialog_container = 2131821132;
        public static final int tipdialog_content = 2131821133;
        public static final int tipdialog_title = 2131821134;
        public static final int tipdialogonebtn_confirm = 2131821135;
        public static final int wrap_fill = 2131821137;
        public static final int wrap_wrap = 2131821138;
        public static final int windowAnimation = 2131821136;
    }
}
