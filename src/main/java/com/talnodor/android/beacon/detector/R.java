package com.talnodor.android.beacon.detector;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int adSize = 2130772016;
        public static final int adSizes = 2130772017;
        public static final int adUnitId = 2130772018;
        public static final int buttonSize = 2130772307;
        public static final int circleCrop = 2130772241;
        public static final int colorScheme = 2130772308;
        public static final int imageAspectRatio = 2130772240;
        public static final int imageAspectRatioAdjust = 2130772239;
        public static final int scopeUris = 2130772309;

        public attr() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131624068;
        public static final int common_google_signin_btn_text_dark_default = 2131623965;
        public static final int common_google_signin_btn_text_dark_disabled = 2131623966;
        public static final int common_google_signin_btn_text_dark_focused = 2131623967;
        public static final int common_google_signin_btn_text_dark_pressed = 2131623968;
        public static final int common_google_signin_btn_text_light = 2131624069;
        public static final int common_google_signin_btn_text_light_default = 2131623969;
        public static final int common_google_signin_btn_text_light_disabled = 2131623970;
        public static final int common_google_signin_btn_text_light_focused = 2131623971;
        public static final int common_google_signin_btn_text_light_pressed = 2131623972;
        public static final int common_plus_signin_btn_text_dark = 2131624070;
        public static final int common_plus_signin_btn_text_dark_default = 2131623973;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131623974;
        public static final int common_plus_signin_btn_text_dark_focused = 2131623975;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131623976;
        public static final int common_plus_signin_btn_text_light = 2131624071;
        public static final int common_plus_signin_btn_text_light_default = 2131623977;
        public static final int common_plus_signin_btn_text_light_disabled = 2131623978;
        public static final int common_plus_signin_btn_text_light_focused = 2131623979;
        public static final int common_plus_signin_btn_text_light_pressed = 2131623980;

        public color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837634;
        public static final int common_google_signin_btn_icon_dark = 2130837635;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837636;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837637;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837638;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837639;
        public static final int common_google_signin_btn_icon_light = 2130837640;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837641;
        public static final int common_google_signin_btn_icon_light_focused = 2130837642;
        public static final int common_google_signin_btn_icon_light_normal = 2130837643;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837644;
        public static final int common_google_signin_btn_text_dark = 2130837645;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837646;
        public static final int common_google_signin_btn_text_dark_focused = 2130837647;
        public static final int common_google_signin_btn_text_dark_normal = 2130837648;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837649;
        public static final int common_google_signin_btn_text_light = 2130837650;
        public static final int common_google_signin_btn_text_light_disabled = 2130837651;
        public static final int common_google_signin_btn_text_light_focused = 2130837652;
        public static final int common_google_signin_btn_text_light_normal = 2130837653;
        public static final int common_google_signin_btn_text_light_pressed = 2130837654;
        public static final int common_ic_googleplayservices = 2130837655;
        public static final int common_plus_signin_btn_icon_dark = 2130837656;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837657;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837658;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837659;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837660;
        public static final int common_plus_signin_btn_icon_light = 2130837661;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837662;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837663;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837664;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837665;
        public static final int common_plus_signin_btn_text_dark = 2130837666;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837667;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837668;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837669;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837670;
        public static final int common_plus_signin_btn_text_light = 2130837671;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837672;
        public static final int common_plus_signin_btn_text_light_focused = 2130837673;
        public static final int common_plus_signin_btn_text_light_normal = 2130837674;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837675;

        public drawable() {
        }
    }

    public static final class id {
        public static final int none = 2131689502;
        public static final int auto = 2131689519;
        public static final int dark = 2131689538;
        public static final int light = 2131689539;
        public static final int icon_only = 2131689576;
        public static final int standard = 2131689577;
        public static final int wide = 2131689578;
        public static final int adjust_width = 2131689557;
        public static final int adjust_height = 2131689556;

        public id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131492871;

        public integer() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131230773;
        public static final int common_google_play_services_enable_text = 2131230774;
        public static final int common_google_play_services_enable_title = 2131230775;
        public static final int common_google_play_services_install_button = 2131230776;
        public static final int common_google_play_services_install_text_phone = 2131230777;
        public static final int common_google_play_services_install_text_tablet = 2131230778;
        public static final int common_google_play_services_install_title = 2131230779;
        public static final int common_google_play_services_notification_ticker = 2131230780;
        public static final int common_google_play_services_unknown_issue = 2131230781;
        public static final int common_google_play_services_unsupported_text = 2131230782;
        public static final int common_google_play_services_unsupported_title = 2131230783;
        public static final int common_google_play_services_update_button = 2131230784;
        public static final int common_google_play_services_update_text = 2131230785;
        public static final int common_google_play_services_update_title = 2131230786;
        public static final int common_google_play_services_updating_text = 2131230787;
        public static final int common_google_play_services_updating_title = 2131230788;
        public static final int common_google_play_services_wear_update_text = 2131230789;
        public static final int common_open_on_phone = 2131230790;
        public static final int common_signin_button_text = 2131230791;
        public static final int common_signin_button_text_long = 2131230792;
        public static final int accept = 2131230821;
        public static final int create_calendar_message = 2131230839;
        public static final int create_calendar_title = 2131230840;
        public static final int decline = 2131230841;
        public static final int app_name = 2131230826;
        public static final int store_picture_message = 2131231012;
        public static final int store_picture_title = 2131231013;

        public string() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131362076;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130772016, 2130772017, 2130772018};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{2130772239, 2130772240, 2130772241};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{2130772307, 2130772308, 2130772309};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        public styleable() {
        }
    }
}
