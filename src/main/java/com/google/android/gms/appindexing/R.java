package com.google.android.gms.appindexing;

public final class R {
    public static final class styleable {
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131099765;
        public static final int auth_google_play_services_client_google_display_name = 2131099766;
        public static final int common_google_play_services_api_unavailable_text = 2131099667;
        public static final int common_google_play_services_enable_button = 2131099668;
        public static final int common_google_play_services_enable_text = 2131099669;
        public static final int common_google_play_services_enable_title = 2131099670;
        public static final int common_google_play_services_install_button = 2131099671;
        public static final int common_google_play_services_install_text_phone = 2131099672;
        public static final int common_google_play_services_install_text_tablet = 2131099673;
        public static final int common_google_play_services_install_title = 2131099674;
        public static final int common_google_play_services_invalid_account_text = 2131099675;
        public static final int common_google_play_services_invalid_account_title = 2131099676;
        public static final int common_google_play_services_network_error_text = 2131099677;
        public static final int common_google_play_services_network_error_title = 2131099678;
        public static final int common_google_play_services_notification_ticker = 2131099679;
        public static final int common_google_play_services_restricted_profile_text = 2131099680;
        public static final int common_google_play_services_restricted_profile_title = 2131099681;
        public static final int common_google_play_services_sign_in_failed_text = 2131099682;
        public static final int common_google_play_services_sign_in_failed_title = 2131099683;
        public static final int common_google_play_services_unknown_issue = 2131099684;
        public static final int common_google_play_services_unsupported_text = 2131099685;
        public static final int common_google_play_services_unsupported_title = 2131099686;
        public static final int common_google_play_services_update_button = 2131099687;
        public static final int common_google_play_services_update_text = 2131099688;
        public static final int common_google_play_services_update_title = 2131099689;
        public static final int common_google_play_services_updating_text = 2131099690;
        public static final int common_google_play_services_updating_title = 2131099691;
        public static final int common_google_play_services_wear_update_text = 2131099692;
        public static final int common_open_on_phone = 2131099693;
        public static final int common_signin_button_text = 2131099694;
        public static final int common_signin_button_text_long = 2131099695;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361799;
    }

    public static final class id {
        public static final int adjust_height = 2131558461;
        public static final int adjust_width = 2131558462;
        public static final int auto = 2131558474;
        public static final int dark = 2131558475;
        public static final int icon_only = 2131558471;
        public static final int light = 2131558476;
        public static final int none = 2131558426;
        public static final int normal = 2131558422;
        public static final int standard = 2131558472;
        public static final int wide = 2131558473;
        public static final int wrap_content = 2131558436;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837598;
        public static final int common_google_signin_btn_icon_dark = 2130837599;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837600;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837601;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837602;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837603;
        public static final int common_google_signin_btn_icon_light = 2130837604;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837605;
        public static final int common_google_signin_btn_icon_light_focused = 2130837606;
        public static final int common_google_signin_btn_icon_light_normal = 2130837607;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837608;
        public static final int common_google_signin_btn_text_dark = 2130837609;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837610;
        public static final int common_google_signin_btn_text_dark_focused = 2130837611;
        public static final int common_google_signin_btn_text_dark_normal = 2130837612;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837613;
        public static final int common_google_signin_btn_text_light = 2130837614;
        public static final int common_google_signin_btn_text_light_disabled = 2130837615;
        public static final int common_google_signin_btn_text_light_focused = 2130837616;
        public static final int common_google_signin_btn_text_light_normal = 2130837617;
        public static final int common_google_signin_btn_text_light_pressed = 2130837618;
        public static final int common_ic_googleplayservices = 2130837619;
        public static final int common_plus_signin_btn_icon_dark = 2130837620;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837621;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837622;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837623;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837624;
        public static final int common_plus_signin_btn_icon_light = 2130837625;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837626;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837627;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837628;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837629;
        public static final int common_plus_signin_btn_text_dark = 2130837630;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837631;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837632;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837633;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837634;
        public static final int common_plus_signin_btn_text_light = 2130837635;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837636;
        public static final int common_plus_signin_btn_text_light_focused = 2130837637;
        public static final int common_plus_signin_btn_text_light_normal = 2130837638;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837639;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131492900;
        public static final int common_google_signin_btn_text_dark = 2131493051;
        public static final int common_google_signin_btn_text_dark_default = 2131492901;
        public static final int common_google_signin_btn_text_dark_disabled = 2131492902;
        public static final int common_google_signin_btn_text_dark_focused = 2131492903;
        public static final int common_google_signin_btn_text_dark_pressed = 2131492904;
        public static final int common_google_signin_btn_text_light = 2131493052;
        public static final int common_google_signin_btn_text_light_default = 2131492905;
        public static final int common_google_signin_btn_text_light_disabled = 2131492906;
        public static final int common_google_signin_btn_text_light_focused = 2131492907;
        public static final int common_google_signin_btn_text_light_pressed = 2131492908;
        public static final int common_plus_signin_btn_text_dark = 2131493053;
        public static final int common_plus_signin_btn_text_dark_default = 2131492909;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131492910;
        public static final int common_plus_signin_btn_text_dark_focused = 2131492911;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131492912;
        public static final int common_plus_signin_btn_text_light = 2131493054;
        public static final int common_plus_signin_btn_text_light_default = 2131492913;
        public static final int common_plus_signin_btn_text_light_disabled = 2131492914;
        public static final int common_plus_signin_btn_text_light_focused = 2131492915;
        public static final int common_plus_signin_btn_text_light_pressed = 2131492916;
    }

    public static final class attr {
        public static final int buttonSize = 2130772255;
        public static final int circleCrop = 2130772216;
        public static final int colorScheme = 2130772256;
        public static final int imageAspectRatio = 2130772215;
        public static final int imageAspectRatioAdjust = 2130772214;
        public static final int scopeUris = 2130772257;
    }
}
